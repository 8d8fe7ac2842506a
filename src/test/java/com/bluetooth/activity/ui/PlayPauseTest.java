/*
 * Starts a stub unit on the USB source, where the pause button is shown, and toggles playback
 * twice. Each time it waits until the stub's playing flag and the button shown have both changed.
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

/** Pause and play toggle the unit's playback; the button shown follows the unit's state. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class PlayPauseTest {

    @Test
    public void pauseAndPlayFollowTheUnit() {
        HeadUnit unit = new HeadUnit();
        unit.source = HeadUnit.USB_SOURCE;
        MainControlActivity main = AppStart.startConnected(unit);
        View play = main.findViewById(R.id.iv_play), pause = main.findViewById(R.id.iv_pause);
        assertTrue(pause.isShown());

        pause.performClick();
        // The condition fails if both buttons or neither are shown, so exactly one must be
        // visible.
        assertTrue(AppStart.waitFor(() -> !unit.playing && play.isShown() && !pause.isShown(), 5000));
        play.performClick();
        assertTrue(AppStart.waitFor(() -> unit.playing && pause.isShown() && !play.isShown(), 5000));
    }
}
