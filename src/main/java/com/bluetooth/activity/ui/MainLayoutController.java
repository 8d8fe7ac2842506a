/*
 * Shows and hides the parts of a main screen for each audio source: the top bar with source name,
 * signal and progress widgets, a source list backed by MainListAdapter, the content panels for
 * each source, a scroll bar marker, and the transport and volume buttons. The usual entry is
 * showSourceLayout. It takes a source code (4 AM, 5 FM, 6/18/19 SiriusXM pages, 7 Weather, 8
 * Bluetooth, 9 USB, 10 USB iPod, 12 Auxiliary), calls the matching show method, and then updates
 * the list selection and the buttons. Every show method begins with hideAllLayouts, which also
 * resets the shared BluetoothConfig.mode to 0. Panels are trimmed by model through substring tests
 * on MainControlActivity.connectedDeviceName, and the selected list row is copied into
 * BluetoothConfig.currentIndex. The top-bar methods use the activity stored at construction, while
 * the layout methods use the activity passed to them.
 */
package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.BluetoothConfig;
import com.bluetooth.adapter.MainListAdapter;
import com.bluetoth.view.Title1TextView;
import com.bluetoth.view.Title2TextView;
import com.bluetoth.view.Title3TextView;

/**
 * Every view is looked up again with findViewById on each call, so nothing is cached; a missing id
 * makes findViewById return null, and the cast and call that follow then throw.
 */
public class MainLayoutController {
	/**
	 * List adapter whose dimmed flag and selected row are changed by updateAdapter and
	 * showSourceLayout, usually followed by notifyDataSetChanged so the list redraws.
	 */
	private MainListAdapter adapter;
	/**
	 * Static, so each constructor call replaces it for all instances. The most recently built
	 * controller decides which activity resetTopBar, setRssiIcon, showTopSourceName,
	 * showPowerState and the USB page label work on.
	 */
	private static Activity activity;
	/**
	 * Signal icons indexed by level in setRssiIcon; with four entries the valid levels are 0 to 3.
	 */
	private int[] radioStrengthIcons = { R.drawable.radio_streng0, R.drawable.radio_streng1, R.drawable.radio_streng2,
			R.drawable.radio_streng3 };

	/**
	 * The constructor assigns the static field through this, which Java allows; the field comment
	 * explains the sharing this causes.
	 */
	public MainLayoutController(MainListAdapter adapter, Activity activity) {
		this.adapter = adapter;
		this.activity = activity;
	}

