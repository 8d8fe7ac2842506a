/*
 * Starts connected on the Bluetooth source and waits for the three title lines the stub reports.
 * It checks that playback starts out playing, then pauses and resumes through the play and pause
 * views. Each press must swap which of the two is visible.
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
 * The Bluetooth audio screen from the start: its title lines (0x53, 0x56) and the play/pause
 * state that follows the unit's 0x5E.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class BluetoothAudioScreenTest {

    @Test
    public void showsTheTitlesAndPausesAndPlays() {
        HeadUnit unit = new HeadUnit();
        unit.source = HeadUnit.BLUETOOTH_SOURCE;
        MainControlActivity main = AppStart.startConnected(unit);
        View play = main.findViewById(R.id.iv_play), pause = main.findViewById(R.id.iv_pause);
        // The third title line is awaited; the other lines are then read without waiting, on the
        // assumption that they arrived by then.
        assertTrue(waitFor(() -> "Phone Album".equals(text(main, R.id.top_title3)), 5000));
        assertEquals("Bluetooth", text(main, R.id.top_name));
        assertEquals("Phone Song", text(main, R.id.top_title1));
        assertEquals("Phone Artist", text(main, R.id.top_title2));
        // A visible pause button means the unit is playing at start.
        assertEquals(View.VISIBLE, pause.getVisibility());

        pause.performClick();
        assertTrue(waitFor(() -> play.getVisibility() == View.VISIBLE && pause.getVisibility() != View.VISIBLE, 5000));
        // One key code serves both directions; the pause press is asserted to have sent it.
        assertTrue(unit.got(KEY, PLAY_PAUSE));
        play.performClick();
        assertTrue(waitFor(() -> pause.getVisibility() == View.VISIBLE && play.getVisibility() != View.VISIBLE, 5000));
    }
}
