/*
 * Starts A2DP reconnection through the activity when a broadcast with action com.reconnect.land
 * arrives. Other actions are ignored.
 */
package com.bluetooth.activity.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ReconnectReceiver extends BroadcastReceiver {
    final MainControlActivity activity;

    ReconnectReceiver(MainControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().toString().equals("com.reconnect.land")) {
            this.activity.reconnectA2dp();
        }
    }
}
