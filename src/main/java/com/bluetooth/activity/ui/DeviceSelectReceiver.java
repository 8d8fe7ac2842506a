/*
 * Handles the result of the device selection screen. The int extra blue_acc indexes the parallel
 * lists bondedAddresses and bondedNames, and sets the target address and name. A connection starts
 * only when connectAttempts is 0, so it does not repeat one already begun by
 * ActivityMessageHandler's 240 branch.
 */
package com.bluetooth.activity.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class DeviceSelectReceiver extends BroadcastReceiver {
    final MainControlActivity activity;

    DeviceSelectReceiver(MainControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int selected = intent.getIntExtra("blue_acc", -1);
        // The default of -1 means the extra is absent, and such broadcasts change nothing.
        if (selected >= 0) {
            MainControlActivity.currentTitle = this.activity.bondedAddresses.get(selected);
            MainControlActivity.currentText = MainControlActivity.currentTitle;
            MainControlActivity.connectedDeviceName = this.activity.bondedNames.get(selected);
            if (!TextUtils.isEmpty(MainControlActivity.currentTitle) && this.activity.bluetoothAdapter != null) {
                if (this.activity.connectAttempts == 0) {
                    this.activity.connectedDevice = this.activity.bluetoothAdapter.getRemoteDevice(MainControlActivity.currentText);
                    this.activity.connectDevice(this.activity.connectedDevice);
                    this.activity.connectAttempts++;
                }
                // allowExit is set after any usable selection, even when no new connection was
                // started.
                this.activity.allowExit = true;
            }
        }
    }
}
