/*
 * Gathers fixed groups of Buttons and TextViews from an Android Activity's layout and returns each
 * group as an array in a set order. getInstance keeps one shared instance and stores the given
 * Activity in a static field. Every getter then looks up its resource ids on that Activity and
 * builds a new array from them. A getter called before any getInstance call finds the static
 * Activity null and throws NullPointerException. An id missing from the current layout yields a
 * null entry, because findViewById returns null for it.
 */
package com.bluetooth.activity.ui;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import com.asaelectronics.maapp.phone.R;

public class ActivityViewLocator {

    /**
     * Created on the first getInstance call and returned by every later one; instances built with
     * the public constructor are separate objects not held here.
     */
    private static ActivityViewLocator instance;
    /**
     * Held in a static field and replaced by each getInstance call, so lookups go to the latest
     * Activity. Every instance, including ones built with the public constructor, reads views from
     * it.
     */
    private static Activity activity;

    /**
     * Sets nothing itself, so an instance made here works only after some getInstance call has
     * stored an Activity.
     */
    public ActivityViewLocator() {
    }

    // The activity passed in replaces the one kept, so a recreated screen's views are found.
    public static ActivityViewLocator getInstance(Activity activity) {
        // The instance is made lazily, but the Activity is assigned below on every call, including
        // the first.
        if (instance == null) {
            instance = new ActivityViewLocator();
        }
        // Passing null here clears the kept Activity for every instance, so the next getter call
        // throws NullPointerException.
        ActivityViewLocator.activity = activity;
        return instance;
    }

    /**
     * Returns 20 buttons: autostore at index 0, preset scan at 1, then preset n at index n+1 (am_1
     * at 2, am_18 at 19). Each call repeats all twenty lookups and allocates a new array, so the
     * order written here is the only thing fixing which button sits at each index.
     */
    public Button[] getAmButtons() {
        // Each cast passes a null through unchanged, but throws ClassCastException if the id names
        // a view that is not a Button.
        return new Button[]{(Button) activity.findViewById(R.id.am_autostore),
                (Button) activity.findViewById(R.id.am_presetscan),
                (Button) activity.findViewById(R.id.am_1),
                (Button) activity.findViewById(R.id.am_2),
                (Button) activity.findViewById(R.id.am_3),
                (Button) activity.findViewById(R.id.am_4),
                (Button) activity.findViewById(R.id.am_5),
                (Button) activity.findViewById(R.id.am_6),
                (Button) activity.findViewById(R.id.am_7),
                (Button) activity.findViewById(R.id.am_8),
                (Button) activity.findViewById(R.id.am_9),
                (Button) activity.findViewById(R.id.am_10),
                (Button) activity.findViewById(R.id.am_11),
                (Button) activity.findViewById(R.id.am_12),
                (Button) activity.findViewById(R.id.am_13),
                (Button) activity.findViewById(R.id.am_14),
                (Button) activity.findViewById(R.id.am_15),
                (Button) activity.findViewById(R.id.am_16),
                (Button) activity.findViewById(R.id.am_17),
                (Button) activity.findViewById(R.id.am_18)};
    }

