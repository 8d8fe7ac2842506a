/*
 * Starts with no stored bar choice and swaps rows with the two arrows. After each swap the test
 * checks which row shows, whether setting is enabled, and the string stored for the next launch.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.Analytics;
import com.bluetooth.stub.AppStart;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.HeadUnitDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The bar arrows swap the volume row and the power/setting/audio row and store the choice. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class BottomBarTest {

    @Test
    public void arrowsSwapTheRowsAndKeepTheChoice() {
        MainControlActivity main = AppStart.startConnected(new HeadUnit());
        View volumeRow = main.findViewById(R.id.layout_bottom_volumel);
        View power = main.findViewById(R.id.iv_power_select), setting = main.findViewById(R.id.iv_setting);
        // Without a stored choice, the power and setting row is the default.
        assertTrue(power.isShown() && setting.isShown());
        assertFalse(volumeRow.isShown());

        main.findViewById(R.id.iv_barnext).performClick();
        assertTrue(volumeRow.isShown());
        // Hiding setting also disables it, so a stray tap cannot reach it.
        assertFalse(power.isShown() || setting.isShown() || setting.isEnabled());
        // The next arrow stores "0", which BottomBarKeptTest uses to open on the volume row.
        assertEquals("0", Analytics.getString(main, "MAAPP_Phone_EUL", "MAAPP_Phone_BarStatus"));

        main.findViewById(R.id.iv_barlast).performClick();
        assertFalse(volumeRow.isShown());
        assertTrue(power.isShown() && setting.isShown() && setting.isEnabled());
        // Going back stores "1" and re-enables setting.
        assertEquals("1", Analytics.getString(main, "MAAPP_Phone_EUL", "MAAPP_Phone_BarStatus"));
    }
}
