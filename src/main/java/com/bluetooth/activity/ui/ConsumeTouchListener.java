/*
 * Blocks touches: onTouch reports every event as handled, so the view it is attached to keeps each
 * touch instead of passing it on.
 */
package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
	final MainControlActivity activity;
	
	int state;

	ConsumeTouchListener(MainControlActivity activity){
		this.activity=activity;
		state=0;
	}
    
	// Consumes every touch event.
	@SuppressLint("NewApi")
    @Override
	public boolean onTouch(View v, MotionEvent event) {
		event.getAction();
		return true;
	}
}
