/*
 * Drives the main screen against a stubbed head unit under Robolectric. The test seeds the unit's
 * levels, loudness and equalizer, opens the audio panel, and reads back what the panel draws. It
 * then clicks the panel's buttons and polls until both the stub's fields and the button
 * backgrounds change. The helper shown turns bar geometry into level numbers with length; resource
 * reads which drawable a background was created from.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.stub.AppStart;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.HeadUnitDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The audio panel shows the unit's volume, the four levels, loudness and EQ (0x51 within the
 * ranges of 0x5C); its loudness, EQ, alarm and sleep buttons reach the unit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class AudioPanelTest {

    /**
     * Bar views for levels 0 to 3, indexed by the level number that shown takes.
     */
    static final int[] MOVES = {R.id.audio_move1, R.id.audio_move2, R.id.audio_move3, R.id.audio_move4};

    @Test
    public void panelShowsTheUnitsAudioAndItsButtonsReachIt() {
        HeadUnit unit = new HeadUnit();
        unit.levels[0] = 5;
        unit.levels[3] = -5;
        unit.loudness = true;
        unit.equalizer = 2;
        MainControlActivity main = AppStart.startConnected(unit);
        main.findViewById(R.id.iv_audio).performClick();
        // Tapping the audio icon must both show the panel and swap in the selected icon.
        assertTrue(main.findViewById(R.id.layout_audio).isShown() && main.findViewById(R.id.iv_audio_select).isShown());

        ImageView volume = main.findViewById(R.id.iv_volumebg_select);
        // The volume bar's bitmap is cut to 12/40 of its view; for example, a 400 px view needs a
        // 120 px bitmap.
        assertEquals(volume.getWidth() * 12 / 40, length(volume));
        assertEquals(5, shown(main, 0));
        // Levels 1 and 2 were never set on the unit, so they must read 0.
        assertEquals(0, shown(main, 1));
        assertEquals(0, shown(main, 2));
        assertEquals(-5, shown(main, 3));
        View loudness = main.findViewById(R.id.audio_Loudness), eq = main.findViewById(R.id.audio_EqualizerPop);
        assertEquals(R.drawable.loudness_btn_h, resource(loudness));
        assertEquals(R.drawable.equalizerclassical_btn_h, resource(eq));

        loudness.performClick();
        assertTrue(AppStart.waitFor(() -> !unit.loudness && resource(loudness) == R.drawable.loudness_btn, 5000));
        eq.performClick();
        // The equalizer steps from 2 to 3, and the button's drawable goes from classical to pop.
        assertTrue(AppStart.waitFor(() -> unit.equalizer == 3 && resource(eq) == R.drawable.equalizerpop_btn_h, 5000));
        main.findViewById(R.id.audio_alarm).performClick();
        main.findViewById(R.id.audio_sleep).performClick();
        // Alarm and sleep are checked together after both clicks, because each reply may come back
        // in its own time.
        assertTrue(AppStart.waitFor(() -> unit.alarm && unit.sleepMinutes == 30, 5000));

        main.findViewById(R.id.iv_audio_select).performClick();
        assertTrue(main.findViewById(R.id.layout_fm).isShown() && main.findViewById(R.id.iv_audio).isShown());
    }

    /** Level n as the panel shows it: a bar right of the centre, or left of it, on a range of 10. */
    static int shown(MainControlActivity main, int n) {
        ImageView move = main.findViewById(MOVES[n]);
        if (!move.isShown())
            return 0;
        // The float divisor keeps the fraction until the cast truncates; designWidth 1080 gives
        // 405000 / 1920 = 210.9, so 210.
        int centre = (int) (MainControlActivity.designWidth * 750 / 1920f);
        int left = ((RelativeLayout.LayoutParams) ((View) move.getParent()).getLayoutParams()).leftMargin;
        if (left < centre)
            return -Math.round((centre - left) * 10f / move.getWidth());
        // Right of centre, the bitmap length counts; 150 px on a 300 px bar gives 5.
        return Math.round(length(move) * 10f / move.getWidth());
    }

    private static int length(ImageView bar) {
        // Assumes the bar holds a BitmapDrawable, because the cast throws otherwise.
        return ((BitmapDrawable) bar.getDrawable()).getBitmap().getWidth();
    }

    private static int resource(View view) {
        // Robolectric's shadow records the resource id a drawable was inflated from, so
        // backgrounds compare by id.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
