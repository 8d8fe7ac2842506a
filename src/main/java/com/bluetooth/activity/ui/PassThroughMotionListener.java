/*
 * Touch listener that looks at each event but returns false, so the view and its parents still
 * handle every touch as usual.
 */
package com.bluetooth.activity.ui;

import android.view.MotionEvent;
import android.view.View;

class PassThroughMotionListener implements View.OnTouchListener {
    final MainControlActivity activity;

    PassThroughMotionListener(MainControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        event.getActionMasked();
        return false;
    }
}
