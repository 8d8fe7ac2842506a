/*
 * Touch listener bound to an FmPtyAdapter; onTouch returns false, so the view's own touch handling
 * still runs.
 */
package com.bluetooth.adapter;

import android.view.MotionEvent;
import android.view.View;

class PtyTouchListener implements View.OnTouchListener{
	final FmPtyAdapter adapter;
	
	PtyTouchListener(FmPtyAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

}
