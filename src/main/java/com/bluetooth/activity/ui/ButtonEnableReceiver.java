/*
 * Marks the link as up when its broadcast arrives. It enables both arrow buttons, sets the
 * connected flags and posts code 87 so ActivityMessageHandler hides the reminder text. This
 * matches code 153's handling without its retry reset or one-time setup.
 */
package com.bluetooth.activity.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.asaelectronics.maapp.phone.R;

class ButtonEnableReceiver extends BroadcastReceiver {
    final MainControlActivity activity;

    ButtonEnableReceiver(MainControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.activity.findViewById(R.id.iv_leftgo).setEnabled(true);
        this.activity.findViewById(R.id.iv_rightgo).setEnabled(true);
        MainControlActivity.isConnected = true;
        this.activity.isReconnecting = false;
        Message message = new Message();
        message.what = 87;
        MainControlActivity.uiHandler.sendMessage(message);
    }
}
