/*
 * Opens the FM programme-type page and pages through its list of types, 5 rows to a page. The test
 * picks one type that a station has and one that no station has, checking each search request and
 * the texts the tuner shows. The page's Scan, Store and PTY buttons are then checked against the
 * stub. The row and turnPage helpers read the visible rows and repeat arrow clicks.
 */
package com.bluetooth.activity.ui;

import static com.bluetooth.stub.AppStart.text;
import static com.bluetooth.stub.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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
 * FM programme-type search: the PTY button opens the list of types in pages 1 to 6; picking a
 * type starts a search ("PTY Search", then the station found or "PTY Not Found"); the page's
 * Store, Scan and PTY buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class FmPtySearchTest {

    /**
     * Child index equals list position here, because a page of 5 rows fits without scrolling.
     */
    static String row(ListView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_liseview_fm_pty_item)).getText().toString();
    }

    /**
     * Clicks are issued back to back; the caller waits for the resulting page.
     */
    static void turnPage(MainControlActivity main, int id, int times) {
        for (int i = 0; i < times; i++)
            main.findViewById(id).performClick();
    }

    @Test
    public void picksATypeAndSearches() {
        HeadUnit unit = new HeadUnit();
        MainControlActivity main = AppStart.startConnected(unit);
        main.findViewById(R.id.fm_pty).performClick();
        assertTrue(waitFor(() -> main.findViewById(R.id.layout_fm_pty).getVisibility() == View.VISIBLE, 5000));
        // Opening the page sends FM 0x02 to the unit.
        assertTrue(unit.got(DeviceController.FM, 0x02));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.layout_fm).getVisibility());
        // The PTY button on the page is drawn in its selected state while the page is open.
        assertEquals(R.drawable.pty_btn_h, FmTunerTest.background(main, R.id.fm_pty_PTY));
        ListView list = (ListView) main.findViewById(R.id.listView_fm_pty);
        assertTrue(waitFor(() -> list.getChildCount() == 5, 5000));
        assertEquals("Page 1/6", text(main, R.id.fm_pty_page));
        assertEquals("Any", row(list, 0));

        // page 3 (left stops at 1), Jazz: code 14, found on 89.3
        turnPage(main, R.id.fm_pty_page_left, 1);
        turnPage(main, R.id.fm_pty_page_right, 2);
        // Jazz is the fifth row of page 3.
        assertTrue(waitFor(() -> "Jazz".equals(row(list, 4)), 5000));
        assertEquals("Page 3/6", text(main, R.id.fm_pty_page));
        // Position and id are both 4, the row index on the page.
        list.performItemClick(list.getChildAt(4), 4, 4);
        // The searching text shows before the found station replaces it.
        assertTrue(waitFor(() -> "PTY Search".equals(text(main, R.id.top_title2)), 5000));
        assertTrue(unit.got(DeviceController.PTY, 14));
        assertTrue(waitFor(() -> "89.3 MHz".equals(text(main, R.id.top_title2)), 5000));
        assertTrue(waitFor(() -> "Jazz/Bay Jazz".equals(text(main, R.id.top_title3)), 5000));
        // The picked type's row keeps a selected background after the search.
        assertTrue(list.getChildAt(4).findViewById(R.id.ib_listview_fm_pty_bg).isSelected());

        // page 6 (right stops at 6), Emergency!!: code 26 is sent as 31, which no station has
        turnPage(main, R.id.fm_pty_page_right, 4);
        // From page 3, four presses would reach 7, so the final press finds the page already at 6.
        assertTrue(waitFor(() -> "Emergency!!".equals(row(list, 1)), 5000));
        assertEquals("Page 6/6", text(main, R.id.fm_pty_page));
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertTrue(waitFor(() -> "PTY Not Found".equals(text(main, R.id.top_title2)), 5000));
        // The sent code, not the row's own code, is checked.
        assertTrue(unit.got(DeviceController.PTY, 31));

        // the page's Scan, Store and PTY buttons
        main.findViewById(R.id.fm_pty_Scan).performClick();
        assertTrue(waitFor(() -> FmTunerTest.background(main, R.id.fm_pty_Scan) == R.drawable.presetscan_btn_h, 5000));
        // Scan sends FM 0x01 and lights its button, as preset scan does in FmTunerTest.
        assertTrue(unit.got(DeviceController.FM, 0x01));
        main.findViewById(R.id.fm_pty_Store).performClick();
        // Store puts the station tuned by the Jazz search, 89.3, into the first preset.
        assertTrue(waitFor(() -> "89.3".equals(text(main, R.id.fm_1)), 5000));
        // Store sends FM 0x00, the same request FmTunerTest expects from autostore.
        assertTrue(unit.got(DeviceController.FM, 0x00));
        main.findViewById(R.id.fm_pty_PTY).performClick();
        // The PTY button toggles the page off again and brings back the FM layout.
        assertTrue(waitFor(() -> main.findViewById(R.id.layout_fm).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.layout_fm_pty).getVisibility());
    }
}
