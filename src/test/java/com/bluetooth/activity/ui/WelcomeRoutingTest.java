/*
 * Checks how the splash screen routes from what the app has stored. With no accepted agreement it
 * opens EulActivity; with one it opens the main screen; at a stored count of 29 it shows a warning
 * whose button opens the main screen. Each case also checks the stored launch count, which goes up
 * by one per launch and is reset to 0 when the warning shows.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.Analytics;
import com.bluetooth.stub.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The splash screen's routing and its launch count (WelcomeStartupTask and its handler). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WelcomeRoutingTest {

    private static int launches() {
        return Analytics.getInt(RuntimeEnvironment.getApplication(), "MAAPP_Phone_Waring", "MAAPP_Phone_Waring");
    }

    /**
     * Seeds both settings before the launch, so the splash routes from them.
     */
    private static void store(String accepted, int launches) {
        Analytics.putString(RuntimeEnvironment.getApplication(), "MAAPP_Phone_EUL", "MAAPP_Phone_EUL", accepted);
        Analytics.putInt(RuntimeEnvironment.getApplication(), "MAAPP_Phone_Waring", "MAAPP_Phone_Waring", launches);
    }

    @Test
    public void firstLaunchOpensTheAgreement() {
        Activity next = AppStart.next(AppStart.launch(WelcomeActivity.class));
        assertEquals(EulActivity.class, next.getClass());
        // Nothing was stored, so this launch brings the count to 1.
        assertEquals(1, launches());
    }

    @Test
    public void acceptedAgreementOpensTheMainScreenAndCountsTheLaunch() {
        store("2026_12_01_10_00_00", 5);
        WelcomeActivity splash = AppStart.launch(WelcomeActivity.class);
        // The result of this wait is not checked; the assertion below fails if nothing was
        // started.
        AppStart.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null, 5000);
        assertEquals(MainControlActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(6, launches());
    }

    @Test
    public void twentyNinthLaunchShowsTheWarningWhoseButtonGoesOn() {
        store("2026_12_01_10_00_00", 29);
        WelcomeActivity splash = AppStart.launch(WelcomeActivity.class);
        View warning = splash.findViewById(R.id.welcome_warning_RL);
        AppStart.waitFor(() -> warning.getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.VISIBLE, warning.getVisibility());
        // At 29 the count is reset to 0 instead of reaching 30.
        assertEquals(0, launches());
        splash.findViewById(R.id.welcome_button).performClick();
        assertEquals(MainControlActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
