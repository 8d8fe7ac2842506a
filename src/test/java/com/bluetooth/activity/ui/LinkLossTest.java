/*
 * Drops the link to a connected stub head unit and checks that the main screen first clears its
 * connected state, then reconnects by itself. reportLinkLost is shared with ModelChangeTest, which
 * uses it to force the same reconnect.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.stub.AppStart;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.HeadUnitDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The link to the remembered unit drops: DeviceDisconnectReceiver clears the screen and the
 * reconnect loop connects again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class LinkLossTest {

    /** Android's report that the link to the remembered unit has dropped. */
    static void reportLinkLost() {
        Intent lost = new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // Uses AppStart.ADDRESS, the address the stub unit is paired under, so the drop is
        // reported for that unit.
        lost.putExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(AppStart.ADDRESS));
        RuntimeEnvironment.getApplication().sendBroadcast(lost);
    }

    @Test
    public void clearsTheScreenAndConnectsAgain() {
        HeadUnit unit = new HeadUnit();
        MainControlActivity main = AppStart.startConnected(unit);
        unit.detach();
        reportLinkLost();
        // The condition never holds, so this wait only gives the broadcast time to be handled
        // before the disconnected state is checked.
        AppStart.waitFor(() -> false, 50);
        assertFalse(MainControlActivity.isConnected);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_volumebg_select).getVisibility());
        // Old frames are cleared under the unit's own lock, so got(0x50) below can only match a
        // request sent after the reconnect, not one left over from the first connection.
        synchronized (unit) {
            unit.received.clear();
        }
        assertTrue(AppStart.waitFor(() -> MainControlActivity.isConnected
                && main.findViewById(R.id.iv_volumebg_select).getVisibility() == View.VISIBLE, 15000));
        assertTrue(unit.got(0x50));
    }
}
