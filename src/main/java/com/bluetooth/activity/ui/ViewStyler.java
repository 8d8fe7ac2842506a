/*
 * Sets button labels and applies one shared typeface plus index-dependent text sizes to the
 * widgets of the app's screens, with every size taken from a BluetoothConfig field. Most methods
 * get a Button or TextView array from ActivityViewLocator.getInstance(activity) and walk it, so
 * the order of that array decides which widget gets which size. A few methods look views up
 * directly by resource id. Those ids must exist in the activity's current content view, or
 * findViewById returns null and the following call throws. The set...Text methods relabel one
 * button by position, and the apply...Fonts methods restyle a whole screen's widgets at once.
 */
package com.bluetooth.activity.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.BluetoothConfig;

/*
 * ViewStyler provides routines for fetching widgets and 
 * setting text and fonts.
 */

public class ViewStyler {

	/**
	 * Walks the AM buttons and relabels only the one whose index equals position. For example,
	 * position 2 sets buttons[2]. A negative or too-large position matches no index, so nothing
	 * changes and no exception is thrown.
	 */
	public static void setAmButtonText(Activity activity, int position, String text) {
		Button button = null;
		ActivityViewLocator locator = ActivityViewLocator.getInstance(activity);
		Button[] buttons = locator.getAmButtons();
		int len = buttons.length;
		for (int i=0; i<len; ++i) {
			if (position==i) {
				button = buttons[i];
				button.setText(text);
			}
		}
	}
	
	//set main text view fonts and styles (TEXT SIZE)
	public static void applyMainTextViewFonts(Activity activity, Typeface latoFace) {
		ActivityViewLocator locator = ActivityViewLocator.getInstance(activity);
		TextView[] topBarViews = locator.getTopTextViews();
		
		int len = topBarViews.length;
		for (int i=0; i<len; ++i) {
			// Sizes by index: 0 gets the main text size; 1 and 5 to 8 get the small size; 2 gets
			// the label size with fake bold; 3 and 4 get the button size with fake bold. An index
			// of 9 or more matches no case and keeps its current typeface and size.
			switch (i) {
			case 0:
				topBarViews[i].setTypeface(latoFace);
				topBarViews[i].setTextSize(BluetoothConfig.textSize);
				break;
			case 1:
				topBarViews[i].setTypeface(latoFace);
				topBarViews[i].setTextSize(BluetoothConfig.smallTextSize);
				break;
			case 2:
				topBarViews[i].setTypeface(latoFace);
				// Fake bold is drawn by the view's Paint, so the text appears bold even when the
				// given typeface has no bold variant.
				topBarViews[i].getPaint().setFakeBoldText(true);
				topBarViews[i].setTextSize(BluetoothConfig.labelTextSize);
				break;
			case 3:
			case 4:
				topBarViews[i].setTypeface(latoFace);
				topBarViews[i].getPaint().setFakeBoldText(true);
				topBarViews[i].setTextSize(BluetoothConfig.buttonTextSize);
				break;
			case 5:
			case 6:
			case 7:
			case 8:
				topBarViews[i].setTypeface(latoFace);
				topBarViews[i].setTextSize(BluetoothConfig.smallTextSize);
				break;
			}
		}
				
	}

	/**
	 * Same rule as setAmButtonText, but it indexes the CD buttons. A position outside the array
	 * is silently ignored.
	 */
	public static void setCdButtonText(Activity activity, int position, String text) {
		Button button = null;
		ActivityViewLocator locator = ActivityViewLocator.getInstance(activity);
		Button[] buttons = locator.getCdButtons();
		int len = buttons.length;
		for (int i=0; i<len; ++i) {
			if (position==i) {
				button = buttons[i];
				button.setText(text);
			}
		}
	}

	/**
	 * The first two AM buttons get the small size and the rest get the large size. With five
	 * buttons, for example, indices 0 and 1 are small and 2 to 4 are large.
	 */
	public static void applyAmButtonFonts(Activity activity, Typeface latoFace) {
		ActivityViewLocator locator = ActivityViewLocator.getInstance(activity);
		Button[] buttons = locator.getAmButtons();
		
		int len = buttons.length;
		for (int i=0; i<len; ++i) {
			buttons[i].setTypeface(latoFace);
			if (i<2) {
				buttons[i].setTextSize(BluetoothConfig.smallTextSize);
			} else {
				buttons[i].setTextSize(BluetoothConfig.largeTextSize);
			}
		}

	}

