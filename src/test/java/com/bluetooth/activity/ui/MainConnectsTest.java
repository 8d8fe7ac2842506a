package com.bluetooth.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.view.View;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.stub.AppStart;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.HeadUnitDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.util.HashSet;
import java.util.Set;

/**
 * The main screen connects to the head unit that it finds connected as audio (message 240,
 * ConnectThread, ReadThread, message 153), passing over an audio device with no name yet, sends
 * its start-up requests and shows what the unit reports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class MainConnectsTest {

    @Test
    public void connectsToTheAudioHeadUnitAndShowsItsState() {
        HeadUnit unit = AppStart.pair(AppStart.ADDRESS, HeadUnit.NAME, new HeadUnit(), true);
        // beside it, an audio device whose name is not known yet
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Two audio devices are reported connected. The first has never been paired, so it has no
        // name, and the screen must pass over it to reach the head unit at AppStart.ADDRESS.
        BluetoothA2dp a2dp = Shadow.newInstanceOf(BluetoothA2dp.class);
        shadowOf(a2dp).addDevice(adapter.getRemoteDevice("00:1A:7D:DA:71:20"), BluetoothProfile.STATE_CONNECTED);
        shadowOf(a2dp).addDevice(adapter.getRemoteDevice(AppStart.ADDRESS), BluetoothProfile.STATE_CONNECTED);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, a2dp);
        MainControlActivity main = AppStart.launch(MainControlActivity.class);
        // The wait ends once the unit's frequency is on screen. The 15 s covers finding,
        // connecting and the start-up exchange.
        assertTrue(AppStart.waitFor(() -> "88.1 MHz".equals(AppStart.text(main, R.id.top_title2)), 15000));
        assertTrue(MainControlActivity.isConnected);
        // Only one-value frames are counted as requests. A set ignores their order and any
        // repeats, and its text is the failure message.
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
