package com.bluetooth.activity.ui;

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

import java.util.HashSet;
import java.util.Set;

/**
 * The main screen connects to the head unit that it finds connected as audio (message 240,
 * ConnectThread, ReadThread, message 153), sends its start-up requests and shows what the unit
 * reports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class MainConnectsTest {

    @Test
    public void connectsToTheAudioHeadUnitAndShowsItsState() {
        HeadUnit unit = AppStart.pair(AppStart.ADDRESS, HeadUnit.NAME, new HeadUnit(), true);
        MainControlActivity main = AppStart.launch(MainControlActivity.class);
        assertTrue(AppStart.waitFor(() -> "88.1 MHz".equals(AppStart.text(main, R.id.top_title2)), 15000));
        assertTrue(MainControlActivity.isConnected);
        Set<Integer> requests = new HashSet<Integer>();
        for (int[] frame : unit.received)
            if (frame.length == 1)
                requests.add(frame[0]);
        assertTrue(requests.toString(), requests.containsAll(java.util.Arrays.asList(0x11, 0x13, 0x50, 0x51, 0x58, 0x5C)));
        assertEquals("FM", AppStart.text(main, R.id.top_name));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_fm).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_volumebg_select).getVisibility());
        assertEquals("MA400", MainControlActivity.connectedDeviceName);
    }
}
