/*
 * Starts connected, sends back to the main screen, and checks the exit prompt's message and button
 * label. Pressing that button must close the dialog, leave the activity running and keep the
 * connection.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.stub.AppStart;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.HeadUnitDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Back on the main screen asks whether to exit; its cancel button keeps the app open. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class ExitPromptTest {

    @Test
    public void backAsksAndCancelKeepsTheAppOpen() {
        MainControlActivity main = AppStart.startConnected(new HeadUnit());
        // onKeyDown returns true, so back is consumed instead of finishing the activity.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.message_tip), shadowOf(dialog).getMessage().toString());
        // The positive button carries the cancel label, so it is the one that keeps the app.
        assertEquals(main.getString(R.string.message_cancel), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A short wait lets the dismissal and anything it posts run.
        AppStart.waitFor(() -> false, 100);
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        // Cancelling must not drop the connection.
        assertTrue(MainControlActivity.isConnected);
    }
}