    /**
     * Returns 19 buttons: loudness, pop equalizer, speakers A to C, alarm and sleep at indices 0
     * to 6. Four bass/cut/boost triples follow from index 7, so for group k (1 to 4) bass is at
     * 7+3(k-1), cut one after, boost two after; group 3 gives bass 13, cut 14, boost 15.
     */
    public Button[] getAudioButtons() {
        return new Button[]{(Button) activity.findViewById(R.id.audio_Loudness),
                (Button) activity.findViewById(R.id.audio_EqualizerPop),
                (Button) activity.findViewById(R.id.audio_SpeakersA),
                (Button) activity.findViewById(R.id.audio_SpeakersB),
                (Button) activity.findViewById(R.id.audio_SpeakersC),
                (Button) activity.findViewById(R.id.audio_alarm),
                (Button) activity.findViewById(R.id.audio_sleep),
                (Button) activity.findViewById(R.id.audio_bass1),
                (Button) activity.findViewById(R.id.audio_cut1),
                (Button) activity.findViewById(R.id.audio_boost1),
                (Button) activity.findViewById(R.id.audio_bass2),
                (Button) activity.findViewById(R.id.audio_cut2),
                (Button) activity.findViewById(R.id.audio_boost2),
                (Button) activity.findViewById(R.id.audio_bass3),
                (Button) activity.findViewById(R.id.audio_cut3),
                (Button) activity.findViewById(R.id.audio_boost3),
                (Button) activity.findViewById(R.id.audio_bass4),
                (Button) activity.findViewById(R.id.audio_cut4),
                (Button) activity.findViewById(R.id.audio_boost4)};
    }

    /**
     * Returns intro, random and repeat at indices 0, 1 and 2.
     */
    public Button[] getCdButtons() {
        return new Button[]{(Button) activity.findViewById(R.id.disc_cd_intro),
                (Button) activity.findViewById(R.id.disc_cd_random),
                (Button) activity.findViewById(R.id.disc_cd_repeat)};
    }

    /**
     * The first three indices hold intro, random and repeat, in the same order as getCdButtons,
     * and audio, video and photo follow at 3 to 5.
     */
    public Button[] getCdRButtons() {
        return new Button[]{(Button) activity.findViewById(R.id.disc_cd_r_intro),
                (Button) activity.findViewById(R.id.disc_cd_r_random),
                (Button) activity.findViewById(R.id.disc_cd_r_repeat),
                (Button) activity.findViewById(R.id.disc_cd_r_audio),
                (Button) activity.findViewById(R.id.disc_cd_r_video),
                (Button) activity.findViewById(R.id.disc_cd_r_photo)};
    }

    /**
     * Returns 23 buttons: six function keys at 0 to 5, digits 1 to 9 at 6 to 14 (digit d at d+5,
     * so 9 is at 14), delete at 15, digit 0 at 16, enter at 17, then up, left, center, right and
     * down at 18 to 22.
     */
    public Button[] getCdDvdButtons() {
        return new Button[]{(Button) activity.findViewById(R.id.disc_cd_dvd_setup),
                (Button) activity.findViewById(R.id.disc_cd_dvd_menu),
                (Button) activity.findViewById(R.id.disc_cd_dvd_repeat),
                (Button) activity.findViewById(R.id.disc_cd_dvd_titleChapter),
                (Button) activity.findViewById(R.id.disc_cd_dvd_subtitle),
                (Button) activity.findViewById(R.id.disc_cd_dvd_language),
                (Button) activity.findViewById(R.id.disc_cd_dvd_1),
                (Button) activity.findViewById(R.id.disc_cd_dvd_2),
                (Button) activity.findViewById(R.id.disc_cd_dvd_3),
                (Button) activity.findViewById(R.id.disc_cd_dvd_4),
                (Button) activity.findViewById(R.id.disc_cd_dvd_5),
                (Button) activity.findViewById(R.id.disc_cd_dvd_6),
                (Button) activity.findViewById(R.id.disc_cd_dvd_7),
                (Button) activity.findViewById(R.id.disc_cd_dvd_8),
                (Button) activity.findViewById(R.id.disc_cd_dvd_9),
                (Button) activity.findViewById(R.id.disc_cd_dvd_delete),
                (Button) activity.findViewById(R.id.disc_cd_dvd_0),
                (Button) activity.findViewById(R.id.disc_cd_dvd_enter),
                (Button) activity.findViewById(R.id.disc_cd_dvd_up),
                (Button) activity.findViewById(R.id.disc_cd_dvd_left),
                (Button) activity.findViewById(R.id.disc_cd_dvd_center),
                (Button) activity.findViewById(R.id.disc_cd_dvd_right),
                (Button) activity.findViewById(R.id.disc_cd_dvd_down)};
    }

