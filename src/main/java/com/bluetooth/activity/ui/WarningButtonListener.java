/*
 * Click handler for the warning button: it opens MainControlActivity, then finishes
 * WarningActivity so it leaves the back stack.
 */
package com.bluetooth.activity.ui;

import android.content.Intent;
import android.view.View;

class WarningButtonListener implements View.OnClickListener {
	final WarningActivity activity;

	WarningButtonListener(WarningActivity wa) {
		this.activity = wa;
	}
	
	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity, MainControlActivity.class);  
		activity.startActivity(i);
		activity.finish();
	}
}
