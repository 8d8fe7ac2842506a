package com.bluetooth.activity.ui;

import static com.bluetooth.stub.AppStart.text;
import static com.bluetooth.stub.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.stub.AppStart;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.HeadUnitDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The two small models have six AM presets: AM rows 4 to 7 stay hidden, the FM rows do not. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class AmModelRowsTest {

    @Test
    public void smallModelHidesAmRowsFourToSeven() {
        HeadUnit unit = new HeadUnit();
        // Set before startConnected, so the model is in place when the app connects.
        unit.model = "MA110";
        MainControlActivity main = AppStart.startConnected(unit);
        AmTunerTest.chooseSource(main, 0);
        // The sixth preset name showing means the AM names have arrived; only then is row
        // visibility checked.
        assertTrue(waitFor(() -> "890".equals(text(main, R.id.am_6)), 5000));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_AM_L3).getVisibility());
        // Hidden rows are INVISIBLE rather than GONE, so they keep their space in the layout.
        for (int row : new int[]{R.id.layout_AM_L4, R.id.layout_AM_L5, R.id.layout_AM_L6, R.id.layout_AM_L7})
            assertEquals(View.INVISIBLE, main.findViewById(row).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_FM_L7).getVisibility());
    }
}
