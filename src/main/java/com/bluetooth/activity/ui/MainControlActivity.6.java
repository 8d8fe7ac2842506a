package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.asaelectronics.maapp.phone.R;

@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity 
implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener{
	
	// Static, so every instance of this activity and any other class reading it share one value.
	// It starts at 1.0f until something assigns it.
	public static float scale = 1.0f;
	
	// Static and true by default, so it stays on until some code clears it, and the setting
	// outlives any single activity instance.
	public static boolean autoScrollEnabled = true;
	public static ProgressBar loadProgressBar;
	
	// Starts empty rather than null, so readers can use it as a string before any device name has
	// been stored.
	public static String connectedDeviceName = "";
	
	// One params object is handed to every placement call below, so all of them must run after it
	// has been assigned.
	ViewGroup.LayoutParams layoutParams;
	// Sizes and positions of the audio page controls, given as fractions of the screen
	private void initAudioControls() {
		Button audioSpeakersA = (Button) this.findViewById(R.id.audio_SpeakersA);
		// The three-button rows on this page and the disc pages all place buttons of width
		// 0.1314815 at offsets 0.1111111, 0.3851852 and 0.6537037. Each start is 0.2740741 past
		// the one before, so changing one offset without the others breaks the even spacing.
		placeViewScaledBoth(this.layoutParams, audioSpeakersA, 0.13148148f, 0.067708336f, 0.11111111f, 0f);
		Button audioSpeakersB = (Button) this.findViewById(R.id.audio_SpeakersB);
		placeViewScaledBoth(this.layoutParams, audioSpeakersB, 0.13148148f, 0.067708336f, 0.38518518f, 0f);
		Button audioSpeakersC = (Button) this.findViewById(R.id.audio_SpeakersC);
		placeViewScaledBoth(this.layoutParams, audioSpeakersC, 0.13148148f, 0.067708336f, 0.6537037f, 0f);
		RelativeLayout audioLayout0 = (RelativeLayout) this.findViewById(R.id.audio_layout0);
		// Header row spanning the full width at the top, with the same 0.0677083 height as the
		// buttons it holds.
		placeRelativeLayoutScaled(this.layoutParams, audioLayout0, 1.0f, 0.067708336f, 0f, 0f);
		Button audioLoudness = (Button) this.findViewById(R.id.audio_Loudness);
		// These two buttons sit at 0.25 and 0.5185185, halfway between the three-button positions:
		// 0.5185185 - 0.25 is again 0.2685185, close to the row step.
		placeViewScaledBoth(this.layoutParams, audioLoudness, 0.13148148f, 0.067708336f, 0.25f, 0f);
		Button audioEqualizerPop = (Button) this.findViewById(R.id.audio_EqualizerPop);
		placeViewScaledBoth(this.layoutParams, audioEqualizerPop, 0.13148148f, 0.067708336f, 0.5185185f, 0f);
		RelativeLayout audioLL1 = (RelativeLayout) this.findViewById(R.id.audio_LL1);
		// First band row. Its 0.0185185 horizontal inset and 0.0822917 height are repeated for
		// every band, and only the vertical offset changes.
		placeRelativeLayoutScaled(this.layoutParams, audioLL1, 1.0f, 0.08229167f, 0.018518519f, 0.083333336f);
		Button audioBass1 = (Button) this.findViewById(R.id.audio_bass1);
		placeViewScaledBoth(this.layoutParams, audioBass1, 0.09259259f, 0.067708336f, 0f, 0.009895833f);
		RelativeLayout audioLayout1 = (RelativeLayout) this.findViewById(R.id.audio_layout1);
		// The slider track takes 0.7777778 of the width starting at 0.1666667, which leaves room
		// on its left for the 0.0925926-wide bass button.
		placeRelativeLayoutScaled(this.layoutParams, audioLayout1, 0.7777778f, 0.067708336f, 0.16666667f, 0.0072916667f);
		Button audioCut1 = (Button) this.findViewById(R.id.audio_cut1);
		// The cut and boost buttons are taller than the track (0.08125 against 0.0677083). Their
		// offsets of 0.1527778 and 0.75 are measured inside the track layout, not across the whole
		// screen.
		placeViewScaledBoth(this.layoutParams, audioCut1, 0.11851852f, 0.08125f, 0.15277778f, 0f);
		Button audioBoost1 = (Button) this.findViewById(R.id.audio_boost1);
		placeViewScaledBoth(this.layoutParams, audioBoost1, 0.11851852f, 0.08125f, 0.75f, 0f);
		RelativeLayout audioMove1RL = (RelativeLayout) this.findViewById(R.id.audio_move1_RL);
		// The moving-handle holder is 0.2638889 wide and starts at 0.3888889. Its contents below,
		// placed at offset 0, are positioned relative to this holder.
		placeRelativeLayoutScaled(this.layoutParams, audioMove1RL, 0.2638889f, 0.021875f, 0.3888889f, 0.022916667f);
		ImageView audioMove1 = (ImageView) this.findViewById(R.id.audio_move1);
		placeViewScaledBoth(this.layoutParams, audioMove1, 0.14814815f, 0.021875f, 0f, 0f);
		Button audioBoost1Moving = (Button) this.findViewById(R.id.audio_boost1_moving);
		// The boost label that moves with the handle is wider than the holder that precedes it
		// (0.3037037 against 0.2638889), so it can extend past that holder's bounds.
		placeViewScaledBoth(this.layoutParams, audioBoost1Moving, 0.3037037f, 0.067708336f, 0.12037037f, 0f);
		RelativeLayout audioLL2 = (RelativeLayout) this.findViewById(R.id.audio_LL2);
		placeRelativeLayoutScaled(this.layoutParams, audioLL2, 1.0f, 0.08229167f, 0.018518519f, 0.16875f);
		Button audioBass2 = (Button) this.findViewById(R.id.audio_bass2);
		placeViewScaledBoth(this.layoutParams, audioBass2, 0.09259259f, 0.067708336f, 0f, 0.009895833f);
		RelativeLayout audioLayout2 = (RelativeLayout) this.findViewById(R.id.audio_layout2);
		placeRelativeLayoutScaled(this.layoutParams, audioLayout2, 0.7777778f, 0.067708336f, 0.16666667f, 0.0072916667f);
		Button audioCut2 = (Button) this.findViewById(R.id.audio_cut2);
		placeViewScaledBoth(this.layoutParams, audioCut2, 0.11851852f, 0.08125f, 0.15277778f, 0f);
		Button audioBoost2 = (Button) this.findViewById(R.id.audio_boost2);
		placeViewScaledBoth(this.layoutParams, audioBoost2, 0.11851852f, 0.08125f, 0.75f, 0f);
		RelativeLayout audioMove2RL = (RelativeLayout) this.findViewById(R.id.audio_move2_RL);
		placeRelativeLayoutScaled(this.layoutParams, audioMove2RL, 0.2638889f, 0.021875f, 0.3888889f, 0.022916667f);
		ImageView audioMove2 = (ImageView) this.findViewById(R.id.audio_move2);
		placeViewScaledBoth(this.layoutParams, audioMove2, 0.14814815f, 0.021875f, 0f, 0f);
		Button audioBoost2Moving = (Button) this.findViewById(R.id.audio_boost2_moving);
		placeViewScaledBoth(this.layoutParams, audioBoost2Moving, 0.3037037f, 0.067708336f, 0.12037037f, 0f);
		RelativeLayout audioLL3 = (RelativeLayout) this.findViewById(R.id.audio_LL3);
		placeRelativeLayoutScaled(this.layoutParams, audioLL3, 1.0f, 0.08229167f, 0.018518519f, 0.25416666f);
		Button audioBass3 = (Button) this.findViewById(R.id.audio_bass3);
		placeViewScaledBoth(this.layoutParams, audioBass3, 0.09259259f, 0.067708336f, 0f, 0.009895833f);
		RelativeLayout audioLayout3 = (RelativeLayout) this.findViewById(R.id.audio_layout3);
		placeRelativeLayoutScaled(this.layoutParams, audioLayout3, 0.7777778f, 0.067708336f, 0.16666667f, 0.0072916667f);
		Button audioCut3 = (Button) this.findViewById(R.id.audio_cut3);
		placeViewScaledBoth(this.layoutParams, audioCut3, 0.11851852f, 0.08125f, 0.15277778f, 0f);
		Button audioBoost3 = (Button) this.findViewById(R.id.audio_boost3);
		placeViewScaledBoth(this.layoutParams, audioBoost3, 0.11851852f, 0.08125f, 0.75f, 0f);
		RelativeLayout audioMove3RL = (RelativeLayout) this.findViewById(R.id.audio_move3_RL);
		placeRelativeLayoutScaled(this.layoutParams, audioMove3RL, 0.2638889f, 0.021875f, 0.3888889f, 0.022916667f);
		ImageView audioMove3 = (ImageView) this.findViewById(R.id.audio_move3);
		placeViewScaledBoth(this.layoutParams, audioMove3, 0.14814815f, 0.021875f, 0f, 0f);
		Button audioBoost3Moving = (Button) this.findViewById(R.id.audio_boost3_moving);
		placeViewScaledBoth(this.layoutParams, audioBoost3Moving, 0.3037037f, 0.067708336f, 0.12037037f, 0f);
		RelativeLayout audioLL4 = (RelativeLayout) this.findViewById(R.id.audio_LL4);
		placeRelativeLayoutScaled(this.layoutParams, audioLL4, 1.0f, 0.08229167f, 0.018518519f, 0.33958334f);
		Button audioBass4 = (Button) this.findViewById(R.id.audio_bass4);
		placeViewScaledBoth(this.layoutParams, audioBass4, 0.09259259f, 0.067708336f, 0f, 0.009895833f);
		RelativeLayout audioLayout4 = (RelativeLayout) this.findViewById(R.id.audio_layout4);
		placeRelativeLayoutScaled(this.layoutParams, audioLayout4, 0.7777778f, 0.067708336f, 0.16666667f, 0.0072916667f);
		Button audioCut4 = (Button) this.findViewById(R.id.audio_cut4);
		placeViewScaledBoth(this.layoutParams, audioCut4, 0.11851852f, 0.08125f, 0.15277778f, 0f);
		Button audioBoost4 = (Button) this.findViewById(R.id.audio_boost4);
		placeViewScaledBoth(this.layoutParams, audioBoost4, 0.11851852f, 0.08125f, 0.75f, 0f);
		RelativeLayout audioMove4RL = (RelativeLayout) this.findViewById(R.id.audio_move4_RL);
		placeRelativeLayoutScaled(this.layoutParams, audioMove4RL, 0.2638889f, 0.021875f, 0.3888889f, 0.022916667f);
		ImageView audioMove4 = (ImageView) this.findViewById(R.id.audio_move4);
		placeViewScaledBoth(this.layoutParams, audioMove4, 0.14814815f, 0.021875f, 0f, 0f);
		Button audioBoost4Moving = (Button) this.findViewById(R.id.audio_boost4_moving);
		placeViewScaledBoth(this.layoutParams, audioBoost4Moving, 0.3037037f, 0.067708336f, 0.12037037f, 0f);
		RelativeLayout audioLayout5 = (RelativeLayout) this.findViewById(R.id.audio_layout5);
		// The alarm and sleep row sits at 0.5260417, which is below the fourth band's end of
		// 0.3395833 + 0.0822917 = 0.421875.
		placeRelativeLayoutScaled(this.layoutParams, audioLayout5, 1.0f, 0.067708336f, 0f, 0.5260417f);
		Button audioAlarm = (Button) this.findViewById(R.id.audio_alarm);
		placeViewScaledBoth(this.layoutParams, audioAlarm, 0.13148148f, 0.067708336f, 0.25f, 0f);
		Button audioSleep = (Button) this.findViewById(R.id.audio_sleep);
		placeViewScaledBoth(this.layoutParams, audioSleep, 0.13148148f, 0.067708336f, 0.5185185f, 0f);
	}
	// Same three offsets and sizes as the audio speaker row, so this page lines up with it.
	private void initDiscCdControls() {
		Button discCdIntro = (Button) this.findViewById(R.id.disc_cd_intro);
		placeViewScaledBoth(this.layoutParams, discCdIntro, 0.13148148f, 0.067708336f, 0.11111111f, 0f);
		Button discCdRandom = (Button) this.findViewById(R.id.disc_cd_random);
		placeViewScaledBoth(this.layoutParams, discCdRandom, 0.13148148f, 0.067708336f, 0.38518518f, 0f);
		Button discCdRepeat = (Button) this.findViewById(R.id.disc_cd_repeat);
		placeViewScaledBoth(this.layoutParams, discCdRepeat, 0.13148148f, 0.067708336f, 0.6537037f, 0f);
	}
	private void initDvdControls() {
		Button discCdDvdSetup = (Button) this.findViewById(R.id.disc_cd_dvd_setup);
		placeViewScaledBoth(this.layoutParams, discCdDvdSetup, 0.13148148f, 0.067708336f, 0.11111111f, 0f);
		Button discCdDvdMenu = (Button) this.findViewById(R.id.disc_cd_dvd_menu);
		placeViewScaledBoth(this.layoutParams, discCdDvdMenu, 0.13148148f, 0.067708336f, 0.38518518f, 0f);
		Button discCdDvdRepeat = (Button) this.findViewById(R.id.disc_cd_dvd_repeat);
		placeViewScaledBoth(this.layoutParams, discCdDvdRepeat, 0.13148148f, 0.067708336f, 0.6537037f, 0f);
		RelativeLayout discCdDvdL1 = (RelativeLayout) this.findViewById(R.id.disc_cd_dvd_L1);
		// The rows on this page use offsets of 0.02 or 0.04, and each row holds the same
		// 0.0677083-tall buttons.
		placeRelativeLayoutRow(this.layoutParams, discCdDvdL1, 1.0f, 0.067708336f, 0f, 0.02f);
		Button discCdDvdTitleChapter = (Button) this.findViewById(R.id.disc_cd_dvd_titleChapter);
		placeViewScaledBoth(this.layoutParams, discCdDvdTitleChapter, 0.13148148f, 0.067708336f, 0.11111111f, 0f);
		Button discCdDvdSubtitle = (Button) this.findViewById(R.id.disc_cd_dvd_subtitle);
		placeViewScaledBoth(this.layoutParams, discCdDvdSubtitle, 0.13148148f, 0.067708336f, 0.38518518f, 0f);
		Button discCdDvdLanguage = (Button) this.findViewById(R.id.disc_cd_dvd_language);
		placeViewScaledBoth(this.layoutParams, discCdDvdLanguage, 0.13148148f, 0.067708336f, 0.6537037f, 0f);
		LinearLayout discCdDvdL2 = (LinearLayout) this.findViewById(R.id.disc_cd_dvd_L2);
		placeLinearLayout(this.layoutParams, discCdDvdL2, 1.0f, 0.067708336f, 0f, 0.04f);
		Button discCdDvd1 = (Button) this.findViewById(R.id.disc_cd_dvd_1);
		// Inside the keypad's linear rows, the horizontal values differ from the three-button
		// pattern: 0.1111111, then 0.037037, then 0.0388889. Edit them as a set per row, and keep
		// all four keypad rows identical.
		placeLinearView(this.layoutParams, discCdDvd1, 0.13148148f, 0.067708336f, 0.11111111f, 0f);
		Button discCdDvd2 = (Button) this.findViewById(R.id.disc_cd_dvd_2);
		placeLinearView(this.layoutParams, discCdDvd2, 0.13148148f, 0.067708336f, 0.037037037f, 0f);
		Button discCdDvd3 = (Button) this.findViewById(R.id.disc_cd_dvd_3);
		placeLinearView(this.layoutParams, discCdDvd3, 0.13148148f, 0.067708336f, 0.03888889f, 0f);
		LinearLayout discCdDvdL3 = (LinearLayout) this.findViewById(R.id.disc_cd_dvd_L3);
		placeLinearLayout(this.layoutParams, discCdDvdL3, 1.0f, 0.067708336f, 0f, 0.02f);
		Button discCdDvd4 = (Button) this.findViewById(R.id.disc_cd_dvd_4);
		placeLinearView(this.layoutParams, discCdDvd4, 0.13148148f, 0.067708336f, 0.11111111f, 0f);
		Button discCdDvd5 = (Button) this.findViewById(R.id.disc_cd_dvd_5);
		placeLinearView(this.layoutParams, discCdDvd5, 0.13148148f, 0.067708336f, 0.037037037f, 0f);
		Button discCdDvd6 = (Button) this.findViewById(R.id.disc_cd_dvd_6);
		placeLinearView(this.layoutParams, discCdDvd6, 0.13148148f, 0.067708336f, 0.03888889f, 0f);
		LinearLayout discCdDvdL4 = (LinearLayout) this.findViewById(R.id.disc_cd_dvd_L4);
		placeLinearLayout(this.layoutParams, discCdDvdL4, 1.0f, 0.067708336f, 0f, 0.02f);
		Button discCdDvd7 = (Button) this.findViewById(R.id.disc_cd_dvd_7);
		placeLinearView(this.layoutParams, discCdDvd7, 0.13148148f, 0.067708336f, 0.11111111f, 0f);
		Button discCdDvd8 = (Button) this.findViewById(R.id.disc_cd_dvd_8);
		placeLinearView(this.layoutParams, discCdDvd8, 0.13148148f, 0.067708336f, 0.037037037f, 0f);
		Button discCdDvd9 = (Button) this.findViewById(R.id.disc_cd_dvd_9);
		placeLinearView(this.layoutParams, discCdDvd9, 0.13148148f, 0.067708336f, 0.03888889f, 0f);
		LinearLayout discCdDvdL5 = (LinearLayout) this.findViewById(R.id.disc_cd_dvd_L5);
		placeLinearLayout(this.layoutParams, discCdDvdL5, 1.0f, 0.067708336f, 0f, 0.02f);
		Button discCdDvdDelete = (Button) this.findViewById(R.id.disc_cd_dvd_delete);
		placeLinearView(this.layoutParams, discCdDvdDelete, 0.13148148f, 0.067708336f, 0.11111111f, 0f);
		Button discCdDvd0 = (Button) this.findViewById(R.id.disc_cd_dvd_0);
		placeLinearView(this.layoutParams, discCdDvd0, 0.13148148f, 0.067708336f, 0.037037037f, 0f);
		Button discCdDvdEnter = (Button) this.findViewById(R.id.disc_cd_dvd_enter);
		placeLinearView(this.layoutParams, discCdDvdEnter, 0.13148148f, 0.067708336f, 0.03888889f, 0f);
		LinearLayout discCdDvdL6 = (LinearLayout) this.findViewById(R.id.disc_cd_dvd_L6);
		placeLinearLayout(this.layoutParams, discCdDvdL6, 1.0f, 0.067708336f, 0.0f, 0.04f);
		Button discCdDvdUp = (Button) this.findViewById(R.id.disc_cd_dvd_up);
		// The up button is the only one in its row and reuses the middle offset 0.3851852, which
		// centres it over the keypad's middle column position.
		placeLinearView(this.layoutParams, discCdDvdUp, 0.13148148f, 0.067708336f, 0.38518518f, 0f);
		LinearLayout discCdDvdL7 = (LinearLayout) this.findViewById(R.id.disc_cd_dvd_L7);
		placeLinearLayout(this.layoutParams, discCdDvdL7, 1.0f, 0.067708336f, 0f, 0.02f);
		Button discCdDvdLeft = (Button) this.findViewById(R.id.disc_cd_dvd_left);
		placeLinearView(this.layoutParams, discCdDvdLeft, 0.13148148f, 0.067708336f, 0.11111111f, 0f);
		Button discCdDvdCenter = (Button) this.findViewById(R.id.disc_cd_dvd_center);
		placeLinearView(this.layoutParams, discCdDvdCenter, 0.13148148f, 0.067708336f, 0.037037037f, 0f);
		Button discCdDvdRight = (Button) this.findViewById(R.id.disc_cd_dvd_right);
		placeLinearView(this.layoutParams, discCdDvdRight, 0.13148148f, 0.067708336f, 0.037037037f, 0f);
		Button discCdDvdDown = (Button) this.findViewById(R.id.disc_cd_dvd_down);
		// Unlike the rest of the keypad, this call passes a nonzero last value of 0.02.
		placeLinearView(this.layoutParams, discCdDvdDown, 0.13148148f, 0.067708336f, 0.38518518f, 0.02f);
	}
	private void initDiscCdRControls() {
		Button discCdRIntro = (Button) this.findViewById(R.id.disc_cd_r_intro);
		placeViewScaledBoth(this.layoutParams, discCdRIntro, 0.13148148f, 0.067708336f, 0.11111111f, 0f);
		Button discCdRRandom = (Button) this.findViewById(R.id.disc_cd_r_random);
		placeViewScaledBoth(this.layoutParams, discCdRRandom, 0.13148148f, 0.067708336f, 0.38518518f, 0f);
		Button discCdRRepeat = (Button) this.findViewById(R.id.disc_cd_r_repeat);
		placeViewScaledBoth(this.layoutParams, discCdRRepeat, 0.13148148f, 0.067708336f, 0.6537037f, 0f);
		LinearLayout layoutDiscCdRL1 = (LinearLayout) this.findViewById(R.id.layout_DISC_CD_R_L1);
		// This row passes 0.1111111 as its third value, where most row layouts here pass 0.
		placeLinearLayout(this.layoutParams, layoutDiscCdRL1, 1.0f, 0.067708336f, 0.11111111f, 0.02f);
		Button discCdRAlbums = (Button) this.findViewById(R.id.disc_cd_r_Albums);
		// The 0.4407407-wide label fills the space between the two arrows that follow it in the
		// same row.
		placeViewScaledBoth(this.layoutParams, discCdRAlbums, 0.44074073f, 0.067708336f, 0f, 0f);
		ImageButton discCdRMusicfloderLeft = (ImageButton) this.findViewById(R.id.disc_cd_r_musicfloder_left);
		// This three-value helper takes no width, unlike the others. The left and right arrows
		// differ only in their offset: 0.0025 versus 0.6574074.
		placeRelativeView(this.layoutParams, discCdRMusicfloderLeft, 0.067708336f, 0.0025f, 0f);
		ImageButton discCdRMusicfloderRight = (ImageButton) this.findViewById(R.id.disc_cd_r_musicfloder_right);
		placeRelativeView(this.layoutParams, discCdRMusicfloderRight, 0.067708336f, 0.6574074f, 0f);
		RelativeLayout layoutDiscCdRL2 = (RelativeLayout) this.findViewById(R.id.layout_DISC_CD_R_L2);
		placeRelativeLayoutRow(this.layoutParams, layoutDiscCdRL2, 1.0f, 0.067708336f, 0f, 0.02f);
		Button discCdRAudio = (Button) this.findViewById(R.id.disc_cd_r_audio);
		placeViewScaledBoth(this.layoutParams, discCdRAudio, 0.13148148f, 0.067708336f, 0.11111111f, 0f);
		Button discCdRVideo = (Button) this.findViewById(R.id.disc_cd_r_video);
		placeViewScaledBoth(this.layoutParams, discCdRVideo, 0.13148148f, 0.067708336f, 0.38518518f, 0f);
		Button discCdRPhoto = (Button) this.findViewById(R.id.disc_cd_r_photo);
		placeViewScaledBoth(this.layoutParams, discCdRPhoto, 0.13148148f, 0.067708336f, 0.6537037f, 0f);
		ListView listViewDiscCdR = (ListView) this.findViewById(R.id.listView_disc_cd_r);
		// The list is the one tall element, 0.69 high, with a width of 0.9444444. Together with
		// its 0.0277778 offset, that leaves 0.0277778 on each side: 1 - 0.9444444 = 0.0555556,
		// split in two.
		placeLinearView(this.layoutParams, listViewDiscCdR, 0.9444444f, 0.69f, 0.027777778f, 0.0025f);
		LinearLayout layoutDiscCdRL3 = (LinearLayout) this.findViewById(R.id.layout_DISC_CD_R_L3);
		placeLinearLayout(this.layoutParams, layoutDiscCdRL3, 1.0f, 0.067708336f, 0.11111111f, 0.02f);
		Button discCdRPage = (Button) this.findViewById(R.id.disc_cd_r_page);
		// The page row reuses the exact layout of the albums row above, so any change there should
		// be made here too.
		placeViewScaledBoth(this.layoutParams, discCdRPage, 0.44074073f, 0.067708336f, 0f, 0f);
		ImageButton discCdRPageLeft = (ImageButton) this.findViewById(R.id.disc_cd_r_page_left);
		placeRelativeView(this.layoutParams, discCdRPageLeft, 0.067708336f, 0.0025f, 0f);
		ImageButton discCdRPageRight = (ImageButton) this.findViewById(R.id.disc_cd_r_page_right);
		placeRelativeView(this.layoutParams, discCdRPageRight, 0.067708336f, 0.6574074f, 0f);
	}
}
