/*
 * Starts the main screen with the stub unit already on the aux source. It waits for the aux name,
 * checks that the start request reached the unit, and checks that aux shows mute instead of play.
 * It then toggles mute on and off through the pair of mute views.
 */
package com.bluetooth.activity.ui;

import static com.bluetooth.DeviceController.*;
import static com.bluetooth.stub.AppStart.text;
import static com.bluetooth.stub.AppStart.waitFor;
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

/** The aux screen from the start (0x54) and its mute button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class AuxScreenTest {

    @Test
    public void showsAuxAndMutesThere() {
        HeadUnit unit = new HeadUnit();
        unit.source = HeadUnit.AUX_SOURCE;
        MainControlActivity main = AppStart.startConnected(unit);
        View mute = main.findViewById(R.id.iv_mute), muted = main.findViewById(R.id.iv_mute_seleted);
        // Polled, because the title arrives only after the unit answers the start requests.
        assertTrue(waitFor(() -> "Auxiliary".equals(text(main, R.id.top_name)), 5000));
        assertTrue(unit.got(0x54));
        assertEquals(View.VISIBLE, mute.getVisibility());
        // Aux has no transport, so play stays invisible rather than gone.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_play).getVisibility());

        mute.performClick();
        assertTrue(waitFor(() -> muted.getVisibility() == View.VISIBLE && mute.getVisibility() != View.VISIBLE, 5000));
        // Muting must send the mute key, not only swap the views.
        assertTrue(unit.got(KEY, MUTE));
        // Unmuting is checked by visibility alone; no second key is asserted.
        muted.performClick();
        assertTrue(waitFor(() -> mute.getVisibility() == View.VISIBLE && muted.getVisibility() != View.VISIBLE, 5000));
    }
}
