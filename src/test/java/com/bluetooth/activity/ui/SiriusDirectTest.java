/*
 * Types channel digits on the SiriusXM direct tab of a connected stub unit. The first channel is
 * tuned with Enter. The second is trimmed with delete and then left to tune by itself once typing
 * stops.
 */
package com.bluetooth.activity.ui;

import static com.bluetooth.DeviceController.CHANNEL;
import static com.bluetooth.stub.AppStart.text;
import static com.bluetooth.stub.AppStart.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.stub.AppStart;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.HeadUnitDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The SiriusXM direct tab: typed digits show in the entry box (message 85); Enter, or the pause
 * after the last digit (RefreshThread), tunes that channel; delete removes a digit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class SiriusDirectTest {

    @Test
    public void typedChannelIsTunedOnEnterOrAfterAPause() {
        HeadUnit unit = new HeadUnit();
        unit.source = HeadUnit.SIRIUS_SOURCE;
        MainControlActivity main = AppStart.startConnected(unit);
        main.findViewById(R.id.sirius0_2).performClick();
        main.findViewById(R.id.sirius0_6).performClick();
        // Digits are appended in the order tapped, so 2 then 6 gives 26.
        assertTrue(waitFor(() -> "26".equals(text(main, R.id.sirius0_direct_tx)), 3000));
        main.findViewById(R.id.sirius0_enter).performClick();
        assertTrue(waitFor(() -> "Channel 26".equals(text(main, R.id.top_title1)), 5000));
        assertTrue(unit.got(CHANNEL, 0, 0, 0, 26));

        main.findViewById(R.id.sirius0_6).performClick();
        main.findViewById(R.id.sirius0_1).performClick();
        main.findViewById(R.id.sirius0_2).performClick();
        // Typing 6, 1, 2 and then delete removes the last digit, leaving 61.
        main.findViewById(R.id.sirius0_delete).performClick();
        assertTrue(waitFor(() -> "61".equals(text(main, R.id.sirius0_direct_tx)), 3000));
        // Right after the delete, no CHANNEL frame for 61 may have gone out, so the later tune can
        // only come from the pause.
        assertFalse(unit.got(CHANNEL, 0, 0, 0, 61));
        // The longer allowance covers the pause before the automatic tune plus the unit's reply.
        assertTrue(waitFor(() -> "Channel 61".equals(text(main, R.id.top_title1)), 9000));
        assertTrue(unit.got(CHANNEL, 0, 0, 0, 61));
    }
}
