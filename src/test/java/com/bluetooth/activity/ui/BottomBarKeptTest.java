/*
 * Stores the volume-row choice before starting connected and checks that the start honours it. The
 * volume row shows, the power row stays hidden, and the setting button is disabled.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.Analytics;
import com.bluetooth.stub.AppStart;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.HeadUnitDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A launch after the volume row was chosen ("0" stored) opens with the volume row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class BottomBarKeptTest {

    @Test
    public void startShowsTheStoredRow() {
        // Written before the activity exists, so its start-up read sees the value.
        Analytics.putString(RuntimeEnvironment.getApplication(), "MAAPP_Phone_EUL", "MAAPP_Phone_BarStatus", "0");
        MainControlActivity main = AppStart.startConnected(new HeadUnit());
        assertTrue(main.findViewById(R.id.layout_bottom_volumel).isShown());
        assertFalse(main.findViewById(R.id.layout_bottom_power).isShown());
        // Setting is disabled, not merely hidden, while the volume row is up.
        assertFalse(main.findViewById(R.id.iv_setting).isEnabled());
    }
}
