/*
 * Turns messages posted to the main activity's handler into UI and connection changes, choosing
 * the branch by the message's what code. The first chain covers the not-connected alert (65520),
 * the start of a connection (240) and placement of the custom scroll bar (113). The second chain
 * covers the link coming up or dropping, incoming packets and small view toggles. State is shared
 * through static fields of MainControlActivity and instance fields of the activity, which the
 * receivers and the poll task in this package also read and write. Code 153 posts code 87 through
 * MainControlActivity.uiHandler, so one message can lead to another.
 */
package com.bluetooth.activity.ui;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.BluetoothConfig;
import com.bluetooth.MainScreenUpdater;

/**
 * Keeps the owning activity so every branch can reach its views, adapter and connection fields.
 */
class ActivityMessageHandler extends Handler {
    final MainControlActivity activity;

    ActivityMessageHandler(MainControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The alert is built only while isConnected is false, so a 65520 that arrives after the
        // link is up does nothing.
        if (msg.what == 65520) {
            if (!MainControlActivity.isConnected) {
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this.activity);
                alertDialogBuilder.build();
                alertDialogBuilder.setTitle("App is unable to connect to\r\nMarine Audio source unit.");
                alertDialogBuilder.setMessage("  1. Check the Bluetooth settings on \r\n  this device and verify Bluetooth is on \r\n  and connected to the Marine Audio \r\n  head unit. \r\n  2. Verify you are within appropriate \r\n  range of the Marine Audio head unit.\r\n  3. Try turning your device's Bluetooth \r\n  off and back on again and reconnect \r\n  to the Marine Audio headunit.");
                // An empty HTML string leaves the dialog's link text blank.
                alertDialogBuilder.setLinkText(Html.fromHtml(""));
                // The Close listener is given this handler, so it can reach the activity through
                // it.
                alertDialogBuilder.setPositiveButton("Close", new ControllerClickListener(this));
                alertDialogBuilder.show();
            }
        } else if (msg.what == 240) {
            // The first-launch flag makes the first 240 message connect to the first listed device,
            // while later ones match against the remembered address instead.
            if (MainControlActivity.isFirstLaunch) {
                // deviceList is filled by ProfileServiceListener with addresses of connected
                // devices whose names match, and the first entry is used whenever any exist.
                if (this.activity.deviceList.size() > 0) {
                    this.activity.connectedDevice = this.activity.bluetoothAdapter.getRemoteDevice(this.activity.deviceList.get(0));
                    Log.i("info", "A2DP_DEVICE Start connect...");
                    this.activity.connectDevice(this.activity.connectedDevice);
                    // DeviceSelectReceiver only starts a connection while connectAttempts is still
                    // 0, so this increment stops a later pick from opening a second connection.
                    this.activity.connectAttempts++;
                    // currentText holds the target address that DeviceDisconnectReceiver and the
                    // later 240 branch match against.
                    MainControlActivity.currentTitle = this.activity.connectedDevice.getAddress();
                    MainControlActivity.currentText = MainControlActivity.currentTitle;
                    Log.i("info", "A2DP Connect:" + this.activity.connectedDevice.getName() + ":" + this.activity.deviceList.get(0));
                } else {
                    // With no connected match it falls back to bonded devices when
                    // loadBondedMaDevices returns true. A single bonded device is remembered
                    // without connecting, while several open the selection screen, whose result
                    // arrives in DeviceSelectReceiver.
                    if (this.activity.loadBondedMaDevices(this.activity.bluetoothAdapter)) {
                        if (this.activity.bondedAddresses.size() == 1) {
                            MainControlActivity.currentTitle = this.activity.bondedAddresses.get(0);
                            MainControlActivity.currentText = MainControlActivity.currentTitle;
                            MainControlActivity.connectedDeviceName = this.activity.bondedNames.get(0);
                        } else {
                            this.activity.openDeviceSelection(this.activity.bluetoothAdapter);
                        }
                    }
                    this.activity.isReconnecting = true;
                }
                MainControlActivity.isFirstLaunch = false;
            } else {
                // Each listed address is tested with contains against currentText. The first match
                // connects, and return ends the scan so only one connection starts.
                for (int i = 0; i < this.activity.deviceList.size(); i++) {
                    Log.i("info", "A2DP_DEVICE:" + this.activity.deviceList.get(i));
                    if (this.activity.deviceList.get(i).contains(MainControlActivity.currentText)) {
                        this.activity.connectedDevice = this.activity.bluetoothAdapter.getRemoteDevice(this.activity.deviceList.get(i));
                        Log.i("info", "A2DP_DEVICE 222 Start connect...");
                        this.activity.connectDevice(this.activity.connectedDevice);
                        this.activity.connectAttempts++;
                        MainControlActivity.currentTitle = this.activity.connectedDevice.getAddress();
                        MainControlActivity.currentText = MainControlActivity.currentTitle;
                        MainControlActivity.connectedDeviceName = this.activity.connectedDevice.getName();
                        Log.i("info", "A2DP Connect 222:" + this.activity.connectedDevice.getName() + ":" + this.activity.deviceList.get(0));
                        return;
                    }
                }
            }
        } else if (msg.what == 113) {
            // Moves the custom scroll bar to follow the list's scroll position
            float offset = this.activity.getScrollOffset(MainControlActivity.mainListView);
            // Total list height is estimated as (first child height + divider) times the item
            // count, which treats every row as the same height.
            float allHight = (this.activity.getFirstChildHeight(MainControlActivity.mainListView) + MainControlActivity.mainListView.getDividerHeight()) * MainControlActivity.displayItems.size();
            // A zero or negative estimate, as with an empty list, leaves the scroll bar where it
            // is.
            if (allHight > 0.0f) {
                RelativeLayout.LayoutParams layoutParamsScrollbar = new RelativeLayout.LayoutParams(-2, -2);
                // Size and margins scale the layout's height and width against fixed reference
                // sizes.
                layoutParamsScrollbar.width = (int) ((5.0f * this.activity.layoutParams.height) / 1920.0f);
                layoutParamsScrollbar.height = (int) ((126.0f * this.activity.layoutParams.height) / 1800.0f);
                // Left margin is 1900/1920 of the width. The top margin maps the scroll fraction
                // offset / (total − visible height) onto 765/1080 of the layout height, so with
                // height 1080 and the list half scrolled the margin is (int) 382.5 = 382.
                layoutParamsScrollbar.setMargins((int) ((1900.0f * this.activity.layoutParams.width) / 1920.0f), (int) (offset / (allHight - MainControlActivity.mainListView.getMeasuredHeight()) * 765.0f / 1080.0f * this.activity.layoutParams.height), 0, 0);
                this.activity.mainScrollBar.setLayoutParams(layoutParamsScrollbar);
            }
        }
        // This chain is separate from the one above, but none of its codes repeat those, so a
        // message runs at most one branch.
        if (msg.what == 153) {
            // Resetting retryCount to 0 lets DeviceDisconnectReceiver, which resets the screen
            // only while retryCount < 1, do so again on the next drop.
            BluetoothConfig.retryCount = 0;
            this.activity.findViewById(R.id.iv_leftgo).setEnabled(true);
            this.activity.findViewById(R.id.iv_rightgo).setEnabled(true);
            // Preset and extended labels are reset only for names containing either of the two
            // model substrings.
            if (MainControlActivity.connectedDeviceName.contains("MA110") || MainControlActivity.connectedDeviceName.contains("MA112")) {
                this.activity.resetPresetLabels();
                this.activity.resetExtendedLabels();
            }
            MainControlActivity.isConnected = true;
            this.activity.isReconnecting = false;
            // Code 87 hides the reminder text through its branch below.
            Message message = new Message();
            message.what = 87;
            MainControlActivity.uiHandler.sendMessage(message);
            // connectedCount limits this setup to once per connection. DeviceDisconnectReceiver
            // sets it back to 0.
            if (this.activity.connectedCount < 1) {
                if (MainControlActivity.deviceController != null) {
                    MainControlActivity.deviceController.setInitialMode(0);
                    // With autoScrollEnabled false, PollTimerTask's held volume-down key does
                    // nothing until the flag is set again.
                    MainControlActivity.autoScrollEnabled = false;
                    // 63 sets all six bits that PollTimerTask tests, so every info request is
                    // polled.
                    MainControlActivity.displayFlags = 63;
                    BluetoothConfig.counter = -1;
                }
                this.activity.connectedCount++;
            }
        } else if (msg.what == 152) {
            this.activity.reconnectCount++;
            this.activity.isReconnecting = true;
        } else if (msg.what == 138) {
            MainControlActivity.deviceController.onAcknowledged();
        } else if (msg.what == 137) {
            // msg.obj must be an int[]; any other type throws ClassCastException here.
            int[] bytesReceived = (int[]) msg.obj;
            MainScreenUpdater.handlePacket(this.activity, MainControlActivity.bluetoothController, bytesReceived);
        } else if (msg.what == 86) {
            this.activity.remindText.setVisibility(View.VISIBLE);
            this.activity.remindText.setTextSize(BluetoothConfig.buttonTextSize);
        } else if (msg.what == 87) {
            this.activity.remindText.setVisibility(View.INVISIBLE);
        } else if (msg.what == 83) {
            this.activity.findViewById(R.id.top_Lowbattery).setVisibility(View.VISIBLE);
        } else if (msg.what == 82) {
            this.activity.findViewById(R.id.top_Lowbattery).setVisibility(View.INVISIBLE);
        } else if (msg.what == 85) {
            ((TextView) this.activity.findViewById(R.id.sirius0_direct_tx)).setText(this.activity.pendingValue);
            this.activity.findViewById(R.id.sirius0_direct_tx).setVisibility(View.VISIBLE);
        } else if (msg.what == 84) {
            this.activity.findViewById(R.id.sirius0_direct_tx).setVisibility(View.INVISIBLE);
        } else if (msg.what == 24) {
            this.activity.findViewById(R.id.sirius_XM_bg).setVisibility(View.INVISIBLE);
        }
    }
}
