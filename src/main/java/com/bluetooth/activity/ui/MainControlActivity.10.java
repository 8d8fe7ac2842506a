package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.Analytics;
import com.bluetooth.BluetoothConfig;
import com.bluetooth.DeviceController;
import com.bluetooth.adapter.FmPtyAdapter;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity implements View.OnClickListener,
        View.OnLongClickListener, View.OnTouchListener {

    private BroadcastReceiver connectReceiver;

    private Typeface typeface;
    boolean allowExit = true;
    public boolean isReconnecting = false;
    public static ListView listPageY;
    public static Handler uiHandler;
    public static DeviceController deviceController = new DeviceController();

    static String currentText = "";
    public static int currentIndex = 0;
    public static boolean isConnected = false;
    public static boolean autoScrollEnabled = true;
    public static Drawable iconActive = null;
    public static Drawable audioMoveDrawable1 = null;
    public static Drawable audioMoveDrawable2 = null;
    public static Drawable activeDrawable = null;
    public static Drawable audioMoveDrawable4 = null;
    public static ListView firstList;
    public static boolean volumeLocked = false;
    public static boolean isForeground = true;
    private static boolean isTouching = false;
    public static int audioLevel = 0;
    static int startDragX = 0;
    static int startDragY = 0;
    public static RelativeLayout audioMoveLayout2;
    public static ImageView logoImage;

    TimerTask scanTask;
    Timer timer;
    BluetoothAdapter bluetoothAdapter;
    ArrayList<String> deviceList;
    public static ListView firstListView;
    public static ListView centerListView;

    private BroadcastReceiver aclReceiver;

    public static FmPtyAdapter fmPtyAdapter;
    private BroadcastReceiver actionReceiver = null;
    private BroadcastReceiver reconnectReceiver = null;

    private RefreshThread refreshThread;
    private ReconnectThread reconnectThread;
    String pendingValue = "";
    private BluetoothProfile.ServiceListener profileListener = new ProfileServiceListener(this);
    private int reconnectAttempts = 0;
    private boolean infoButtonPressed = false;
    private boolean activityAlive;
    private boolean refreshRunning;
    private int blinkTick;
    private int inputIndex;
    private int toggleCounter;

    public static float scale = 1.0f;

    @Override
    @SuppressLint("HandlerLeak")
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyFullscreen();
        Resources localResources = super.getResources();
        Configuration localConfiguration = new Configuration();
        localConfiguration.setToDefaults();
        // Resets font scale and locale to defaults, so system font-size settings do not resize the
        // fixed layout.
        localResources.updateConfiguration(localConfiguration,
                localResources.getDisplayMetrics());
        this.setContentView(R.layout.control_main);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int width = dm.widthPixels;  //宽度像素数
        int height = dm.heightPixels;  //高度像素数
        float scaleDst = 1920.0f / 1080.0f;
        // Scale is the screen's aspect ratio relative to 1080x1920 portrait. For example, a
        // 1080x2340 screen gives 1080 * 1.7778 / 2340 ≈ 0.82, and a 1080x1920 screen gives exactly
        // 1.0.
        float ratio = (float) width * scaleDst / (float) height;
        scale = ratio;
        Log.i("info", "Width = " + width);
        Log.i("info", "Height = " + height);
        setupScreenLayout();
        createScanTask();
        timer = new Timer();
        // The scan task starts at once and repeats every 50 ms until onPause cancels both the task
        // and the timer.
        timer.schedule(scanTask, 0, 50);
        findViewById(R.id.layout_left)
                .setVisibility(View.VISIBLE);
        UiStyler.getInstance(this).updateImageSlice(this, logoImage, iconActive, 0, 40);
        this.typeface = Typeface.createFromAsset(this
                .getBaseContext().getAssets(), "fonts/helveticamedium.ttf");
        // The handler is created before initViews and the refresh thread start, because the thread
        // posts to uiHandler as soon as it runs.
        uiHandler = new ActivityMessageHandler(this);
        initViews();
        this.refreshRunning = true;
        this.refreshThread = new RefreshThread();
        this.refreshThread.start();
        ViewStyler.applyMainButtonFonts(this, this.typeface);
        ViewStyler.applyPanelButtonFonts(this, this.typeface);
        ViewStyler.applyGridButtonFonts(this, this.typeface);
        ViewStyler.applyListButtonFonts(this, this.typeface);
        ViewStyler.applySideButtonFonts(this, this.typeface);
        ViewStyler.applyTunerButtonFonts(this, this.typeface);
        ViewStyler.applyFmPtyPageFont(this, this.typeface);
        ViewStyler.applySiriusPsFonts(this, this.typeface);
        ViewStyler.applySirius0Fonts(this, this.typeface);
        ViewStyler.applySirius1Fonts(this, this.typeface);
        ViewStyler.applySirius2Fonts(this, this.typeface);
        ViewStyler.applyUsbIpodFonts(this, this.typeface);
        ViewStyler.applyUsbFonts(this, this.typeface);
        ViewStyler.applyPresetButtonFonts(this, this.typeface);
        ViewStyler.applyMainTextViewFonts(this, this.typeface);
        ((TextView) this.findViewById(R.id.info_ver)).setTextSize(BluetoothConfig.smallTextSize);
        ((TextView) this.findViewById(R.id.info_ver)).setTypeface(this.typeface);
        ((Button) this.findViewById(R.id.iv_leftgo)).setEnabled(false);
        ((Button) this.findViewById(R.id.iv_rightgo)).setEnabled(false);
        String value = Analytics.getValue(MainControlActivity.this, "MAAPP_Phone_EUL", "MAAPP_Phone_BarStatus");
        // When no bar status has been stored yet, neither branch runs, and the bottom layouts keep
        // whatever state the layout gives them.
        if (!TextUtils.isEmpty(value)) {
            if (value.equals("1")) {
                showBottomLayouts();
                this.findViewById(R.id.layout_bottom_volumel).setVisibility(
                        View.INVISIBLE);
                this.findViewById(R.id.iv_power).setEnabled(true);
                this.findViewById(R.id.iv_power_select).setEnabled(true);
                this.findViewById(R.id.iv_audio).setEnabled(true);
                this.findViewById(R.id.iv_audio_select).setEnabled(true);
                this.findViewById(R.id.iv_setting).setEnabled(true);
                this.findViewById(R.id.iv_setting_select).setEnabled(true);
                // Writes the same status back, so the stored value is always "1" or "0" after a
                // non-empty read.
                Analytics.putValue(MainControlActivity.this, "MAAPP_Phone_EUL", "MAAPP_Phone_BarStatus", "1");
            } else {
                hideBottomLayouts();
                this.findViewById(R.id.layout_bottom_volumel).setVisibility(View.VISIBLE);
                this.findViewById(R.id.iv_power).setEnabled(false);
                this.findViewById(R.id.iv_power_select).setEnabled(false);
                this.findViewById(R.id.iv_audio).setEnabled(false);
                this.findViewById(R.id.iv_audio_select).setEnabled(false);
                this.findViewById(R.id.iv_setting).setEnabled(false);
                this.findViewById(R.id.iv_setting_select).setEnabled(false);
                Analytics.putValue(MainControlActivity.this, "MAAPP_Phone_EUL", "MAAPP_Phone_BarStatus", "0");
            }
        }
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Without an adapter the activity finishes before any receiver is registered or any thread
        // is started. onStart still reads bluetoothAdapter afterwards.
        if (bluetoothAdapter == null) {
            Toast.makeText(this, "device if not support bluetooth",
                    Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        this.connectReceiver = new ButtonEnableReceiver(
                MainControlActivity.this);
        IntentFilter localIntentFilter2 = new IntentFilter(
                "com.bluetooth.connect.action");
        this.registerReceiver(this.connectReceiver, localIntentFilter2);
        aclReceiver = new DeviceDisconnectReceiver(
                MainControlActivity.this);
        IntentFilter localIntentFilter3 = new IntentFilter(
                BluetoothDevice.ACTION_ACL_DISCONNECTED);
        this.registerReceiver(this.aclReceiver, localIntentFilter3);
        actionReceiver = new DeviceSelectReceiver(
                MainControlActivity.this);
        IntentFilter localIntentFilter5 = new IntentFilter(
                "com.connect.MY_ACTION");
        this.registerReceiver(this.actionReceiver, localIntentFilter5);
        // deviceList must already be set here, presumably by initViews or setupScreenLayout, or
        // this line throws.
        deviceList.clear();
        bluetoothAdapter.getProfileProxy(this, profileListener,
                BluetoothProfile.A2DP);
        // Message 240 is handled 200 ms later, after the A2DP proxy request has been made.
        uiHandler.sendEmptyMessageDelayed(240,
                200L);
        this.activityAlive = true;
        reconnectThread = new ReconnectThread();
        reconnectThread.start();
        // Message 65520 is handled once, 10 seconds after creation.
        uiHandler.sendEmptyMessageDelayed(
                65520, 10000L);
    }

    /** Broadcasts a reconnect request every three seconds while a reconnect is pending. */
    private class ReconnectThread extends Thread {
        @Override
        public void run() {
            while (activityAlive) {
                if (isReconnecting) {
                    // The attempt count is reset on every broadcast, so it never builds up inside
                    // this loop.
                    reconnectAttempts = 0;
                    Intent intent = new Intent();
                    intent.setAction("com.reconnect.land");
                    MainControlActivity.this.sendBroadcast(intent);
                }
                try {
                    // An interrupt is only logged. The loop keeps going until activityAlive turns
                    // false.
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The positive button is labelled with the cancel string and the negative button with
            // the OK string. Each button is wired to the listener that matches its label, not its
            // position.
            builder.setMessage(getString(R.string.message_tip)).setCancelable(false)
                    .setPositiveButton(getString(R.string.message_cancel), new CancelDialogListener(this))
                    .setNegativeButton(getString(R.string.message_ok), new ExitDialogListener(this));
            builder.create().show();
            // Returning true consumes BACK, so the activity only closes through the dialog.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onLongClick(View arg0) {
        // Long clicks pass through four switches in a row. Only the last switch has a default that
        // returns early.
        switch ((arg0.getId())) {
            case R.id.iv_leftgo: {
                isTouching = true;
                // isTouching is set even when not connected. That way the ACTION_UP in onTouch
                // still clears it.
                if (isConnected && this.autoScrollEnabled) {
                    deviceController.seekBackward();
                }
                break;
            }
            case R.id.iv_rightgo: {
                isTouching = true;
                if (isConnected && this.autoScrollEnabled) {
                    deviceController.seekForward();
                }
                break;
            }
            case R.id.iv_volumel_dec: {
                // While the volume is locked, a long press on decrease returns before any of the
                // later switches run.
                if (volumeLocked) {
                    return true;
                } else {
                    // The decrease press sets level 40, while the increase press sets level 1. The
                    // startDragX value of 4 is the same one set after the audio boost and cut
                    // presses.
                    audioLevel = 40;
                    startDragY = 0;
                    startDragX = 4;
                    break;
                }
            }
            case R.id.iv_volumel_add: {
                audioLevel = 1;
                startDragX = 4;
                break;
            }
        }

        switch (arg0.getId()) {
            // FM and AM preset buttons N both store preset index N-1, so fm_1 and am_1 each store
            // index 0.
            case R.id.fm_1: {
                deviceController.storePreset(0);
                break;
            }
            case R.id.fm_10: {
                deviceController.storePreset(9);
                break;
            }
            case R.id.fm_11: {
                deviceController.storePreset(10);
                break;
            }
            case R.id.fm_12: {
                deviceController.storePreset(11);
                break;
            }
            case R.id.fm_13: {
                deviceController.storePreset(12);
                break;
            }
            case R.id.fm_14: {
                deviceController.storePreset(13);
                break;
            }
            case R.id.fm_15: {
                deviceController.storePreset(14);
                break;
            }
            case R.id.fm_16: {
                deviceController.storePreset(15);
                break;
            }
            case R.id.fm_17: {
                deviceController.storePreset(16);
                break;
            }
            case R.id.fm_18: {
                deviceController.storePreset(17);
                break;
            }
            case R.id.fm_2: {
                deviceController.storePreset(1);
                break;
            }
            case R.id.fm_3: {
                deviceController.storePreset(2);
                break;
            }
            case R.id.fm_4: {
                deviceController.storePreset(3);
                break;
            }
            case R.id.fm_5: {
                deviceController.storePreset(4);
                break;
            }
            case R.id.fm_6: {
                deviceController.storePreset(5);
                break;
            }
            case R.id.fm_7: {
                deviceController.storePreset(6);
                break;
            }
            case R.id.fm_8: {
                deviceController.storePreset(7);
                break;
            }
            case R.id.fm_9: {
                deviceController.storePreset(8);
                break;
            }
        }
        switch (arg0.getId()) {
            case R.id.am_1: {
                deviceController.storePreset(0);
                break;
            }
            case R.id.am_10: {
                deviceController.storePreset(9);
                break;
            }
            case R.id.am_11: {
                deviceController.storePreset(10);
                break;
            }
            case R.id.am_12: {
                deviceController.storePreset(11);
                break;
            }
            case R.id.am_13: {
                deviceController.storePreset(12);
                break;
            }
            case R.id.am_14: {
                deviceController.storePreset(13);
                break;
            }
            case R.id.am_15: {
                deviceController.storePreset(14);
                break;
            }
            case R.id.am_16: {
                deviceController.storePreset(15);
                break;
            }
            case R.id.am_17: {
                deviceController.storePreset(16);
                break;
            }
            case R.id.am_18: {
                deviceController.storePreset(17);
                break;
            }
            case R.id.am_2: {
                deviceController.storePreset(1);
                break;
            }
            case R.id.am_3: {
                deviceController.storePreset(2);
                break;
            }
            case R.id.am_4: {
                deviceController.storePreset(3);
                break;
            }
            case R.id.am_5: {
                deviceController.storePreset(4);
                break;
            }
            case R.id.am_6: {
                deviceController.storePreset(5);
                break;
            }
            case R.id.am_7: {
                deviceController.storePreset(6);
                break;
            }
            case R.id.am_8: {
                deviceController.storePreset(7);
                break;
            }
            case R.id.am_9: {
                deviceController.storePreset(8);
                break;
            }
        }
        switch (arg0.getId()) {
            // Boost levels are odd numbers from 3 to 9, and cut levels are even numbers from 2 to
            // 8. Each pair shares a step, so level 1 and level 2 belong to the first boost/cut
            // pair.
            case R.id.audio_boost1: {
                audioLevel = 3;
                break;
            }
            case R.id.audio_boost2: {
                audioLevel = 5;
                break;
            }
            case R.id.audio_boost3: {
                audioLevel = 7;
                break;
            }
            case R.id.audio_boost4: {
                audioLevel = 9;
                break;
            }
            case R.id.audio_cut1: {
                audioLevel = 2;
                break;
            }
            case R.id.audio_cut2: {
                audioLevel = 4;
                break;
            }
            case R.id.audio_cut3: {
                audioLevel = 6;
                break;
            }
            case R.id.audio_cut4: {
                audioLevel = 8;
                break;
            }
            default: {
                // Any view that is not a boost or cut button, including the preset and seek
                // buttons, leaves here, so startDragX is not set again below.
                return true;
            }
        }
        // Only the audio boost and cut buttons reach this line.
        startDragX = 4;
        return true;

    }

    @Override
    protected void onPause() {
        super.onPause();
        PowerManager localPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // With the screen off, pausing leaves everything running, so the activity keeps working
        // behind the lock screen.
        if (!localPowerManager.isScreenOn()) {
            return;
        }
        TelephonyManager localTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Call states 1 and 2 are TelephonyManager's RINGING and OFFHOOK. During a call, while
        // info is open, or when exit is not allowed, the pause keeps the activity alive.
        if ((localTelephonyManager.getCallState() == 2)
                || (localTelephonyManager.getCallState() == 1)
                || infoButtonPressed
                || !allowExit) {
            return;
        }
        // Clearing these flags ends both worker loops on their next pass.
        activityAlive = false;
        this.refreshRunning = false;
        BluetoothConfig.soundEnabled = false;
        isForeground = false;
        this.isReconnecting = false;
        if (this.scanTask != null) {
            this.scanTask.cancel();
            this.scanTask = null;
        }
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        // Receivers are unregistered before the process is killed. After that point every later
        // pause is treated as an exit.
        cancelConnection();
        if (this.aclReceiver != null) {
            unregisterReceiver(this.aclReceiver);
        }
        if (this.actionReceiver != null) {
            unregisterReceiver(this.actionReceiver);
        }
        if (this.connectReceiver != null) {
            unregisterReceiver(this.connectReceiver);
        }
        if (this.reconnectReceiver != null) {
            unregisterReceiver(this.reconnectReceiver);
        }
        // Ends the whole process, so onDestroy and onStop never get to run any cleanup.
        System.exit(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        applyFullscreen();
        // Clears the flag so the next pause is treated as an exit again, unless the info button
        // sets it first.
        this.infoButtonPressed = false;
        // Registers only once per instance. onPause unregisters it, but the process exits right
        // after.
        if (this.reconnectReceiver == null) {
            this.reconnectReceiver = new ReconnectReceiver(
                    MainControlActivity.this);
            IntentFilter localIntentFilter9 = new IntentFilter();
            localIntentFilter9.addAction("com.reconnect.land");
            this.registerReceiver(this.reconnectReceiver, localIntentFilter9);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Throws if onCreate finished early because no adapter was found.
        if (!bluetoothAdapter.isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        // Only ACTION_UP is acted on. Returning false lets click and long-click handling still
        // receive the events.
        switch (arg1.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                break;
            }
            case MotionEvent.ACTION_UP: {
                switch (arg0.getId()) {
                    case R.id.iv_leftgo:
                    case R.id.iv_rightgo: {
                        // The seek stops only after a long press started it. A short tap leaves
                        // isTouching false.
                        if (isTouching) {
                            isTouching = false;
                            // Counters 9 and 10 use the tuner seek stop. Counters 6, 18 and 19 use
                            // the track seek stop.
                            if (BluetoothConfig.counter == 9 || BluetoothConfig.counter == 10) {
                                deviceController.stopSeek();

                            }
                            if (BluetoothConfig.counter == 6 || BluetoothConfig.counter == 18 || BluetoothConfig.counter == 19) {
                                deviceController.stopTrackSeek();
                            }
                        }
                        break;
                    }
                    case R.id.audio_cut1:
                    case R.id.audio_boost1:
                    case R.id.audio_cut2:
                    case R.id.audio_boost2:
                    case R.id.audio_cut3:
                    case R.id.audio_boost3:
                    case R.id.audio_cut4:
                    case R.id.audio_boost4:
                    case R.id.iv_volumel_add:
                    case R.id.iv_volumel_dec: {
                        // Releasing a volume or audio button clears the level that the long press
                        // set.
                        audioLevel = 0;
                        break;
                    }
                }
                break;
            }

        }
        return false;
    }

    /** Posts periodic blink and refresh messages to the UI handler. */
    private class RefreshThread extends Thread {
        private RefreshThread() {
        }

        public void run() {
            while (refreshRunning) {
                // While disconnected, messages 86 and 87 alternate every 500 ms.
                if (isConnected == false) {
                    uiHandler.removeMessages(86);
                    Message localMessage = null;
                    if (blinkTick % 2 == 0) {
                        localMessage = new Message();
                        localMessage.what = 86;
                    } else {
                        localMessage = new Message();
                        localMessage.what = 87;
                    }
                    uiHandler.sendMessage(localMessage);
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    blinkTick++;
                } else {
                    if (BluetoothConfig.busy == true) {
                        // While busy, messages 83 and 82 alternate. When busy ends, one final 82
                        // is sent and the counter is reset.
                        if (toggleCounter % 2 == 0) {
                            uiHandler.removeMessages(83);
                            Message localMessage = new Message();
                            localMessage.what = 83;
                            uiHandler.sendMessage(localMessage);
                        } else if (toggleCounter % 2 != 0) {
                            uiHandler.removeMessages(82);
                            Message localMessage = new Message();
                            localMessage.what = 82;
                            uiHandler.sendMessage(localMessage);
                        }
                        toggleCounter++;
                    } else if (toggleCounter > 0) {
                        toggleCounter = 0;
                        uiHandler.removeMessages(82);
                        Message localMessage = new Message();
                        localMessage.what = 82;
                        uiHandler.sendMessage(localMessage);
                    }
                    // Counter 6 alternates messages 85 and 84 every tick. inputIndex is also used
                    // as the countdown for sending the pending value.
                    if ((BluetoothConfig.counter) == 6) {
                        Message message = null;
                        if ((inputIndex % 2) == 0) {
                            uiHandler.removeMessages(85);
                            message = new Message();
                            message.what = 85;
                        } else {
                            uiHandler.removeMessages(84);
                            message = new Message();
                            message.what = 84;
                        }
                        uiHandler.sendMessage(message);
                        inputIndex++;
                        // The index is held at 100 so it cannot overflow.
                        if (inputIndex >= 100) {
                            inputIndex = 100;
                        }
                        // After enough ticks, send the pending direct input once
                        if (inputIndex >= 10) {
                            // Once 10 ticks are reached, inputIndex is pinned at 100. From then
                            // on, every tick sends pendingValue if it is non-empty and then clears
                            // it. parseInt throws on any non-digit text, and that would end this
                            // thread.
                            inputIndex = 100;
                            if (!TextUtils.isEmpty(pendingValue)) {
                                int i =
                                        Integer.parseInt(pendingValue);
                                deviceController.sendDirectInput(i);
                            }
                            pendingValue = "";
                        }
                    }
                    // The connected branch sleeps 500 ms on every pass, matching the disconnected
                    // branch.
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
