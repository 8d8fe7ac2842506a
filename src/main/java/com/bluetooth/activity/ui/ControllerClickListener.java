/*
 * Click listener that, on any click, tells the activity held by the given message handler to
 * reapply fullscreen mode.
 */
package com.bluetooth.activity.ui;

import android.view.View;

class ControllerClickListener implements android.view.View.OnClickListener {
    final ActivityMessageHandler controller;

	ControllerClickListener(ActivityMessageHandler controller) {
		this.controller = controller;
	}
	
	@Override
	public void onClick(View v) {
		controller.activity.applyFullscreen();
	}
}
