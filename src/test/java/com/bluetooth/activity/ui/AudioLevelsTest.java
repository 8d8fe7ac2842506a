package com.bluetooth.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.stub.AppStart;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.HeadUnitDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each of the four levels steps by a tap on cut or boost, and repeats while one is held. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class AudioLevelsTest {

    /**
     * Index n of both arrays is level n, matched against unit.levels[n] and AudioPanelTest.shown.
     */
    private static final int[] CUTS = {R.id.audio_cut1, R.id.audio_cut2, R.id.audio_cut3, R.id.audio_cut4};
    private static final int[] BOOSTS = {R.id.audio_boost1, R.id.audio_boost2, R.id.audio_boost3, R.id.audio_boost4};

    @Test
    public void cutAndBoostByTapAndByHold() {
        HeadUnit unit = new HeadUnit();
        MainControlActivity main = AppStart.startConnected(unit);
        main.findViewById(R.id.iv_audio).performClick();
        for (int level = 0; level < 4; level++) {
            final int n = level;
            View cut = main.findViewById(CUTS[n]), boost = main.findViewById(BOOSTS[n]);
            // Starting from 0, one tap must take both the unit and the panel to 1, and one cut
            // must take them back to 0.
            boost.performClick();
            assertTrue(AppStart.waitFor(() -> unit.levels[n] == 1 && AudioPanelTest.shown(main, n) == 1, 5000));
            cut.performClick();
            assertTrue(AppStart.waitFor(() -> unit.levels[n] == 0 && AudioPanelTest.shown(main, n) == 0, 5000));

            boost.performLongClick();
            // A hold must repeat: from 0 a single step gives only 1, so reaching 2 shows repeated
            // steps.
            assertTrue(AppStart.waitFor(() -> unit.levels[n] >= 2, 5000));
            AppStart.release(boost);
            int boosted = heldAt(unit, n);
            cut.performLongClick();
            // The cut hold must step at least three below where the boost hold stopped.
            assertTrue(AppStart.waitFor(() -> unit.levels[n] <= boosted - 3, 5000));
            AppStart.release(cut);
            heldAt(unit, n);
            assertTrue(AppStart.waitFor(() -> AudioPanelTest.shown(main, n) == unit.levels[n], 5000));
        }
    }

    /** The level a released hold left, checked to stay there. */
    private static int heldAt(HeadUnit unit, int n) {
        // A condition that never holds only lets 150 ms pass. The level must then stay put for 500
        // ms more, which shows the hold really ended.
        AppStart.waitFor(() -> false, 150);
        int level = unit.levels[n];
        AppStart.waitFor(() -> false, 500);
        assertEquals(level, unit.levels[n]);
        return level;
    }
}
