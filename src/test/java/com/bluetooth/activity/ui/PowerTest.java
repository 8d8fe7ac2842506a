/*
 * Turns a connected stub unit off and on from the power buttons. It checks that the FM panel hides
 * while the unit is off and that power-on brings back the FM source name.
 */
package com.bluetooth.activity.ui;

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

/** The power button turns the unit off and on; the screen follows the unit's source status. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class PowerTest {

    @Test
    public void powerOffAndOnFollowTheUnit() {
        HeadUnit unit = new HeadUnit();
        MainControlActivity main = AppStart.startConnected(unit);
        View on = main.findViewById(R.id.iv_power_select), off = main.findViewById(R.id.iv_power);
        View fm = main.findViewById(R.id.layout_fm);
        // iv_power_select is the view shown while the unit is on and iv_power the one shown while
        // it is off; each step clicks whichever is visible.
        assertTrue(on.isShown() && fm.isShown());

        on.performClick();
        assertTrue(AppStart.waitFor(() -> !unit.power && off.isShown() && !on.isShown() && !fm.isShown(), 5000));
        off.performClick();
        assertTrue(AppStart.waitFor(() -> unit.power && on.isShown() && fm.isShown()
                && "FM".equals(AppStart.text(main, R.id.top_name)), 5000));
        // After power-on, top_info_unable must be shown again as well.
        assertTrue(main.findViewById(R.id.top_info_unable).isShown());
    }
}