	/**
	 * Same position rule as setAmButtonText, applied to the CD-R button array.
	 */
	public static void setCdRButtonText(Activity activity, int position, String text) {
		Button button = null;
		ActivityViewLocator locator = ActivityViewLocator.getInstance(activity);
		Button[] buttons = locator.getCdRButtons();
		int len = buttons.length;
		for (int i=0; i<len; ++i) {
			if (position==i) {
				button = buttons[i];
				button.setText(text);
			}
		}
	}

	/**
	 * Every audio button gets the typeface and the small size, with no index treated differently.
	 */
	public static void applyAudioButtonFonts(Activity activity, Typeface latoFace) {
		ActivityViewLocator locator = ActivityViewLocator.getInstance(activity);
		Button[] buttons = locator.getAudioButtons();

		int len = buttons.length;

		for (int i=0; i<len; ++i) {
			buttons[i].setTypeface(latoFace);
			buttons[i].setTextSize(BluetoothConfig.smallTextSize);
		}

	}

	/**
	 * Same position rule, applied to the CD/DVD button array.
	 */
	public static void setCdDvdButtonText(Activity activity, int position, String text) {
		Button button = null;
		ActivityViewLocator locator = ActivityViewLocator.getInstance(activity);
		Button[] buttons = locator.getCdDvdButtons();
		int len = buttons.length;
		for (int i=0; i<len; ++i) {
			if (position==i) {
				button = buttons[i];
				button.setText(text);
			}
		}
	}

	/**
	 * The CD-R list buttons all get the small size. The album and page buttons, found by id rather
	 * than through the locator, then get the large size.
	 */
	public static void applyCdRButtonFonts(Activity activity, Typeface latoFace) {

		ActivityViewLocator locator = ActivityViewLocator.getInstance(activity);
		Button[] btnCdSongs = locator.getCdRButtons();

		int len = btnCdSongs.length;

		for (int i=0; i<len; ++i) {
			btnCdSongs[i].setTypeface(latoFace);
			btnCdSongs[i].setTextSize(BluetoothConfig.smallTextSize);
		}

		Button albumBtn = (Button)activity.findViewById(R.id.disc_cd_r_Albums);
		Button pageBtn = (Button)activity.findViewById(R.id.disc_cd_r_page);
		albumBtn.setTypeface(latoFace);
		albumBtn.setTextSize(BluetoothConfig.largeTextSize);
		pageBtn.setTypeface(latoFace);
		pageBtn.setTextSize(BluetoothConfig.largeTextSize);

	}

	/**
	 * Same position rule, applied to the FM array, which is the same array applyTunerButtonFonts
	 * styles.
	 */
	public static void setFmButtonText(Activity activity, int position, String text) {

		Button button = null;
		ActivityViewLocator locator = ActivityViewLocator.getInstance(activity);
		Button[] buttons = locator.getFmButtons();

		int len = buttons.length;

		for (int i=0; i<len; ++i) {
			if (position==i) {
				button = buttons[i];
				button.setText(text);
			} 
		}
	}

	/**
	 * All CD buttons get the typeface and the small size.
	 */
	public static void applyCdButtonFonts(Activity activity, Typeface latoFace) {
		ActivityViewLocator locator = ActivityViewLocator.getInstance(activity);
		Button[] cdButtons = locator.getCdButtons();

		int len = cdButtons.length;

		for (int i=0; i<len; ++i) {
			cdButtons[i].setTypeface(latoFace);
			cdButtons[i].setTextSize(BluetoothConfig.smallTextSize);
		}
	}

