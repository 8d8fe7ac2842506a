/*
 * Pairs 30 head units, launches, and expects the chooser as the next activity. It scrolls the list
 * to its last position and checks that every visible row's label agrees with the device at that
 * row's tagged position, which catches recycled views that keep old text. Clicking the last row
 * must send the start request to the unit named on it.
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

import java.util.HashMap;
import java.util.Map;

/**
 * More bonded head units than the chooser shows at once: scrolled, each row (its view recycled)
 * shows the name of the unit it picks, and the last row picks the unit that it names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class DeviceChooserScrollTest {

    @Test
    public void scrolledRowsShowAndPickTheirOwnUnit() {
        // Maps each shown name to its stub, so the clicked row's text finds the unit it should
        // reach.
        Map<String, HeadUnit> units = new HashMap<String, HeadUnit>();
        // i from 10 to 39 gives 30 units; the address ends with the two digits of i.
        for (int i = 10; i < 40; i++)
            units.put("MA400 Deck " + i, AppStart.pair("00:1A:7D:DA:71:" + i, "MA400 Deck " + i, new HeadUnit(), false));
        MainControlActivity main = AppStart.launch(MainControlActivity.class);
        Activity chooser = AppStart.next(main);
        assertTrue(chooser instanceof BluetoothList);
        ListView list = chooser.findViewById(R.id.bluetooth_list);
        // Fewer child views than devices proves that rows are recycled while scrolling.
        assertTrue(list.getChildCount() < 30);
        list.setSelection(29);
        // setSelection lays out later, so the last visible position is polled.
        assertTrue(AppStart.waitFor(() -> list.getLastVisiblePosition() == 29, 5000));
        TextView row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.tv_liseview_blue_item);
            // Each label's tag holds its adapter position; devices at that position must equal the
            // text shown.
            assertEquals(((BluetoothList) chooser).devices.get((Integer) label.getTag()), label.getText().toString());
            if ((Integer) label.getTag() == 29)
                row = label;
        }
        // Row is non-null because position 29 is visible once the wait passed.
        row.performClick();
        HeadUnit picked = units.get(row.getText().toString());
        // 0x50 must reach the unit behind that name, not the one a stale view would name.
        assertTrue(AppStart.waitFor(() -> picked.got(0x50), 15000));
    }
}
