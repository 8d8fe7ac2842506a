package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.BluetoothConfig;
import com.bluetooth.DeviceController;
import com.bluetooth.Analytics;
import com.bluetooth.adapter.FmPtyAdapter;
import com.bluetooth.adapter.SiriusOneAdapter;

import java.util.ArrayList;

/**
 * Lint warnings for toasts that are never shown and for locale-free date formats are suppressed
 * for the whole class.
 */
@SuppressLint({ "ShowToast", "SimpleDateFormat" })
public class MainControlActivity extends Activity
		implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

	// Views, adapters and state are static, so other classes can reach them without a reference to
	// this activity. They survive beyond one activity instance, and a new instance overwrites
	// them.
	public static ListView discListView;
	public static ListView siriusListView;
	public static ListView ptyListView;
	public static FmPtyAdapter ptyAdapter;
	public static SiriusOneAdapter siriusAdapter;
	public static ProgressBar progressBar;
	public static RelativeLayout mainLayout;
	public static RelativeLayout audioLayout;
	public static RelativeLayout settingLayout;
	public static RelativeLayout infoPanelLayout;
	public static ListView fmListView;
	public static ListView amListView;
	public static ListView usbListView;

	// A single controller, created when the class loads, carries every command this screen sends
	// to the device.
	public static DeviceController deviceController = new DeviceController();

	public static float scale = 1.0f;

	public static boolean isPlaying = false;

	public static boolean isActive = false;

	static String currentText = "";
	public static int currentIndex1 = 0;
	public static boolean isConnected = false;
	public static boolean scrollOn = true;
	public static String deviceName = "";

	// Starts at -1, unlike currentIndex1, which starts at 0.
	public static int currentIndex2 = -1;

	public static Drawable iconActive = null;
	public static Drawable icon2 = null;
	public static Drawable icon4 = null;

	public static ArrayList<String> list = new ArrayList<String>();
	public static ArrayList<String> singleCDList = new ArrayList<String>();

	// Starting value of the shared timer. Pressing the selected power button resets it to 0.
	public static int timer = 0x3F;

	// Digits typed on the direct-entry keypad, at most four. The keypad cases below read and write
	// it.
	public static String timerString = "";

	public static boolean isVolumeFixed = false;

	private RelativeLayout infoLayout;
	private ImageView powerButton;
	private ImageView powerSelectButton;
	private ImageView standbyView;
	private ImageView controlView;
	private ImageView infoOpenButton;
	private ImageView infoCloseButton;

	private boolean isOnError = false;
	// Digits typed on the channel keypad, at most three. Enter clears it after it has been sent.
	String nextFreq = "";
	ViewGroup.LayoutParams params;

	// Cleared whenever a seek button is clicked.
	private static boolean isDown = false;

	private int mt = 0;

	// One handler serves every clickable view. It runs a series of independent switches on the
	// view id. A break leaves only the current switch, so control always moves on to the later
	// switches; only the return in the categories case ends the method early. A view id should
	// appear in just one switch, or several actions will run for one click.
	@Override
	@SuppressLint({"NewApi", "ShowToast"})
	public void onClick(View view) {
		// Info panel links. Each one marks isOnError before leaving this screen for another
		// activity.
		switch (view.getId()) {
			case R.id.info_button1:
				isOnError = true;
				String url2 = "http://manufacturer.example/manuals-guides";

				Uri uri2 = Uri.parse(url2);
				Intent intent = new Intent("android.intent.action.VIEW", uri2);
				startActivity(intent);
				break;
			case R.id.info_button2:
				isOnError = true;
				Intent en_eula =new Intent(MainControlActivity.this, EulActivityInfo.class);

				startActivity(en_eula);
				break;

			case R.id.info_button3:
				isOnError = true;
				// Only the email intent is guarded. If no app can handle mailto, a toast is shown
				// instead of letting the exception escape.
				try {
					Intent intentEmail = new Intent(Intent.ACTION_SENDTO);
					intentEmail.setData(Uri.parse("mailto:info@manufacturer.example"));
					startActivity(intentEmail);
				}catch (Exception e) {
					Toast.makeText(MainControlActivity.this,
							"There are no email clients installed.", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.info_button4:
				isOnError = true;
				String url1 = "https://www.manufacturer.example";

				Uri uri1 = Uri.parse(url1);
				Intent  intent2 = new Intent("android.intent.action.VIEW", uri1);
				startActivity(intent2);
				break;
			// Opens the info panel in mode 11. It swaps the open and close buttons, places the
			// four link buttons, and hides the bottom bar until the panel is closed.
			case R.id.top_info_unable:
				openPanel(2);
				BluetoothConfig.mode = 11;
				this.infoOpenButton.setVisibility(4);
				this.infoCloseButton.setVisibility(0);
				Button manualsButton = (Button) findViewById(R.id.info_button1);
				// Placement fractions for positionView. The other three buttons use their own
				// values, and the four buttons share the same second fraction.
				positionView(params, manualsButton, 0.4F, 0.13333334F, 0.18518518F, 0.6067206F);
				Button eulaButton = (Button) findViewById(R.id.info_button2);
				positionView(params, eulaButton, 0.4F, 0.13333334F, 0.0046296297F, 0.74828875F);
				Button emailButton = (Button) findViewById(R.id.info_button3);
				positionView(params, emailButton, 0.5F, 0.13333334F, 0.2777778F, 0.8338519F);
				Button websiteButton = (Button) findViewById(R.id.info_button4);
				positionView(params, websiteButton, 0.45F, 0.13333334F, 0.0F, 0.90230244F);
				findViewById(R.id.layout_bottom_right).setVisibility(4);
				findViewById(R.id.layout_bottom_barlast).setVisibility(4);
				findViewById(R.id.layout_bottom_barnext).setVisibility(4);
				findViewById(R.id.layout_bottom_barbg).setVisibility(4);
				break;
		}

		// Closing the info panel returns to mode 0 and undoes every visibility change made when it
		// was opened.
		switch (view.getId()) {

			case R.id.iv_mute:
			case R.id.iv_mute_seleted:
				// Mute is sent only while connected and scrolling is on. Most playback and volume
				// commands below use the same two-flag guard.
				if ((isConnected) && (scrollOn)) {
					deviceController.onClickMute();
				}
				break;
			case R.id.top_info_able:
			case R.id.info_botton_exit:
				BluetoothConfig.mode = 0;
				closePanel(2);

				this.infoCloseButton.setVisibility(4);
				this.infoOpenButton.setVisibility(0);
				findViewById(R.id.layout_bottom_right).setVisibility(0);
				findViewById(R.id.layout_bottom_barlast).setVisibility(0);
				findViewById(R.id.layout_bottom_barnext).setVisibility(0);
				findViewById(R.id.layout_bottom_barbg).setVisibility(0);
			}

		// Power, panels, playback, volume and bottom-bar toggles.
		switch (view.getId()) {

			case R.id.iv_power:

				// With no connection the press is ignored. Otherwise the power command is sent,
				// and the screen switches to the standby image, with the info area and its scroll
				// bar hidden.
				if (isConnected) {
					this.powerButton.setVisibility(View.INVISIBLE);
					this.powerSelectButton.setVisibility(View.VISIBLE);
					deviceController.sendPower();
				this.infoLayout.setVisibility(View.INVISIBLE);
				findViewById(R.id.info_scroll_bar_RL).setVisibility(View.INVISIBLE);
				this.standbyView.setVisibility(View.VISIBLE);
				this.controlView.setVisibility(View.INVISIBLE);}
				break;

			case R.id.iv_power_select:

				if (isConnected) {
					// The timer is zeroed before the controller state is reset and power is
					// toggled back.
					timer = 0;
					deviceController.resetState();
					deviceController.sendPower();}
				break;

			case R.id.iv_audio:
				if ((isConnected) && (scrollOn)) {
					openPanel(1);

					BluetoothConfig.mode = 10;}
				break;

			case R.id.iv_audio_select:
				if ((isConnected) && (scrollOn)) {
					BluetoothConfig.mode = 0;
					closePanel(1);}
				break;

			// The settings panel (mode 12) hides the main scroll bar. Closing it shows the scroll
			// bar again, but only for the counter values listed below.
			case R.id.iv_setting:
				openPanel(3);

				BluetoothConfig.mode = 12;
				findViewById(R.id.main_scroll_bar_bg).setVisibility(View.INVISIBLE);
				findViewById(R.id.main_scroll_bar).setVisibility(View.INVISIBLE);
				break;

			case R.id.iv_setting_select:
				BluetoothConfig.mode = 0;
				closePanel(3);

				// The scroll bar is shown again only for these counter values. For any other value
				// it stays hidden after the settings panel closes.
				if ((BluetoothConfig.counter == 0X05)
						||(BluetoothConfig.counter == 0X04)
						|| (BluetoothConfig.counter == 0X09)
						|| (BluetoothConfig.counter == 0X0A)
						|| (BluetoothConfig.counter == 0X12)
						|| (BluetoothConfig.counter == 0X13)) {
					findViewById(R.id.main_scroll_bar_bg).setVisibility(View.VISIBLE);
					findViewById(R.id.main_scroll_bar).setVisibility(View.VISIBLE);
				}
				break;

			case R.id.iv_play:
				// For these counter values, if the volume bar is hidden, it is shown, the bottom
				// layouts are hidden and the top buttons are disabled. This case has no break, so
				// control always falls through into the pause case, and play/pause is sent as
				// well.
				if (((BluetoothConfig.counter == 0X04)
						 || (BluetoothConfig.counter == 0X05)
						 || (BluetoothConfig.counter == 0X07)
						 || (BluetoothConfig.counter == 0X06)
						 ||(BluetoothConfig.counter == 0X12))
						 || (BluetoothConfig.counter == 0X13)){
					if (findViewById(R.id.layout_bottom_volumel).getVisibility() == View.INVISIBLE){
						findViewById(R.id.layout_bottom_volumel).setVisibility(View.VISIBLE);
						hideBottomLayouts();
						findViewById(R.id.iv_power).setEnabled(false);
						findViewById(R.id.iv_power_select).setEnabled(false);
						findViewById(R.id.iv_audio).setEnabled(false);
						findViewById(R.id.iv_audio_select).setEnabled(false);
						findViewById(R.id.iv_setting).setEnabled(false);
						findViewById(R.id.iv_setting_select).setEnabled(false);
						Analytics.putString(MainControlActivity.this,
								"MAAPP_Phone_EUL", "MAAPP_Phone_BarStatus", "0");
					}
				}
			case R.id.iv_pause:
				if ((isConnected) && (scrollOn)) {
					deviceController.playPause();}
				break;

			case R.id.iv_rightgo:
				isDown = false;
				if ((isConnected) && (scrollOn)) {
					deviceController.seekForward();}
				break;

			case R.id.iv_leftgo:
				isDown = false;
				if ((isConnected) && (scrollOn)) {
					deviceController.seekBackward();}
				break;

			case R.id.iv_volumel_dec:
				// Volume down is also blocked while isVolumeFixed is set.
				if ((!isVolumeFixed) && (isConnected) && (scrollOn)) {
					deviceController.volumeDown();}
				break;

			case R.id.iv_volumel_add:
				if ((isConnected) && (scrollOn)) {
					deviceController.volumeUp();}
				break;

			// Both bar arrows toggle the volume bar. If it is not visible, the bar is shown, the
			// top buttons are disabled and status "0" is recorded, and the break skips the restore
			// below. Otherwise the bar is hidden, the buttons are enabled again and status "1" is
			// recorded. Each top-button list must match its counterpart, or buttons stay disabled.
			case R.id.iv_barlast:
			case R.id.iv_barnext:

				if (findViewById(R.id.layout_bottom_volumel).getVisibility() != View.VISIBLE){
					findViewById(R.id.layout_bottom_volumel).setVisibility(View.VISIBLE);
					hideBottomLayouts();
					findViewById(R.id.iv_power).setEnabled(false);
					findViewById(R.id.iv_power_select).setEnabled(false);
					findViewById(R.id.iv_audio).setEnabled(false);
					findViewById(R.id.iv_audio_select).setEnabled(false);
					findViewById(R.id.iv_setting).setEnabled(false);
					findViewById(R.id.iv_setting_select).setEnabled(false);
					Analytics.putString(MainControlActivity.this,
							"MAAPP_Phone_EUL", "MAAPP_Phone_BarStatus", "0");
					break;
				}
				findViewById(R.id.layout_bottom_volumel).setVisibility(View.INVISIBLE);
				showBottomLayouts();
				findViewById(R.id.iv_power).setEnabled(true);
				findViewById(R.id.iv_power_select).setEnabled(true);
				findViewById(R.id.iv_audio).setEnabled(true);
				findViewById(R.id.iv_audio_select).setEnabled(true);
				findViewById(R.id.iv_setting).setEnabled(true);
				findViewById(R.id.iv_setting_select).setEnabled(true);
				Analytics.putString(MainControlActivity.this,
						"MAAPP_Phone_EUL", "MAAPP_Phone_BarStatus", "1");
				break;

		}

		// FM buttons: codes 0x00 to 0x02 are autostore, preset scan and PTY, and presets 1 to 18
		// map to 0x03 to 0x14. For example, fm_5 sends 0x07.
		switch (view.getId()) {
			case R.id.fm_1:
				deviceController.selectFm(0x03);
				break;
			case R.id.fm_2:
				deviceController.selectFm(0x04);
				break;
			case R.id.fm_3:
				deviceController.selectFm(0x05);
				break;
			case R.id.fm_4:
				deviceController.selectFm(0x06);
				break;
			case R.id.fm_5:
				deviceController.selectFm(0x07);
				break;
			case R.id.fm_6:
				deviceController.selectFm(0x08);
				break;
			case R.id.fm_7:
				deviceController.selectFm(0x09);
				break;
			case R.id.fm_8:
				deviceController.selectFm(0x0A);
				break;
			case R.id.fm_9:
				deviceController.selectFm(0x0B);
				break;
			case R.id.fm_10:
				deviceController.selectFm(0x0C);
				break;
			case R.id.fm_11:
				deviceController.selectFm(0x0D);
				break;
			case R.id.fm_12:
				deviceController.selectFm(0x0E);
				break;
			case R.id.fm_13:
				deviceController.selectFm(0x0F);
				break;
			case R.id.fm_14:
				deviceController.selectFm(0x10);
				break;
			case R.id.fm_15:
				deviceController.selectFm(0x11);
				break;
			case R.id.fm_16:
				deviceController.selectFm(0x12);
				break;
			case R.id.fm_17:
				deviceController.selectFm(0x13);
				break;
			case R.id.fm_18:
				deviceController.selectFm(0x14);
				break;
			case R.id.fm_autostore:
				deviceController.selectFm(0x00);
				break;

			case R.id.fm_presetscan:
				deviceController.selectFm(0x01);
				break;

			case R.id.fm_pty:
				deviceController.selectFm(0x02);
				break;
		}

		// AM buttons: codes 0x00 and 0x01 are autostore and preset scan, and presets 1 to 18 map
		// to 0x02 to 0x13. This is one lower than the FM codes for the same preset number.
		switch (view.getId()) {
			case R.id.am_1:
				deviceController.selectAm(0x02);
				break;
			case R.id.am_2:
				deviceController.selectAm(0x03);
				break;
			case R.id.am_3:
				deviceController.selectAm(0x04);
				break;
			case R.id.am_4:
				deviceController.selectAm(0x05);
				break;
			case R.id.am_5:
				deviceController.selectAm(0x06);
				break;
			case R.id.am_6:
				deviceController.selectAm(0x07);
				break;
			case R.id.am_7:
				deviceController.selectAm(0x08);
				break;
			case R.id.am_8:
				deviceController.selectAm(0x09);
				break;
			case R.id.am_9:
				deviceController.selectAm(0x0A);
				break;
			case R.id.am_10:
				deviceController.selectAm(0x0B);
				break;
			case R.id.am_11:
				deviceController.selectAm(0x0C);
				break;
			case R.id.am_12:
				deviceController.selectAm(0x0D);
				break;
			case R.id.am_13:
				deviceController.selectAm(0x0E);
				break;
			case R.id.am_14:
				deviceController.selectAm(0x0F);
				break;
			case R.id.am_15:
				deviceController.selectAm(0x10);
				break;
			case R.id.am_16:
				deviceController.selectAm(0x11);
				break;
			case R.id.am_17:
				deviceController.selectAm(0x12);
				break;
			case R.id.am_18:
				deviceController.selectAm(0x13);
				break;
			case R.id.am_autostore:
				deviceController.selectAm(0x00);
				break;

			case R.id.am_presetscan:
				deviceController.selectAm(0x01);
				break;
		}

		// These PTY-screen buttons send the same FM codes as the autostore, preset scan and PTY
		// buttons above.
		switch (view.getId()) {
			case R.id.fm_pty_Store:
				deviceController.selectFm(0x00);
				break;

			case R.id.fm_pty_Scan:
				deviceController.selectFm(0x01);
				break;

			case R.id.fm_pty_PTY:
				deviceController.selectFm(0x02);
				break;

			case R.id.fm_pty_page_left:
				// Moving back a page clears the display first, then keeps the page between 1 and
				// 6. The label shows the number directly, so pressing left on page 1 keeps "Page
				// 1/6".
				deviceController.sendClear();
				BluetoothConfig.defaultMode -= 1;

				if (BluetoothConfig.defaultMode < 1) {
					BluetoothConfig.defaultMode = 1;
				}

				((TextView) findViewById(R.id.fm_pty_page)).setText(new StringBuilder().append("Page ")
						.append(BluetoothConfig.defaultMode).append("/6").toString());

				showPty(BluetoothConfig.defaultMode);
				break;

			case R.id.fm_pty_page_right:
				deviceController.sendClear();
				// Moving forward a page is capped at 6. This is the last case of its switch, so it
				// needs no break.
				BluetoothConfig.defaultMode += 1;

				if (BluetoothConfig.defaultMode > 6) {
					BluetoothConfig.defaultMode = 6;
				}

				((TextView) findViewById(R.id.fm_pty_page)).setText(new StringBuilder().append("Page ")
						.append(BluetoothConfig.defaultMode).append("/6").toString());

				showPty(BluetoothConfig.defaultMode);
		}

		switch (view.getId()) {
			// CD, USB and iPod controls repeat the same controller calls under different view ids.
			// A missing break on a last case has no effect.
			case R.id.disc_cd_random:
				deviceController.random();
				break;

			case R.id.disc_cd_repeat:
				deviceController.repeat();
				break;

			case R.id.disc_cd_intro:
				deviceController.intro();
		}

		switch (view.getId()) {
			case R.id.disc_cd_r_random:
				deviceController.random();
				break;

			case R.id.disc_cd_r_repeat:
				deviceController.repeat();
				break;

			case R.id.disc_cd_r_intro:
				deviceController.intro();
				break;

			case R.id.disc_cd_r_page_left:
				deviceController.pagePrevious();
				break;

			case R.id.disc_cd_r_page_right:
				deviceController.pageNext();
				break;

			case R.id.disc_cd_r_musicfloder_left:
				deviceController.folderPrevious();
				break;

			case R.id.disc_cd_r_musicfloder_right:
				deviceController.folderNext();
		}

		switch (view.getId()) {

			case R.id.usb1_repeat:
				deviceController.repeat();
				break;

			case R.id.usb1_random:
				deviceController.random();
				break;

			case R.id.usb1_intro:
				deviceController.intro();
				break;

			case R.id.usb1_page_left:
				deviceController.pagePrevious();
				break;

			case R.id.usb1_page_right:
				deviceController.pageNext();
				break;

			case R.id.usb1_folder_left:
				deviceController.folderPrevious();
				break;

			case R.id.usb1_folder_right:
				deviceController.folderNext();
		}

		switch (view.getId()) {

			case R.id.usb1_ipod_repeat:
				deviceController.repeat();
				break;

			case R.id.usb1_ipod_random:
				deviceController.random();
				break;

			case R.id.usb1_ipod_return:
				deviceController.goBack();
				break;

			case R.id.usb1_ipod_page_left:
				deviceController.pagePrevious();
				break;

			case R.id.usb1_ipod_page_right:
				deviceController.pageNext();
				break;

			case R.id.usb1_ipod_folder_left:
				deviceController.folderPrevious();
				break;

			case R.id.usb1_ipod_folder_right:
				deviceController.folderNext();
		}
		switch (view.getId()) {
			case R.id.audio_Loudness:
				deviceController.loudness();
				break;

			case R.id.audio_EqualizerPop:
				deviceController.equalizer();
				break;

			case R.id.audio_boost1:
				deviceController.boost(0);
				break;

			case R.id.audio_boost2:
				deviceController.boost(1);
				break;

			case R.id.audio_boost3:
				deviceController.boost(2);
				break;

			case R.id.audio_boost4:
				deviceController.boost(3);
				break;

			case R.id.audio_alarm:
				deviceController.alarm();
				break;

			case R.id.audio_cut1:
				deviceController.cut(0);
				break;

			case R.id.audio_cut2:
				deviceController.cut(1);
				break;

			case R.id.audio_cut3:
				deviceController.cut(2);
				break;

			case R.id.audio_cut4:
				deviceController.cut(3);
				break;

			case R.id.audio_sleep:
				deviceController.sleepTimer();
		}

		switch (view.getId()) {

			case R.id.weather_wx1:
				deviceController.selectWeather(0);
				break;

			case R.id.weather_wx2:
				deviceController.selectWeather(1);
				break;

			case R.id.weather_wx3:
				deviceController.selectWeather(2);
				break;

			case R.id.weather_wx4:
				deviceController.selectWeather(3);
				break;

			case R.id.weather_wx5:
				deviceController.selectWeather(4);
				break;

			case R.id.weather_wx6:
				deviceController.selectWeather(5);
				break;

			case R.id.weather_wx7:
				deviceController.selectWeather(6);
				break;
		}

		// Sirius screens. Presets, categories and direct entry share a rule: while isPlaying is
		// set, the first press only clears and resets the flag, and a second press is needed to
		// switch views.
		switch (view.getId()) {

			case R.id.sirius1_info:
				deviceController.requestInfo();
				break;

			case R.id.sirius1_scan:
				deviceController.scan();
				break;

			case R.id.sirius1_presets:
				if (isPlaying) {
					deviceController.sendClear();
					isPlaying = false;
					break;
				}
				// If the preset layout is already visible, the press is ignored and no commands
				// are resent.
				if (findViewById(R.id.layout_sirius_ps).getVisibility() == View.VISIBLE)
					break;
				showSiriusUI(1);

				deviceController.sendClear();
				// Opens the preset view and sends this fixed command sequence after clearing. The
				// same view and sequence are used from the sirius0 screen below.
				deviceController.sendCommand(0x5D);
				deviceController.sendCommand(0x56);
				deviceController.sendCommand(0x52);
				break;

			case R.id.sirius1_direct:
				if (isPlaying) {
					deviceController.sendClear();
					isPlaying = false;
					break;
				}
				// Direct entry does not check whether the preset layout is visible, so it always
				// rebuilds the view and resends its sequence.
				showSiriusUI(2);

				deviceController.sendClear();
				deviceController.sendCommand(0x52);
				deviceController.sendCommand(0x51);
				deviceController.sendCommand(0x56);
				deviceController.sendCommand(0x5C);
				deviceController.sendCommand(0x60);
				deviceController.sendCommand(0x62);
				break;

			case R.id.sirius1_folder_left:
				deviceController.folderPrevious();
				break;

			case R.id.sirius1_folder_right:
				deviceController.folderNext();
				break;

			case R.id.sirius1_page_left:
				deviceController.pagePrevious();
				break;

			case R.id.sirius1_page_right:
				deviceController.pageNext();
		}

		switch (view.getId()) {

			case R.id.sirius0_scan:
				deviceController.scan();
				break;

			case R.id.sirius0_presets:
				if (isPlaying) {
					deviceController.sendClear();
					isPlaying = false;
					break;
				}
				if (findViewById(R.id.layout_sirius_ps).getVisibility() == View.VISIBLE)
					break;
				showSiriusUI(1);

				deviceController.sendClear();
				deviceController.sendCommand(0x5D);
				deviceController.sendCommand(0x56);
				deviceController.sendCommand(0x52);
				break;

			case R.id.sirius0_categories:
				if (isPlaying) {
					deviceController.sendClear();
					isPlaying = false;
					break;
				}
				if (findViewById(R.id.layout_sirius_ps).getVisibility() == View.VISIBLE)
					break;
				showSiriusUI(0);

				deviceController.sendClear();
				deviceController.sendCommand(0x51);
				deviceController.sendCommand(0x60);
				deviceController.sendCommand(0x61);
				deviceController.sendCommand(0x56);
				deviceController.sendCommand(0x52);
				break;

			// Digit keys append to nextFreq, which holds at most three digits. Pressing a fourth
			// digit only sends the clear. With three digits, parseInt at enter can never overflow:
			// "075" gives channel 75.
			case R.id.sirius0_0:
				deviceController.sendClear();
				if (isPlaying) {
					isPlaying = false;
					break;
				}
				if (nextFreq.length() >= 3) {
					break;
				}
				nextFreq = new StringBuilder().append(nextFreq).append("0").toString();
				// Every accepted digit resets mt to 0.
				mt = 0;

				break;
			case R.id.sirius0_1:
				deviceController.sendClear();
				if (isPlaying) {
					isPlaying = false;
					break;
				}
				if (nextFreq.length() >= 3) {
					break;
				}
				nextFreq = new StringBuilder().append(nextFreq).append("1").toString();
				mt = 0;

				break;
			case R.id.sirius0_2:
				deviceController.sendClear();
				if (isPlaying) {
					isPlaying = false;
					break;
				}
				if (nextFreq.length() >= 3) {
					break;
				}
				nextFreq = new StringBuilder().append(nextFreq).append("2").toString();
				mt = 0;

				break;
			case R.id.sirius0_3:
				deviceController.sendClear();
				if (isPlaying) {
					isPlaying = false;
					break;
				}
				if (nextFreq.length() >= 3) {
					break;
				}
				nextFreq = new StringBuilder().append(nextFreq).append("3").toString();
				mt = 0;

				break;
			case R.id.sirius0_4:
				deviceController.sendClear();
				if (isPlaying) {
					isPlaying = false;
					break;
				}
				if (nextFreq.length() >= 3) {
					break;
				}
				nextFreq = new StringBuilder().append(nextFreq).append("4").toString();
				mt = 0;

				break;
			case R.id.sirius0_5:
				deviceController.sendClear();
				if (isPlaying) {
					isPlaying = false;
					break;
				}
				if (nextFreq.length() >= 3) {
					break;
				}
				nextFreq = new StringBuilder().append(nextFreq).append("5").toString();
				mt = 0;

				break;
			case R.id.sirius0_6:
				deviceController.sendClear();
				if (isPlaying) {
					isPlaying = false;
					break;
				}
				if (nextFreq.length() >= 3) {
					break;
				}
				nextFreq = new StringBuilder().append(nextFreq).append("6").toString();
				mt = 0;

				break;
			case R.id.sirius0_7:
				deviceController.sendClear();
				if (isPlaying) {
					isPlaying = false;
					break;
				}
				if (nextFreq.length() >= 3) {
					break;
				}
				nextFreq = new StringBuilder().append(nextFreq).append("7").toString();
				mt = 0;

				break;
			case R.id.sirius0_8:
				deviceController.sendClear();
				if (isPlaying) {
					isPlaying = false;
					break;
				}
				if (nextFreq.length() >= 3) {
					break;
				}
				nextFreq = new StringBuilder().append(nextFreq).append("8").toString();
				mt = 0;

				break;
			case R.id.sirius0_9:
				deviceController.sendClear();
				if (isPlaying) {
					isPlaying = false;
					break;
				}
				if (nextFreq.length() >= 3) {
					break;
				}
				nextFreq = new StringBuilder().append(nextFreq).append("9").toString();
				mt = 0;

				break;
			case R.id.sirius0_delete:
				deviceController.sendClear();

				if (isPlaying) {
					isPlaying = false;
					break;
				}

				// Delete on an empty entry is ignored. Otherwise the last digit is dropped, so
				// "12" becomes "1".
				if (nextFreq.length() <= 0) {
					break;
				}
				nextFreq = nextFreq.substring(0, nextFreq.length() - 1);
				break;

			case R.id.sirius0_enter:
				// Enter with digits tunes that channel. With none it only clears, and if isPlaying
				// was set it also resets the flag and breaks, skipping the reset of nextFreq,
				// which is empty anyway.
				if (!TextUtils.isEmpty(nextFreq)) {
					int ch = Integer.parseInt(nextFreq);
					deviceController.selectChannel(ch);
				} else {
					deviceController.sendClear();
					if (isPlaying) {
						isPlaying = false;
						break ;

					}
					}
				nextFreq = "";
				break;
		}

		switch (view.getId()) {

			case R.id.sirius2_scan:
				deviceController.scan();
				break;

			case R.id.sirius2_categories:
				if (isPlaying) {
					deviceController.sendClear();
					isPlaying = false;
					break;
				}
				// Unlike the other cases, this returns from the whole method instead of breaking,
				// so the remaining switch is never reached for this click.
				if (findViewById(R.id.layout_sirius_ps).getVisibility() == View.VISIBLE) {
					return;
				}
				showSiriusUI(0);

				deviceController.sendClear();
				deviceController.sendCommand(0x51);
				deviceController.sendCommand(0x60);
				deviceController.sendCommand(0x61);
				deviceController.sendCommand(0x56);
				deviceController.sendCommand(0x52);
				break;

			case R.id.sirius2_direct:

				if (isPlaying) {
					deviceController.sendClear();
					isPlaying = false;
					break;
				}

				showSiriusUI(2);

				deviceController.sendClear();
				deviceController.sendCommand(0x52);
				deviceController.sendCommand(0x51);
				deviceController.sendCommand(0x56);
				deviceController.sendCommand(0x5C);
				deviceController.sendCommand(0x60);
				deviceController.sendCommand(0x62);
				break;

			case R.id.sirius2_info:
				deviceController.requestCategoryInfo();
				break;

			case R.id.sirius2_page_left:
				deviceController.sendClear();
				// The page index is zero-based and kept between 0 and 3. The label adds one,
				// giving "Page 1/4" to "Page 4/4".
				BluetoothConfig.lastState -= 1;

				if (BluetoothConfig.lastState < 0) {
					BluetoothConfig.lastState = 0;
				}

				((TextView) findViewById(R.id.sirius2_page)).setText(new StringBuilder().append("Page ")
						.append(BluetoothConfig.lastState + 1).append("/4").toString());

				// Redraws the preset list for the page just selected.
				updateSiriusPS();
				break;

			case R.id.sirius2_page_right:
				deviceController.sendClear();
				BluetoothConfig.lastState += 1;

				if (BluetoothConfig.lastState > 3) {
					BluetoothConfig.lastState = 3;
				}

				((TextView) findViewById(R.id.sirius2_page)).setText(new StringBuilder().append("Page ")
						.append(BluetoothConfig.lastState + 1).append("/4").toString());

				updateSiriusPS();
		}

		// Direct channel entry: once four digits are typed, each further key press tunes again.
		switch (view.getId()) {

			case R.id.sirius_ps_1:
				// Digits are appended only while fewer than four are held.
				if (timerString.length() < 4) {
					timerString = new StringBuilder().append(timerString).append("1").toString();

				}

				// Once four digits are held, every press tunes, including later presses that
				// cannot append. Those repeat the same value: "1234" stays 1234. Four digits
				// cannot overflow parseInt.
				if (timerString.length() >= 4) {
					int preset = Integer.parseInt(timerString);
					deviceController.tuneDirect(preset);
				}

				((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(timerString);
				break;

			case R.id.sirius_ps_2:
				if (timerString.length() < 4) {
					timerString = new StringBuilder().append(timerString).append("2").toString();

				}

				if (timerString.length() >= 4) {
					int preset = Integer.parseInt(timerString);
					deviceController.tuneDirect(preset);
				}

				((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(timerString);
				break;

			case R.id.sirius_ps_3:
				if (timerString.length() < 4) {
					timerString = new StringBuilder().append(timerString).append("3").toString();

				}

				if (timerString.length() >= 4) {
					int preset = Integer.parseInt(timerString);
					deviceController.tuneDirect(preset);
				}

				((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(timerString);
				break;

			case R.id.sirius_ps_4:
				if (timerString.length() < 4) {
					timerString = new StringBuilder().append(timerString).append("4").toString();

				}

				if (timerString.length() >= 4) {
					int preset = Integer.parseInt(timerString);
					deviceController.tuneDirect(preset);
				}

				((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(timerString);
				break;

			case R.id.sirius_ps_5:
				if (timerString.length() < 4) {
					timerString = new StringBuilder().append(timerString).append("5").toString();

				}

				if (timerString.length() >= 4) {
					int preset = Integer.parseInt(timerString);
					deviceController.tuneDirect(preset);
				}

				((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(timerString);
				break;

			case R.id.sirius_ps_6:
				if (timerString.length() < 4) {
					timerString = new StringBuilder().append(timerString).append("6").toString();

				}

				if (timerString.length() >= 4) {
					int preset = Integer.parseInt(timerString);
					deviceController.tuneDirect(preset);
				}

				((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(timerString);
				break;

			case R.id.sirius_ps_7:
				if (timerString.length() < 4) {
					timerString = new StringBuilder().append(timerString).append("7").toString();

				}

				if (timerString.length() >= 4) {
					int preset = Integer.parseInt(timerString);
					deviceController.tuneDirect(preset);
				}

				((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(timerString);
				break;

			case R.id.sirius_ps_8:
				if (timerString.length() < 4) {
					timerString = new StringBuilder().append(timerString).append("8").toString();

				}

				if (timerString.length() >= 4) {
					int preset = Integer.parseInt(timerString);
					deviceController.tuneDirect(preset);
				}

				((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(timerString);
				break;

			case R.id.sirius_ps_9:
				if (timerString.length() < 4) {
					timerString = new StringBuilder().append(timerString).append("9").toString();

				}

				if (timerString.length() >= 4) {
					int preset = Integer.parseInt(timerString);
					deviceController.tuneDirect(preset);
				}

				((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(timerString);
				break;

			case R.id.sirius_ps_0:
				if (timerString.length() < 4) {
					timerString = new StringBuilder().append(timerString).append("0").toString();

				}

				if (timerString.length() >= 4) {
					int preset = Integer.parseInt(timerString);
					deviceController.tuneDirect(preset);
				}

				((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(timerString);
				break;

			case R.id.sirius_ps_delete:
				// Delete on an empty entry does nothing. Otherwise it drops the last digit and
				// redraws, so the next digit press tunes only once four digits are held again.
				if (timerString.length() > 0) {
					timerString = timerString.substring(0, timerString.length() - 1);
				}
				((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(timerString);
				break;

			case R.id.sirius_ps_enter:
				// The state manager's dismiss runs before the preset is entered.
				DeviceStateManager.getInstance(this).dismiss();
				deviceController.enterPreset();
		}
	}
}
