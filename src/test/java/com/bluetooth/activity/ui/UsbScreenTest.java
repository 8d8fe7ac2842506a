/*
 * Checks the USB screen against a head unit that starts on its USB source, in the Music folder of
 * twelve tracks, with track 1 playing. It waits for the first page and its highlight, reads the
 * header texts, taps a row, turns the page, changes folder and toggles intro, random and repeat.
 * After each step it checks both the screen and the key and channel frames the unit logged. Every
 * check waits on the looper because the unit answers from its own reader and clock threads.
 */
package com.bluetooth.activity.ui;

import static com.bluetooth.DeviceController.*;
import static com.bluetooth.stub.AppStart.text;
import static com.bluetooth.stub.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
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
 * The USB screen from the start: folder name, the track list page by page, the playing row
 * highlighted, track number and elapsed time (0x53, 0x56, 0x60, 0x61); a tapped row plays; the
 * page and folder arrows; intro, random and repeat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class UsbScreenTest {

    @Test
    public void showsTheStickAndPlaysFromItsList() {
        HeadUnit unit = new HeadUnit();
        unit.source = HeadUnit.USB_SOURCE;
        MainControlActivity main = AppStart.startConnected(unit);
        ListView list = main.findViewById(R.id.listView_usb1);
        // Nine tracks fit a page, so twelve tracks give (12 + 8) / 9 = 2 pages, and track 1 sits
        // on row 0 of page 1.
        assertTrue(waitFor(() -> "Page 1/2".equals(text(main, R.id.usb_page)) && lit(list) == 0, 5000));
        assertEquals("USB", text(main, R.id.top_name));
        assertEquals("Music", text(main, R.id.usb1_Albums));
        assertEquals("Blue Water", text(main, R.id.top_title1));
        assertEquals("1/12", text(main, R.id.top_number));
        assertTrue(text(main, R.id.top_lTime).matches("\\d+:\\d\\d"));
        String elapsed = text(main, R.id.top_lTime);
        // While playing, the unit sends the track's time every second, with elapsed counted from
        // when the track started, so the text must change within five seconds.
        assertTrue(waitFor(() -> !elapsed.equals(text(main, R.id.top_lTime)), 5000));

        // Row 3 holds track 4. The app sends its value 4 as four big-endian bytes after CHANNEL,
        // and the unit plays that track, hence "Wake Up" and 4/12.
        list.performItemClick(list.getChildAt(3), 3, 3);
        assertTrue(waitFor(() -> "Wake Up".equals(text(main, R.id.top_title1)) && lit(list) == 3, 5000));
        assertTrue(unit.got(CHANNEL, 0, 0, 0, 4));
        assertEquals("4/12", text(main, R.id.top_number));

        main.findViewById(R.id.usb1_page_right).performClick();
        // Page 2 holds tracks 10 to 12, and track 4 is not among them, so no row is highlighted.
        assertTrue(waitFor(() -> "Page 2/2".equals(text(main, R.id.usb_page)) && lit(list) == -1, 5000));
        assertEquals("Sunset Bay", MainControlActivity.usbNames.get(0));
        // Only three tracks fill page 2, so the fourth row's name stays empty.
        assertEquals("", MainControlActivity.usbNames.get(3));

        main.findViewById(R.id.usb1_folder_right).performClick();
        // The second folder, Podcasts, has four tracks; changing folder restarts at track 1 and
        // page 1, hence Page 1/1 and 1/4.
        assertTrue(waitFor(() -> "Podcasts".equals(text(main, R.id.usb1_Albums)) && lit(list) == 0
                && "Knots Explained".equals(text(main, R.id.top_title1)), 5000));
        assertEquals("Page 1/1", text(main, R.id.usb_page));
        assertEquals("1/4", text(main, R.id.top_number));

        main.findViewById(R.id.usb1_intro).performClick();
        main.findViewById(R.id.usb1_random).performClick();
        main.findViewById(R.id.usb1_repeat).performClick();
        // The first repeat press moves the unit's repeat value from 0 to 2, which the screen shows
        // as repeatfile_btn_h.
        assertTrue(waitFor(() -> shows(main, R.id.usb1_intro, R.drawable.intro_btn_h)
                && shows(main, R.id.usb1_random, R.drawable.random_btn_h)
                && shows(main, R.id.usb1_repeat, R.drawable.repeatfile_btn_h), 5000));
        assertTrue(unit.got(KEY, INTRO) && unit.got(KEY, RANDOM) && unit.got(KEY, REPEAT));
        assertTrue(unit.got(KEY, PAGE_NEXT) && unit.got(KEY, FOLDER_NEXT));
    }

    /** The highlighted row, or -1. */
    static int lit(ListView list) {
        // Looks only at rows on screen, where each row's first child carries the selected state,
        // and turns the child index back into an adapter position.
        for (int i = 0; i < list.getChildCount(); i++)
            if (((android.view.ViewGroup) list.getChildAt(i)).getChildAt(0).isSelected())
                return list.getFirstVisiblePosition() + i;
        return -1;
    }

    static boolean shows(MainControlActivity main, int id, int drawable) {
        View view = main.findViewById(id);
        // Drawables loaded from the same resource share one ConstantState, so identical states
        // mean the view shows that resource.
        return view.getBackground().getConstantState() == main.getResources().getDrawable(drawable).getConstantState();
    }
}
