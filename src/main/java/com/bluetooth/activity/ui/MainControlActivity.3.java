package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bluetooth.adapter.MainListAdapter;
import com.bluetooth.adapter.SiriusOneAdapter;
import com.bluetooth.adapter.SiriusTwoAdapter;
import com.bluetooth.adapter.UsbOneAdapter;

import java.util.ArrayList;

/**
 * SuppressLint only silences the ShowToast and SimpleDateFormat lint checks. It has no effect at
 * run time.
 */
@SuppressLint({ "ShowToast", "SimpleDateFormat" })
public class MainControlActivity extends Activity implements View.OnClickListener,View.OnLongClickListener,View.OnTouchListener {
	// === 通用 / Common ===
	public static float fScale = 1.0f;

	// The four adapters are static, so they are shared by every instance of this activity. They
	// outlive a recreated activity until they are reassigned.
	public static MainListAdapter discController;
	public static UsbOneAdapter AudioController;
	public static SiriusOneAdapter FMcontroller;
	public static SiriusTwoAdapter PresetAdapter;

	// lpLayout is package-private and is the only layout object passed to placeRelativeViewScaled
	// in setInfoImages.
	ViewGroup.LayoutParams lpLayout;
	Bitmap bmpTc;
	Bitmap bmpUc;
	Bitmap bmpVc;
	Bitmap bmpWc;


	// These lists are static and created once per process. Contents added by one activity instance
	// stay visible to the next unless cleared.
	public static ArrayList<String> discCdNames = new ArrayList<String>();
	public static ArrayList<String> discCdRItems = new ArrayList<String>();
	public static ArrayList<String> discDvdNames = new ArrayList<String>();
	public static ArrayList<String> audioNames = new ArrayList<String>();
	public static ArrayList<String> categoryItems = new ArrayList<String>();
	public static ArrayList<String> allPresetNames = new ArrayList<String>();


