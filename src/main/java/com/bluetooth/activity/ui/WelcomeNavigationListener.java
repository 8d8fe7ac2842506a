/*
 * Welcome button click handler. A non-empty stored EUL string leads to MainControlActivity; an
 * empty or missing one leads to EulActivity. The welcome activity is finished in both cases.
 */
package com.bluetooth.activity.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bluetooth.Analytics;

class WelcomeNavigationListener implements View.OnClickListener {
	
	final WelcomeActivity activity;

	WelcomeNavigationListener(WelcomeActivity wa) {
		this.activity = wa;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = null;

		String euldate = Analytics.getString(
				activity, "MAAPP_Phone_EUL", "MAAPP_Phone_EUL");
		
		// This is the same test WelcomeStartupTask uses, so a click and the timer route the same
		// way.
		if (!TextUtils.isEmpty(euldate)) {
			
			intent = new Intent(this.activity, MainControlActivity.class);
			activity.startActivity(intent);
			activity.finish();
		} else {
			intent = new Intent(this.activity, EulActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
				
	}
}
