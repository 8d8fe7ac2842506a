package com.bluetooth.activity.ui;

import static com.bluetooth.stub.AppStart.text;
import static com.bluetooth.stub.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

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
 * FM: the tuner readout (0x52, 0x56 field 8) and the 18 preset names (0x5D); a tap recalls a
 * preset, a long press stores the station there, autostore and preset scan.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class FmTunerTest {

    static int background(MainControlActivity main, int id) {
        return shadowOf(main.findViewById(id).getBackground()).getCreatedFromResId();
    }

    static boolean lit(MainControlActivity main, int id) {
        // Compares the whole ARGB value including alpha 0xFF, so the same colour at another alpha
        // is not lit.
        return ((Button) main.findViewById(id)).getCurrentTextColor() == 0xFFFF8000;
    }

    @Test
    public void showsTheTunerAndWorksThePresets() {
        HeadUnit unit = new HeadUnit();
        MainControlActivity main = AppStart.startConnected(unit);
        // fm_18 is waited for before the others are read.
        assertTrue(waitFor(() -> "93.7".equals(text(main, R.id.fm_18)), 5000));
        assertEquals("88.1", text(main, R.id.fm_1));
        assertEquals("88.1 MHz", text(main, R.id.top_title2));
        assertEquals("Adult Hits", text(main, R.id.top_title3));
        assertTrue(lit(main, R.id.fm_1));
        // The signal strength is shown by which background drawable is set.
        assertEquals(R.drawable.radio_streng3, background(main, R.id.top_rssi));

        // fm_8 recalls preset 8 (bank 2, preset 2): frequency, highlight, type and radio text
        main.findViewById(R.id.fm_8).performClick();
        assertTrue(waitFor(() -> "Rock/Sail Rock".equals(text(main, R.id.top_title3)), 5000));
        // Preset 8 is 6 + 2, the second preset of the second bank; recalling it sends FM 0x0A.
        assertTrue(unit.got(DeviceController.FM, 0x0A));
        assertEquals("100.5 MHz", text(main, R.id.top_title2));
        // Only the recalled preset is lit.
        assertTrue(lit(main, R.id.fm_8) && !lit(main, R.id.fm_1));

        // a long press on fm_5 stores 100.5 there; the unit sends the preset's new name
        main.findViewById(R.id.fm_5).performLongClick();
        assertTrue(waitFor(() -> "100.5".equals(text(main, R.id.fm_5)), 5000));
        // STORE takes the zero-based index, so fm_5 is sent as 4.
        assertTrue(unit.got(DeviceController.STORE, 4));

        // autostore fills the presets with the stations found and tunes the first
        main.findViewById(R.id.fm_autostore).performClick();
        // fm_14 is waited for before fm_1 and the readout are checked.
        assertTrue(waitFor(() -> "88.1".equals(text(main, R.id.fm_14)), 5000));
        assertTrue(unit.got(DeviceController.FM, 0x00));
        assertEquals("89.3", text(main, R.id.fm_1));
        assertEquals("89.3 MHz", text(main, R.id.top_title2));
        // After autostore the highlight is back on preset 1.
        assertTrue(lit(main, R.id.fm_1));

        // preset scan lights its button
        main.findViewById(R.id.fm_presetscan).performClick();
        // Preset scan lights its button and sends FM 0x01.
        assertTrue(waitFor(() -> background(main, R.id.fm_presetscan) == R.drawable.presetscan_btn_h, 5000));
        assertTrue(unit.got(DeviceController.FM, 0x01));
    }
}
