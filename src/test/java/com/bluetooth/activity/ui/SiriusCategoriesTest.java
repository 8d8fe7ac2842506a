/*
 * Opens the SiriusXM categories tab on a connected stub unit and walks through it. The category
 * and page arrows change the five visible rows, a row tap tunes its channel, and scan and info
 * send their keys.
 */
package com.bluetooth.activity.ui;

import static com.bluetooth.DeviceController.*;
import static com.bluetooth.stub.AppStart.text;
import static com.bluetooth.stub.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.stub.AppStart;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.HeadUnitDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The SiriusXM categories tab: the category name (0x60) over a five-row channel list (0x61), the
 * category and page arrows, a tap on a row tunes it, scan and info.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class SiriusCategoriesTest {

    /**
     * Joins each laid-out row's text with a trailing '|', so blank rows still add one. Every
     * expected string below therefore ends with five separators, as in "25 Channel 25|26 Channel
     * 26||||".
     */
    static String rows(MainControlActivity main) {
        ListView list = main.findViewById(R.id.listView_sirius1);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++)
            rows.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_liseview_sirius1_item)).getText()).append('|');
        return rows.toString();
    }

    @Test
    public void listsCategoriesAndTunesARow() {
        HeadUnit unit = new HeadUnit();
        unit.source = HeadUnit.SIRIUS_SOURCE;
        MainControlActivity main = AppStart.startConnected(unit);
        main.findViewById(R.id.sirius0_categories).performClick();
        assertTrue(waitFor(() -> rows(main).equals("20 Channel 20|21 Channel 21|22 Channel 22|23 Channel 23|24 Channel 24|"), 5000));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_sirius_1).getVisibility());
        assertEquals("Rock", text(main, R.id.sirius1_Albums));

        main.findViewById(R.id.sirius1_folder_right).performClick();
        // Folder right moves to the next category, Jazz, whose three channels leave the last two
        // rows blank.
        assertTrue(waitFor(() -> rows(main).equals("60 Channel 60|61 Channel 61|62 Channel 62|||"), 5000));
        assertEquals("Jazz", text(main, R.id.sirius1_Albums));
        // Folder left returns to Rock, then page right shows Rock's second page, channels 25 and
        // 26.
        main.findViewById(R.id.sirius1_folder_left).performClick();
        main.findViewById(R.id.sirius1_page_right).performClick();
        assertTrue(waitFor(() -> rows(main).equals("25 Channel 25|26 Channel 26||||"), 5000));
        assertEquals("Rock", text(main, R.id.sirius1_Albums));

        ListView list = main.findViewById(R.id.listView_sirius1);
        // Position 1 on that page is channel 26, which goes to the unit as CHANNEL 0, 0, 0, 26.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertTrue(waitFor(() -> "Channel 26".equals(text(main, R.id.top_title1)), 5000));
        assertTrue(unit.got(CHANNEL, 0, 0, 0, 26));

        main.findViewById(R.id.sirius1_scan).performClick();
        // Scan counts as shown once the button's background is drawn from presetscan_btn_h.
        assertTrue(waitFor(() -> shadowOf(main.findViewById(R.id.sirius1_scan).getBackground())
                .getCreatedFromResId() == R.drawable.presetscan_btn_h, 5000));
        assertTrue(unit.got(KEY, SCAN));

        ((TextView) main.findViewById(R.id.top_title1)).setText("");
        // The title was blanked just before, so "Channel 26" can only appear here if it is written
        // again after the info key.
        main.findViewById(R.id.sirius1_info).performClick();
        assertTrue(waitFor(() -> "Channel 26".equals(text(main, R.id.top_title1)), 5000));
        assertTrue(unit.got(KEY, CATEGORY_INFO));
    }
}
