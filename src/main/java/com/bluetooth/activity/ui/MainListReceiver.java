package com.bluetooth.activity.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the row that a "com.listview.main" broadcast carries in "value_main" to the activity.
 */
class MainListReceiver extends BroadcastReceiver {
    final MainControlActivity activity;

    MainListReceiver(MainControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the extra passes -1.
        this.activity.onItemClicked(intent.getIntExtra("value_main", -1));
    }
}
