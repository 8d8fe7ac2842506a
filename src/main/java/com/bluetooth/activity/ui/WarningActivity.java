package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.asaelectronics.maapp.phone.R;

/**
 * Full-screen warning whose button is sized and placed as fractions of the real display size.
 */
public class WarningActivity extends Activity {

	private Button warningButton;
	
	float aspectRatio = 1.0f;
	
	/**
	 * Width and left margin scale with the base width, and the top margin scales with the base
	 * height. Height is also multiplied by aspectRatio, so it is set correctly before this is
	 * called.
	 */
	private void setScaledLayout(
			ViewGroup.LayoutParams baseLayout,
			View targetView,
			float xScale, float yScale, float hMarginXScale, float vMarginYScale) {
		
		RelativeLayout.LayoutParams relLayout = 
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		// scale the size
		relLayout.width = (int)(baseLayout.width * xScale);
		// Example: on 1080x1920, aspectRatio is 1.0 and height is 1920 * 0.0677 = 130 px.
		relLayout.height = (int)((baseLayout.height * yScale)*aspectRatio);
		
		// set the margins
		relLayout.setMargins(
				(int)(baseLayout.width * hMarginXScale),
				(int)(baseLayout.height * vMarginYScale),
				0,
				0);
		
		targetView.setLayoutParams(relLayout);

	}

	/**
	 * Hides the system UI after the Activity is created. 
	 */
	@SuppressLint("NewApi")
	protected void hideSystemUi () {
		int sdkVersion = android.os.Build.VERSION.SDK_INT;
		// SDK versions 12 to 18 hide the bars until the next touch; SDK 19 and later use
		// immersive sticky flags, and 11 and below are left unchanged.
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
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.warning);
		
		this.hideSystemUi();
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getRealMetrics(dm);
		
		// set the layout attributes
		LinearLayout layout = (LinearLayout)findViewById(R.id.warning_layout);
		ViewGroup.LayoutParams baseLayout = layout.getLayoutParams();
		// getRealMetrics includes system bar areas, so the sizes are of the whole display.
		baseLayout.width = dm.widthPixels;
		baseLayout.height = dm.heightPixels;
		
		// ratio of the screen relative to 16:9
		aspectRatio = 16/9f * baseLayout.width / baseLayout.height;
		
		// find buttons
		warningButton = (Button)findViewById(R.id.warning_button);
		// On 1080x1920 the button is about 250 px wide, with a 415 px left margin and a 1500 px
		// top margin.
		this.setScaledLayout(
				baseLayout, warningButton, 0.23148148f, 0.067708336f, 0.38425925f, 0.78125f);		
			
		// continue to the main screen
		warningButton.setOnClickListener(new WarningButtonListener(this));
	}
}
