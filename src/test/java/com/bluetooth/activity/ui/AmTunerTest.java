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
 * AM, chosen in the source menu: the tuner readout and the preset names (12 rows on this model);
 * a tap recalls a preset, a long press stores the station there, autostore and preset scan.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class AmTunerTest {

    /** Opens the source menu and taps the row (AM 0, FM 1, SiriusXM 2, Weather 3, ...). */
    static void chooseSource(MainControlActivity main, int row) {
        // This button opens the source menu.
        main.findViewById(R.id.iv_setting).performClick();
        ListView list = (ListView) main.findViewById(R.id.listView);
        // The list fills after layout, so the test waits until the row exists.
        assertTrue(waitFor(() -> list.getChildCount() > row, 5000));
        // The tap goes to the text view inside the row, not to the row itself.
        list.getChildAt(row).findViewById(R.id.tv_liseview_item).performClick();
    }

    @Test
    public void showsTheTunerAndWorksThePresets() {
        HeadUnit unit = new HeadUnit();
        MainControlActivity main = AppStart.startConnected(unit);
        chooseSource(main, 0);
        assertTrue(waitFor(() -> "680 kHz".equals(text(main, R.id.top_title2)), 5000));
        // Row 0 sends the same frame as selectFirstSource.
        assertTrue(unit.got(DeviceController.SOURCE, DeviceController.MODE_TUNER, DeviceController.BAND_AM));
        assertTrue(waitFor(() -> "1310".equals(text(main, R.id.am_12)), 5000));
        assertEquals("AM", text(main, R.id.top_name));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_AM_L5).getVisibility());
        // On this model rows 1 to 5 show and row 6 is hidden.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.layout_AM_L6).getVisibility());
        assertTrue(FmTunerTest.lit(main, R.id.am_3));
        assertEquals(R.drawable.radio_streng3, FmTunerTest.background(main, R.id.top_rssi));

        // am_8 recalls preset 8 (bank 2, preset 2)
        main.findViewById(R.id.am_8).performClick();
        assertTrue(waitFor(() -> "1030 kHz".equals(text(main, R.id.top_title2)), 5000));
        // For am_8 the unit receives AM button 0x09.
        assertTrue(unit.got(DeviceController.AM, 0x09));
        assertTrue(FmTunerTest.lit(main, R.id.am_8) && !FmTunerTest.lit(main, R.id.am_3));

        // a long press on am_5 stores 1030 there; the unit sends the preset's new name
        main.findViewById(R.id.am_5).performLongClick();
        assertTrue(waitFor(() -> "1030".equals(text(main, R.id.am_5)), 5000));
        // Long-pressing am_5 sends STORE 4, so STORE counts presets from 0.
        assertTrue(unit.got(DeviceController.STORE, 4));

        // autostore fills the presets with the stations found and tunes the first
        main.findViewById(R.id.am_autostore).performClick();
        assertTrue(waitFor(() -> "1380".equals(text(main, R.id.am_12)), 5000));
        // Autostore is AM button 0x00.
        assertTrue(unit.got(DeviceController.AM, 0x00));
        // After autostore the first preset is the tuned station and is lit.
        assertEquals("610", text(main, R.id.am_1));
        assertEquals("610 kHz", text(main, R.id.top_title2));
        assertTrue(FmTunerTest.lit(main, R.id.am_1));

        // preset scan lights its button
        main.findViewById(R.id.am_presetscan).performClick();
        assertTrue(waitFor(() -> FmTunerTest.background(main, R.id.am_presetscan) == R.drawable.presetscan_btn_h, 5000));
        // Preset scan is AM button 0x01.
        assertTrue(unit.got(DeviceController.AM, 0x01));
    }
}
