/*
 * Splash screen activity. It hides the system bars, resets the resource configuration to defaults,
 * inflates the welcome layout over a decoded background bitmap, and hands welcome-button clicks to
 * WelcomeNavigationListener. It then loads the stored launch counter into
 * BluetoothConfig.statusCode and starts WelcomeStartupTask on a new thread. That task later either
 * leaves for the next screen or posts to handler so that WelcomeMessageHandler shows the warning
 * view.
 */
package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.Analytics;
import com.bluetooth.BluetoothConfig;

public class WelcomeActivity extends Activity {

	private LinearLayout backgroundLayout;
	private float screenWidth,screenHeight;
	private Button welcomeButton;
	/**
	 * Built during field initialization on the main thread, so it is bound to the main looper. As
	 * a result, messages sent from the startup thread run on the UI thread.
	 */
	Handler handler = new WelcomeMessageHandler(this);
	
	/**
	 * Hides the system UI after the Activity is created. 
	 */
	@SuppressLint("NewApi")
	protected void hideSystemUi () {
		int sdkVersion = android.os.Build.VERSION.SDK_INT;
		if (sdkVersion > 11 && sdkVersion < 19) {
			View v = getWindow().getDecorView();
			v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		} else if (android.os.Build.VERSION.SDK_INT >= 19) {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
					);

		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.hideSystemUi();
		
		// reset the configuration to defaults
		Resources activityRes = super.getResources();
		Configuration conf = new Configuration();
		// The default configuration is applied before setContentView, so the layout is inflated
		// under the reset values rather than the inherited ones.
		conf.setToDefaults();
		activityRes.updateConfiguration(conf, activityRes.getDisplayMetrics());	
		
		this.setContentView(R.layout.welcome);
		
		// get the content layout container	
		backgroundLayout = (LinearLayout)findViewById(R.id.welcome_bg);
		// decode the background image
		Bitmap bitmap = BitmapLoader.loadBitmap(this, R.drawable.welcome_bg);
		Drawable drawable = new BitmapDrawable(bitmap);	
		// set background
		backgroundLayout.setBackground(drawable);
		
		// check display dimensions
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getRealMetrics(metrics);
		
		// get the screen density
		final float scale = metrics.density;
		
		// get display metrics
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		
		welcomeButton = (Button)findViewById(R.id.welcome_button);
		welcomeButton.setOnClickListener(new WelcomeNavigationListener(this));

		// Read before the thread starts, because WelcomeStartupTask compares and increments this
		// value.
		BluetoothConfig.statusCode = Analytics.getInt(this, "MAAPP_Phone_Waring", "MAAPP_Phone_Waring");
		// The delay and the routing run off the UI thread, so the splash stays responsive.
		new Thread(
				new WelcomeStartupTask(this)).start();
	}
}
