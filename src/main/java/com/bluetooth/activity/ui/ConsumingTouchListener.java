/*
 * Touch listener that claims every touch on its view by returning true, so the view's own touch
 * handling never runs for those events.
 */
package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class ConsumingTouchListener implements View.OnTouchListener {
    final MainControlActivity activity;
    int state;

    ConsumingTouchListener(MainControlActivity activity) {
        this.activity = activity;
        this.state = 0;
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onTouch(View view, MotionEvent event) {
        event.getAction();
        return true;
    }
}
