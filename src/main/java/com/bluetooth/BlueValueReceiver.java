/*
 * Handles the "BLUE_POSITION" broadcasts that BluetoothList registers this receiver for. It
 * forwards the chosen row index as "blue_acc" under "com.connect.MY_ACTION", then closes the list
 * activity.
 */
package com.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BlueValueReceiver extends BroadcastReceiver {
    final BluetoothList activity;

    BlueValueReceiver(BluetoothList bluetoothList) {
        this.activity = bluetoothList;
    }

    @Override
    public void onReceive(Context paramContext, Intent paramIntent) {
        // The default of -1 covers intents that lack the extra; such intents are ignored and the
        // list stays open.
        int position = paramIntent.getIntExtra("Blue_value", -1);
        if (position > -1) {
            Intent intent = new Intent();
            intent.setAction("com.connect.MY_ACTION");
            intent.putExtra("blue_acc", position);
            this.activity.sendBroadcast(intent);
            this.activity.finish();
        }
    }
}
