/*
 * Opens the main screen with no stub head unit, after granting the two Bluetooth permissions, and
 * checks its design size and its left source list.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.view.View;
import android.widget.ListView;

import com.asaelectronics.maapp.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MainScreenOpensTest {

    @Test
    public void mainScreenOpensWithItsSourceList() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        MainControlActivity activity = Robolectric.buildActivity(MainControlActivity.class).setup().get();
        // designWidth and designHeight are static fields that are already set by the time setup
        // returns.
        assertEquals(1080, MainControlActivity.designWidth);
        assertEquals(1920, MainControlActivity.designHeight);
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_left).getVisibility());
        assertEquals(6, list.getAdapter().getCount());
        // A nonzero child count shows that the rows were laid out, not only that the adapter holds
        // six items.
        assertTrue(list.getChildCount() > 0);
    }
}
