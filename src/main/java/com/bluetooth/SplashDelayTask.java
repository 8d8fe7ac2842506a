package com.bluetooth;

import android.os.Message;

import com.bluetooth.activity.ui.MainControlActivity;

/**
 * Waits 4 s off the UI thread, then tells the main activity with message 24.
 */
final class SplashDelayTask implements Runnable {

    public void run() {
        try {
            Thread.sleep(4000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // This Message is never sent; sendEmptyMessage builds its own.
        Message msg = new Message();
        msg.what = 24;
        MainControlActivity.uiHandler.sendEmptyMessage(24);
    }
}
