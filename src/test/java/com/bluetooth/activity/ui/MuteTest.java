/*
 * Mutes an AUX stub unit from the screen and checks that the volume-down key then sends nothing,
 * leaving the volume at 12. After unmuting, it checks that one tap lowers the volume to 11.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.DeviceController;
import com.bluetooth.stub.AppStart;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.HeadUnitDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Mute and unmute follow the unit; while muted the volume - key sends nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class MuteTest {

    @Test
    public void muteLocksTheVolumeRowUntilUnmuted() {
        HeadUnit unit = new HeadUnit();
        unit.source = HeadUnit.AUX_SOURCE;
        MainControlActivity main = AppStart.startConnected(unit);
        View mute = main.findViewById(R.id.iv_mute), muted = main.findViewById(R.id.iv_mute_seleted);
        View down = main.findViewById(R.id.iv_volumel_dec);
        assertTrue(mute.isShown());

        mute.performClick();
        // The stub's mute flag and the swap of the two mute icons must both be seen before the
        // test goes on.
        assertTrue(AppStart.waitFor(() -> unit.mute && muted.isShown() && !mute.isShown(), 5000));
        assertFalse(main.findViewById(R.id.iv_volumebg_select).isShown());
        // A tap, a long press and a held wait before release cover both the tap and hold paths of
        // the key. No KEY VOLUME_DOWN frame may reach the unit, and the volume must still be 12.
        down.performClick();
        down.performLongClick();
        AppStart.waitFor(() -> false, 600);
        AppStart.release(down);
        assertFalse(unit.got(DeviceController.KEY, DeviceController.VOLUME_DOWN));
        assertEquals(12, unit.volume);

        muted.performClick();
        assertTrue(AppStart.waitFor(() -> !unit.mute && mute.isShown() && !muted.isShown(), 5000));
        down.performClick();
        // The volume was 12 before, so a single tap after unmuting must land at 11.
        assertTrue(AppStart.waitFor(() -> unit.volume == 11, 5000));
    }
}
