/*
 * Runs on the main thread for WelcomeActivity. Message code 255, which WelcomeStartupTask sends
 * when the launch counter is high, makes the warning layout visible. Other codes are ignored.
 */
package com.bluetooth.activity.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.asaelectronics.maapp.phone.R;

class WelcomeMessageHandler extends Handler {

	final WelcomeActivity activity;
	
	WelcomeMessageHandler(WelcomeActivity welcomeActivity) {
		super();
		this.activity = welcomeActivity;
	}
	
	@Override
    public void handleMessage(Message msg) {
		
		int msgCode = msg.what;
		
		switch(msgCode) {
		case 255:
			View warningLayout = this.activity.findViewById(R.id.welcome_warning_RL);
			warningLayout.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
}
