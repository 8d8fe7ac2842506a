/*
 * Opens the SiriusXM presets tab of a connected stub unit and pages through its five-row list. It
 * recalls and stores presets from the last page, then checks scan and info. rows reads the visible
 * rows as SiriusCategoriesTest does, so blank rows still add a '|'.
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
 * The SiriusXM presets tab: 18 preset names (0x5D) on pages 1 to 4, a tap recalls a preset, a long
 * press stores the channel playing, info and scan.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class SiriusPresetsTest {

    static String rows(MainControlActivity main) {
        ListView list = main.findViewById(R.id.listView_sirius2);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++)
            rows.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_liseview_sirius2_item)).getText()).append('|');
        return rows.toString();
    }

    @Test
    public void pagesRecallsAndStoresPresets() {
        HeadUnit unit = new HeadUnit();
        unit.source = HeadUnit.SIRIUS_SOURCE;
        MainControlActivity main = AppStart.startConnected(unit);
        main.findViewById(R.id.sirius0_presets).performClick();
        // The first rows show presets 1 to 3 holding channels 20, 60 and 90, as the stub reports
        // them.
        assertTrue(waitFor(() -> rows(main).startsWith("1:  20 Channel 20|2:  60 Channel 60|3:  90 Channel 90|"), 5000));
        assertTrue(waitFor(() -> "Page 1/4".equals(text(main, R.id.sirius2_page)), 5000));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_sirius_2).getVisibility());

        // Four clicks from page 1 end on page 4, the last page for 18 presets at five per page, so
        // the extra click past the end leaves the list there.
        for (int i = 0; i < 4; i++)
            main.findViewById(R.id.sirius2_page_right).performClick();
        assertTrue(waitFor(() -> rows(main).equals("16:  25 Channel 25|17:  62 Channel 62|18:  99 Channel 99|||"), 5000));
        assertEquals("Page 4/4", text(main, R.id.sirius2_page));

        ListView list = main.findViewById(R.id.listView_sirius2);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(waitFor(() -> "Channel 25".equals(text(main, R.id.top_title1)), 5000));
        // The row labelled 16 is recalled as RECALL 15, one below its label.
        assertTrue(unit.got(RECALL, 15));
        list.getChildAt(1).performLongClick();
        assertTrue(waitFor(() -> rows(main).startsWith("16:  25 Channel 25|17:  25 Channel 25|"), 5000));
        // The long press copies the playing channel, 25, into the row labelled 17. It is sent as
        // STORE 17, the same number as the label.
        assertTrue(unit.got(STORE, 17));

        main.findViewById(R.id.sirius2_page_left).performClick();
        // Page 3 starts at preset 11, since (3 - 1) × 5 + 1 = 11.
        assertTrue(waitFor(() -> rows(main).startsWith("11:  60 Channel 60|"), 5000));
        assertEquals("Page 3/4", text(main, R.id.sirius2_page));

        main.findViewById(R.id.sirius2_scan).performClick();
        assertTrue(waitFor(() -> shadowOf(main.findViewById(R.id.sirius2_scan).getBackground())
                .getCreatedFromResId() == R.drawable.presetscan_btn_h, 5000));
        assertTrue(unit.got(KEY, SCAN));

        ((TextView) main.findViewById(R.id.top_title1)).setText("");
        // top_title1 was blanked just before, so "Channel 25" can only appear here if it is
        // written again after the info key.
        main.findViewById(R.id.sirius2_info).performClick();
        assertTrue(waitFor(() -> "Channel 25".equals(text(main, R.id.top_title1)), 5000));
        assertTrue(unit.got(KEY, CATEGORY_INFO));
    }
}
