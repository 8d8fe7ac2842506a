/*
 * Drives the main screen's source menu against a head unit that reports no USB. It opens and
 * closes the menu with the two setting icons, checks the row labels, and checks that the absent
 * USB row gets a different background from the present Weather row. It then taps both rows: the
 * USB tap must send no source command, while the Weather tap must switch the unit and bring up the
 * weather layout.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.DeviceController;
import com.bluetooth.stub.AppStart;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.HeadUnitDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The source menu lists the sources the unit reports, greys the absent ones, and a picked row
 * switches the unit's source and the screen; a greyed row can't be picked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class SourceMenuTest {

    @Test
    public void pickingARowSwitchesTheSource() {
        HeadUnit unit = new HeadUnit();
        // Clears bit 0x08 of the unit's 0x58 presence reply, which is what marks USB as absent.
        unit.usbPresent = false;
        MainControlActivity main = AppStart.startConnected(unit);
        View open = main.findViewById(R.id.iv_setting), close = main.findViewById(R.id.iv_setting_select);
        ListView list = main.findViewById(R.id.listView);
        open.performClick();
        assertTrue(list.isShown() && close.isShown());
        close.performClick();
        // The unit starts on FM, so closing the menu uncovers the FM layout.
        assertTrue(!list.isShown() && !close.isShown() && main.findViewById(R.id.layout_fm).isShown());
        open.performClick();
        assertEquals(Arrays.asList("AM", "FM", "SiriusXM", "Weather", "Bluetooth", "USB", "Auxiliary"),
                MainControlActivity.displayItems);
        // Indices follow the list above: 5 is USB and 3 is Weather.
        assertEquals(R.drawable.main_usb_l, shadowOf(row(list, 5).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.main_wx, shadowOf(row(list, 3).getBackground()).getCreatedFromResId());

        row(list, 5).performClick();
        // There is nothing to wait for, so this just runs the looper for half a second of real
        // time, letting any source command reach the unit before the check that none did.
        AppStart.waitFor(() -> false, 500);
        assertFalse(unit.got(DeviceController.SOURCE, DeviceController.MODE_USB));

        row(list, 3).performClick();
        assertTrue(AppStart.waitFor(() -> unit.source == HeadUnit.WEATHER_SOURCE
                && main.findViewById(R.id.layout_weather).isShown() && !list.isShown(), 5000));
    }

    private static View row(ListView list, int position) {
        // Adapter positions map to children by subtracting the first visible position, so only an
        // on-screen row can be fetched; otherwise getChildAt gives null and this call throws.
        return list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.tv_liseview_item);
    }
}
