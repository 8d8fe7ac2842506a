/*
 * Picks Weather from the source menu and checks that the shown frequency and the highlighted WX
 * button follow the selected weather channel.
 */
package com.bluetooth.activity.ui;

import static com.bluetooth.stub.AppStart.text;
import static com.bluetooth.stub.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.DeviceController;
import com.bluetooth.stub.AppStart;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.HeadUnitDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Weather, chosen in the source menu: WX1 ... WX7 select the channel and its frequency shows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class WeatherTest {

    @Test
    public void wxButtonSelectsTheChannel() {
        HeadUnit unit = new HeadUnit();
        MainControlActivity main = AppStart.startConnected(unit);
        // Row 3 is Weather in the menu order.
        AmTunerTest.chooseSource(main, 3);
        // The unit starts on channel 1, at 162400 + 25 * 0 kHz, shown as 162.400 MHz.
        assertTrue(waitFor(() -> "162.400 MHz".equals(text(main, R.id.top_title2)), 5000));
        assertEquals(R.drawable.wx1_btn_h, FmTunerTest.background(main, R.id.weather_wx1));

        // WX7 goes out as WEATHER 6, counted from zero; the unit then reports channel 7 at 162400
        // + 25 * 6 = 162550 kHz.
        main.findViewById(R.id.weather_wx7).performClick();
        assertTrue(waitFor(() -> "162.550 MHz".equals(text(main, R.id.top_title2)), 5000));
        assertTrue(unit.got(DeviceController.WEATHER, 6));
        assertEquals(R.drawable.wx7_btn_h, FmTunerTest.background(main, R.id.weather_wx7));
        // Only the selected button keeps its _h background, so WX1 goes back to wx1_btn.
        assertEquals(R.drawable.wx1_btn, FmTunerTest.background(main, R.id.weather_wx1));
    }
}
