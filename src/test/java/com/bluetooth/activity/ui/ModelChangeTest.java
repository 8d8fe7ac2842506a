/*
 * Connects an MA100 stub unit, which greys the USB controls. It then gives the same stub the
 * HeadUnit.MODEL model on the USB source, forces a reconnect, and checks that the USB page arrows
 * and list are enabled again and fully opaque.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.bluetooth.stub.AppStart.text;
import static com.bluetooth.stub.AppStart.waitFor;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.stub.AppStart;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.HeadUnitDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An MA100 greys the USB list and page arrows; a unit of another model connected after it gets
 * them back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class ModelChangeTest {

    @Test
    public void anotherModelAfterAnMa100GetsTheUsbArrowsBack() {
        HeadUnit unit = new HeadUnit();
        unit.model = "MA100";
        MainControlActivity main = AppStart.startConnected(unit);
        assertFalse(main.findViewById(R.id.usb1_page_right).isEnabled());

        // The model and source change between detach and the link-loss report, so only the
        // reconnection can pick them up.
        unit.detach();
        unit.model = HeadUnit.MODEL;
        unit.source = HeadUnit.USB_SOURCE;
        LinkLossTest.reportLinkLost();
        // The page label reading "Page 1/2" marks that the reconnected USB screen has been filled
        // in before its controls are checked.
        assertTrue(waitFor(() -> "Page 1/2".equals(text(main, R.id.usb_page)), 15000));
        for (int id : new int[]{R.id.usb1_page_left, R.id.usb1_page_right, R.id.listView_usb1})
            assertTrue(main.findViewById(id).isEnabled() && main.findViewById(id).getAlpha() == 1f);
    }
}