	// === DISC / CD ===
	private void bindDiscCdListeners() {
		// Each bind method looks its ids up in the current content view. If an id is absent,
		// findViewById returns null and setOnClickListener throws. Run a bind method only after
		// the matching layout is set.
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_intro).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_random).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_repeat).setOnClickListener(this);
	}

	// === DISC / DVD ===
	private void bindDiscDvdListeners() {
		// Every DVD key, including the digit, arrow, delete and enter keys, routes to the same
		// onClick on this activity. The handler has to tell them apart by view id.
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_setup).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_menu).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_repeat).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_titleChapter).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_subtitle).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_language).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_1).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_2).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_3).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_4).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_5).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_6).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_7).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_8).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_9).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_delete).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_0).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_enter).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_up).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_left).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_center).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_right).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_down).setOnClickListener(this);
	}

	// === DISC / R ===
	private void bindDiscRListeners() {
		// The music-folder and page arrows here share onClick with the intro, random and repeat
		// keys of the same page.
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_r_intro).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_r_random).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_r_repeat).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_r_audio).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_r_video).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_r_photo).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_r_musicfloder_left).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_r_musicfloder_right).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_r_page_left).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_r_page_right).setOnClickListener(this);
	}

	// === AUDIO ===
	private void bindAudioListeners() {
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_Loudness).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_EqualizerPop).setOnClickListener(this);

		findViewById(com.asaelectronics.maapp.phone.R.id.audio_cut1).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_boost1).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_cut2).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_boost2).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_cut3).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_boost3).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_cut4).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_boost4).setOnClickListener(this);

		// 长按
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_cut1).setOnLongClickListener(
				this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_boost1).setOnLongClickListener(
				this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_cut2).setOnLongClickListener(
				this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_boost2).setOnLongClickListener(
				this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_cut3).setOnLongClickListener(
				this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_boost3).setOnLongClickListener(
				this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_cut4).setOnLongClickListener(
				this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_boost4).setOnLongClickListener(
				this);

		// Touch
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_cut1).setOnTouchListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_boost1).setOnTouchListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_cut2).setOnTouchListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_boost2).setOnTouchListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_cut3).setOnTouchListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_boost3).setOnTouchListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_cut4).setOnTouchListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_boost4).setOnTouchListener(this);
	}


	/**
	 * FM 主页面 Preset 标签
	 */
	private void setFmPresetLabels() {
		// A fresh lookup through ActivityViewLocator.getInstance(this) happens on every call. The
		// button array comes from that locator, not from findViewById.
		ActivityViewLocator locator = ActivityViewLocator.getInstance(this);

		// Only indexes 3 through 20 are written, so the array must hold at least 21 buttons or
		// this throws ArrayIndexOutOfBoundsException. Entries 0 to 2 keep whatever text they
		// already had.
		Button[] b = locator.getFmButtons();

		// The 18 labels are the same six values repeated three times: 87.5, 90.1, 98.1, 106.1,
		// 107.9, 87.5. Eighteen is also the number of fm_1 to fm_18 buttons bound in
		// bindFmListeners. These are fixed strings, so changing a preset elsewhere does not change
		// them here.
		b[3].setText("87.5");
		b[4].setText("90.1");
		b[5].setText("98.1");
		b[6].setText("106.1");
		b[7].setText("107.9");
		b[8].setText("87.5");
		b[9].setText("87.5");
		b[10].setText("90.1");
		b[11].setText("98.1");
		b[12].setText("106.1");
		b[13].setText("107.9");
		b[14].setText("87.5");
		b[15].setText("87.5");
		b[16].setText("90.1");
		b[17].setText("98.1");
		b[18].setText("106.1");
		b[19].setText("107.9");
		b[20].setText("87.5");
	}




	// Every FM view is registered with this activity. No per-button listener objects are created.
	private void bindFmListeners() {
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_autostore).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_presetscan).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_pty).setOnClickListener(this);

		findViewById(com.asaelectronics.maapp.phone.R.id.fm_1).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_2).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_3).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_4).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_5).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_6).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_7).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_8).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_9).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_10).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_11).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_12).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_13).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_14).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_15).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_16).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_17).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_18).setOnClickListener(this);

		// long press
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_1).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_2).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_3).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_4).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_5).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_6).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_7).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_8).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_9).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_10).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_11).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_12).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_13).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_14).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_15).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_16).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_17).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_18).setOnLongClickListener(this);
	}

	// === FM PTY 页 ===
	private void bindFmPtyListeners() {
		// These five PTY-page controls take click only; none has a long-click or touch listener.
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_pty_Store).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_pty_Scan).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_pty_PTY).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_pty_page_left).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_pty_page_right).setOnClickListener(this);
	}

	private void setInfoImages() {
		// findViewById returns null when the current content view has no such id, and the next
		// line would then throw NullPointerException. Call this only while the info layout is
		// showing.
		ImageView imageView1 = (ImageView) findViewById(com.asaelectronics.maapp.phone.R.id.info_imageView1);
		// The loaded bitmaps are stored in fields so they stay referenced after this method
		// returns. A second call replaces the references without touching the earlier bitmaps.
		bmpTc = BitmapLoader.loadBitmap(this, com.asaelectronics.maapp.phone.R.drawable.info_01);
		imageView1.setImageBitmap(bmpTc);

		ImageView imageView2 = (ImageView) findViewById(com.asaelectronics.maapp.phone.R.id.info_imageView2);
		bmpUc = BitmapLoader.loadBitmap(this, com.asaelectronics.maapp.phone.R.drawable.info_02);
		imageView2.setImageBitmap(bmpUc);

		ImageView imageView3 = (ImageView) findViewById(com.asaelectronics.maapp.phone.R.id.info_imageView3);
		bmpVc = BitmapLoader.loadBitmap(this, com.asaelectronics.maapp.phone.R.drawable.info_03);
		imageView3.setImageBitmap(bmpVc);

		ImageView imageView4 = (ImageView) findViewById(com.asaelectronics.maapp.phone.R.id.info_imageView4);
		bmpWc = BitmapLoader.loadBitmap(this, com.asaelectronics.maapp.phone.R.drawable.info_04);
		imageView4.setImageBitmap(bmpWc);

		/* 按比例定位按钮 */
		Button info_button1 = (Button) findViewById(com.asaelectronics.maapp.phone.R.id.info_button1);
		// All four buttons are positioned against the same lpLayout. It must be assigned before
		// setInfoImages runs. The second argument is 0.13333334f (2/15) for every button, while
		// the other three arguments differ per button.
		placeRelativeViewScaled(lpLayout, info_button1, 0.4f, 0.13333334f, 0.18518518f, 1.015625f);

		Button info_button2 = (Button) findViewById(com.asaelectronics.maapp.phone.R.id.info_button2);
		// The second button has the smallest nonzero third argument of the four, 0.0046296297f,
		// which is 1/216.
		placeRelativeViewScaled(lpLayout, info_button2, 0.4f, 0.13333334f, 0.0046296297f, 1.2526041f);

		Button info_button3 = (Button) findViewById(com.asaelectronics.maapp.phone.R.id.info_button3);
		placeRelativeViewScaled(lpLayout, info_button3, 0.5f, 0.13333334f, 0.2777778f, 1.3958334f);

		Button info_button4 = (Button) findViewById(com.asaelectronics.maapp.phone.R.id.info_button4);
		// The last button has 0.0f as its third argument. Its fourth argument, 1.5104166f, is the
		// largest of the four (290/192).
		placeRelativeViewScaled(lpLayout, info_button4, 0.45f, 0.13333334f, 0.0f, 1.5104166f);
	}
	// --------------------------- SIRIUS 0 页事件 ----------------------------- //

	private void bindSirius0Listeners() {
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_categories)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_presets)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_scan)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_direct)).setOnClickListener(this);

		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_1)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_2)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_3)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_4)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_5)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_6)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_7)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_8)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_9)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_delete)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_0)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_enter)).setOnClickListener(this);
	}

	// --------------------------- SIRIUS 1 页事件 ----------------------------- //

	private void bindSirius1Listeners() {
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius1_categories)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius1_presets)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius1_scan)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius1_direct)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius1_info)).setOnClickListener(this);

		((ImageButton) findViewById(com.asaelectronics.maapp.phone.R.id.sirius1_folder_left)).setOnClickListener(this);
		((ImageButton) findViewById(com.asaelectronics.maapp.phone.R.id.sirius1_folder_right)).setOnClickListener(this);
		((ImageButton) findViewById(com.asaelectronics.maapp.phone.R.id.sirius1_page_left)).setOnClickListener(this);
		((ImageButton) findViewById(com.asaelectronics.maapp.phone.R.id.sirius1_page_right)).setOnClickListener(this);
	}

	// --------------------------- SIRIUS 2 页事件 ----------------------------- //

	private void bindSirius2Listeners() {
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius2_categories)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius2_presets)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius2_scan)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius2_direct)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius2_info)).setOnClickListener(this);

		((ImageButton) findViewById(com.asaelectronics.maapp.phone.R.id.sirius2_folder_left)).setOnClickListener(this);
		((ImageButton) findViewById(com.asaelectronics.maapp.phone.R.id.sirius2_folder_right)).setOnClickListener(this);
		((ImageButton) findViewById(com.asaelectronics.maapp.phone.R.id.sirius2_page_left)).setOnClickListener(this);
		((ImageButton) findViewById(com.asaelectronics.maapp.phone.R.id.sirius2_page_right)).setOnClickListener(this);
	}


}
