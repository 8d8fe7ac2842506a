/*
 * Recreates the main screen while the power manager reports the screen as off. It then checks that
 * the rebuilt activity lists exactly as many sources as before and fills in the FM presets and the
 * preset highlight on its own views.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.bluetooth.stub.AppStart.text;
import static com.bluetooth.stub.AppStart.waitFor;

import android.content.Context;
import android.os.PowerManager;
import android.widget.ListView;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.stub.AppStart;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.HeadUnitDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The main screen is recreated while the screen is off (onPause keeps the process): the new
 * screen lists each source once and shows what the unit reports on its own views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class MainRecreatedTest {

    @Test
    public void theNewScreenListsEachSourceOnceAndShowsTheUnit() {
        AppStart.pair(AppStart.ADDRESS, HeadUnit.NAME, new HeadUnit(), true);
        ActivityController<MainControlActivity> controller = Robolectric.buildActivity(MainControlActivity.class).setup();
        MainControlActivity first = controller.get();
        assertTrue(waitFor(() -> "93.7".equals(text(first, R.id.fm_18)), 15000));
        // The source count before recreation is the baseline; if the rebuild added its rows again,
        // the second count would be larger.
        int sources = ((ListView) first.findViewById(R.id.listView)).getAdapter().getCount();

        PowerManager power = (PowerManager) RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE);
        // Interactive is off only around recreate and is turned back on right after, so only the
        // teardown and the rebuild see the screen as off.
        shadowOf(power).setIsInteractive(false);
        controller.recreate();
        shadowOf(power).setIsInteractive(true);
        MainControlActivity main = controller.get();
        // The wait reads the new activity's view, so it passes only once the unit's report has
        // reached the new screen.
        assertTrue(waitFor(() -> "93.7".equals(text(main, R.id.fm_18)), 15000));
        assertEquals(sources, ((ListView) main.findViewById(R.id.listView)).getAdapter().getCount());

        main.findViewById(R.id.fm_8).performClick();
        // Clicking fm_8 must light that button and leave fm_1 unlit, so the highlight is checked
        // on the new screen's buttons.
        assertTrue(waitFor(() -> FmTunerTest.lit(main, R.id.fm_8), 5000));
        assertFalse(FmTunerTest.lit(main, R.id.fm_1));
    }
}
