/*
 * On the USB source, taps on the arrows move the stub to the next and previous track, checked by
 * title. A long press seeks, and the stop-seek key is sent only when the button is released.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.DeviceController;
import com.bluetooth.stub.AppStart;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.HeadUnitDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The arrows seek on a tap; a hold starts a seek that the release stops. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class SeekTest {

    @Test
    public void tapSeeksAndReleaseStopsAHeldSeek() {
        HeadUnit unit = new HeadUnit();
        unit.source = HeadUnit.USB_SOURCE;
        MainControlActivity main = AppStart.startConnected(unit);
        View back = main.findViewById(R.id.iv_leftgo), forward = main.findViewById(R.id.iv_rightgo);

        forward.performClick();
        assertTrue(AppStart.waitFor(() -> "Sea Breeze".equals(AppStart.text(main, R.id.top_title1)), 5000));
        back.performClick();
        assertTrue(AppStart.waitFor(() -> "Blue Water".equals(AppStart.text(main, R.id.top_title1)), 5000));

        forward.performLongClick();
        assertTrue(AppStart.waitFor(() -> "Sea Breeze".equals(AppStart.text(main, R.id.top_title1)), 5000));
        // The hold has already changed the track, yet no KEY STOP_SEEK frame may go out before the
        // release below.
        assertFalse(unit.got(DeviceController.KEY, DeviceController.STOP_SEEK));
        // AppStart.release ends the hold, after which the stop-seek key is waited for.
        AppStart.release(forward);
        assertTrue(AppStart.waitFor(() -> unit.got(DeviceController.KEY, DeviceController.STOP_SEEK), 5000));
    }
}
