/*
 * Pairs a unit that is audio-connected, but turns the Robolectric adapter off before the activity
 * launches, so the first socket attempt cannot succeed. After Bluetooth is turned on, the test
 * waits for the FM readout as proof that a later attempt connected.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.stub.AppStart;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.HeadUnitDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Bluetooth is off when the main screen makes its socket: ConnectThread reports the failure
 * (message 152), and the reconnect loop connects once Bluetooth is on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class BluetoothOffTest {

    @Test
    public void connectsOnceBluetoothIsOn() {
        AppStart.pair(AppStart.ADDRESS, HeadUnit.NAME, new HeadUnit(), true);
        // Must come before launch so the first connect attempt sees the adapter disabled.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        MainControlActivity main = AppStart.launch(MainControlActivity.class);
        // A condition that never holds makes waitFor spend the full second, letting the failed
        // attempt run.
        AppStart.waitFor(() -> false, 1000);
        assertFalse(MainControlActivity.isConnected);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The 15 s bound leaves room for the reconnect loop's next pass.
        assertTrue(AppStart.waitFor(() -> "88.1 MHz".equals(AppStart.text(main, R.id.top_title2)), 15000));
    }
}
