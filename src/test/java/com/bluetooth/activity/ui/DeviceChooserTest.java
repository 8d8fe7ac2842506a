/*
 * Pairs two head units, of which only the second has a stub. The test launches the main screen,
 * expects the chooser with both names, and picks the second by its text. The chooser must then
 * finish, the FM readout must appear, and the picked stub must have received the start request.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.BluetoothList;
import com.bluetooth.stub.AppStart;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.HeadUnitDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Several bonded head units: openDeviceSelection opens the chooser with their names; picking a
 * row (BLUE_POSITION, BlueValueReceiver, com.connect.MY_ACTION, DeviceSelectReceiver) closes the
 * chooser and connects to that unit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class DeviceChooserTest {

    @Test
    public void picksOneOfSeveralBondedUnits() {
        // No stub behind this address, so a wrong pick would never reach the FM readout.
        AppStart.pair(AppStart.ADDRESS, HeadUnit.NAME, null, false);
        HeadUnit picked = AppStart.pair("00:1A:7D:DA:71:14", "MA500 Cabin", new HeadUnit(), false);
        MainControlActivity main = AppStart.launch(MainControlActivity.class);
        Activity chooser = AppStart.next(main);
        assertTrue(chooser instanceof BluetoothList);
        ListView list = chooser.findViewById(R.id.bluetooth_list);
        // Two bonded units give two rows; a single unit is not expected to open the chooser.
        assertEquals(2, list.getChildCount());
        TextView first = list.getChildAt(0).findViewById(R.id.tv_liseview_blue_item);
        TextView second = list.getChildAt(1).findViewById(R.id.tv_liseview_blue_item);
        // Row order is not assumed, so the row is found by its text.
        TextView row = "MA500 Cabin".equals(first.getText().toString()) ? first : second;
        assertEquals(HeadUnit.NAME, (row == first ? second : first).getText().toString());
        assertEquals("MA500 Cabin", row.getText().toString());
        row.performClick();
        assertTrue(AppStart.waitFor(() -> "88.1 MHz".equals(AppStart.text(main, R.id.top_title2)), 15000));
        // The chooser finishes itself after a pick.
        assertTrue(chooser.isFinishing());
        assertTrue(picked.got(0x50));
    }
}
