package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.asaelectronics.maapp.phone.R;

@SuppressLint({ "ShowToast", "SimpleDateFormat" })
public class MainControlActivity extends Activity implements
		View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
	// This must be assigned before show or showSiriusTab runs, because both call it without a null
	// check.
	public static MainLayoutController controlHandler;
	// ----------------------------------------
	// controls
	public static float scale = 1.0f;
	private ImageView audioIcon2, infoIcon, panelIcon, helpIcon;
	private RelativeLayout infoLayout, audioLayout, helpPanel;
	ViewGroup.LayoutParams layoutParams;

	public static ListView discCdRListView;
	// ----------------------------------------
	// runtime vars
	public static boolean isActive = false;
	public static int currentIndex = 0;
	public static String connectedDeviceName = "";

	// Only positions 1 to 3 change anything. Negative values return early, and any other value
	// falls through the switch with no effect.
	private void show(int position) {
		if (position < 0)
			return;

		switch (position) {
		case 1:
			hideIndicators();
			controlHandler.resetScreen(this);
			audioIcon2.setVisibility(View.VISIBLE);
			panelIcon.setVisibility(View.VISIBLE);

			infoLayout.setVisibility(View.INVISIBLE);
			findViewById(R.id.info_scroll_bar_RL).setVisibility(View.INVISIBLE);
			// The name is checked for "MA100" before the MA110/MA112 branch, so a name containing
			// both takes the first branch. The default empty name matches neither and enables
			// every button.
			if (connectedDeviceName.contains("MA100")) {

				((Button) findViewById(R.id.audio_Loudness)).setEnabled(false);
				((Button) findViewById(R.id.audio_Loudness)).setBackgroundResource(R.drawable.loudness_btn_l);
				((Button) findViewById(R.id.audio_EqualizerPop)).setEnabled(false);
				((Button) findViewById(R.id.audio_EqualizerPop)).setBackgroundResource(R.drawable.equalizer_btn_l);
				((Button) findViewById(R.id.audio_SpeakersA)).setEnabled(false);
				((Button) findViewById(R.id.audio_SpeakersA)).setTextColor(Color.GRAY);
				((Button) findViewById(R.id.audio_SpeakersB)).setEnabled(false);
				((Button) findViewById(R.id.audio_SpeakersB)).setTextColor(Color.GRAY);
				((Button) findViewById(R.id.audio_SpeakersC)).setEnabled(false);
				((Button) findViewById(R.id.audio_SpeakersC)).setTextColor(Color.GRAY);
				((Button) findViewById(R.id.audio_alarm)).setEnabled(false);
				((Button) findViewById(R.id.audio_alarm)).setTextColor(Color.GRAY);
				((Button) findViewById(R.id.audio_sleep)).setEnabled(false);
				((Button) findViewById(R.id.audio_sleep)).setTextColor(Color.GRAY);

			} else if ((connectedDeviceName.contains("MA110") || connectedDeviceName.contains("MA112"))) {
				((Button) findViewById(R.id.audio_Loudness)).setEnabled(true);
				((Button) findViewById(R.id.audio_EqualizerPop)).setEnabled(false);
				((Button) findViewById(R.id.audio_EqualizerPop)).setBackgroundResource(R.drawable.equalizer_btn_l);

			} else {
				((Button) findViewById(R.id.audio_Loudness)).setEnabled(true);
				((Button) findViewById(R.id.audio_EqualizerPop)).setEnabled(true);
				((Button) findViewById(R.id.audio_SpeakersA)).setEnabled(true);
				((Button) findViewById(R.id.audio_SpeakersA)).setTextColor(Color.WHITE);
				((Button) findViewById(R.id.audio_SpeakersB)).setEnabled(true);
				((Button) findViewById(R.id.audio_SpeakersB)).setTextColor(Color.WHITE);
				((Button) findViewById(R.id.audio_SpeakersC)).setEnabled(true);
				((Button) findViewById(R.id.audio_SpeakersC)).setTextColor(Color.WHITE);
				((Button) findViewById(R.id.audio_alarm)).setEnabled(true);
				((Button) findViewById(R.id.audio_alarm)).setTextColor(Color.WHITE);
				((Button) findViewById(R.id.audio_sleep)).setEnabled(true);
				((Button) findViewById(R.id.audio_sleep)).setTextColor(Color.WHITE);
			}

			audioLayout.setVisibility(View.VISIBLE);
			helpPanel.setVisibility(View.INVISIBLE);
			findViewById(R.id.list_scroll_bar_bg).setVisibility(View.INVISIBLE);
			findViewById(R.id.list_scroll_bar).setVisibility(View.INVISIBLE);
			findViewById(R.id.main_scroll_bar_bg).setVisibility(View.INVISIBLE);
			findViewById(R.id.main_scroll_bar).setVisibility(View.INVISIBLE);
			// The mode set here is 10 for audio, 11 for info and 12 for help. It is shared through
			// BluetoothConfig, so each case must set it after switching its own panels.
			com.bluetooth.BluetoothConfig.mode = 10;
			break;
		case 2:
			hideIndicators();
			controlHandler.resetScreen(this);
			infoIcon.setVisibility(View.VISIBLE);
			panelIcon.setVisibility(View.VISIBLE);

			infoLayout.setVisibility(View.VISIBLE);
			findViewById(R.id.info_scroll_bar_RL).setVisibility(View.VISIBLE);
			audioLayout.setVisibility(View.INVISIBLE);
			helpPanel.setVisibility(View.INVISIBLE);
			findViewById(R.id.list_scroll_bar_bg).setVisibility(View.INVISIBLE);
			findViewById(R.id.list_scroll_bar).setVisibility(View.INVISIBLE);
			findViewById(R.id.main_scroll_bar_bg).setVisibility(View.INVISIBLE);
			findViewById(R.id.main_scroll_bar).setVisibility(View.INVISIBLE);
			com.bluetooth.BluetoothConfig.mode = 11;
			break;
		// Unlike cases 1 and 2, this case leaves the main scroll bar views as they were and leaves
		// panelIcon unchanged.
		case 3:
			hideIndicators();
			controlHandler.resetScreen(this);
			helpIcon.setVisibility(View.VISIBLE);

			infoLayout.setVisibility(View.INVISIBLE);
			findViewById(R.id.info_scroll_bar_RL).setVisibility(View.INVISIBLE);
			audioLayout.setVisibility(View.INVISIBLE);
			helpPanel.setVisibility(View.VISIBLE);
			findViewById(R.id.list_scroll_bar_bg).setVisibility(View.INVISIBLE);
			findViewById(R.id.list_scroll_bar).setVisibility(View.INVISIBLE);
			com.bluetooth.BluetoothConfig.mode = 12;
			break;
		}
	}

	// Both the size and the top margin are multiplied by scale, and so is the width, which is
	// taken from the reference height. Only the left margin comes from the reference width without
	// scale. For example, with a reference of 1080x1920 and scale 1, the values 0.13148148,
	// 0.067708336 and 0.25 give a 252x130 view with a 270 left margin.
	private void placeLinearView(ViewGroup.LayoutParams layoutParams,
			View control, float width, float height, float left, float top) {
		LinearLayout.LayoutParams layoutParams_1 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The width comes from layoutParams.height, not width, so a square fraction pair gives a
		// square view whatever the screen's aspect ratio.
		layoutParams_1.width = (int) (layoutParams.height * width * scale);
		layoutParams_1.height = (int) (layoutParams.height * height * scale);

		layoutParams_1.setMargins((int) (layoutParams.width * left),
				(int) (layoutParams.height * top * scale), 0, 0);
		control.setLayoutParams(layoutParams_1);
	}

	// Unlike placeLinearView, the width uses the reference width with no scale, and the top margin
	// is not scaled either. Only the height follows scale, so a row passed 1.0f always spans the
	// full reference width.
	private void placeLinearLayout(ViewGroup.LayoutParams layoutParams,
			RelativeLayout control, float width, float height, float left,
			float top) {
		LinearLayout.LayoutParams layoutParams_1 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_1.width = (int) (layoutParams.width * width);
		layoutParams_1.height = (int) (layoutParams.height * height * scale);

		layoutParams_1
				.setMargins(
						(int) (layoutParams.width * left),
						(int) (layoutParams.height * top), 0, 0);
		control.setLayoutParams(layoutParams_1);
	}

	private void showSiriusTab(int index) {
		switch (index) {
		case 0:
			((LinearLayout) findViewById(R.id.layout_sirius_0)).setVisibility(View.INVISIBLE);

			((LinearLayout) findViewById(R.id.layout_sirius_1)).setVisibility(View.VISIBLE);
			// orange highlight
			((Button) findViewById(R.id.sirius1_categories)).setTextColor(-32768);

			((LinearLayout) findViewById(R.id.layout_sirius_2)).setVisibility(View.INVISIBLE);
			((ScrollView) findViewById(R.id.sirius_1_scroll)).scrollTo(0, 0);
			// The scroll is reset to the top first, so the bar is drawn for position 0.
			controlHandler.updateScrollBar(this, ((ScrollView) findViewById(R.id.sirius_1_scroll)));
			ScrollView scroll = ((ScrollView) findViewById(R.id.sirius_1_scroll));
			View view = scroll.getChildAt(0);
			// A positive difference means the content is taller than the visible area, so the main
			// scroll bar is shown. If the view has not been measured yet, the difference is not
			// positive and the bar stays hidden.
			int diff = (view.getMeasuredHeight() - scroll.getHeight());
			if (diff > 0) {

				findViewById(R.id.main_scroll_bar_bg).setVisibility(
						View.VISIBLE);
				findViewById(R.id.main_scroll_bar).setVisibility(
						View.VISIBLE);
			} else {

				findViewById(R.id.main_scroll_bar_bg).setVisibility(
						View.INVISIBLE);
				findViewById(R.id.main_scroll_bar).setVisibility(
						View.INVISIBLE);
			}
			// Each tab stores its own counter value (18, 19 or 6), which is read elsewhere through
			// BluetoothConfig.
			com.bluetooth.BluetoothConfig.counter = 18;
			break;
		case 1:
			((LinearLayout) findViewById(R.id.layout_sirius_0)).setVisibility(View.INVISIBLE);

			((LinearLayout) findViewById(R.id.layout_sirius_1)).setVisibility(View.INVISIBLE);
			((LinearLayout) findViewById(R.id.layout_sirius_2)).setVisibility(View.VISIBLE);
			((ScrollView) findViewById(R.id.sirius_2_scroll)).scrollTo(0, 0);
			controlHandler.updateScrollBar(this, ((ScrollView) findViewById(R.id.sirius_2_scroll)));
			ScrollView scroll_1 = ((ScrollView) findViewById(R.id.sirius_2_scroll));
			View view_1 = scroll_1.getChildAt(0);
			int diff_1 = (view_1.getMeasuredHeight() - scroll_1.getHeight());
			if (diff_1 > 0) {

				findViewById(R.id.main_scroll_bar_bg).setVisibility(
						View.VISIBLE);
				findViewById(R.id.main_scroll_bar).setVisibility(
						View.VISIBLE);
			} else {

				findViewById(R.id.main_scroll_bar_bg).setVisibility(
						View.INVISIBLE);
				findViewById(R.id.main_scroll_bar).setVisibility(
						View.INVISIBLE);
			}
			((Button) findViewById(R.id.sirius2_presets)).setTextColor(-32768);
			com.bluetooth.BluetoothConfig.counter = 19;
			// clear out folder indices
			com.bluetooth.MainScreenUpdater.folderIndices.clear();
			// The list is refilled with exactly 18 entries of -1, so it always has 18 slots after
			// this tab opens, even when no folder is stored.
			for (int i = 0; i < 18; i++) {
				com.bluetooth.MainScreenUpdater.folderIndices.add(-1);
			}

			break;
		case 2:
			((LinearLayout) findViewById(R.id.layout_sirius_0)).setVisibility(View.VISIBLE);
			((Button) findViewById(R.id.sirius0_direct)).setTextColor(-32768);

			((LinearLayout) findViewById(R.id.layout_sirius_1)).setVisibility(View.INVISIBLE);
			((LinearLayout) findViewById(R.id.layout_sirius_2)).setVisibility(View.INVISIBLE);

			findViewById(R.id.main_scroll_bar_bg).setVisibility(View.INVISIBLE);
			findViewById(R.id.main_scroll_bar).setVisibility(View.INVISIBLE);
			com.bluetooth.BluetoothConfig.counter = 6;
			break;
		}
	}

	private void placeRelativeView(ViewGroup.LayoutParams layoutParams,
			View control, float width, float height, float left, float top) {
		RelativeLayout.LayoutParams layoutParams_1 = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_1.width = (int) (layoutParams.width * width);
		layoutParams_1.height = (int) (layoutParams.height * height * scale);

		// CENTER_VERTICAL is added before the margins, so the top margin shifts the view away from
		// the vertical centre rather than from the parent's top.
		layoutParams_1.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams_1
				.setMargins((int) (layoutParams.width * left),
						(int) (layoutParams.height * top * scale), 0, 0);
		control.setLayoutParams(layoutParams_1);
	}

	// The layoutParams field must be set before this runs, since every helper reads its width and
	// height. Presets are laid out as six rows of three. Each row is a RelativeLayout placed 0.02
	// of the height below the one before, with 0.04 before the first. The columns sit at 0.111,
	// 0.385 and 0.654 of the width.
	private void layoutAmPresets(){
		Button amAutoStore = (Button) findViewById(R.id.am_autostore);
		placeLinearView(layoutParams, amAutoStore, 0.13148148f, 0.067708336f, 0.25f, 0.0f);
		Button amPresetScan = (Button) findViewById(R.id.am_presetscan);
		placeLinearView(layoutParams, amPresetScan, 0.13148148f, 0.067708336f, 0.037037037f, 0.0f);
		RelativeLayout relayout = (RelativeLayout) findViewById(R.id.layout_AM_L2);
		placeLinearLayout(layoutParams, relayout, 1.0f, 0.067708336f, 0.0f, 0.04f);
		Button am_1 = (Button) findViewById(R.id.am_1);
		placeViewScaledBoth(layoutParams, am_1, 0.13148148f, 0.067708336f, 0.11111111f, 0.0f);
		Button am_2 = (Button) findViewById(R.id.am_2);
		placeViewScaledBoth(layoutParams, am_2, 0.13148148f, 0.067708336f, 0.38518518f, 0.0f);
		Button am_3 = (Button) findViewById(R.id.am_3);
		placeViewScaledBoth(layoutParams, am_3, 0.13148148f, 0.067708336f, 0.6537037f, 0.0f);
		RelativeLayout relayout1 = (RelativeLayout) findViewById(R.id.layout_AM_L3);
		placeLinearLayout(layoutParams, relayout1, 1.0f, 0.067708336f, 0.0f, 0.02f);
		Button am_4 = (Button) findViewById(R.id.am_4);
		placeViewScaledBoth(layoutParams, am_4, 0.13148148f, 0.067708336f, 0.11111111f, 0.0f);
		Button am_5 = (Button) findViewById(R.id.am_5);
		placeViewScaledBoth(layoutParams, am_5, 0.13148148f, 0.067708336f, 0.38518518f, 0.0f);
		Button am_6 = (Button) findViewById(R.id.am_6);
		placeViewScaledBoth(layoutParams, am_6, 0.13148148f, 0.067708336f, 0.6537037f, 0.0f);
		RelativeLayout relayout2 = (RelativeLayout) findViewById(R.id.layout_AM_L4);
		placeLinearLayout(layoutParams, relayout2, 1.0f, 0.067708336f, 0.0f, 0.02f);
		Button am_7 = (Button) findViewById(R.id.am_7);
		placeViewScaledBoth(layoutParams, am_7, 0.13148148f, 0.067708336f, 0.11111111f, 0.0f);
		Button am_8 = (Button) findViewById(R.id.am_8);
		placeViewScaledBoth(layoutParams, am_8, 0.13148148f, 0.067708336f, 0.38518518f, 0.0f);
		Button am_9 = (Button) findViewById(R.id.am_9);
		placeViewScaledBoth(layoutParams, am_9, 0.13148148f, 0.067708336f, 0.6537037f, 0.0f);
		RelativeLayout relayout3 = (RelativeLayout) findViewById(R.id.layout_AM_L5);
		placeLinearLayout(layoutParams, relayout3, 1.0f, 0.067708336f, 0.0f, 0.02f);
		Button am_10 = (Button) findViewById(R.id.am_10);
		placeViewScaledBoth(layoutParams, am_10, 0.13148148f, 0.067708336f, 0.11111111f, 0.0f);
		Button am_11 = (Button) findViewById(R.id.am_11);
		placeViewScaledBoth(layoutParams, am_11, 0.13148148f, 0.067708336f, 0.38518518f, 0.0f);
		Button am_12 = (Button) findViewById(R.id.am_12);
		placeViewScaledBoth(layoutParams, am_12, 0.13148148f, 0.067708336f, 0.6537037f, 0.0f);
		RelativeLayout relayout4 = (RelativeLayout) findViewById(R.id.layout_AM_L6);
		placeLinearLayout(layoutParams, relayout4, 1.0f, 0.067708336f, 0.0f, 0.02f);
		Button am_13 = (Button) findViewById(R.id.am_13);
		placeViewScaledBoth(layoutParams, am_13, 0.13148148f, 0.067708336f, 0.11111111f, 0.0f);
		Button am_14 = (Button) findViewById(R.id.am_14);
		placeViewScaledBoth(layoutParams, am_14, 0.13148148f, 0.067708336f, 0.38518518f, 0.0f);
		Button am_15 = (Button) findViewById(R.id.am_15);
		placeViewScaledBoth(layoutParams, am_15, 0.13148148f, 0.067708336f, 0.6537037f, 0.0f);
		RelativeLayout relayout5 = (RelativeLayout) findViewById(R.id.layout_AM_L7);
		placeLinearLayout(layoutParams, relayout5, 1.0f, 0.067708336f, 0.0f, 0.02f);
		Button am_16 = (Button) findViewById(R.id.am_16);
		placeViewScaledBoth(layoutParams, am_16, 0.13148148f, 0.067708336f, 0.11111111f, 0.0f);
		Button am_17 = (Button) findViewById(R.id.am_17);
		placeViewScaledBoth(layoutParams, am_17, 0.13148148f, 0.067708336f, 0.38518518f, 0.0f);
		Button am_18 = (Button) findViewById(R.id.am_18);
		placeViewScaledBoth(layoutParams, am_18, 0.13148148f, 0.067708336f, 0.6537037f, 0.0f);
	}
}