	/**
	 * Sets the top bar to a blank state: clears the time, title, name and number texts, hides the
	 * signal icon, progress bar and playback status, and puts title2 back to
	 * BluetoothConfig.buttonTextSize. Any widget a caller needs must be shown again after this
	 * call, as showTopSourceName does for each source.
	 */
	public void resetTopBar() {
		((TextView) activity.findViewById(R.id.top_lTime)).setText("");
		
		((Title1TextView) activity.findViewById(R.id.top_title1)).setText("");
		((Title1TextView) activity.findViewById(R.id.top_title1)).stopScroll();
		((Title1TextView) activity.findViewById(R.id.top_title1)).resetOffset();
		((Title1TextView) activity.findViewById(R.id.top_title1)).refreshText();
		
		((Title2TextView) activity.findViewById(R.id.top_title2)).setText("");
		((Title2TextView) activity.findViewById(R.id.top_title2)).stopScroll();
		((Title2TextView) activity.findViewById(R.id.top_title2)).resetOffset();
		((Title2TextView) activity.findViewById(R.id.top_title2)).refreshText();
		
		((Title3TextView) activity.findViewById(R.id.top_title3)).setText("");
		((Title3TextView) activity.findViewById(R.id.top_title3)).stopScroll();
		((Title3TextView) activity.findViewById(R.id.top_title3)).resetOffset();
		((Title3TextView) activity.findViewById(R.id.top_title3)).refreshText();
		
		((TextView) activity.findViewById(R.id.top_name)).setText("");
		((TextView) activity.findViewById(R.id.top_number)).setText("");
		((TextView) activity.findViewById(R.id.top_rTime)).setText("");
		((ImageView) activity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
		((ProgressBar) activity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
		((TextView) activity.findViewById(R.id.top_title2)).setTextSize(BluetoothConfig.buttonTextSize);
		((ImageView) activity.findViewById(R.id.top_playbackstatus)).setVisibility(View.INVISIBLE);
	}

	/**
	 * Only swaps the drawable and leaves visibility alone, so on sources where showTopSourceName
	 * hid top_rssi the change stays unseen. Level 3 picks radio_streng3; level 4 or a negative
	 * level throws ArrayIndexOutOfBoundsException.
	 */
	public void setRssiIcon(int level) {
		((ImageView) activity.findViewById(R.id.top_rssi)).setBackgroundResource(radioStrengthIcons[level]);
	}

	// Works on the stored activity; the passed one is not used.
	public void showTopSourceName(Activity sourceActivity, int mode) {
		// The codes are the same as in showSourceLayout. Any other code, such as 11, leaves the
		// top bar unchanged and does not reset it either.
		switch (mode) {
		case 4: // AM
			// Each case first calls resetTopBar, which hides the signal icon and progress bar and
			// sets title2 to the button size, then shows again what its source needs. AM shows the
			// signal icon and switches title2 to the radio text size.
			resetTopBar();
			((TextView) activity.findViewById(R.id.top_name)).setText("AM");
			((TextView) activity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			((ImageView) activity.findViewById(R.id.top_rssi)).setVisibility(View.VISIBLE);
			((ProgressBar) activity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
			((TextView) activity.findViewById(R.id.top_title2)).setTextSize(BluetoothConfig.radioTextSize);
			break;
		case 5: // FM
			// Same as AM apart from the name: signal icon shown and title2 at the radio text size.
			resetTopBar();
			((TextView) activity.findViewById(R.id.top_name)).setText("FM");
			((TextView) activity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			((ImageView) activity.findViewById(R.id.top_rssi)).setVisibility(View.VISIBLE);
			((ProgressBar) activity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
			((TextView) activity.findViewById(R.id.top_title2)).setTextSize(BluetoothConfig.radioTextSize);
			break;
		case 6: // SiriusXM
			// SiriusXM shows the signal icon but leaves title2 at the buttonTextSize that
			// resetTopBar set.
			resetTopBar();
			((TextView) activity.findViewById(R.id.top_name)).setText("SiriusXM");
			((TextView) activity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			((ImageView) activity.findViewById(R.id.top_rssi)).setVisibility(View.VISIBLE);
			((ProgressBar) activity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
			break;
		case 7: // Weather
			// Weather follows the AM pattern: signal icon shown and radio text size for title2.
			resetTopBar();
			((TextView) activity.findViewById(R.id.top_name)).setText("Weather");
			((TextView) activity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			((ImageView) activity.findViewById(R.id.top_rssi)).setVisibility(View.VISIBLE);
			((ProgressBar) activity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
			((TextView) activity.findViewById(R.id.top_title2)).setTextSize(BluetoothConfig.radioTextSize);
			break;
		case 8: // Bluetooth
			// Bluetooth keeps the signal icon hidden and leaves title2 at the button size.
			resetTopBar();
			((TextView) activity.findViewById(R.id.top_name)).setText("Bluetooth");
			((TextView) activity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			((ImageView) activity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
			((ProgressBar) activity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
			break;
		case 9: // USB
			// USB shows only the name; signal icon and progress bar stay hidden.
			resetTopBar();
			((TextView) activity.findViewById(R.id.top_name)).setText("USB");
			((TextView) activity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			((ImageView) activity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
			((ProgressBar) activity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
			break;
		case 10: // USB iPod
			// The only source that shows top_rTime and the progress bar; the signal icon stays
			// hidden.
			resetTopBar();
			((TextView) activity.findViewById(R.id.top_name)).setText("USB iPod");
			((TextView) activity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			((TextView) activity.findViewById(R.id.top_rTime)).setVisibility(View.VISIBLE);
			((ProgressBar) activity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.VISIBLE);
			((ImageView) activity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
			break;
		case 12: // Auxiliary
			// Auxiliary shows only the name, with no signal, progress or time widgets.
			resetTopBar();
			((TextView) activity.findViewById(R.id.top_name)).setText("Auxiliary");
			((TextView) activity.findViewById(R.id.top_name)).setVisibility(View.VISIBLE);
			((ProgressBar) activity.findViewById(R.id.top_loadProgressBar)).setVisibility(View.INVISIBLE);
			((ImageView) activity.findViewById(R.id.top_rssi)).setVisibility(View.INVISIBLE);
			break;
		}
	}


	/**
	 * Blanks the top bar and hides every panel, applies the given dimmed flag to the list, then
	 * shows the power icon in its unselected form. Every step uses the stored activity, and
	 * through hideAllLayouts it also sets BluetoothConfig.mode to 0.
	 */
	public void showPowerState(boolean dimmed) {
		resetTopBar();
		hideAllLayouts(activity);
		
		updateAdapter(dimmed);

		((ImageView) activity.findViewById(R.id.iv_power)).setVisibility(View.VISIBLE);
		((ImageView) activity.findViewById(R.id.iv_power_select)).setVisibility(View.INVISIBLE);
	}

	/**
	 * Behaves exactly like hideAllLayouts. showSourceLayout calls it for Bluetooth, where no panel
	 * is shown afterwards.
	 */
	public void resetLayout(Activity activity) {
		hideAllLayouts(activity);
	}

	/**
	 * Sets the list's dimmed flag and redraws the list. showPowerState passes its own flag, while
	 * showSourceLayout clears the flag directly for each source.
	 */
	public void updateAdapter(boolean dimmed) {
		adapter.setDimmed(dimmed);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Sizes and places main_scroll_bar from MainControlActivity.designWidth and designHeight,
	 * scaled against 1920 reference widths.
	 */
	public void setScrollBarLayout(Activity activity,ScrollView scrollView){
		// WRAP_CONTENT is only a starting value; the next two lines overwrite width and height.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The multiplication runs before the float division, so the fraction survives until the
		// int cast. With designWidth 1920 the width is 1920*10/1920 = 10 px.
		params.width=(int)(MainControlActivity.designWidth*10/1920.0f);
		// With designHeight 1080 the height is 1080*126/1800 = 75.6, cut to 75 px.
		params.height=(int)(MainControlActivity.designHeight*126/1800.0f);
		// The left margin puts the bar near the right edge: 1920*0.9895833 = 1899.99994, cut to
		// 1899. The top margin is 220*1080/1080 = 220 px. Right and bottom margins stay 0.
		params.setMargins((int)(MainControlActivity.designWidth*0.9895833f),(int)(220*MainControlActivity.designHeight/1080.0f),0,0);
		((ImageView) activity.findViewById(R.id.main_scroll_bar)).setLayoutParams(params);
	}

	/**
	 * Hides all panels, sets FM rows L4 to L7 by model, and shows the FM panel. If the panel's
	 * content is taller than the scroll view, it scrolls to the top and places the scroll bar. The
	 * bar's visibility is not set here; showSourceLayout decides it.
	 */
	public void showFmLayout(Activity activity) {
		hideAllLayouts(activity);
		// This is a substring match, so any device name containing MA100 takes this branch.
		if (MainControlActivity.connectedDeviceName.contains("MA100")) {
			// Rows L4 to L7 are hidden for this model and shown for the others.
			activity.findViewById(R.id.layout_FM_L4).setVisibility(View.INVISIBLE);
			activity.findViewById(R.id.layout_FM_L5).setVisibility(View.INVISIBLE);
			activity.findViewById(R.id.layout_FM_L6).setVisibility(View.INVISIBLE);
			activity.findViewById(R.id.layout_FM_L7).setVisibility(View.INVISIBLE);
		} else {
			activity.findViewById(R.id.layout_FM_L4).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.layout_FM_L5).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.layout_FM_L6).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.layout_FM_L7).setVisibility(View.VISIBLE);
		}
		activity.findViewById(R.id.layout_fm).setVisibility(View.VISIBLE);
		ScrollView scrollView=(ScrollView)activity.findViewById(R.id.fm_scroll);
		// Uses the sizes from the last layout pass; before any pass both are 0, the test fails and
		// nothing is reset. For example, content 900 px tall in a 600 px view passes the test, so
		// the view scrolls to (0,0) and the bar is placed. The scroll view must have a child, or
		// getChildAt(0) returns null.
		if(scrollView.getChildAt(0).getMeasuredHeight()>scrollView.getHeight()){
			((ScrollView)activity.findViewById(R.id.fm_scroll)).scrollTo(0,0);
			setScrollBarLayout(activity,(ScrollView)activity.findViewById(R.id.fm_scroll));
		}
	}

	/**
	 * There are three model groups. MA100 hides rows L4 and L5. MA110 and MA112 hide L4 to L7.
	 * Every other model shows L4 and L5 and hides L6 and L7. The panel is then shown, with the
	 * same overflow handling as showFmLayout.
	 */
	public void showAmLayout(Activity activity) {
		hideAllLayouts(activity);
		// This test runs first, so a name containing MA100 never reaches the MA110/MA112 test.
		if (MainControlActivity.connectedDeviceName.contains("MA100")) {
			// This branch does not touch L6 and L7; they keep whatever visibility they had before.
			activity.findViewById(R.id.layout_AM_L4).setVisibility(View.INVISIBLE);
			activity.findViewById(R.id.layout_AM_L5).setVisibility(View.INVISIBLE);
		} else if (MainControlActivity.connectedDeviceName.contains("MA110")||MainControlActivity.connectedDeviceName.contains("MA112")) {
			activity.findViewById(R.id.layout_AM_L4).setVisibility(View.INVISIBLE);
			activity.findViewById(R.id.layout_AM_L5).setVisibility(View.INVISIBLE);
			activity.findViewById(R.id.layout_AM_L6).setVisibility(View.INVISIBLE);
			activity.findViewById(R.id.layout_AM_L7).setVisibility(View.INVISIBLE);
		} else {
			activity.findViewById(R.id.layout_AM_L4).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.layout_AM_L5).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.layout_AM_L6).setVisibility(View.INVISIBLE);
			activity.findViewById(R.id.layout_AM_L7).setVisibility(View.INVISIBLE);
		}
		activity.findViewById(R.id.layout_am).setVisibility(View.VISIBLE);
		ScrollView scrollView=(ScrollView)activity.findViewById(R.id.am_scroll);
		// Same overflow test as in showFmLayout, applied to am_scroll.
		if(scrollView.getChildAt(0).getMeasuredHeight()>scrollView.getHeight()){
			((ScrollView)activity.findViewById(R.id.am_scroll)).scrollTo(0,0);
			setScrollBarLayout(activity,(ScrollView)activity.findViewById(R.id.am_scroll));
		}
	}

	/**
	 * The SiriusXM start page has no scroll handling, so scroll position and bar placement are
	 * left as they were.
	 */
	public void showSirius0Layout(Activity activity) {
		hideAllLayouts(activity);
		activity.findViewById(R.id.layout_sirius_0).setVisibility(View.VISIBLE);
	}

	/**
	 * Unlike FM and AM, SiriusXM pages 1 and 2 always scroll to the top and place the bar, without
	 * checking for overflow.
	 */
	public void showSirius1Layout(Activity activity) {
		hideAllLayouts(activity);
		activity.findViewById(R.id.layout_sirius_1).setVisibility(View.VISIBLE);
		((ScrollView)activity.findViewById(R.id.sirius_1_scroll)).scrollTo(0,0);
		setScrollBarLayout(activity,(ScrollView)activity.findViewById(R.id.sirius_1_scroll));
	}

	public void showSirius2Layout(Activity activity) {
		hideAllLayouts(activity);
		activity.findViewById(R.id.layout_sirius_2).setVisibility(View.VISIBLE);
		((ScrollView)activity.findViewById(R.id.sirius_2_scroll)).scrollTo(0,0);
		setScrollBarLayout(activity,(ScrollView)activity.findViewById(R.id.sirius_2_scroll));
	}

	/**
	 * The weather panel has no scroll handling; the bar keeps the hidden state that
	 * showSourceLayout gave it.
	 */
	public void showWeatherLayout(Activity activity) {
		hideAllLayouts(activity);
		activity.findViewById(R.id.layout_weather).setVisibility(View.VISIBLE);
	}

	/**
	 * For MA100 the USB panel is shown in a limited state. Intro, random and repeat are disabled
	 * and given their _l drawables. Audio, video and photo are disabled and greyed. The list and
	 * page arrows are disabled, the arrows drop to 30% opacity, and the page label is cleared.
	 * Other models get every control enabled, with normal drawables, white text and full opacity.
	 */
	public void showUsb1Layout(Activity activity) {
		hideAllLayouts(activity);
		
		if (MainControlActivity.connectedDeviceName.contains("MA100")) {
			((Button) activity.findViewById(R.id.usb1_intro)).setEnabled(false);
			((Button) activity.findViewById(R.id.usb1_intro)).setBackgroundResource(R.drawable.intro_btn_l);
			((Button) activity.findViewById(R.id.usb1_random)).setEnabled(false);
			((Button) activity.findViewById(R.id.usb1_random)).setBackgroundResource(R.drawable.random_btn_l);
			((Button) activity.findViewById(R.id.usb1_repeat)).setEnabled(false);
			((Button) activity.findViewById(R.id.usb1_repeat)).setBackgroundResource(R.drawable.repeat_btn_l);
			((Button) activity.findViewById(R.id.usb1_audio)).setEnabled(false);
			((Button) activity.findViewById(R.id.usb1_audio)).setTextColor(Color.GRAY);
			((Button) activity.findViewById(R.id.usb1_video)).setEnabled(false);
			((Button) activity.findViewById(R.id.usb1_video)).setTextColor(Color.GRAY);
			((Button) activity.findViewById(R.id.usb1_photo)).setEnabled(false);
			((Button) activity.findViewById(R.id.usb1_photo)).setTextColor(Color.GRAY);
			// Both branches make the panel visible before the scroll reset at the end, which runs
			// for every model.
			activity.findViewById(R.id.layout_usb1).setVisibility(View.VISIBLE);
			// The next line clears usb_page through the stored static activity rather than the
			// parameter, and only in this branch; the other branch never sets the label.
			activity.findViewById(R.id.listView_usb1).setEnabled(false);
			((TextView) MainLayoutController.activity.findViewById(R.id.usb_page)).setText("");
			activity.findViewById(R.id.usb1_page_left).setEnabled(false);
			activity.findViewById(R.id.usb1_page_right).setEnabled(false);
			// Views keep their properties between calls, so the other branch must set alpha back
			// to 1 and re-enable each control. Otherwise a display left in the MA100 state would
			// carry over to the next model.
			activity.findViewById(R.id.usb1_page_left).setAlpha(0.3f);
			activity.findViewById(R.id.usb1_page_right).setAlpha(0.3f);
		} else {
			((Button) activity.findViewById(R.id.usb1_intro)).setEnabled(true);
			((Button) activity.findViewById(R.id.usb1_intro)).setBackgroundResource(R.drawable.intro_btn);
			((Button) activity.findViewById(R.id.usb1_random)).setEnabled(true);
			((Button) activity.findViewById(R.id.usb1_random)).setBackgroundResource(R.drawable.random_btn);
			((Button) activity.findViewById(R.id.usb1_repeat)).setEnabled(true);
			((Button) activity.findViewById(R.id.usb1_repeat)).setBackgroundResource(R.drawable.repeat_btn);
			((Button) activity.findViewById(R.id.usb1_audio)).setEnabled(true);
			((Button) activity.findViewById(R.id.usb1_audio)).setTextColor(Color.WHITE);
			((Button) activity.findViewById(R.id.usb1_video)).setEnabled(true);
			((Button) activity.findViewById(R.id.usb1_video)).setTextColor(Color.WHITE);
			((Button) activity.findViewById(R.id.usb1_photo)).setEnabled(true);
			((Button) activity.findViewById(R.id.usb1_photo)).setTextColor(Color.WHITE);
			activity.findViewById(R.id.layout_usb1).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.listView_usb1).setEnabled(true);
			activity.findViewById(R.id.usb1_page_left).setEnabled(true);
			activity.findViewById(R.id.usb1_page_right).setEnabled(true);
			activity.findViewById(R.id.usb1_page_left).setAlpha(1f);
			activity.findViewById(R.id.usb1_page_right).setAlpha(1f);
		}
		((ScrollView)activity.findViewById(R.id.usb1_scroll)).scrollTo(0,0);
		// The scroll reset and bar placement here always run, unlike in FM and AM.
		setScrollBarLayout(activity,(ScrollView)activity.findViewById(R.id.usb1_scroll));
	}

	/**
	 * Only random and repeat depend on the model: MA100 disables them and gives them the _l
	 * drawables, and other models enable them with the normal drawables. Both branches set the
	 * same properties, so no state carries over after a model switch.
	 */
	public void showUsbIpodLayout(Activity activity) {
		hideAllLayouts(activity);
		if (MainControlActivity.connectedDeviceName.contains("MA100")) {
			((Button) activity.findViewById(R.id.usb1_ipod_random)).setEnabled(false);
			((Button) activity.findViewById(R.id.usb1_ipod_random)).setBackgroundResource(R.drawable.random_btn_l);
			((Button) activity.findViewById(R.id.usb1_ipod_repeat)).setEnabled(false);
			((Button) activity.findViewById(R.id.usb1_ipod_repeat)).setBackgroundResource(R.drawable.repeat_btn_l);
		} else {
			((Button) activity.findViewById(R.id.usb1_ipod_random)).setEnabled(true);
			((Button) activity.findViewById(R.id.usb1_ipod_random)).setBackgroundResource(R.drawable.random_btn);
			((Button) activity.findViewById(R.id.usb1_ipod_repeat)).setEnabled(true);
			((Button) activity.findViewById(R.id.usb1_ipod_repeat)).setBackgroundResource(R.drawable.repeat_btn);
		}
		activity.findViewById(R.id.layout_usb_ipod).setVisibility(View.VISIBLE);
		((ScrollView)activity.findViewById(R.id.usb_ipod_scroll)).scrollTo(0,0);
		setScrollBarLayout(activity,(ScrollView)activity.findViewById(R.id.usb_ipod_scroll));
	}

	/**
	 * Puts the screen in a base state. All source and menu panels are hidden, the audio, setting
	 * and info icons show their unselected form, and the bottom bar is shown. Every show method
	 * and showPowerState pass through here, so a new panel listed here is hidden on each source
	 * change.
	 */
	public void hideAllLayouts(Activity activity) {
		// Setting mode to 0 also clears the guard at the start of showSourceLayout, which returns
		// early for modes 10, 11 and 12.
		BluetoothConfig.mode = 0;
	
		
		activity.findViewById(R.id.iv_audio_select).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.top_info_able).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.iv_setting_select).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.iv_audio).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.top_info_unable).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.iv_setting).setVisibility(View.VISIBLE);
		
		
		activity.findViewById(R.id.layout_left).setVisibility(View.INVISIBLE);
		
		activity.findViewById(R.id.layout_am).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.layout_fm).setVisibility(View.INVISIBLE);

		activity.findViewById(R.id.layout_fm_pty).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.layout_weather).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.layout_usb1).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.layout_usb_ipod).setVisibility(View.INVISIBLE);
		
		activity.findViewById(R.id.layout_disc_cd_r).setVisibility(View.INVISIBLE);
		
		activity.findViewById(R.id.layout_disc_cd).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.layout_disc_cd_dvd).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.layout_sirius_0).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.layout_sirius_1).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.layout_sirius_2).setVisibility(View.INVISIBLE);
		
		activity.findViewById(R.id.layout_info).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.info_scroll_bar_RL).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.layout_audio).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.layout_setup).setVisibility(View.INVISIBLE);
		
		activity.findViewById(R.id.top_info_unable).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.top_info_able).setVisibility(View.INVISIBLE);
		
		// The bottom bar groups are forced visible here, so any screen that needs them hidden must
		// hide them again after calling this.
		activity.findViewById(R.id.layout_bottom_right).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.layout_bottom_barlast).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.layout_bottom_barnext).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.layout_bottom_barbg).setVisibility(View.VISIBLE);
	}

	

	/**
	 * Switches the main screen to a source. First it hides the side, info, audio and setup panels
	 * and the scroll bar. Then, for each source code, it shows the panel, marks the list row in
	 * the adapter and in BluetoothConfig.currentIndex, and sets the play, seek, mute and volume
	 * buttons. isShowPlayPause false forces play visible and pause hidden; true leaves both as
	 * they are. The NewApi suppression covers View.setBackground, which needs API level 16.
	 */
	@SuppressLint("NewApi")
	public void showSourceLayout(Activity activity, int sourceMode, boolean isShowPlayPause) {
		// A negative code changes nothing at all.
		if (sourceMode < 0)
			return;
		// The call is ignored while BluetoothConfig.mode is 10, 11 or 12. hideAllLayouts sets the
		// mode to 0, so the first call after any hide goes through.
		if (BluetoothConfig.mode == 12 || BluetoothConfig.mode == 10
				|| BluetoothConfig.mode == 11) {
			return;
		}
		
		activity.findViewById(R.id.layout_left).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.main_scroll_bar_bg).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.main_scroll_bar).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.layout_info).setVisibility(View.INVISIBLE);
		
		
		activity.findViewById(R.id.layout_audio).setVisibility(View.INVISIBLE);
		// GONE also frees the panel's layout space. For every listed source code, the show
		// method's hideAllLayouts later sets it to INVISIBLE, so GONE only stays for code 0 and
		// unlisted codes.
		activity.findViewById(R.id.layout_setup).setVisibility(View.GONE);
		// Code 0 stops after the hiding above, with no panel, list or button changes.
		if (sourceMode == -1 || sourceMode == 0) {
			activity.findViewById(R.id.main_scroll_bar_bg).setVisibility(View.INVISIBLE);
			activity.findViewById(R.id.main_scroll_bar).setVisibility(View.INVISIBLE);
			return;
		}

		// Unlisted codes, such as 11, also stop after the hiding above. List rows: AM is 0, FM is
		// 1 and the SiriusXM pages are 2. From Weather onward the row depends on whether
		// displayItems has more than 6 entries; for example, Bluetooth is row 4 with 7 items and
		// row 3 with 6.
		switch (sourceMode) {
		case 4: // AM
			showAmLayout(activity);
			// Each source clears the dimmed flag that showPowerState may have set before it
			// selects its row.
			adapter.setDimmed(false);
			adapter.setSelectedIndex(0);
			// currentIndex copies the adapter's selected row. The Bluetooth, USB and iPod cases
			// compare against it to skip redraws, so the two values must stay in step.
			BluetoothConfig.currentIndex = 0;
			adapter.notifyDataSetChanged();
			// Play is shown in place of pause only
			// when isShowPlayPause is false; otherwise both keep their current state.
			if (!isShowPlayPause) {
				((Button) activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
				((Button) activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
			}
			if (MainControlActivity.connectedDeviceName.contains("MA110")) {

			} else if (MainControlActivity.connectedDeviceName.contains("MA112")) {

			}
			// AM always hides the scroll bar, whatever the overflow.
			activity.findViewById(R.id.main_scroll_bar_bg).setVisibility(View.INVISIBLE);
			activity.findViewById(R.id.main_scroll_bar).setVisibility(View.INVISIBLE);
			((Button) activity.findViewById(R.id.iv_leftgo)).setVisibility(View.VISIBLE);
			((Button) activity.findViewById(R.id.iv_rightgo)).setVisibility(View.VISIBLE);
			((Button) activity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
			((Button) activity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
			((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			// While the volume is locked, iv_volumel_dec shows mute_left, otherwise volumel. Every
			// source except Auxiliary uses this same pair.
			if(MainControlActivity.volumeLocked)
				((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setBackground(activity
						.getResources().getDrawable(R.drawable.mute_left));
			else
				((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setBackground(activity
					.getResources().getDrawable(R.drawable.volumel));	
			break;
		case 5: // FM
			showFmLayout(activity);
			adapter.setDimmed(false);
			adapter.setSelectedIndex(1);
			BluetoothConfig.currentIndex = 1;
			adapter.notifyDataSetChanged();
			// The PTY buttons get the normal drawable only when currentIndex2 is 0 and the name
			// contains MA400; every other case gets the _l drawable.
			if (MainControlActivity.currentIndex2 == 0) {
				if (MainControlActivity.connectedDeviceName.contains("MA400")) {
					((Button) activity.findViewById(R.id.fm_pty)).setBackgroundResource(R.drawable.pty_btn);
					((Button) activity.findViewById(R.id.fm_pty_PTY)).setBackgroundResource(R.drawable.pty_btn);
				}else{
					((Button) activity.findViewById(R.id.fm_pty)).setBackgroundResource(R.drawable.pty_btn_l);
					((Button) activity.findViewById(R.id.fm_pty_PTY)).setBackgroundResource(R.drawable.pty_btn_l);
				}
			} else {
				((Button) activity.findViewById(R.id.fm_pty)).setBackgroundResource(R.drawable.pty_btn_l);
				((Button) activity.findViewById(R.id.fm_pty_PTY)).setBackgroundResource(R.drawable.pty_btn_l);
			}
			if (!isShowPlayPause) {
				((Button) activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
				((Button) activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
			}
			// The FM scroll bar is hidden for MA100, whose rows L4 to L7 showFmLayout hid. For
			// other models it shows only when the FM content is taller than its scroll view, using
			// the last layout pass's sizes.
			if (!MainControlActivity.connectedDeviceName.contains("MA100")) {
				ScrollView scrollView=(ScrollView)activity.findViewById(R.id.fm_scroll);
				if(scrollView.getChildAt(0).getMeasuredHeight()>scrollView.getHeight()){
					activity.findViewById(R.id.main_scroll_bar_bg).setVisibility(View.VISIBLE);
					activity.findViewById(R.id.main_scroll_bar).setVisibility(View.VISIBLE);
				}else{
					activity.findViewById(R.id.main_scroll_bar_bg).setVisibility(View.INVISIBLE);
					activity.findViewById(R.id.main_scroll_bar).setVisibility(View.INVISIBLE);
				}
			}else{
					activity.findViewById(R.id.main_scroll_bar_bg).setVisibility(View.INVISIBLE);
					activity.findViewById(R.id.main_scroll_bar).setVisibility(View.INVISIBLE);
			}
			((Button) activity.findViewById(R.id.iv_leftgo)).setVisibility(View.VISIBLE);
			((Button) activity.findViewById(R.id.iv_rightgo)).setVisibility(View.VISIBLE);
			((Button) activity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
			((Button) activity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
			((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			if(MainControlActivity.volumeLocked)
				((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setBackground(activity
						.getResources().getDrawable(R.drawable.mute_left));
			else
				((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setBackground(activity
					.getResources().getDrawable(R.drawable.volumel));	
			break;
		case 6: // SiriusXM
			// The start page never shows the scroll bar; it stays hidden from the top of this
			// method.
			showSirius0Layout(activity);
			adapter.setDimmed(false);
			adapter.setSelectedIndex(2);
			BluetoothConfig.currentIndex = 2;
			adapter.notifyDataSetChanged();
			if (!isShowPlayPause) {
				((Button) activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
				((Button) activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
			}
			((Button) activity.findViewById(R.id.iv_leftgo)).setVisibility(View.VISIBLE);
			((Button) activity.findViewById(R.id.iv_rightgo)).setVisibility(View.VISIBLE);
			((Button) activity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
			((Button) activity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
			((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			if(MainControlActivity.volumeLocked)
				((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setBackground(activity
						.getResources().getDrawable(R.drawable.mute_left));
			else
				((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setBackground(activity
					.getResources().getDrawable(R.drawable.volumel));	
			break;
		case 18: // SiriusXM page 1
			showSirius1Layout(activity);
			adapter.setDimmed(false);
			adapter.setSelectedIndex(2);
			BluetoothConfig.currentIndex = 2;
			adapter.notifyDataSetChanged();
			if (!isShowPlayPause) {
				((Button) activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
				((Button) activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
			}
			((Button) activity.findViewById(R.id.iv_leftgo)).setVisibility(View.VISIBLE);
			((Button) activity.findViewById(R.id.iv_rightgo)).setVisibility(View.VISIBLE);
			((Button) activity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
			((Button) activity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
			((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			// Same overflow test as FM: the bar is visible only when page 1's content is taller
			// than its viewport.
			ScrollView scrollView=(ScrollView)activity.findViewById(R.id.sirius_1_scroll);
			if(scrollView.getChildAt(0).getMeasuredHeight()>scrollView.getHeight()){
				activity.findViewById(R.id.main_scroll_bar_bg).setVisibility(View.VISIBLE);
				activity.findViewById(R.id.main_scroll_bar).setVisibility(View.VISIBLE);
			}else{
				activity.findViewById(R.id.main_scroll_bar_bg).setVisibility(View.INVISIBLE);
				activity.findViewById(R.id.main_scroll_bar).setVisibility(View.INVISIBLE);
			}
			if(MainControlActivity.volumeLocked)
				((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setBackground(activity
						.getResources().getDrawable(R.drawable.mute_left));
			else
				((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setBackground(activity
					.getResources().getDrawable(R.drawable.volumel));	
			break;
		case 19: // SiriusXM page 2
			showSirius2Layout(activity);
			adapter.setDimmed(false);
			adapter.setSelectedIndex(2);
			BluetoothConfig.currentIndex = 2;
			adapter.notifyDataSetChanged();
			if (!isShowPlayPause) {
				((Button) activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
				((Button) activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
			}
			((Button) activity.findViewById(R.id.iv_leftgo)).setVisibility(View.VISIBLE);
			((Button) activity.findViewById(R.id.iv_rightgo)).setVisibility(View.VISIBLE);
			((Button) activity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
			((Button) activity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
			((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			// Page 2 uses the same overflow test on sirius_2_scroll.
			ScrollView scrollView2=(ScrollView)activity.findViewById(R.id.sirius_2_scroll);
			if(scrollView2.getChildAt(0).getMeasuredHeight()>scrollView2.getHeight()){
			activity.findViewById(R.id.main_scroll_bar_bg).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.main_scroll_bar).setVisibility(View.VISIBLE);
			}else{
				activity.findViewById(R.id.main_scroll_bar_bg).setVisibility(View.INVISIBLE);
				activity.findViewById(R.id.main_scroll_bar).setVisibility(View.INVISIBLE);
			}
			if (!MainControlActivity.volumeLocked) {
				((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setBackground(activity
						.getResources().getDrawable(R.drawable.volumel));
			} else {
				((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setBackground(activity
						.getResources().getDrawable(R.drawable.mute_left));
			}
			break;
		case 7: // Weather
			showWeatherLayout(activity);
			adapter.setDimmed(false);
			// With more than 6 list items Weather is row 3; otherwise it is row 2, the same row
			// the SiriusXM cases select.
			if (MainControlActivity.displayItems.size() > 6) {
				adapter.setSelectedIndex(3);
				BluetoothConfig.currentIndex = 3;
			} else {
				adapter.setSelectedIndex(2);
				BluetoothConfig.currentIndex = 2;
			}
			adapter.notifyDataSetChanged();
			if (!isShowPlayPause) {
				((Button) activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
				((Button) activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
			}
			((Button) activity.findViewById(R.id.iv_leftgo)).setVisibility(View.VISIBLE);
			((Button) activity.findViewById(R.id.iv_rightgo)).setVisibility(View.VISIBLE);
			((Button) activity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
			((Button) activity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
			((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			if (!MainControlActivity.volumeLocked) {
				((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setBackground(activity
						.getResources().getDrawable(R.drawable.volumel));
			} else {
				((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setBackground(activity
						.getResources().getDrawable(R.drawable.mute_left));
			}
			break;
		case 8: // Bluetooth
			// Bluetooth shows no content panel; resetLayout hides everything and the content area
			// stays empty.
			resetLayout(activity);
			adapter.setDimmed(false);
			if (MainControlActivity.displayItems.size() > 6) {
				// The list is redrawn only when the row actually changes. For example, a repeated
				// Bluetooth call with 7 items finds currentIndex already at 4 and skips
				// notifyDataSetChanged, so the setDimmed(false) above is not followed by a redraw
				// here.
				if (BluetoothConfig.currentIndex != 4) {
					adapter.setSelectedIndex(4);
					BluetoothConfig.currentIndex = 4;
					adapter.notifyDataSetChanged();
				}
			} else {
				if (BluetoothConfig.currentIndex != 3) {
					adapter.setSelectedIndex(3);
					BluetoothConfig.currentIndex = 3;
					adapter.notifyDataSetChanged();
				}
			}
			if (!isShowPlayPause) {
				((Button) activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
				((Button) activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
			}
			((Button) activity.findViewById(R.id.iv_leftgo)).setVisibility(View.VISIBLE);
			((Button) activity.findViewById(R.id.iv_rightgo)).setVisibility(View.VISIBLE);
			((Button) activity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
			((Button) activity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
			((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			if (!MainControlActivity.volumeLocked) {
				((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setBackground(activity
						.getResources().getDrawable(R.drawable.volumel));
			} else {
				((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setBackground(activity
						.getResources().getDrawable(R.drawable.mute_left));
			}
			break;
		case 9: // USB
			showUsb1Layout(activity);
			adapter.setDimmed(false);
			// USB and USB iPod share rows 5 and 4, with the same redraw-on-change rule as
			// Bluetooth.
			if (MainControlActivity.displayItems.size() > 6) {
				if (BluetoothConfig.currentIndex != 5) {
					adapter.setSelectedIndex(5);
					BluetoothConfig.currentIndex = 5;
					adapter.notifyDataSetChanged();
				}
			} else {
				if (BluetoothConfig.currentIndex != 4) {
					adapter.setSelectedIndex(4);
					BluetoothConfig.currentIndex = 4;
					adapter.notifyDataSetChanged();
				}
			}
			if (!isShowPlayPause) {
				((Button) activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
				((Button) activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
			}
			
			// USB always shows the scroll bar, which showUsb1Layout has already placed.
			activity.findViewById(R.id.main_scroll_bar_bg).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.main_scroll_bar).setVisibility(View.VISIBLE);
			((Button) activity.findViewById(R.id.iv_leftgo)).setVisibility(View.VISIBLE);
			((Button) activity.findViewById(R.id.iv_rightgo)).setVisibility(View.VISIBLE);
			((Button) activity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
			((Button) activity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
			((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			if (!MainControlActivity.volumeLocked) {
				((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setBackground(activity
						.getResources().getDrawable(R.drawable.volumel));
			} else {
				((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setBackground(activity
						.getResources().getDrawable(R.drawable.mute_left));
			}
			break;
		case 10: // USB iPod
			showUsbIpodLayout(activity);
			adapter.setDimmed(false);
			// Same rows and redraw rule as USB.
			if (MainControlActivity.displayItems.size() > 6) {
				if (BluetoothConfig.currentIndex != 5) {
					adapter.setSelectedIndex(5);
					BluetoothConfig.currentIndex = 5;
					adapter.notifyDataSetChanged();
				}
			} else {
				if (BluetoothConfig.currentIndex != 4) {
					adapter.setSelectedIndex(4);
					BluetoothConfig.currentIndex = 4;
					adapter.notifyDataSetChanged();
				}
			}
			if (!isShowPlayPause) {
				((Button) activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
				((Button) activity.findViewById(R.id.iv_play)).setVisibility(View.VISIBLE);
			}
			
			activity.findViewById(R.id.main_scroll_bar_bg).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.main_scroll_bar).setVisibility(View.VISIBLE);
			((Button) activity.findViewById(R.id.iv_leftgo)).setVisibility(View.VISIBLE);
			((Button) activity.findViewById(R.id.iv_rightgo)).setVisibility(View.VISIBLE);
			((Button) activity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
			((Button) activity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
			((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			if (!MainControlActivity.volumeLocked) {
				((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setBackground(activity
						.getResources().getDrawable(R.drawable.volumel));
			} else {
				((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setBackground(activity
						.getResources().getDrawable(R.drawable.mute_left));
			}
			break;
		case 12: // Auxiliary
			// Auxiliary calls hideAllLayouts directly and shows no content panel; play, pause and
			// both seek buttons are hidden.
			hideAllLayouts(activity);
			adapter.setDimmed(false);
			// With more than 6 list items Auxiliary is row 6, otherwise row 5; unlike Bluetooth
			// and USB, it always redraws.
			if (MainControlActivity.displayItems.size() > 6) {
				adapter.setSelectedIndex(6);
				BluetoothConfig.currentIndex = 6;
			} else {
				adapter.setSelectedIndex(5);
				BluetoothConfig.currentIndex = 5;
			}
			adapter.notifyDataSetChanged();
			((Button) activity.findViewById(R.id.iv_pause)).setVisibility(View.INVISIBLE);
			((Button) activity.findViewById(R.id.iv_play)).setVisibility(View.INVISIBLE);
			((Button) activity.findViewById(R.id.iv_leftgo)).setVisibility(View.INVISIBLE);
			((Button) activity.findViewById(R.id.iv_rightgo)).setVisibility(View.INVISIBLE);
			((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setVisibility(View.VISIBLE);
			((ImageView) activity.findViewById(R.id.iv_volumel_dec)).setBackground(activity
					.getResources().getDrawable(R.drawable.volumel));
			// Here the lock state chooses between iv_mute and iv_mute_seleted, while
			// iv_volumel_dec always shows volumel. The other sources do the reverse: they hide
			// both mute buttons and let the lock pick the volume drawable.
			if (MainControlActivity.volumeLocked) {
				((Button) activity.findViewById(R.id.iv_mute)).setVisibility(View.INVISIBLE);
				((Button) activity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.VISIBLE);
			} else {
				((Button) activity.findViewById(R.id.iv_mute)).setVisibility(View.VISIBLE);
				((Button) activity.findViewById(R.id.iv_mute_seleted)).setVisibility(View.INVISIBLE);
			}
			break;
		}
		
	}

}