	public static void applyCdDvdButtonFonts(Activity activity, Typeface latoFace) {

		ActivityViewLocator locator = ActivityViewLocator.getInstance(activity);
		Button[] btnCdSongs = locator.getCdDvdButtons();

		int len = btnCdSongs.length;

		for (int i=0; i<len; ++i) {
			btnCdSongs[i].setTypeface(latoFace);
			// Indices 6 through 14 and index 16 get the large size; 0 to 5, 15 and anything from
			// 17 up get the small size. For example, i=15 fails both tests and is small, while
			// i=16 is large.
			if ((i>5 && i<15) || (i==16)) {
				btnCdSongs[i].setTextSize(BluetoothConfig.largeTextSize);
			} else {
				btnCdSongs[i].setTextSize(BluetoothConfig.smallTextSize);
			}
		}

	}

	/**
	 * Styles the FM PTY page view, looked up by id, with the medium size.
	 */
	public static void applyFmPtyPageFont(Activity activity, Typeface latoFace) {
		ActivityViewLocator locator = ActivityViewLocator.getInstance(activity);
		Button[] fmPtyButtons = locator.getFmPtyButtons();

		int len = fmPtyButtons.length;

		TextView pageBtn = (TextView)activity.findViewById(R.id.fm_pty_page);
		pageBtn.setTypeface(latoFace);
		pageBtn.setTextSize(BluetoothConfig.mediumTextSize);
	}

	/**
	 * Tuner buttons come from the FM array. Indices 0 to 2 get the small size and index 3 onward
	 * gets the large size, so index 3 is the first large one.
	 */
	public static void applyTunerButtonFonts(Activity activity, Typeface latoFace) {

		ActivityViewLocator locator = ActivityViewLocator.getInstance(activity);
		Button[] btnAmFmButtons = locator.getFmButtons();
		int len = btnAmFmButtons.length;
		for (int i=0; i<len; ++i) {
			btnAmFmButtons[i].setTypeface(latoFace);
			if (i<3) {
				btnAmFmButtons[i].setTextSize(BluetoothConfig.smallTextSize);
			} else {
				btnAmFmButtons[i].setTextSize(BluetoothConfig.largeTextSize);
			}
		}

	}

	public static void applySirius0Fonts(Activity activity, Typeface latoFace) {

		ActivityViewLocator locator = ActivityViewLocator.getInstance(activity);
		Button[] sirius0Buttons = locator.getSirius0Buttons();

		int len = sirius0Buttons.length;

		for (int i=0; i<len; ++i) {
			sirius0Buttons[i].setTypeface(latoFace);

			// Indices 0 to 3, 13 and 15 are small. Indices 4 to 12, 14 and 16 up are large.
			if ((i<4) || (i==13) || (i==15)) {
				sirius0Buttons[i].setTextSize(BluetoothConfig.smallTextSize);
			} else {
				sirius0Buttons[i].setTextSize(BluetoothConfig.largeTextSize);
			}

		}
		// Direct Tx
		TextView direct = (TextView)activity.findViewById(R.id.sirius0_direct_tx);
		direct.setTextSize(BluetoothConfig.largeTextSize);
		direct.setTypeface(latoFace);
	}

	/**
	 * All sirius1 buttons are small, then the album and page views found by id get the medium
	 * size.
	 */
	public static void applySirius1Fonts(Activity activity, Typeface latoFace) {

		ActivityViewLocator locator = ActivityViewLocator.getInstance(activity);
		Button[] sirius1Buttons = locator.getSirius1Buttons();
		int len = sirius1Buttons.length;
		for (int i=0; i<len; ++i) {
			sirius1Buttons[i].setTypeface(latoFace);
			sirius1Buttons[i].setTextSize(BluetoothConfig.smallTextSize);
		}

		TextView album = (TextView)activity.findViewById(R.id.sirius1_Albums);
		album.setTypeface(latoFace);
		album.setTextSize(BluetoothConfig.mediumTextSize);
		TextView page = (TextView)activity.findViewById(R.id.sirius1_page);
		page.setTypeface(latoFace);
		page.setTextSize(BluetoothConfig.mediumTextSize);
	}