    /**
     * Returns 21 buttons, laid out like getAmButtons but with the pty button at index 2, so preset
     * n sits at n+2 (fm_1 at 3, fm_18 at 20).
     */
    public Button[] getFmButtons() {
        return new Button[]{(Button) activity.findViewById(R.id.fm_autostore),
                (Button) activity.findViewById(R.id.fm_presetscan),
                (Button) activity.findViewById(R.id.fm_pty),
                (Button) activity.findViewById(R.id.fm_1),
                (Button) activity.findViewById(R.id.fm_2),
                (Button) activity.findViewById(R.id.fm_3),
                (Button) activity.findViewById(R.id.fm_4),
                (Button) activity.findViewById(R.id.fm_5),
                (Button) activity.findViewById(R.id.fm_6),
                (Button) activity.findViewById(R.id.fm_7),
                (Button) activity.findViewById(R.id.fm_8),
                (Button) activity.findViewById(R.id.fm_9),
                (Button) activity.findViewById(R.id.fm_10),
                (Button) activity.findViewById(R.id.fm_11),
                (Button) activity.findViewById(R.id.fm_12),
                (Button) activity.findViewById(R.id.fm_13),
                (Button) activity.findViewById(R.id.fm_14),
                (Button) activity.findViewById(R.id.fm_15),
                (Button) activity.findViewById(R.id.fm_16),
                (Button) activity.findViewById(R.id.fm_17),
                (Button) activity.findViewById(R.id.fm_18)};
    }

    /**
     * Returns store, scan and PTY at indices 0, 1 and 2.
     */
    public Button[] getFmPtyButtons() {
        return new Button[]{(Button) activity.findViewById(R.id.fm_pty_Store),
                (Button) activity.findViewById(R.id.fm_pty_Scan),
                (Button) activity.findViewById(R.id.fm_pty_PTY)};
    }

    /**
     * Returns 12 keypad buttons in rows of three: digits 1 to 9 at indices 0 to 8 (digit d at
     * d-1), delete at 9, 0 at 10 and enter at 11.
     */
    public Button[] getSiriusPsButtons() {
        return new Button[]{(Button) activity.findViewById(R.id.sirius_ps_1),
                (Button) activity.findViewById(R.id.sirius_ps_2),
                (Button) activity.findViewById(R.id.sirius_ps_3),
                (Button) activity.findViewById(R.id.sirius_ps_4),
                (Button) activity.findViewById(R.id.sirius_ps_5),
                (Button) activity.findViewById(R.id.sirius_ps_6),
                (Button) activity.findViewById(R.id.sirius_ps_7),
                (Button) activity.findViewById(R.id.sirius_ps_8),
                (Button) activity.findViewById(R.id.sirius_ps_9),
                (Button) activity.findViewById(R.id.sirius_ps_delete),
                (Button) activity.findViewById(R.id.sirius_ps_0),
                (Button) activity.findViewById(R.id.sirius_ps_enter)};
    }

    /**
     * Returns 16 buttons: categories, presets, scan and direct at 0 to 3, then the same 12-key
     * keypad layout as getSiriusPsButtons, shifted by four, so digit d (1 to 9) is at d+3, delete
     * at 13, 0 at 14 and enter at 15.
     */
    public Button[] getSirius0Buttons() {
        return new Button[]{(Button) activity.findViewById(R.id.sirius0_categories),
                (Button) activity.findViewById(R.id.sirius0_presets),
                (Button) activity.findViewById(R.id.sirius0_scan),
                (Button) activity.findViewById(R.id.sirius0_direct),
                (Button) activity.findViewById(R.id.sirius0_1),
                (Button) activity.findViewById(R.id.sirius0_2),
                (Button) activity.findViewById(R.id.sirius0_3),
                (Button) activity.findViewById(R.id.sirius0_4),
                (Button) activity.findViewById(R.id.sirius0_5),
                (Button) activity.findViewById(R.id.sirius0_6),
                (Button) activity.findViewById(R.id.sirius0_7),
                (Button) activity.findViewById(R.id.sirius0_8),
                (Button) activity.findViewById(R.id.sirius0_9),
                (Button) activity.findViewById(R.id.sirius0_delete),
                (Button) activity.findViewById(R.id.sirius0_0),
                (Button) activity.findViewById(R.id.sirius0_enter)};
    }

