/*
 * Taps and holds the two volume keys on the main screen. It checks the unit's volume and the width
 * of the volume bar's bitmap, which should be the bar's width times the volume over 40, the unit's
 * maximum.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.DeviceController;
import com.bluetooth.stub.AppStart;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.HeadUnitDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Volume - and + step the unit's volume when tapped and repeat while held, until release. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class VolumeKeysTest {

    @Test
    public void tapStepsAndHoldRepeatsUntilRelease() {
        HeadUnit unit = new HeadUnit();
        MainControlActivity main = AppStart.startConnected(unit);
        View down = main.findViewById(R.id.iv_volumel_dec), up = main.findViewById(R.id.iv_volumel_add);
        ImageView bar = main.findViewById(R.id.iv_volumebg_select);

        up.performClick();
        // Volume starts at 12 and one tap gives 13, so on a bar 360 pixels wide the bitmap would
        // be 360 * 13 / 40 = 117 pixels, by integer division.
        assertTrue(AppStart.waitFor(() -> unit.volume == 13 && barWidth(bar) == bar.getWidth() * 13 / 40, 5000));
        down.performClick();
        assertTrue(AppStart.waitFor(() -> unit.volume == 12 && barWidth(bar) == bar.getWidth() * 12 / 40, 5000));

        up.performLongClick();
        assertTrue(AppStart.waitFor(() -> unit.volume >= 15, 5000));
        AppStart.release(up);
        int raised = assertStops(unit);

        down.performLongClick();
        // four single steps, then steps of three as an absolute volume
        assertTrue(AppStart.waitFor(() -> unit.got(DeviceController.VOLUME), 5000));
        AppStart.release(down);
        int held = assertStops(unit);
        // This means four single steps and at least one step of three: from a raised volume of 16,
        // the hold must end at 9 or below.
        assertTrue(held <= raised - 4 - 3);
        assertTrue(AppStart.waitFor(() -> barWidth(bar) == bar.getWidth() * unit.volume / 40, 5000));
    }

    /**
     * The first wait lets steps already in flight land; the volume must then stay put for 600 ms
     * more, which shows the release stopped the repeat.
     */
    private static int assertStops(HeadUnit unit) {
        AppStart.waitFor(() -> false, 150);
        int volume = unit.volume;
        AppStart.waitFor(() -> false, 600);
        assertEquals(volume, unit.volume);
        return volume;
    }

    private static int barWidth(ImageView bar) {
        // The bitmap's own width, not the view's, carries the volume share.
        return ((BitmapDrawable) bar.getDrawable()).getBitmap().getWidth();
    }
}
