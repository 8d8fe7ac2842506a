/*
 * Drives the agreement and warning screens by clicking their buttons. It checks what is stored
 * under MAAPP_Phone_EUL and which activity is started next.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.Analytics;
import com.bluetooth.stub.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The agreement screen's two buttons and the warning screen's button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AgreementAndWarningTest {

    @Test
    public void acceptStoresTheDateAndOpensTheWarning() {
        // setup takes the activity through create, start and resume, so its buttons are laid out
        // and clickable.
        ActivityController<EulActivity> controller = Robolectric.buildActivity(EulActivity.class).setup();
        EulActivity agreement = controller.get();
        agreement.findViewById(R.id.eul_bt1).performClick();
        // the warning screen covers the agreement, which pauses and stops; the app stays up
        controller.pause().stop();
        String accepted = Analytics.getString(RuntimeEnvironment.getApplication(), "MAAPP_Phone_EUL", "MAAPP_Phone_EUL");
        // The stored text must be four digits followed by five groups of an underscore and two
        // digits; the text itself is the failure message.
        assertTrue(accepted, accepted.matches("\\d{4}(_\\d\\d){5}"));
        // The activity AppStart.next gives for the agreement must be a WarningActivity, and the
        // agreement must be finishing.
        Activity warning = AppStart.next(agreement);
        assertEquals(WarningActivity.class, warning.getClass());
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void exitClosesTheAgreementWithoutAccepting() {
        EulActivity agreement = AppStart.launch(EulActivity.class);
        agreement.findViewById(R.id.eul_bt2).performClick();
        assertTrue(agreement.isFinishing());
        // No activity is started, and getString returns "" because nothing was stored.
        assertEquals(null, shadowOf(agreement).getNextStartedActivity());
        assertEquals("", Analytics.getString(RuntimeEnvironment.getApplication(), "MAAPP_Phone_EUL", "MAAPP_Phone_EUL"));
    }

    @Test
    public void warningButtonOpensTheMainScreen() {
        WarningActivity warning = AppStart.launch(WarningActivity.class);
        // The warning button must start MainControlActivity and finish the warning screen.
        warning.findViewById(R.id.warning_button).performClick();
        assertEquals(MainControlActivity.class.getName(),
                shadowOf(warning).getNextStartedActivity().getComponent().getClassName());
        assertTrue(warning.isFinishing());
    }
}
