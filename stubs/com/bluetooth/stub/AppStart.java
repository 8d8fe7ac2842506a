package com.bluetooth.stub;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.activity.ui.MainControlActivity;
import com.bluetooth.activity.ui.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * The start (stand-in for the host, Android): runs the app under Robolectric as Android would.
 * It turns Bluetooth on, pairs the head-unit stand-in and reports it connected as audio, launches
 * the launcher activity and shows in turn each activity that the app starts, pressing the button
 * a user would press on the agreement and warning screens. For each screen it prints the visible
 * texts and writes a screenshot to target/screens/. Tests use its helpers to start the app the
 * same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static final String ADDRESS = "00:1A:7D:DA:71:13";

    @Test
    public void start() throws Exception {
        HeadUnit unit = pair(ADDRESS, HeadUnit.NAME, new HeadUnit(), true);
        Activity screen = launch(WelcomeActivity.class);
        show(screen, "splash");
        screen = next(screen);
        show(screen, "agreement");
        screen.findViewById(R.id.eul_bt1).performClick();
        screen = next(screen);
        show(screen, "warning");
        screen.findViewById(R.id.warning_button).performClick();
        screen = next(screen);
        final Activity main = screen;
        waitFor(() -> MainControlActivity.isConnected && text(main, R.id.top_title2).length() > 0, 15000);
        waitFor(() -> false, 1500);
        show(main, "main");
        System.out.println("Head unit received " + unit.received.size() + " frames");
    }

    /** Bluetooth on, the unit bonded under that name, and connected as audio if asked. */
    public static HeadUnit pair(String address, String name, HeadUnit unit, boolean connectedAsAudio) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        Set<BluetoothDevice> bonded = new HashSet<BluetoothDevice>(adapter.getBondedDevices());
        bonded.add(device);
        shadowOf(adapter).setBondedDevices(bonded);
        if (unit != null)
            HeadUnitDevice.units.put(address, unit);
        BluetoothA2dp a2dp = Shadow.newInstanceOf(BluetoothA2dp.class);
        if (connectedAsAudio)
            shadowOf(a2dp).addDevice(device, BluetoothProfile.STATE_CONNECTED);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, a2dp);
        return unit;
    }

    /**
     * Pairs the unit (connected as audio), opens the main screen and waits until it has connected
     * and shows the unit's source.
     */
    public static MainControlActivity startConnected(HeadUnit unit) {
        pair(ADDRESS, HeadUnit.NAME, unit, true);
        MainControlActivity main = launch(MainControlActivity.class);
        if (!waitFor(() -> MainControlActivity.isConnected && text(main, R.id.top_name).length() > 0, 15000))
            throw new AssertionError("the main screen did not connect");
        waitFor(() -> false, 1000);
        return main;
    }

    /** Creates, starts and shows an activity as Android does for the launcher or an intent. */
    public static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type))
                .setup().get();
    }

    /** Shows the activity that the given one starts next (waiting for it), as Android would. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null, 5000);
        if (started[0] == null)
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(
                    started[0].getComponent().getClassName());
            // Android pauses the starting activity before the new one resumes; here from stays
            // resumed. The new activity is built from the intent alone, with no task or
            // launch-flag handling and no result handed back.
            return Robolectric.buildActivity(type, started[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, its clock keeping pace with real time, until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean())
                return true;
            if (System.currentTimeMillis() > end)
                return false;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Lifts the finger off the view: the ACTION_UP that ends a press. */
    public static void release(View view) {
        // Both event times are 0 and the point is 0,0, whereas Android's ACTION_UP carries the
        // press's own down time and the finger's position.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Prints the screen's visible texts and writes its screenshot to target/screens/. */
    public static void show(Activity activity, String name) throws Exception {
        waitFor(() -> false, 200);
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<String>();
        collect(root, texts);
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): "
                + String.join(" | ", texts));
        File dir = new File("target/screens");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown())
            return;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().replace('\n', ' ').trim();
            if (!text.isEmpty())
                texts.add(text);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