	/**
	 * Same pattern as applySirius1Fonts, using the sirius2 button array and the sirius2 ids.
	 */
	public static void applySirius2Fonts(Activity activity,	Typeface latoFace) {
		ActivityViewLocator locator = ActivityViewLocator.getInstance(activity);
		Button[] sirius2Buttons = locator.getSirius2Buttons();
		int len = sirius2Buttons.length;
		for (int i=0; i<len; ++i) {
			sirius2Buttons[i].setTypeface(latoFace);
			sirius2Buttons[i].setTextSize(BluetoothConfig.smallTextSize);
		}

		TextView album = (TextView)activity.findViewById(R.id.sirius2_Albums);
		album.setTypeface(latoFace);
		album.setTextSize(BluetoothConfig.mediumTextSize);
		TextView page = (TextView)activity.findViewById(R.id.sirius2_page);
		page.setTypeface(latoFace);
		page.setTextSize(BluetoothConfig.mediumTextSize);

	}

	public static void applySiriusPsFonts(Activity activity, Typeface latoFace) {

		ActivityViewLocator locator = ActivityViewLocator.getInstance(activity);
		Button[] siriusPsButtons = locator.getSiriusPsButtons();
		int len = siriusPsButtons.length;
		for (int i=0; i<len; ++i) {
			siriusPsButtons[i].setTypeface(latoFace);
			// Only indices 9 and 11 get the small size; every other index, including 10, is large.
			if ((i==9 || (i==11))) {
				siriusPsButtons[i].setTextSize(BluetoothConfig.smallTextSize);
			} else {
				siriusPsButtons[i].setTextSize(BluetoothConfig.largeTextSize);
			}
		}

		// textviews
		TextView text_channel = (TextView)activity.findViewById(R.id.sirius_ps_text_channel);
		text_channel.setTypeface(latoFace);
		TextView text_code = (TextView)activity.findViewById(R.id.sirius_ps_text_code);
		text_code.setTypeface(latoFace);
		TextView direct = (TextView)activity.findViewById(R.id.sirius_ps_direct_tx);
		direct.setTypeface(latoFace);
		
		// The channel, code and direct entry views share the large size used by most buttons on
		// this screen.
		text_channel.setTextSize(BluetoothConfig.largeTextSize);
		text_code.setTextSize(BluetoothConfig.largeTextSize);
		direct.setTextSize(BluetoothConfig.largeTextSize);
	}

	/**
	 * Uses ids only, with no locator. Folder and page get the medium size, and hits gets fake bold
	 * at the title size.
	 */
	public static void applyUsbIpodFonts(Activity activity, Typeface latoFace) {
		
		TextView folder = (TextView)activity.findViewById(R.id.usb_ipod_Folder);
		folder.setTypeface(latoFace);
		folder.setTextSize(BluetoothConfig.mediumTextSize);
		TextView page = (TextView)activity.findViewById(R.id.usb_ipod_page);
		page.setTypeface(latoFace);
		page.setTextSize(BluetoothConfig.mediumTextSize);
		TextView hits = (TextView)activity.findViewById(R.id.usb_ipod_hits);
		hits.setTypeface(latoFace);
		hits.getPaint().setFakeBoldText(true);
		hits.setTextSize(BluetoothConfig.titleTextSize);
		
	}

	/**
	 * The album and page views, found by id, get the medium size, matching the sirius album and
	 * page views.
	 */
	public static void applyUsbFonts(Activity activity, Typeface latoFace) {
		TextView album = (TextView)activity.findViewById(R.id.usb1_Albums);
		album.setTypeface(latoFace);
		album.setTextSize(BluetoothConfig.mediumTextSize);
		TextView page = (TextView)activity.findViewById(R.id.usb_page);
		page.setTypeface(latoFace);
		page.setTextSize(BluetoothConfig.mediumTextSize);
	}

	/**
	 * Every weather button gets the typeface and the large size.
	 */
	public static void applyWeatherButtonFonts(Activity activity, Typeface latoFace) {

		ActivityViewLocator locator = ActivityViewLocator.getInstance(activity);
		Button[] weatherButtons = locator.getWeatherButtons();

		int len = weatherButtons.length;

		for (int i=0; i<len; ++i) {
			weatherButtons[i].setTypeface(latoFace);
			weatherButtons[i].setTextSize(BluetoothConfig.largeTextSize);
		}

	}

}
