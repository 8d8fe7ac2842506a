/*
 * Picks SiriusXM from the source list of a connected stub unit and follows the screen through its
 * splash into the direct tab. It then sets a status on the stub and checks where that status is
 * shown.
 */
package com.bluetooth.activity.ui;

import static com.bluetooth.stub.AppStart.text;
import static com.bluetooth.stub.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/**
 * Entering SiriusXM from the source menu shows the splash, then the direct tab, with the channel
 * number and song lines in the title (0x52, 0x56 fields 4 to 6) and the unit's status messages
 * (0x52 byte 5).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class SiriusEntersTest {

    @Test
    public void entersWithSplashThenDirectTabAndTitles() {
        HeadUnit unit = new HeadUnit();
        MainControlActivity main = AppStart.startConnected(unit);
        main.findViewById(R.id.iv_setting).performClick();
        // The wait lets the opened source list lay out its rows before a child is fetched.
        waitFor(() -> false, 300);
        ListView sources = main.findViewById(R.id.listView);
        // The child index comes from displayItems; this matches the row only while the list is
        // unscrolled and the SiriusXM row is among the laid-out children.
        sources.getChildAt(MainControlActivity.displayItems.indexOf("SiriusXM"))
                .findViewById(R.id.tv_liseview_item).performClick();
        assertTrue(waitFor(() -> "SiriusXM".equals(text(main, R.id.top_name)), 5000));
        assertTrue(unit.got(DeviceController.SOURCE, DeviceController.MODE_SIRIUS));
        assertEquals(View.VISIBLE, main.findViewById(R.id.sirius_XM_bg).getVisibility());
        assertTrue(waitFor(() -> "20 - Artist 20 - Song 20".equals(text(main, R.id.top_title3)), 5000));
        assertEquals("Channel 20", text(main, R.id.top_title1));
        // The splash must go away with no further input, and the direct tab must be showing after
        // it.
        assertTrue(waitFor(() -> main.findViewById(R.id.sirius_XM_bg).getVisibility() != View.VISIBLE, 6000));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_sirius_0).getVisibility());

        unit.setSiriusStatus(0x0D);
        assertTrue(waitFor(() -> "Check Antenna".equals(text(main, R.id.top_title2)), 5000));
        // The status replaces top_title2 and leaves the channel name in top_title1 untouched.
        assertEquals("Channel 20", text(main, R.id.top_title1));
    }
}
