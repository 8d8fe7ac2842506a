/*
 * Runs on a background thread after the splash opens. It waits, then routes by the stored EUL
 * string and the launch counter in BluetoothConfig.statusCode. With the EUL string set, a counter
 * of 0x1d (29) or more is reset to 0 and the warning is shown. Otherwise the counter is
 * incremented and the next screen opens.
 */
package com.bluetooth.activity.ui;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.bluetooth.Analytics;
import com.bluetooth.BluetoothConfig;

class WelcomeStartupTask implements Runnable {

	final WelcomeActivity activity;
	
	WelcomeStartupTask(WelcomeActivity welcomeActivity) {
		this.activity = welcomeActivity;
	}
	

	@Override
	public void run() {
		try {
			
			int registryCode = 0xff;
			Intent intent = null;
			
			// 1000 * 800 / 1000 is 800, so the splash waits 800 ms.
			Thread.sleep(1000 * 800 / 1000);
			// The welcome button or back may already have left the splash.
			if (activity.isFinishing())
				return;
			
			String euldate = Analytics.getString(
					activity, "MAAPP_Phone_EUL", "MAAPP_Phone_EUL");
			
			if (!TextUtils.isEmpty(euldate)) {
				
				// after enough launches, reset the counter and show the warning
				if (BluetoothConfig.statusCode >= 0x1d) {
					Analytics.putInt(activity, "MAAPP_Phone_Waring", "MAAPP_Phone_Waring", 0);

					Message localMessage = new Message();
			        localMessage.what = registryCode;
			        // 0xff is 255, the code WelcomeMessageHandler handles. On this path the splash
			        // stays open and is not finished.
			        this.activity.handler.sendEmptyMessage(registryCode);
				} else {
					intent = new Intent(this.activity, MainControlActivity.class);
					activity.startActivity(intent);
					Analytics.putInt(activity, "MAAPP_Phone_Waring", "MAAPP_Phone_Waring", BluetoothConfig.statusCode+1);
					activity.finish();

				}
			}else {
				Analytics.putInt(activity, "MAAPP_Phone_Waring", "MAAPP_Phone_Waring", BluetoothConfig.statusCode+1);
				intent = new Intent(this.activity, EulActivity.class);
				activity.startActivity(intent);
				activity.finish();

			}
			
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