    /**
     * Returns five buttons: categories, presets, scan, direct and info, at 0 to 4.
     */
    public Button[] getSirius1Buttons() {
        return new Button[]{(Button) activity.findViewById(R.id.sirius1_categories),
                (Button) activity.findViewById(R.id.sirius1_presets),
                (Button) activity.findViewById(R.id.sirius1_scan),
                (Button) activity.findViewById(R.id.sirius1_direct),
                (Button) activity.findViewById(R.id.sirius1_info)};
    }

    /**
     * Same five functions at the same indices as getSirius1Buttons, only with sirius2 ids, so an
     * index picks the same function in either group.
     */
    public Button[] getSirius2Buttons() {
        return new Button[]{(Button) activity.findViewById(R.id.sirius2_categories),
                (Button) activity.findViewById(R.id.sirius2_presets),
                (Button) activity.findViewById(R.id.sirius2_scan),
                (Button) activity.findViewById(R.id.sirius2_direct),
                (Button) activity.findViewById(R.id.sirius2_info)};
    }

    /**
     * Returns intro, random, repeat, audio, video and photo at 0 to 5, the same index layout as
     * getCdRButtons.
     */
    public Button[] getUsb1Buttons() {
        return new Button[]{(Button) activity.findViewById(R.id.usb1_intro),
                (Button) activity.findViewById(R.id.usb1_random),
                (Button) activity.findViewById(R.id.usb1_repeat),
                (Button) activity.findViewById(R.id.usb1_audio),
                (Button) activity.findViewById(R.id.usb1_video),
                (Button) activity.findViewById(R.id.usb1_photo)};
    }

    /**
     * Returns return, random and repeat at indices 0, 1 and 2.
     */
    public Button[] getUsb1IpodButtons() {
        return new Button[]{(Button) activity.findViewById(R.id.usb1_ipod_return),
                (Button) activity.findViewById(R.id.usb1_ipod_random),
                (Button) activity.findViewById(R.id.usb1_ipod_repeat)};
    }

    /**
     * Returns seven buttons, with channel wxN at index N-1, so wx1 is at 0 and wx7 at 6.
     */
    public Button[] getWeatherButtons() {
        return new Button[]{(Button) activity.findViewById(R.id.weather_wx1),
                (Button) activity.findViewById(R.id.weather_wx2),
                (Button) activity.findViewById(R.id.weather_wx3),
                (Button) activity.findViewById(R.id.weather_wx4),
                (Button) activity.findViewById(R.id.weather_wx5),
                (Button) activity.findViewById(R.id.weather_wx6),
                (Button) activity.findViewById(R.id.weather_wx7)};
    }

    /**
     * Returns eight TextViews: remind text, left time, titles 1 to 3, name, number and right time,
     * at indices 0 to 7. Button extends TextView, so a Button with one of these ids would pass the
     * cast, while a missing id still gives null.
     */
    public TextView[] getTopTextViews() {
        return new TextView[]{(TextView) activity.findViewById(R.id.top_text_remind),
                (TextView) activity.findViewById(R.id.top_lTime),
                (TextView) activity.findViewById(R.id.top_title1),
                (TextView) activity.findViewById(R.id.top_title2),
                (TextView) activity.findViewById(R.id.top_title3),
                (TextView) activity.findViewById(R.id.top_name),
                (TextView) activity.findViewById(R.id.top_number),
                (TextView) activity.findViewById(R.id.top_rTime)};
    }
}
