/*
 * Opens the info panel, follows each of its four links, and closes it again. For each link, the
 * intent Robolectric recorded or the activity that opened is checked. Reflection reads the private
 * mark that the first link sets. Closing must restore the FM layout and the bottom-right row.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.Analytics;
import com.bluetooth.stub.AppStart;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.HeadUnitDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * The info panel opens and closes; its links open the manuals page, the agreement info (with the
 * accepted date), e-mail and the web site, each marking that leaving the screen is no exit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class InfoPanelTest {

    @Test
    public void panelOpensItsLinksAndCloses() throws Exception {
        MainControlActivity main = AppStart.startConnected(new HeadUnit());
        // The stored acceptance value is only read when the agreement screen opens, so writing it
        // after start is enough.
        Analytics.putString(main, "MAAPP_Phone_EUL", "MAAPP_Phone_EUL", "2026_12_01_10_30_00");
        // Two views form the toggle: one opens the panel and the other closes it, and each hides
        // while the other shows.
        View open = main.findViewById(R.id.top_info_unable), close = main.findViewById(R.id.top_info_able);
        open.performClick();
        assertTrue(main.findViewById(R.id.layout_info).isShown() && close.isShown() && !open.isShown());
        // The bottom-right row is hidden while the panel is open.
        assertFalse(main.findViewById(R.id.layout_bottom_right).isShown());

        main.findViewById(R.id.info_button1).performClick();
        assertEquals("http://manufacturer.example/manuals-guides", started(main).getDataString());
        // Only onPause reads the mark, and pausing this screen without it ends the process.
        Field mark = MainControlActivity.class.getDeclaredField("infoButtonPressed");
        // The field is private, so it must be made accessible before it is read.
        mark.setAccessible(true);
        assertTrue(mark.getBoolean(main));
        main.findViewById(R.id.info_button2).performClick();
        Activity agreement = AppStart.next(main);
        // The agreement screen shows the stored value with its separators rewritten.
        assertEquals("Accepted: 2026-12-01 10:30:00", AppStart.text(agreement, R.id.eul_info_tv));
        main.findViewById(R.id.info_button3).performClick();
        Intent mail = started(main);
        // Mail uses SENDTO with a mailto URI rather than a browser view.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:info@manufacturer.example", mail.getDataString());
        main.findViewById(R.id.info_button4).performClick();
        assertEquals("https://www.manufacturer.example", started(main).getDataString());

        close.performClick();
        assertTrue(open.isShown() && !close.isShown() && !main.findViewById(R.id.layout_info).isShown());
        // Closing brings back the FM layout and the bottom-right row.
        assertTrue(main.findViewById(R.id.layout_fm).isShown() && main.findViewById(R.id.layout_bottom_right).isShown());
    }

    private static Intent started(Activity activity) {
        // Each call takes the next recorded intent off Robolectric's queue, so every link is read
        // right after its click.
        return shadowOf(activity).getNextStartedActivity();
    }
}
