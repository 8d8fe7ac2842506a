/*
 * Sleeps 4 seconds on whichever thread runs it, then sends empty message 24 to
 * MainControlActivity.uiHandler.
 */
package com.bluetooth;

import com.bluetooth.activity.ui.MainControlActivity;

final class SplashDelayTask implements Runnable {

    public void run() {
        try {
            Thread.sleep(4000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        MainControlActivity.uiHandler.sendEmptyMessage(24);
    }
}
