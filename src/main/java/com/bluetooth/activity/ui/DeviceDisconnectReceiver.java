/*
 * Resets the control screen when the device at the address in currentText disconnects. The
 * broadcast's device is matched by substring, and every other device is ignored. On a match,
 * counters and the bonded address list are cleared each time. The full reset of views, source
 * list, socket and controller queue runs only while BluetoothConfig.retryCount is below 1, and it
 * raises that count. Later disconnects therefore skip it until code 153 in ActivityMessageHandler
 * sets the count back to 0.
 */
package com.bluetooth.activity.ui;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.BluetoothConfig;
import com.bluetooth.adapter.MainListAdapter;

class DeviceDisconnectReceiver extends BroadcastReceiver {
    final MainControlActivity activity;

    DeviceDisconnectReceiver(MainControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An empty currentText means no target has been chosen, and it would otherwise match every
        // address through contains, so such broadcasts are ignored.
        if (!TextUtils.isEmpty(MainControlActivity.currentText)) {
            BluetoothDevice device = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
            Log.i("info", "device disconnected:" + device.getName() + "|" + device.getAddress());
            if (device.getAddress().contains(MainControlActivity.currentText)) {
                this.activity.connectedCount = 0;
                this.activity.reconnectCount = 0;
                if (this.activity.bondedAddresses != null && this.activity.bondedAddresses.size() > 0) {
                    this.activity.bondedAddresses.clear();
                }
                if (BluetoothConfig.retryCount < 1) {
                    this.activity.findViewById(R.id.iv_volumebg_select).setVisibility(View.INVISIBLE);
                    this.activity.findViewById(R.id.iv_power_select).setVisibility(View.INVISIBLE);
                    this.activity.findViewById(R.id.iv_audio_select).setVisibility(View.INVISIBLE);
                    this.activity.findViewById(R.id.iv_leftgo).setVisibility(View.VISIBLE);
                    this.activity.findViewById(R.id.iv_rightgo).setVisibility(View.VISIBLE);
                    this.activity.findViewById(R.id.iv_leftgo).setEnabled(false);
                    this.activity.findViewById(R.id.iv_rightgo).setEnabled(false);
                    this.activity.findViewById(R.id.iv_pause).setVisibility(View.INVISIBLE);
                    this.activity.findViewById(R.id.iv_play).setVisibility(View.VISIBLE);
                    this.activity.findViewById(R.id.iv_mute).setVisibility(View.INVISIBLE);
                    this.activity.findViewById(R.id.iv_mute_seleted).setVisibility(View.INVISIBLE);
                    this.activity.findViewById(R.id.main_scroll_bar_bg).setVisibility(View.INVISIBLE);
                    this.activity.findViewById(R.id.main_scroll_bar).setVisibility(View.INVISIBLE);
                    this.activity.findViewById(R.id.top_Lowbattery).setVisibility(View.INVISIBLE);
                    this.activity.findViewById(R.id.top_playbackstatus).setVisibility(View.INVISIBLE);
                    // SiriusXM is removed from the display items. excludedNames is then rebuilt to
                    // hold every remaining item, and the adapter is told to redraw.
                    if (MainControlActivity.displayItems.contains("SiriusXM")) {
                        MainControlActivity.displayItems.remove("SiriusXM");
                    }
                    MainListAdapter.excludedNames.clear();
                    for (int j = 0; j < MainControlActivity.displayItems.size(); j++) {
                        MainListAdapter.excludedNames.add(MainControlActivity.displayItems.get(j));
                    }
                    MainControlActivity.sourceListAdapter.notifyDataSetChanged();
                    MainControlActivity.isConnected = false;
                    // The controller may not exist yet, so the socket is closed only when it does.
                    if (MainControlActivity.bluetoothController != null) {
                        MainControlActivity.bluetoothController.closeSocket();
                    }
                    this.activity.connectedCount = 0;
                    this.activity.isReconnecting = true;
                    BluetoothConfig.counter = 0;
                    // Queued frames are dropped so none left from this link are sent later.
                    MainControlActivity.deviceController.pendingFrames.clear();
                    MainControlActivity.controlHandler.updateAdapter(true);
                    UiStyler.getInstance(this.activity).hideSatelliteRadio();
                    // After the increment, retryCount is at least 1, which blocks this reset block
                    // until it is cleared on reconnect.
                    BluetoothConfig.retryCount++;
                }
            }
        }
    }
}
