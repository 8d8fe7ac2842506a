package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.BluetoothConfig;
import com.bluetooth.ConnectThread;

import java.util.ArrayList;
import java.util.TimerTask;

@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity implements
		View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

	// These statics are shared across all instances, so a recreated activity inherits or
	// overwrites the previous instance's values.
	public static MainLayoutController controlHandler;
	public static float scale = 1.0f;
	public static Handler uiHandler;
	public static ConnectThread bluetoothController;
	public static ImageView logoImage;
	public static ListView firstList;
	public static ListView listPageY;
	public static ListView discCdRListView;
	static String currentText = "";
	public static Drawable iconActive = null;
	public static Drawable audioMoveDrawable1 = null;
	public static Drawable audioMoveDrawable2 = null;
	public static Drawable activeDrawable = null;
	public static Drawable audioMoveDrawable4 = null;
	private RelativeLayout infoLayout;
	private RelativeLayout audioLayout;
	private ImageView audioIcon;
	TimerTask scanTask;
	private ImageView infoIcon;
	private ImageView usbIcon;
	BluetoothAdapter bluetoothAdapter;
	private ImageView statusIcon;
	private ImageView modeIndicator;
	private ImageView helpIcon;
	ViewGroup.LayoutParams layoutParams;
	public boolean isReconnecting = false;
	private BluetoothProfile.ServiceListener profileListener = new ProfileServiceListener(
			this);
	ArrayList<String> deviceList;

	// Positions every Sirius preset-entry view as fractions of layoutParams, so layoutParams must
	// be set before any setUpLayout* call. Buttons in rows L2 to L5 share the same width and
	// height. Their left offsets of about 0.0185, 0.2926 and 0.5611 form a three-column keypad.
	private void setUpLayoutSirius() {
		LinearLayout siriusFmPsTop = (LinearLayout) findViewById(R.id.layout_sirius_ps);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Margins are proportions of a 1920 reference. A 1080-wide layout gives a left margin of
		// 1080*10/1920 = 5 px, and the cast truncates.
		params.setMargins((int) (layoutParams.width * 10 / 1920f), (int) (layoutParams.height * 400 / 1920f), 0, 0);
		siriusFmPsTop.setLayoutParams(params);

		LinearLayout siriusPsLeftRL = (LinearLayout) findViewById(R.id.sirius_ps_Ly);
		placeLinearLayout(layoutParams, siriusPsLeftRL, 0.8229167f, 0.5240741f, 0.0875f, 0.010416667f);
		
		TextView siriusText = (TextView) findViewById(R.id.sirius_ps_text_channel);
		placeLinearView(layoutParams, siriusText, 1f, 0.03125f, 0.0f, 0.018518519f);
		
		TextView siriusTextC = (TextView) findViewById(R.id.sirius_ps_text_code);
		placeLinearView(layoutParams, siriusTextC, 1f, 0.03125f, 0.0f, 0.0f);

		RelativeLayout siriusPsLayout1 = (RelativeLayout) findViewById(R.id.sirius_ps_L1);
		placeRelativeLayout(layoutParams, siriusPsLayout1, 0.7962963f, 0.067708336f, 0.f, 0.02f);
		
		ImageView psBgLayout = (ImageView) findViewById(R.id.sirius_ps_direct_bg);
		placeViewScaledBoth(layoutParams, psBgLayout, 0.7962963f, 0.067708336f, 0.018518519f, 0.f);
		
		TextView psDirectTx = (TextView) findViewById(R.id.sirius_ps_direct_tx);
		placeViewScaledBoth(layoutParams, psDirectTx, 0.7962963f, 0.067708336f, 0.018518519f, 0.f);
		
		RelativeLayout l2 = (RelativeLayout) findViewById(R.id.sirius_ps_L2);
		placeRelativeLayout(layoutParams, l2, 1f, 0.065104164f, 0.0f, 0.02f);
		
		Button selectButton1 = (Button) findViewById(R.id.sirius_ps_1);
		placeViewScaledBoth(layoutParams, selectButton1, 0.13148148f, 0.067708336f, 0.018518519f, 0);
		
		Button selectButton2 = (Button) findViewById(R.id.sirius_ps_2);
		placeViewScaledBoth(layoutParams, selectButton2, 0.13148148f, 0.067708336f, 0.29259259f, 0);
		
		Button selectButton3 = (Button) findViewById(R.id.sirius_ps_3);
		placeViewScaledBoth(layoutParams, selectButton3, 0.13148148f, 0.067708336f, 0.5611111f, 0);

		RelativeLayout l3 = (RelativeLayout) findViewById(R.id.sirius_ps_L3);
		placeRelativeLayout(layoutParams, l3, 1f, 0.065104164f, 0.0f, 0.02f);
		
		Button selectButton4 = (Button) findViewById(R.id.sirius_ps_4);
		placeViewScaledBoth(layoutParams, selectButton4, 0.13148148f, 0.067708336f, 0.018518519f, 0);
		
		Button selectButton5 = (Button) findViewById(R.id.sirius_ps_5);
		placeViewScaledBoth(layoutParams, selectButton5, 0.13148148f, 0.067708336f, 0.29259259f, 0);
		
		Button selectButton6 = (Button) findViewById(R.id.sirius_ps_6);
		placeViewScaledBoth(layoutParams, selectButton6, 0.13148148f, 0.067708336f, 0.5611111f, 0);

		RelativeLayout l4 = (RelativeLayout) findViewById(R.id.sirius_ps_L4);
		placeRelativeLayout(layoutParams, l4, 1f, 0.065104164f, 0.0f, 0.02f);
		
		Button selectButton7 = (Button) findViewById(R.id.sirius_ps_7);
		placeViewScaledBoth(layoutParams, selectButton7, 0.13148148f, 0.067708336f, 0.018518519f, 0);
		
		Button selectButton8 = (Button) findViewById(R.id.sirius_ps_8);
		placeViewScaledBoth(layoutParams, selectButton8, 0.13148148f, 0.067708336f, 0.29259259f, 0);
		
		Button selectButton9 = (Button) findViewById(R.id.sirius_ps_9);
		placeViewScaledBoth(layoutParams, selectButton9, 0.13148148f, 0.067708336f, 0.5611111f, 0);

		RelativeLayout l5 = (RelativeLayout) findViewById(R.id.sirius_ps_L5);
		placeRelativeLayout(layoutParams, l5, 1f, 0.065104164f, 0.0f, 0.02f);
		
		Button selectButton10 = (Button) findViewById(R.id.sirius_ps_delete);
		placeViewScaledBoth(layoutParams, selectButton10, 0.13148148f, 0.067708336f, 0.018518519f, 0);
		
		Button selectButton11 = (Button) findViewById(R.id.sirius_ps_0);
		placeViewScaledBoth(layoutParams, selectButton11, 0.13148148f, 0.067708336f, 0.29259259f, 0);
		
		Button selectButton12 = (Button) findViewById(R.id.sirius_ps_enter);
		placeViewScaledBoth(layoutParams, selectButton12, 0.13148148f, 0.067708336f, 0.5611111f, 0);

	}

	// Like the other setUp methods, this sizes views relative to layoutParams. The left/right
	// arrow pairs use offsets 0 and 0.6574 inside their row.
	private void setUpLayoutUsb1() {

		Button usbButton4 = (Button) findViewById(R.id.usb1_intro);
		placeViewScaledBoth(layoutParams, usbButton4, 0.13148148f, 0.067708336f, 0.11111111f, 0);
		
		Button usbButton7 = (Button) findViewById(R.id.usb1_random);
		placeViewScaledBoth(layoutParams, usbButton7, 0.13148148f, 0.067708336f, 0.38518518f, 0);

		Button usbButton6 = (Button) findViewById(R.id.usb1_repeat);
		placeViewScaledBoth(layoutParams, usbButton6, 0.13148148f, 0.067708336f, 0.6537037f, 0);

		LinearLayout LinearLayoutTop = (LinearLayout) findViewById(R.id.usb1_L1);
		placeLinearLayout(layoutParams, LinearLayoutTop, 1f, 0.067708336f, 0.11111111f, 0.02f);

		RelativeLayout fRLayout = (RelativeLayout) findViewById(R.id.usb1_RL);
		placeRelativeLayout(layoutParams, fRLayout, 0.77592593f, 0.067708336f, 0.0018518518f, 0);
		
		TextView usbAlbum = (TextView) findViewById(R.id.usb1_Albums);
		placeViewScaledBoth(layoutParams, usbAlbum, 0.32407406f, 0.041666668f, 0.09537037f, 0.013020833f);

		ImageButton imageFolderButton = (ImageButton) findViewById(R.id.usb1_folder_left);
		placeRelativeView(layoutParams, imageFolderButton, 0.067708336f, 0, 0);

		ImageButton imageFolderButton2 = (ImageButton) findViewById(R.id.usb1_folder_right);
		placeRelativeView(layoutParams, imageFolderButton2, 0.067708336f, 0.6574074f, 0);

		ListView discListView = (ListView) findViewById(R.id.listView_usb1);
		placeLinearView(layoutParams, discListView, 0.9444444f, 0.7f, 0.027777778f, 0.00083333335f);

		LinearLayout LinearLayoutButton = (LinearLayout) findViewById(R.id.layout_USB1_L2);
		placeLinearLayout(layoutParams, LinearLayoutButton, 0.7685185f, 0.067708336f, 0.11111111f, 0.01f);

		ImageButton pageButton1 = (ImageButton) findViewById(R.id.usb1_page_left);
		placeRelativeView(layoutParams, pageButton1, 0.067708336f, 0, 0);

		ImageButton pageButton2 = (ImageButton) findViewById(R.id.usb1_page_right);
		placeRelativeView(layoutParams, pageButton2, 0.067708336f, 0.6574074f, 0);

	}

	private void setUpLayoutUsbIpod() {
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.usb_ipod_L1);
		placeRelativeLayout(layoutParams, rl, 1f, 0.06979167f, 0.11111111f, 0.02f);
		
		RelativeLayout rlus = (RelativeLayout) findViewById(R.id.usb_ipod_RL);
		// The view is a RelativeLayout but is placed with placeLinearLayout. Its params type must
		// therefore match what its parent expects.
		placeLinearLayout(layoutParams, rlus, 0.77592593f, 0.06979167f, 0.0037037036f, 0.0f);
		
		TextView usbFolderText = (TextView) findViewById(R.id.usb_ipod_Folder);
		placeViewScaledBoth(layoutParams, usbFolderText, 0.32407406f, 0.041666668f, 0.09537037f, 0.013020833f);
		
		ImageButton imageButton1 = (ImageButton) findViewById(R.id.usb1_ipod_folder_left);
		placeRelativeView(layoutParams, imageButton1, 0.067708336f, 0f, 0f);

		ImageButton imageButton2 = (ImageButton) findViewById(R.id.usb1_ipod_folder_right);
		placeRelativeView(layoutParams, imageButton2, 0.067708336f, 0.6574074f, 0f);

		RelativeLayout rlRtop = (RelativeLayout) findViewById(R.id.usb_ipod_L0);
		placeRelativeLayout(layoutParams, rlRtop, 1f, 0.067708336f, 0.0f, 0.0f);
		
		Button usb1ipodButton2 = (Button) findViewById(R.id.usb1_ipod_return);
		placeViewScaledBoth(layoutParams, usb1ipodButton2, 0.13148148f, 0.067708336f, 0.11111111f, 0);
		// The four drawables feed a state-list background built by createStateDrawable. The same
		// pressed image is passed twice.
		usb1ipodButton2.setBackground(createStateDrawable(this, R.drawable.return_btn, R.drawable.return_btn_h, R.drawable.return_btn_h, R.drawable.return_btn_l));
		
		Button usb1ipodButton7 = (Button) findViewById(R.id.usb1_ipod_random);
		placeViewScaledBoth(layoutParams, usb1ipodButton7, 0.13148148f, 0.067708336f, 0.38518518f, 0);

		Button usb1ipodButton6 = (Button) findViewById(R.id.usb1_ipod_repeat);
		placeViewScaledBoth(layoutParams, usb1ipodButton6, 0.13148148f, 0.067708336f, 0.6537037f, 0);
		
		// hits is looked up but never positioned. Only its container, rlHits, is sized.
		TextView hits = (TextView) findViewById(R.id.usb_ipod_hits);
		
		RelativeLayout rlHits = (RelativeLayout) findViewById(R.id.usb_ipod_layout_hits);
		placeRelativeLayout(layoutParams, rlHits, 1f, 0.05f, 0f, 0.01875f);
		
		ListView switchList = (ListView) findViewById(R.id.listView_usb1_ipod);
		placeLinearView(layoutParams, switchList, 0.9444444f, 0.625f, 0.027777778f, 0.0075f);
		
		LinearLayout leftLayout = (LinearLayout) findViewById(R.id.usb_ipod_L2);
		placeLinearLayout(layoutParams, leftLayout, 0.7685185f, 0.067708336f, 0.11111111f, 0.01f);
		
		ImageButton thumbPreviousButton = (ImageButton) findViewById(R.id.usb1_ipod_page_left);
		placeRelativeView(layoutParams, thumbPreviousButton, 0.067708336f, 0f, 0f);

		ImageButton thumbNextButton = (ImageButton) findViewById(R.id.usb1_ipod_page_right);
		placeRelativeView(layoutParams, thumbNextButton, 0.067708336f, 0.6574074f, 0f);
		
	}

	// Buttons 2, 3, 5 and 6 use a small offset, while 1 and 4 use a larger one. The offset is the
	// gap after the previous button in the LinearLayout row.
	private void setUpLayoutWeatherPanel() {

		Button weatherButton1 = (Button) findViewById(R.id.weather_wx1);
		placeLinearView(layoutParams, weatherButton1, 0.13148148f, 0.067708336f, 0.11111111f, 0);
		
		Button weatherButton2 = (Button) findViewById(R.id.weather_wx2);
		placeLinearView(layoutParams, weatherButton2, 0.13148148f, 0.067708336f, 0.037037037f, 0);
		
		Button weatherButton3 = (Button) findViewById(R.id.weather_wx3);
		placeLinearView(layoutParams, weatherButton3, 0.13148148f, 0.067708336f, 0.037037037f, 0);

		LinearLayout LinearLayoutTop = (LinearLayout) findViewById(R.id.layout_Weather_L2);
		placeLinearLayout(layoutParams, LinearLayoutTop, 1f, 0.067708336f, 0f, 0.02f);
		
		Button weatherButton4 = (Button) findViewById(R.id.weather_wx4);
		placeLinearView(layoutParams, weatherButton4, 0.13148148f, 0.067708336f, 0.11111111f, 0);
		
		Button weatherButton5 = (Button) findViewById(R.id.weather_wx5);
		placeLinearView(layoutParams, weatherButton5, 0.13148148f, 0.067708336f, 0.037037037f, 0);
		
		Button weatherButton6 = (Button) findViewById(R.id.weather_wx6);
		placeLinearView(layoutParams, weatherButton6, 0.13148148f, 0.067708336f, 0.037037037f, 0);

		LinearLayout LinearLayoutButton = (LinearLayout) findViewById(R.id.layout_Weather_L3);
		placeLinearLayout(layoutParams, LinearLayoutButton, 1f, 0.067708336f, 0f, 0.02f);
		
		Button weatherButton7 = (Button) findViewById(R.id.weather_wx7);
		placeLinearView(layoutParams, weatherButton7, 0.13148148f, 0.067708336f, 0.37962964f, 0);

	}

	// Resets AM preset labels at indices 2 to 7. Indices 0 and 1 are left unchanged. The array
	// must hold at least 8 buttons, or this throws.
	final void resetPresetLabels() {
		Button[] views = ActivityViewLocator.getInstance(this).getAmButtons();
		views[2].setText("Empty");
		views[3].setText("Empty");
		views[4].setText("Empty");
		views[5].setText("Empty");
		views[6].setText("Empty");
		views[7].setText("Empty");
	}

	// Resets FM preset labels at indices 3 to 20, leaving 0 to 2 unchanged. The array needs at
	// least 21 entries.
	final void resetExtendedLabels() {
		Button[] buttons = ActivityViewLocator.getInstance(this).getFmButtons();
		buttons[3].setText("Empty");
		buttons[4].setText("Empty");
		buttons[5].setText("Empty");
		buttons[6].setText("Empty");
		buttons[7].setText("Empty");
		buttons[8].setText("Empty");
		buttons[9].setText("Empty");
		buttons[10].setText("Empty");
		buttons[11].setText("Empty");
		buttons[12].setText("Empty");
		buttons[13].setText("Empty");
		buttons[14].setText("Empty");
		buttons[15].setText("Empty");
		buttons[16].setText("Empty");
		buttons[17].setText("Empty");
		buttons[18].setText("Empty");
		buttons[19].setText("Empty");
		buttons[20].setText("Empty");
	}

	// Uses INVISIBLE so the bottom bars keep their space and the layout doesn't shift.
	// showBottomLayouts reverses this.
	private void hideBottomLayouts() {
		findViewById(R.id.layout_bottom_setting).setVisibility(View.INVISIBLE);
		findViewById(R.id.layout_bottom_audio).setVisibility(View.INVISIBLE);
		findViewById(R.id.layout_bottom_power).setVisibility(View.INVISIBLE);
	}

	private void showBottomLayouts() {
		findViewById(R.id.layout_bottom_setting).setVisibility(View.VISIBLE);
		findViewById(R.id.layout_bottom_audio).setVisibility(View.VISIBLE);
		findViewById(R.id.layout_bottom_power).setVisibility(View.VISIBLE);
	}

	private void hideIndicators() {
		infoIcon.setVisibility(View.INVISIBLE);
		statusIcon.setVisibility(View.INVISIBLE);
		helpIcon.setVisibility(View.INVISIBLE);
	}

	public int getFirstChildHeight(ListView listView) {
		// Returns 0 when the list has no laid-out children yet, for example before the first
		// layout pass or with an empty adapter.
		View listItem = listView.getChildAt(0);
		if (listItem != null) {
			return listItem.getHeight();
		}
		return 0;
	}

	// Each call replaces the static bluetoothController with a new thread. Any previous thread is
	// not cancelled here, so call cancelConnection first if only one connection may run.
	public synchronized void connectDevice(BluetoothDevice device) {
		// Clears the reconnect flag so this counts as a fresh, user-started connection.
		isReconnecting = false;
		// Attempt to connect to the device
		BluetoothConfig.soundEnabled = true;
		bluetoothController = new ConnectThread(device, this, bluetoothAdapter,
				uiHandler);
		bluetoothController.start();
	}

	public int getScrollOffset(ListView listView) {
		// getChildAt(0) is the first row on screen, not adapter item 0. Before layout there is no
		// child, so this returns 0.
		View listItem = listView.getChildAt(0);
		if (listItem != null) {
			int firstV = listView.getFirstVisiblePosition();
			// Estimates pixels scrolled, assuming all rows share the first visible row's height.
			// Example: position 3 with 80 px rows and the top at -20 gives 3*80 - (-20) = 260.
			return firstV * listItem.getHeight() - listItem.getTop();
		}
		return 0;
	}

	public synchronized void reconnectA2dp() {

		// The list is cleared before the A2DP proxy is requested, so the profile listener fills it
		// with only current results.
		deviceList.clear();
		bluetoothAdapter.getProfileProxy(this, profileListener,
				BluetoothProfile.A2DP);

		// Message 240 is posted 100 ms later, giving the proxy callback a chance to run before the
		// handler acts on deviceList.
		uiHandler.sendEmptyMessageDelayed(240, 100L);
		Log.i("info", "RECONNECT_PORT scan a2dp..." + currentText);
	}

	// Negative and unknown modes return early, so showSourceLayout runs only for modes 1 to 3.
	// Each case first hides info, status and help, then shows the icons for its own mode.
	public void showMode(int mode) {
		if (mode < 0) return;
		switch (mode) {
		case 1:
			hideIndicators();
			audioIcon.setVisibility(View.VISIBLE);
			modeIndicator.setVisibility(View.VISIBLE);
			audioLayout.setVisibility(View.INVISIBLE);
			break;
		case 2:
			hideIndicators();
			usbIcon.setVisibility(View.VISIBLE);
			modeIndicator.setVisibility(View.VISIBLE);
			// GONE rather than INVISIBLE, so the info layout also gives up its space in the
			// parent.
			infoLayout.setVisibility(View.GONE);
			findViewById(R.id.info_scroll_bar_RL).setVisibility(
					View.INVISIBLE);
			break;
		case 3:
			hideIndicators();
			modeIndicator.setVisibility(View.VISIBLE);
			findViewById(R.id.layout_left).setVisibility(View.INVISIBLE);
			break;
		default:
			return;
		}

		controlHandler.showSourceLayout(this, BluetoothConfig.counter, true);
	}

	// Only creates the task. Scheduling it is left to the caller.
	public void createScanTask() {
		scanTask = new PollTimerTask(this);
	}

	// Only cancels. The static reference is kept, so a later connectDevice overwrites it.
	protected void cancelConnection() {
		if (bluetoothController != null) {
			bluetoothController.cancel();
		}
	}

	// Picks the system-UI flags by API level. Above 11 and below 19 it passes View.GONE as the
	// visibility value. From 19 on, IMMERSIVE_STICKY keeps the bars hidden after a swipe briefly
	// shows them. At 11 or below nothing is changed.
	protected void applyFullscreen() {
		// the immersive flags exist only since Android 4.4 (API 19)
		int sdkVersion = Build.VERSION.SDK_INT;
		if (sdkVersion > 11 && sdkVersion < 19) {
			getWindow().getDecorView().setSystemUiVisibility(View.GONE);
		} else if (Build.VERSION.SDK_INT >= 19) {
			getWindow().getDecorView().setSystemUiVisibility(
					// hide nav bar
					View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
							// hide status bar
							| View.SYSTEM_UI_FLAG_FULLSCREEN
							| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}

}
