/*
 * Starts connected on USB with the stub reporting an iPod, and browses the playlists page. The
 * test opens a playlist, plays a song, turns a page, toggles random and repeat, and returns to the
 * playlists. Along the way it checks the page and hits lines, the title, times and track number,
 * and the static ipodNames list. The lit and shows helpers come from UsbScreenTest.
 */
package com.bluetooth.activity.ui;

import static com.bluetooth.DeviceController.*;
import static com.bluetooth.activity.ui.UsbScreenTest.lit;
import static com.bluetooth.activity.ui.UsbScreenTest.shows;
import static com.bluetooth.stub.AppStart.text;
import static com.bluetooth.stub.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.stub.AppStart;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.HeadUnitDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The iPod screen from the start: its playlists, a tapped playlist opens, a tapped song plays and
 * is highlighted, times and the hits line, the page arrows, random, repeat and return.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class IpodScreenTest {

    @Test
    public void browsesThePlaylistsAndPlaysASong() {
        HeadUnit unit = new HeadUnit();
        unit.source = HeadUnit.USB_SOURCE;
        // The iPod flag with the USB source selects the iPod screen rather than the plain USB
        // list.
        unit.ipod = true;
        MainControlActivity main = AppStart.startConnected(unit);
        ListView list = main.findViewById(R.id.listView_usb1_ipod);
        // Page and hits are awaited together, because both come from the unit's replies.
        assertTrue(waitFor(() -> "Page 1/1".equals(text(main, R.id.usb_ipod_page))
                && "Hits 11".equals(text(main, R.id.usb_ipod_hits)), 5000));
        assertEquals("USB iPod", text(main, R.id.top_name));
        assertEquals("Playlists", text(main, R.id.usb_ipod_Folder));
        // ipodNames holds the names on the current page, indexed by row.
        assertEquals("Road Trip", MainControlActivity.ipodNames.get(1));

        list.performItemClick(list.getChildAt(0), 0, 0);
        // Opening a playlist gives a two-page song list with the first row highlighted.
        assertTrue(waitFor(() -> "Page 1/2".equals(text(main, R.id.usb_ipod_page)) && lit(list) == 0, 5000));
        assertTrue(unit.got(CHANNEL, 0, 0, 0, 1));
        assertEquals("Favorites", text(main, R.id.usb_ipod_Folder));
        assertEquals("Morning Star", text(main, R.id.top_title1));

        list.performItemClick(list.getChildAt(2), 2, 2);
        assertTrue(waitFor(() -> "Skyline".equals(text(main, R.id.top_title1)) && lit(list) == 2, 5000));
        // The hits count moves from 11 to 13 once the song plays.
        assertTrue(waitFor(() -> "Hits 13".equals(text(main, R.id.usb_ipod_hits)), 5000));
        assertEquals("3/10", text(main, R.id.top_number));
        // Elapsed time reads as minutes and two-digit seconds; the right-hand time carries a minus
        // for time left.
        assertTrue(text(main, R.id.top_lTime).matches("\\d+:\\d\\d"));
        assertTrue(text(main, R.id.top_rTime).matches("-\\d+:\\d\\d"));

        main.findViewById(R.id.usb1_ipod_page_right).performClick();
        assertTrue(waitFor(() -> "Page 2/2".equals(text(main, R.id.usb_ipod_page)), 5000));
        // Turning the page refills ipodNames with page 2's songs.
        assertEquals("Riverside", MainControlActivity.ipodNames.get(0));

        main.findViewById(R.id.usb1_ipod_random).performClick();
        main.findViewById(R.id.usb1_ipod_repeat).performClick();
        assertTrue(waitFor(() -> shows(main, R.id.usb1_ipod_random, R.drawable.random_btn_h)
                && shows(main, R.id.usb1_ipod_repeat, R.drawable.repeatfile_btn_h), 5000));
        // The page arrow is also checked to have sent its key, after the fact.
        assertTrue(unit.got(KEY, RANDOM) && unit.got(KEY, REPEAT) && unit.got(KEY, PAGE_NEXT));

        main.findViewById(R.id.usb1_ipod_return).performClick();
        assertTrue(waitFor(() -> "Playlists".equals(text(main, R.id.usb_ipod_Folder))
                && "Page 1/1".equals(text(main, R.id.usb_ipod_page)), 5000));
        assertTrue(unit.got(KEY, BACK));
        // Returning to the playlists refills ipodNames with the playlist names.
        assertEquals("Chill", MainControlActivity.ipodNames.get(2));
    }
}
