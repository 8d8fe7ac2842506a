package com.bluetooth.activity.ui;

import static org.junit.Assert.assertEquals;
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
 * One bonded head unit that is not connected as audio: message 240 remembers it
 * (loadBondedMaDevices), and once its audio connects the reconnect loop (ReconnectThread,
 * ReconnectReceiver, reconnectA2dp) connects to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class BondedUnitReconnectTest {

    @Test
    public void remembersTheBondedUnitAndReconnectsToIt() {
        // a bonded device whose name is not known yet is passed over
        AppStart.pair("00:1A:7D:DA:71:20", null, null, false);
        // This unit is bonded, but its audio is not connected.
        HeadUnit unit = AppStart.pair(AppStart.ADDRESS, HeadUnit.NAME, new HeadUnit(), false);
        MainControlActivity main = AppStart.launch(MainControlActivity.class);
        // currentText holding the address shows that message 240 remembered this unit.
        assertTrue(AppStart.waitFor(() -> AppStart.ADDRESS.equals(MainControlActivity.currentText), 2000));
        assertFalse(MainControlActivity.isConnected);
        // Nothing is sent to the unit while its audio is not connected.
        assertTrue(unit.received.isEmpty());
        // the phone connects its audio to the unit; the next reconnect pass finds it
        AppStart.pair(AppStart.ADDRESS, HeadUnit.NAME, unit, true);
        // The 15 s limit leaves room for the reconnect loop to make a pass and for FM to load.
        assertTrue(AppStart.waitFor(() -> "88.1 MHz".equals(AppStart.text(main, R.id.top_title2)), 15000));
        assertTrue(MainControlActivity.isConnected);
        assertEquals("FM", AppStart.text(main, R.id.top_name));
    }
}
