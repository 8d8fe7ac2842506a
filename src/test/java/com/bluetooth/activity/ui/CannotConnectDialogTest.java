/*
 * Pairs an address with no stub unit behind it, so nothing ever answers. The test first checks
 * that no dialog appears early, then advances the main looper's clock 10 s to fire the delayed
 * check. It expects the can't-connect dialog and checks that Close dismisses it without
 * connecting.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.stub.AppStart;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.HeadUnitDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** No head unit answers: 10 s after start the can't-connect dialog shows; Close dismisses it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class CannotConnectDialogTest {

    @Test
    public void showsTheDialogAndCloseDismissesIt() {
        // A null unit leaves the paired address unanswered.
        AppStart.pair(AppStart.ADDRESS, HeadUnit.NAME, null, true);
        AppStart.launch(MainControlActivity.class);
        AppStart.waitFor(() -> false, 1000);
        // After one real second there must still be no dialog, so it cannot fire on the first
        // failure.
        assertTrue(ShadowDialog.getLatestDialog() == null);
        // idleFor moves Robolectric's main-looper clock and runs every post due within 10 s, so
        // the test does not sleep for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Only the start of the title is compared.
        assertTrue(((TextView) dialog.findViewById(R.id.txt_title)).getText().toString().startsWith("App is unable to connect"));
        TextView close = dialog.findViewById(R.id.btn_pos);
        assertTrue("Close".equals(close.getText().toString()));
        close.performClick();
        assertFalse(dialog.isShowing());
        // Closing the dialog must not start a connection.
        assertFalse(MainControlActivity.isConnected);
    }
}
