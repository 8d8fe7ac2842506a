/*
 * Tunes channel 99 on the SiriusXM direct tab of a connected stub unit, which reports that channel
 * as locked. It enters 1234 on the code keypad and checks that the channel then plays.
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

/**
 * Channel lock: tuning a locked channel opens the code keypad (0x50 state 0x26), which takes four
 * digits; Enter sends them and closes it, and the unit unlocks the channel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class SiriusLockTest {

    @Test
    public void codeKeypadUnlocksTheChannel() {
        HeadUnit unit = new HeadUnit();
        unit.source = HeadUnit.SIRIUS_SOURCE;
        MainControlActivity main = AppStart.startConnected(unit);
        main.findViewById(R.id.sirius0_9).performClick();
        main.findViewById(R.id.sirius0_9).performClick();
        main.findViewById(R.id.sirius0_enter).performClick();
        assertTrue(waitFor(() -> main.findViewById(R.id.layout_sirius_ps).getVisibility() == View.VISIBLE, 5000));
        // The keypad names the channel that was typed, 99.
        assertEquals("Channel 99 Lock", text(main, R.id.sirius_ps_text_channel));
        assertEquals("Channel Locked", text(main, R.id.top_title2));

        for (int id : new int[]{R.id.sirius_ps_1, R.id.sirius_ps_2, R.id.sirius_ps_3, R.id.sirius_ps_4})
            main.findViewById(id).performClick();
        // The four taps fill the keypad's own entry box, not the direct tab's.
        assertEquals("1234", text(main, R.id.sirius_ps_direct_tx));
        main.findViewById(R.id.sirius_ps_enter).performClick();
        // Checked with no wait, so Enter must hide the keypad at once, before the unit answers.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.layout_sirius_ps).getVisibility());
        assertTrue(waitFor(() -> "99 - Artist 99 - Song 99".equals(text(main, R.id.top_title3)), 5000));
        // top_title2 now reads "News" instead of "Channel Locked".
        assertEquals("News", text(main, R.id.top_title2));
        // The code goes out as two bytes, high then low: 1234 is 0x04D2, since 4 × 256 + 210 =
        // 1234.
        assertTrue(unit.got(CODE, 0x04, 0xD2));
        assertTrue(unit.got(KEY, ENTER_CODE));
    }
}
