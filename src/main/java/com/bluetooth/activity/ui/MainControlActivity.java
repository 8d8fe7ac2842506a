/*
 * Runs the main control screen that drives a paired audio device over Bluetooth. It sizes the
 * views as fractions of the real display, attaches this activity as click, long-click and touch
 * listener, and turns presses into DeviceController calls. onCreate lays out the screen through
 * setupScreenLayout, builds the lists in initViews, starts a 50 ms timer task and two background
 * threads, registers broadcast receivers and requests the A2DP profile proxy. Much state is static
 * and shared: the adapters, the string lists behind them, and BluetoothConfig fields such as
 * counter, mode, presetPage and ptyPage, which decide what a press does. RefreshThread posts timed
 * messages to uiHandler and ReconnectThread sends broadcasts, so view changes are made on the UI
 * thread. onPause ends the whole process with System.exit unless the screen is off, a call is
 * active, an info link was just opened or allowExit is false.
 */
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
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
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
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import com.asaelectronics.maapp.phone.R;
import com.bluetooth.Analytics;
import com.bluetooth.BluetoothConfig;
import com.bluetooth.BluetoothList;
import com.bluetooth.ConnectThread;
import com.bluetooth.DeviceController;
import com.bluetooth.MainScreenUpdater;
import com.bluetooth.adapter.DiscCdrAdapter;
import com.bluetooth.adapter.FmPtyAdapter;
import com.bluetooth.adapter.MainListAdapter;
import com.bluetooth.adapter.SiriusOneAdapter;
import com.bluetooth.adapter.SiriusTwoAdapter;
import com.bluetooth.adapter.UsbIpodAdapter;
import com.bluetooth.adapter.UsbOneAdapter;
import com.bluetoth.view.Title1TextView;
import com.bluetoth.view.Title2TextView;
import com.bluetoth.view.Title3TextView;
import java.util.ArrayList;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 主控制活动类
 * 负责蓝牙连接、媒体控制和界面显示
 */
@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity implements View.OnClickListener, View.OnLongClickListener,
		View.OnTouchListener {

	/**
	 * 在活动存活期间，每 3 秒发送一次重连广播（仅当处于重连状态时）
	 */
	private class ReconnectThread extends Thread {

		/**
		 * Loops for the life of the activity. On each pass, while isReconnecting is set, it zeroes
		 * reconnectAttempts and broadcasts the reconnect action, then sleeps 3000 ms whether or
		 * not it sent anything. Both flags it reads are volatile fields of the outer activity, so
		 * changes made on the UI thread by connectDevice, openDeviceSelection, onPause or
		 * onDestroy are seen on the next pass.
		 */
		@Override
		public void run() {
			// activityAlive is set just before this thread starts in onCreate and cleared by
			// onPause and onDestroy, so the loop ends at most one 3000 ms sleep after either of
			// them.
			while (activityAlive) {
				if (isReconnecting) {
					reconnectAttempts = 0;
					Intent intent1 = new Intent();
					// This action matches the filter that onResume registers for
					// ReconnectReceiver. A broadcast sent before the first onResume has registered
					// that receiver reaches none of the receivers this activity registers.
					intent1.setAction("com.reconnect.land");
					sendBroadcast(intent1);
				}
				try {
					Thread.sleep(3000L);
				} catch (InterruptedException e) {
					// An interrupt only prints the stack trace; the loop does not stop and keeps
					// running until activityAlive turns false.
					e.printStackTrace();
				}
			}
		}
	}

	public static ListView usbOneListView;
	public static ListView usbIpodListView;
	public static ListView discCdrListView;
	public static MainListAdapter mainListAdapter;
	public static SiriusOneAdapter siriusOneAdapter;
	public static SiriusTwoAdapter siriusTwoAdapter;
	public static UsbOneAdapter usbOneAdapter;
	public static UsbIpodAdapter usbIpodAdapter;
	public static DiscCdrAdapter discCdrAdapter;
	public static FmPtyAdapter fmPtyAdapter;
	public static MainLayoutController layoutController;

	
	// Static, so every instance of this activity and any other class reading it share one value.
	// It starts at 1.0f until something assigns it.
	// ----------------------------------------
	// controls
	/** The scale. */
	// Width-to-height ratio rescaled against 16:9, set in setupScreenLayout as designWidth *
	// 1.7777778 / designHeight; for example 1080 x 1920 gives 1080 * 1.7777778 / 1920 = 1.0.
	public static float scale = 1.0F;

	/** The is connecting. */
	public static boolean isConnecting;
	public static String currentTitle;
	public static boolean isPlaying;
	// Assigned in onCreate to an ActivityMessageHandler bound to this activity, before
	// RefreshThread starts, because that thread posts to it on its first pass. reconnectAttempts
	// and onCreate also post numbered delayed messages to it. Being static, it keeps pointing at
	// the handler of the newest instance.
	public static Handler uiHandler;
	public static ProgressBar progressBar;
	// Replaced by each connectDevice call with a freshly started ConnectThread. cancelConnection
	// closes its socket when the field is not null. Being static, it still refers to the last
	// thread after this activity is gone.
	public static ConnectThread bluetoothController;
	public static RelativeLayout audioMoveLayout1;
	public static RelativeLayout audioMoveLayout2;
	public static RelativeLayout audioMoveLayout3;
	public static RelativeLayout audioMoveLayout4;
	public static ImageView logoImage;
	public static ListView mainListView;
	public static ListView siriusOneListView;
	public static ListView siriusTwoListView;

	/** The device controller. */
	public static DeviceController deviceController = new DeviceController();
	public static boolean isDeviceReady = false;
	public static boolean isSourceChanged = false;
	static String statusText = "";
	public static int currentMode = 0;
	public static boolean isPowerOff = false;
	public static boolean isFirstLaunch = true;
	public static String lastMessage = "";
	public static int selectedIndex = -1;
	public static Drawable iconUncheck = null;
	public static Drawable iconCheck = null;
	public static Drawable iconNormal = null;
	public static Drawable iconPressed = null;
	public static Drawable iconSelected = null;
	public static ArrayList<String> mainItems = new ArrayList<>();
	public static ArrayList<String> siriusOneItems = new ArrayList<>();
	public static ArrayList<String> siriusTwoItems = new ArrayList<>();
	public static ArrayList<String> usbOneItems = new ArrayList<>();
	public static ArrayList<String> usbIpodItems = new ArrayList<>();
	public static ArrayList<String> discCdrItems = new ArrayList<>();
	public static ArrayList<String> fmPtyItems = new ArrayList<>();

	/** The category items. */
	public static ArrayList<String> categoryItems = new ArrayList<>();
	// Five category names per PTY page. showCategory fills the PTY list from talkCategories,
	// rockCategories, countryCategories, classicCategories, religiousCategories and
	// emergencyLabels, which hold the same names, so editing these arrays does not change what
	// showCategory shows.
	public static String[] ptyGroupNews = {"Any", "News", "Information", "Sports", "Talk"};
	public static String[] ptyGroupRock = {"Rock", "Classic Rock", "Adult Hits", "Soft Rock", "Top 40"};
	public static String[] ptyGroupCountry = {"Country", "Oldies", "Soft", "Nostalgia", "Jazz"};
	public static String[] ptyGroupClassical = {"Classical", "R&B", "Soft R&B", "Language", "Relig. Music"};
	public static String[] ptyGroupTalk = {"Relig. Talk", "Personality", "Public", "College", "Weather"};
	public static String[] ptyGroupEmergency = {"Emrgncy Test", "Emergency!!", "", "", ""};
	// Holds the same six names as mainSourceNames; initViews builds displayItems, and so the
	// source list, from mainSourceNames rather than from this array.
	public static String[] sourceNames = {"AM", "FM", "Weather", "Bluetooth", "USB", "Auxiliary"};
	public static int maxVolume = 63;
	public static int currentVolume = 0;
	public static String deviceAddress = "";
	public static boolean isInfoVisible = false;
	public static boolean isForeground = true;
	public static boolean isLoading = false;
	public static boolean isAutoReconnect = true;
	public static String connectedName = "";
	private static boolean hasStarted = false;
	public static int touchDownX = 0;
	public static int touchDownY = 0;
	public static int touchUpX = 0;
	public static int touchUpY = 0;
	// Static counters shared with any class that reads them. In this file only onLongClick writes
	// repeatPollTicks and volumeDownRepeats; the other two are not touched here.
	static int sequencePollTicks = 0;
	static int sequenceNumber = 0;
	// onLongClick sets this to 4 when volume up, volume down or a cut or boost button is held. A
	// long press on volume down also zeroes volumeDownRepeats first.
	static int repeatPollTicks = 0;
	static int volumeDownRepeats = 0;
	// Poll ticks since the last status request, and received frames still to acknowledge.
	public static int infoPollTicks = 0;
	public static int unackedFrames = 0;
	// Set once a held volume-down has muted at zero volume, so the mute is sent only once.
	public static boolean mutedAtZeroVolume = false;
	// Last SiriusXM status byte of a 0x62 packet.
	public static int siriusStatus = 0;

	/** The design width. */
	// Defaults to 2560 x 1600, but setupScreenLayout overwrites both with the real display pixels,
	// so the defaults apply only before that runs.
	public static int designWidth = 2560;

	/** The design height. */
	// Reference screen height used to scale sizes. With 1600, the main list divider height is 1600
	// / 50 = 32 px.
	public static int designHeight = 1600;
	// Not a physical size: setupScreenLayout sets it to the pixel diagonal of a box as wide as the
	// screen and 16/9 times as tall, and applyViewScale sizes text from it.
	public static int screenDiagonal = 100;
	public static float textScale = 1.0F;
	private ImageView infoIcon;
	ImageView settingIcon;
	private ImageView audioIcon;
	private BroadcastReceiver connectReceiver;
	private LinearLayout amLayout;
	private BroadcastReceiver actionReceiver;
	private LinearLayout fmLayout;
	private LinearLayout weatherLayout;
	private LinearLayout discCdLayout;
	private Typeface typeface;
	private LinearLayout discCdrLayout;
	public ImageView audioMoveImage1;
	private LinearLayout dvdLayout;
	public ImageView audioMoveImage2;
	private LinearLayout fmPtyLayout;
	public ImageView audioMoveImage3;
	private LinearLayout usbLayout;
	public ImageView audioMoveImage4;
	private LinearLayout usbIpodLayout;
	private Button audioBoostButton1;
	private RelativeLayout siriusLayout;
	private Button audioBoostButton2;
	private RelativeLayout siriusListLayout;
	private Button audioBoostButton3;
	private RelativeLayout infoLayout;
	private Button audioBoostButton4;
	private RelativeLayout audioLayout;

	/** 主界面的输出文字消息 */
	TextView remindText;
	private ImageView amImage;
	private ImageView fmImage;
	private ImageView weatherImage;
	TimerTask scanTask;
	private ImageView bluetoothImage;
	Timer timer;
	private ImageView usbImage;
	BluetoothAdapter bluetoothAdapter;
	private ImageView auxImage;
	private ImageView discImage;
	private ImageView siriusImage;
	private ImageView ipodImage;
	private ImageView dvdImage;
	private ImageView infoImage;
	private float touchStartX;
	private Button powerButton;
	private float touchStartY;
	private Button settingButton;
	private Button audioButton;
	private Button prevButton;
	private Button playButton;
	private Button nextButton;
	private ImageView scrollBarImage;
	private ImageView scrollBarBgImage;
	private Button exitButton;
	ListView listView;
	private ActivityViewLocator viewLocator;
	ScrollView amScroll;
	
	ViewGroup.LayoutParams layoutParams;
	ScrollView fmScroll;
	ScrollView discCdScroll;
	Bitmap mainBitmap;
	ScrollView discCdrScroll;
	Bitmap topBitmap;
	ScrollView dvdScroll;
	Bitmap bottomBitmap;
	ScrollView fmPtyScroll;
	Bitmap infoBitmap;
	ScrollView usbScroll;
	ScrollView usbIpodScroll;
	private ReconnectThread reconnectThread;

	/** The info scroll. */
	ScrollView infoScroll;
	// Cleared by openDeviceSelection when the device list activity is opened, so the onPause that
	// this screen gets while the list is shown returns early instead of ending the process.
	boolean allowExit = true;
	int clickCount = 0;
	int longClickCount = 0;
	// volatile because ReconnectThread reads it on its own thread. openDeviceSelection sets it
	// when at most one matching device is bonded; connectDevice, openDeviceSelection (two or more
	// matches) and onPause clear it.
	public volatile boolean isReconnecting = false;
	private BroadcastReceiver bondReceiver = null;
	private BroadcastReceiver aclReceiver = null;
	private BroadcastReceiver listReceiver = null;
	int selectedPreset = 0;
	private String[] amLabels = {"", "", "", "", "", "", "", "", ""};
	private String[] fmLabels = {"", "", "", "", "", "", "", ""};
	private String[] siriusLabels = {"", "", "", "", "", "", "", "", ""};
	private String[] usbLabels = {"", "", "", "", ""};
	private String[] discLabels = {"", "", "", "", ""};
	private String statusMessage = "";
	private Message pendingMessage = null;
	private int refreshInterval = 15;
	BluetoothDevice connectedDevice = null;
	String pendingValue = "";
	private String lastAddress = "";
	// Created at field initialization with this instance; onCreate and reconnectA2dp both pass it
	// to getProfileProxy for A2DP, so the proxy is delivered to it.
	private BluetoothProfile.ServiceListener profileListener = new ProfileServiceListener(this);
	// One listener object is shared by all nine ScrollViews that initViews binds, so state it
	// keeps between events is common to all of them.
	private View.OnTouchListener scrollTouchListener = new ScrollTouchListener(this);
	private int reconnectAttempts = 0;
	// Connect attempts started, successful connects and failed connects since the last link loss.
	int connectAttempts = 0;
	int connectedCount = 0;
	int reconnectCount = 0;
	// First visible row of the source list, restored when the list is shown again.
	int indexLb = 0;
	private boolean infoButtonPressed = false;
	private final String actionName = "com.connect.MY_ACTION";
	int currentPage = 0;
	ArrayList<String> deviceList = new ArrayList<>();
	// bondedAddresses and bondedNames are parallel lists: loadBondedMaDevices appends one entry to
	// each for every matching device, so index i of one describes the same device as index i of
	// the other.
	ArrayList<String> bondedAddresses = new ArrayList<>();
	ArrayList<String> bondedNames = new ArrayList<>();
	// Set true in onCreate immediately before ReconnectThread starts, so the thread's first loop
	// check passes; volatile so the thread sees onPause or onDestroy clear it.
	private volatile boolean activityAlive = false;
	private boolean isPaused = false;
	// Counts RefreshThread's passes while disconnected; only its parity is used, choosing message
	// 86 on even passes and 87 on odd ones.
	private int blinkTick = 0;
	// Passes of RefreshThread since the last accepted sirius0 digit. Each digit press resets it to
	// 0; once it reaches 10 the pending number is sent and it is parked at 100.
	private int inputIndex = 0;
	private int scrollOffset = 0;
	private int scrollRange = 0;
	private int listHeight = 0;
	// Replaced by the real display density in setupScreenLayout and then passed to applyViewScale;
	// the 2.0 default is used only if read before that.
	private float density = 2.0F;

	/**
	 * 初始化界面和设置
	 */
	@SuppressLint("NewApi")
	private void setupScreenLayout() {

		// 获取屏幕尺寸信息
		DisplayMetrics dm = new DisplayMetrics();
		// getRealMetrics reports the whole display including the space system bars take, which
		// matches the full-screen flags applyFullscreen sets. Its result here only feeds a rounded
		// diagonal that is not kept.
		this.getWindowManager().getDefaultDisplay().getRealMetrics(dm);

		// 计算屏幕对角线尺寸（英寸）
		Math.round(Math.sqrt(Math.pow(dm.widthPixels / dm.xdpi, 2.0)
				+ Math.pow(dm.heightPixels / dm.ydpi, 2.0)) * 10.0);

		// 获取屏幕实际尺寸
		DisplayMetrics dm2 = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getRealMetrics(dm2);

		// designWidth, designHeight and scale must be set first: every place* helper below reads
		// layoutParams, which is sized from these two values a few lines on, and several helpers
		// also multiply by scale.
		designWidth = dm2.widthPixels;
		designHeight = dm2.heightPixels;
		scale = designWidth * 1.7777778F / designHeight;
		density = dm2.density;

		int width = designWidth;
		// Uses only the width; the second term is width * 1920 / 1080, the height a 16:9 portrait
		// screen of that width would have. For width 1440: height term 2560, sqrt(1440² + 2560²) ≈
		// 2937. For width 1080: sqrt(1080² + 1920²) ≈ 2202.
		screenDiagonal = (int) Math.sqrt(width * width + width * 1920.0F / 1080.0F * (width * 1920.0F / 1080.0F));

		// 设置根布局
		RelativeLayout rootLayout = (RelativeLayout) findViewById(com.asaelectronics.maapp.phone.R.id.rl_layout);
		// The root view's own LayoutParams object is kept in the field and resized in place; from
		// here on its width and height are the reference size that every place* helper and panel
		// initializer measures against.
		layoutParams = rootLayout.getLayoutParams();
		layoutParams.width = designWidth;
		layoutParams.height = designHeight;

		BitmapDrawable background = new BitmapDrawable(getResources(),
				BitmapLoader.decodeSampledBitmap(this, com.asaelectronics.maapp.phone.R.drawable.main_bg, designWidth, designHeight));
		// setBackground exists only from API 16, so older releases take the deprecated
		// setBackgroundDrawable with the same BitmapDrawable.
		if (Build.VERSION.SDK_INT >= 16) {
			rootLayout.setBackground(background);
		} else {
			rootLayout.setBackgroundDrawable(background);
		}

		// 应用缩放
		applyViewScale(screenDiagonal, density);

		// 底部工具条
		LinearLayout layoutBottomBarbg = (LinearLayout) findViewById(com.asaelectronics.maapp.phone.R.id.layout_bottom_barbg);
		// Arguments are width, height, left and top as fractions of the root size. On a 1080 x
		// 1920 screen this bar is 1080 wide, 1920 * 0.1875 = 360 high, and its top margin is 1920
		// * 0.8240741 ≈ 1582.
		placeLinearLayoutByHeight(layoutParams, layoutBottomBarbg, 1.0F, 0.1875F, 0.0F, 0.8240741F);

		LinearLayout layoutBottom = (LinearLayout) findViewById(com.asaelectronics.maapp.phone.R.id.layout_bottom);
		placeLinearLayoutByHeight(layoutParams, layoutBottom, 1.0F, 0.067708336F, 0.0F, 0.92444444F);

		// 底部按钮
		RelativeLayout layoutBottomBarlast = (RelativeLayout) findViewById(
				com.asaelectronics.maapp.phone.R.id.layout_bottom_barlast);
		// placeRelativeLayout applies no scale factor: width and left come from the root width,
		// height and top from the root height. At 1080 wide this button area is 1080 * 0.09259259
		// = 100 px wide.
		placeRelativeLayout(layoutParams, layoutBottomBarlast, 0.09259259F, 0.067708336F, 0.0F, 0.8796296F);

		RelativeLayout layoutBottomPower = (RelativeLayout) findViewById(com.asaelectronics.maapp.phone.R.id.layout_bottom_power);
		// Power, setting and audio share one size; only their left margins differ (0.111, 0.044
		// and 0.043 of the width). placeRowScaled multiplies the height by scale but leaves width
		// and margins unscaled.
		placeRowScaled(layoutParams, layoutBottomPower, 0.23148148F, 0.067708336F, 0.11111111F, 0.0F);

		RelativeLayout layoutBottomSetting = (RelativeLayout) findViewById(
				com.asaelectronics.maapp.phone.R.id.layout_bottom_setting);
		placeRowScaled(layoutParams, layoutBottomSetting, 0.23148148F, 0.067708336F, 0.044444446F, 0.0F);

		RelativeLayout layoutBottomAudio = (RelativeLayout) findViewById(com.asaelectronics.maapp.phone.R.id.layout_bottom_audio);
		placeRowScaled(layoutParams, layoutBottomAudio, 0.23148148F, 0.067708336F, 0.042592593F, 0.0F);

		// 右侧按钮
		RelativeLayout layoutBottomBarNext = (RelativeLayout) findViewById(
				com.asaelectronics.maapp.phone.R.id.layout_bottom_barnext);
		placeRelativeLayout(layoutParams, layoutBottomBarNext, 0.09259259F, 0.067708336F, 0.9166667F, 0.8796296F);

		LinearLayout layoutBottomRight = (LinearLayout) findViewById(com.asaelectronics.maapp.phone.R.id.layout_bottom_right);
		placeLinearLayoutByHeight(layoutParams, layoutBottomRight, 1.0F, 0.067708336F, 0.0F, 0.8333333F);

		RelativeLayout layoutBottomLeftgo = (RelativeLayout) findViewById(
				com.asaelectronics.maapp.phone.R.id.layout_bottom_leftgo);
		placeRowScaled(layoutParams, layoutBottomLeftgo, 0.23148148F, 0.067708336F, 0.11111111F, 0.0F);

		RelativeLayout layoutBottomPlay = (RelativeLayout) findViewById(
				com.asaelectronics.maapp.phone.R.id.layout_botton_play);
		placeRowScaled(layoutParams, layoutBottomPlay, 0.23148148F, 0.067708336F, 0.044444446F, 0.0F);

		RelativeLayout layoutBottomRightgo = (RelativeLayout) findViewById(
				com.asaelectronics.maapp.phone.R.id.layout_botton_rightgo);
		placeRowScaled(layoutParams, layoutBottomRightgo, 0.23148148F, 0.067708336F, 0.042592593F, 0.0F);

		// 音量控制
		RelativeLayout layoutBottomVolume = (RelativeLayout) findViewById(
				com.asaelectronics.maapp.phone.R.id.layout_bottom_volumel);
		// Height is multiplied by scale, width is not: on 1080 x 1920, where scale is 1.0, the
		// volume bar is about 846 px wide and about 140 px high, with its top at 1920 * 0.9222 ≈
		// 1770.
		placeRelativeLayoutByHeight(layoutParams, layoutBottomVolume, 0.78333336F, 0.072916664F, 0.10462963F, 0.9222222F);

		ImageView ivVolumelDec = (ImageView) findViewById(com.asaelectronics.maapp.phone.R.id.iv_volumel_dec);
		// placeRelativeView builds a square whose side is root height times its first argument,
		// 1920 * 0.0625 = 120 px here; the next two arguments become the left and top margins.
		placeRelativeView(layoutParams, ivVolumelDec, 0.0625F, 0.016666668F, 0.0020833334F);

		ImageView ivVolumelAdd = (ImageView) findViewById(com.asaelectronics.maapp.phone.R.id.iv_volumel_add);
		placeRelativeView(layoutParams, ivVolumelAdd, 0.0625F, 0.65555555F, 0.0020833334F);

		ImageView ivVolumeBgSelect = (ImageView) findViewById(com.asaelectronics.maapp.phone.R.id.iv_volumebg_select);
		float volumeBgWidth;
		float volumeBgHeight;
		// Two exact resolutions, 1080 x 2160 and 720 x 1280, get a slightly narrower and taller
		// volume fill than every other screen size; any other size takes the else branch.
		if (designWidth == 1080 && designHeight == 2160 || designWidth == 720 && designHeight == 1280) {
			volumeBgWidth = 0.5F;
			volumeBgHeight = 0.023958333F;
		} else {
			volumeBgWidth = 0.50185186F;
			volumeBgHeight = 0.022916667F;
		}
		// layoutViewScaled measures against designWidth and designHeight rather than layoutParams;
		// the two are equal here because layoutParams was just sized from them.
		layoutViewScaled(ivVolumeBgSelect, volumeBgWidth, volumeBgHeight, 0.1425926F, 0.021875F);

		ImageView ivVolumeBgTouch = (ImageView) findViewById(com.asaelectronics.maapp.phone.R.id.iv_volumebg_touch);
		placeViewScaledBoth(layoutParams, ivVolumeBgTouch, 0.34444445F, 0.067708336F, 0.06481481F, 0.0F);

		// 滚动条
		RelativeLayout infoScrollBarRL = (RelativeLayout) findViewById(com.asaelectronics.maapp.phone.R.id.info_scroll_bar_RL);
		placeRelativeLayoutScaled(layoutParams, infoScrollBarRL, 0.0052083335F, 0.6F, 0.9895833F, 0.0F);

		ImageView infoScrollBarBg = (ImageView) findViewById(com.asaelectronics.maapp.phone.R.id.info_scroll_bar_bg);
		placeViewScaledBoth(layoutParams, infoScrollBarBg, 0.0052083335F, 0.6F, 0.0F, 0.0F);

		ImageView infoScrollBar = (ImageView) findViewById(com.asaelectronics.maapp.phone.R.id.info_scroll_bar);
		// The thumb starts at 0.055 of the root height against a 0.6 track; layoutScrollTrack
		// later replaces these params with its own fixed size each time it runs.
		placeViewScaledBoth(layoutParams, infoScrollBar, 0.0052083335F, 0.055555556F, 0.0F, 0.0F);

		// 主界面布局
		RelativeLayout layoutLeft = (RelativeLayout) findViewById(com.asaelectronics.maapp.phone.R.id.layout_left);
		placeRelativeLayout(layoutParams, layoutLeft, 1.0F, 0.6F, 0.0F, 0.2175F);

		RelativeLayout layoutTop = (RelativeLayout) findViewById(com.asaelectronics.maapp.phone.R.id.layout_top);
		placeRelativeLayout(layoutParams, layoutTop, 1.0F, 0.2125F, 0.0F, 0.0F);

		ProgressBar progressBarTop = (ProgressBar) findViewById(com.asaelectronics.maapp.phone.R.id.top_loadProgressBar);
		placeViewScaledBoth(layoutParams, progressBarTop, 0.37857142F, 0.0075F, 0.16666667F, 0.15416667F);

		ImageView topRssi = (ImageView) findViewById(com.asaelectronics.maapp.phone.R.id.top_rssi);
		placeViewScaledBoth(layoutParams, topRssi, 0.04F, 0.013157895F, 0.8888889F, 0.17916666F);

		TextView topRTime = (TextView) findViewById(com.asaelectronics.maapp.phone.R.id.top_rTime);
		placeViewScaledBoth(layoutParams, topRTime, 0.09F, 0.025F, 0.84444445F, 0.14583333F);

		TextView topLTime = (TextView) findViewById(com.asaelectronics.maapp.phone.R.id.top_lTime);
		placeViewScaledBoth(layoutParams, topLTime, 0.09F, 0.025F, 0.0055555557F, 0.14583333F);

		ImageView topLowBattery = (ImageView) findViewById(com.asaelectronics.maapp.phone.R.id.top_Lowbattery);
		placeViewScaledBoth(layoutParams, topLowBattery, 0.08F, 0.025F, 0.0F, 0.08541667F);

		ImageView topPlaybackStatus = (ImageView) findViewById(com.asaelectronics.maapp.phone.R.id.top_playbackstatus);
		placeViewScaledBoth(layoutParams, topPlaybackStatus, 0.055555556F, 0.015625F, 0.023148147F, 0.12083333F);

		ImageView topInfoUnable = (ImageView) findViewById(com.asaelectronics.maapp.phone.R.id.top_info_unable);
		placeViewScaledBoth(layoutParams, topInfoUnable, 0.12F, 0.15F, 0.87777776F, 0.020833334F);

		ImageView topInfoAble = (ImageView) findViewById(com.asaelectronics.maapp.phone.R.id.top_info_able);
		placeViewScaledBoth(layoutParams, topInfoAble, 0.12F, 0.15F, 0.87777776F, 0.020833334F);

		TextView topName = (TextView) findViewById(com.asaelectronics.maapp.phone.R.id.top_name);
		placeViewScaledBoth(layoutParams, topName, 0.2F, 0.04F, 0.32222223F, 0.16770834F);

		TextView topNumber = (TextView) findViewById(com.asaelectronics.maapp.phone.R.id.top_number);
		placeViewScaledBoth(layoutParams, topNumber, 0.1F, 0.025F, 0.81666666F, 0.175F);

		Title1TextView topTitle1 = (Title1TextView) findViewById(com.asaelectronics.maapp.phone.R.id.top_title1);
		placeViewScaledBoth(layoutParams, topTitle1, 1.0F, 0.055F, 0.0F, 0.025F);
		// setViewSize receives the same box the LayoutParams give (full width, height * 11 / 200 =
		// 0.055 of the height, scale aside), and initText is called before startScroll; the two
		// other title views repeat this with their own heights.
		topTitle1.setViewSize(layoutParams.width * 1, layoutParams.height * 11 / 200f);
		topTitle1.initText();
		topTitle1.startScroll();

		Title2TextView topTitle2 = (Title2TextView) findViewById(com.asaelectronics.maapp.phone.R.id.top_title2);
		placeViewScaledBoth(layoutParams, topTitle2, 1.0F, 0.05F, 0.0F, 0.072916664F);
		topTitle2.setViewSize(layoutParams.width * 1, layoutParams.height * 5 / 100f);
		topTitle2.initText();
		topTitle2.startScroll();

		Title3TextView topTitle3 = (Title3TextView) findViewById(com.asaelectronics.maapp.phone.R.id.top_title3);
		placeViewScaledBoth(layoutParams, topTitle3, 1.0F, 0.04F, 0.0F, 0.1125F);
		topTitle3.setViewSize(layoutParams.width * 1, layoutParams.height * 4 / 100f);
		topTitle3.initText();
		topTitle3.startScroll();

		TextView topTextRemind = (TextView) findViewById(com.asaelectronics.maapp.phone.R.id.top_text_remind);
		placeViewScaledBoth(layoutParams, topTextRemind, 0.9259259F, 0.0625F, 0.0F, 0.06375F);

		RelativeLayout layoutRight = (RelativeLayout) findViewById(com.asaelectronics.maapp.phone.R.id.layout_right);
		placeRelativeLayout(layoutParams, layoutRight, 1.0F, 0.608F, 0.0F, 0.22F);

		// 信息滚动视图
		RelativeLayout infoScrollViewLayout = (RelativeLayout) findViewById(
				com.asaelectronics.maapp.phone.R.id.info_scrollview_layout);
		// The info area uses placeRowScaled, so its 0.6926 height grows or shrinks with scale
		// while its zero margins do not.
		placeRowScaled(layoutParams, infoScrollViewLayout, 1.0F, 0.6925926F, 0.0F, 0.22F);

		Button infoExitButton = (Button) findViewById(com.asaelectronics.maapp.phone.R.id.info_botton_exit);
		// placeCenteredView adds CENTER_VERTICAL to the RelativeLayout params; width and left
		// follow the root width, height and top are multiplied by scale.
		placeCenteredView(layoutParams, infoExitButton, 0.23148148F, 0.067708336F, 0.38425925F, 0.0F);

		// 列表滚动条
		ImageView mainScrollBarBg = (ImageView) findViewById(com.asaelectronics.maapp.phone.R.id.main_scroll_bar_bg);
		placeViewScaledBoth(layoutParams, mainScrollBarBg, 0.0026041667F, 0.6111111F, 0.9895833F, 0.2037037F);

		ImageView mainScrollBar = (ImageView) findViewById(com.asaelectronics.maapp.phone.R.id.main_scroll_bar);
		placeViewScaledBoth(layoutParams, mainScrollBar, 0.0026041667F, 0.07F, 0.9895833F, 0.2037037F);

		ImageView listScrollBarBg = (ImageView) findViewById(com.asaelectronics.maapp.phone.R.id.list_scroll_bar_bg);
		placeViewScaledBoth(layoutParams, listScrollBarBg, 0.0026041667F, 0.6111111F, 0.9895833F, 0.0F);

		ImageView listScrollBar = (ImageView) findViewById(com.asaelectronics.maapp.phone.R.id.list_scroll_bar);
		placeViewScaledBoth(layoutParams, listScrollBar, 0.0026041667F, 0.07F, 0.9895833F, 0.0F);

		// 初始化各功能面板
		initAudioControls();
		// These panel initializers, like initAudioControls called just before, read layoutParams
		// and scale, so they must stay after those are set above. setInfoImages also loads the
		// four info bitmaps into the bmp fields.
		layoutAmPresets();
		initFmLayout();
		setUpLayoutWeatherPanel();
		initDiscCdControls();
		initDiscCdRControls();
		initDvdControls();
		initFmPtyLayout();
		setUpLayoutUsb1();
		setUpLayoutUsbIpod();
		setInfoImages();
		setPresetLabels();
		setFmPresetLabels();
		setUpLayoutSirius();
		initSirius0Layout();
		initSirius1Layout();
		initSirius2Layout();
	}

	// Assigned in initViews: firstListView to the channel list, centerListView to the preset list,
	// ptyListView to the PTY list. Being static, they keep referring to the views of the last
	// instance that ran initViews.
	public static ListView firstListView, centerListView, ptyListView;

	/** Main Listview Controller. */
	// The four adapters are static, so they are shared by every instance of this activity. They
	// outlive a recreated activity until they are reassigned.
	/**
	 * 声明一些属性成员
	 */
	public static MainListAdapter sourceListAdapter;
	public static SiriusOneAdapter channelListAdapter;

	/** The preset adapter. */
	public static SiriusTwoAdapter presetAdapter;
	public static UsbOneAdapter usbListAdapter;
	public static UsbIpodAdapter ipodListAdapter;

	/** The DiscCdrAdapter adapter. */
	public static DiscCdrAdapter discCdRAdapter;

	/** The pty adapter. */
	public static FmPtyAdapter ptyAdapter;


	// These statics are shared across all instances, so a recreated activity inherits or
	// overwrites the previous instance's values.
	// This must be assigned before show or showSiriusTab runs, because both call it without a null
	// check.
	/** Activity layout Controller. */
	public static MainLayoutController controlHandler;
	// Set in initViews, where its current progress is passed to Activity.setProgress and the bar
	// is then emptied.
	public static ProgressBar loadProgressBar;
	// Assigned in initViews to the USB list, the iPod list and the disc CD-R list, each with its
	// own adapter and click listener.
	public static ListView firstList, ipodListView, discCdRListView;
	// ----------------------------------------
	// runtime vars
	public static boolean isActive = false;

	static String currentText = "";


	/** The m selected item index. */
	public static int currentIndex = 0;
	
	// Together with isConnected it gates the mute, audio, transport and volume presses in onClick
	// and the seek long presses in onLongClick; while it is false those presses send nothing.
	public static boolean autoScrollEnabled = true;
	
	/** The Connected Device Name. */
	public static String connectedDeviceName = "";

	public static int currentIndex2 = -1;

	// Captured in initViews from the images the layout inflated. iconActive is the volume fill
	// drawable that UiStyler.updateImage redraws at the end of initViews.
	public static Drawable iconActive = null, audioMoveDrawable1 = null, audioMoveDrawable2 = null,
			activeDrawable = null, audioMoveDrawable4 = null;
	private LinearLayout discCdRLayout, discCdDvdLayout, setupLayout;
	private RelativeLayout topLayout, helpPanel;
	private Button leftGoButton, rightGoButton, pauseButton, muteButton, muteSelectedButton, infoExitButton;
	ImageView powerIcon, powerSelectIcon, infoUnableIcon, infoAbleIcon, volumeDecIcon, mainScrollBar, infoScrollBar, topInfoUnableIcon, topInfoAbleIcon, volumeAddIcon;
	ImageView listScrollBar;
	private ImageView volumeTouchImage, helpIcon;
	private ImageView audioIcon2;

	/** The all preset names. */
	/** The disc dvd names. */
	/** The display items. */
	// These lists are static and created once per process. Contents added by one activity instance
	// stay visible to the next unless cleared.
	public static ArrayList<String> displayItems = new ArrayList<String>(), channelNames = new ArrayList<String>(),
			discDvdNames = new ArrayList<String>(), allPresetNames = new ArrayList<String>(),
			usbNames = new ArrayList<String>(), ipodNames = new ArrayList<String>();
	private String[] discCdRDefaults = { "", "", "", "", "", "", "", "", "" };

	/** The disc cd r buttons. */
	public static ArrayList<String> discCdRItems = new ArrayList<String>();
	private String[] usbIpodDefaults = { "", "", "", "", "", "", "", "" },
			usbDefaults = { "", "", "", "", "", "", "", "", "" },
			siriusOneDefaults = { "", "", "", "", "" };
	private ScrollView discCdRScroll, discCdDvdScroll;
	ScrollView siriusOneScroll, siriusTwoScroll;
																				// items
																				// of
																				// category

	/** The talk categories. */
	public static String[] talkCategories = { "Any", "News", "Information", "Sports", "Talk" },
			mainSourceNames = { "AM", "FM", "Weather", "Bluetooth", "USB", "Auxiliary" };

	// Finds the views, attaches the listeners and builds the list adapters.
	private void initViews() {
		// These two views are looked up again below as infoUnableIcon and infoAbleIcon; both field
		// pairs refer to the same views, and the click listener is set on each of them twice.
		topInfoUnableIcon = (ImageView) findViewById(R.id.top_info_unable);
		topInfoAbleIcon = (ImageView) findViewById(R.id.top_info_able);
		topInfoUnableIcon.setOnClickListener(this);
		topInfoAbleIcon.setOnClickListener(this);

		infoExitButton = (Button) findViewById(R.id.info_botton_exit);
		infoExitButton.setOnClickListener(this);
		mainScrollBar = (ImageView) findViewById(R.id.main_scroll_bar);
		listScrollBar = (ImageView) findViewById(R.id.list_scroll_bar);
		infoScrollBar = (ImageView) findViewById(R.id.info_scroll_bar);
		discCdRScroll = (ScrollView) findViewById(R.id.disc_cd_r_scroll);
		discCdDvdScroll = (ScrollView) findViewById(R.id.disc_cd_dvd_scroll);
		amScroll = (ScrollView) findViewById(R.id.am_scroll);
		fmScroll = (ScrollView) findViewById(R.id.fm_scroll);
		usbScroll = (ScrollView) findViewById(R.id.usb1_scroll);
		usbIpodScroll = (ScrollView) findViewById(R.id.usb_ipod_scroll);
		infoScroll = (ScrollView) findViewById(R.id.info_ScrollView);
		siriusOneScroll = (ScrollView) findViewById(R.id.sirius_1_scroll);
		siriusTwoScroll = (ScrollView) findViewById(R.id.sirius_2_scroll);
		// All nine scroll views share scrollTouchListener, so each reports its touches to the same
		// listener object.
		discCdRScroll.setOnTouchListener(scrollTouchListener);
		discCdDvdScroll.setOnTouchListener(scrollTouchListener);
		amScroll.setOnTouchListener(scrollTouchListener);
		fmScroll.setOnTouchListener(scrollTouchListener);
		usbScroll.setOnTouchListener(scrollTouchListener);
		usbIpodScroll.setOnTouchListener(scrollTouchListener);
		infoScroll.setOnTouchListener(scrollTouchListener);
		siriusOneScroll.setOnTouchListener(scrollTouchListener);
		siriusTwoScroll.setOnTouchListener(scrollTouchListener);
		findViewById(R.id.info_button1).setOnClickListener(this);
		findViewById(R.id.info_button2).setOnClickListener(this);
		findViewById(R.id.info_button3).setOnClickListener(this);
		findViewById(R.id.info_button4).setOnClickListener(this);
		// typeface must already be loaded at this point; onCreate creates it just before calling
		// initViews, and the list adapters below receive it too.
		remindText = (TextView) findViewById(R.id.top_text_remind);
		remindText.setTypeface(typeface);
		remindText.getPaint().setFakeBoldText(true);
		loadProgressBar = (ProgressBar) findViewById(R.id.top_loadProgressBar);
		// This is Activity.setProgress, fed the bar's current progress times 100; the top bar
		// itself is then reset to 0.
		setProgress(loadProgressBar.getProgress() * 100);
		loadProgressBar.setProgress(0);
		audioMoveImage1 = (ImageView) findViewById(R.id.audio_move1);
		audioMoveImage2 = (ImageView) findViewById(R.id.audio_move2);
		audioMoveImage3 = (ImageView) findViewById(R.id.audio_move3);
		audioMoveImage4 = (ImageView) findViewById(R.id.audio_move4);
		audioMoveDrawable1 = audioMoveImage1.getDrawable();
		audioMoveDrawable2 = audioMoveImage2.getDrawable();
		activeDrawable = audioMoveImage3.getDrawable();
		audioMoveDrawable4 = audioMoveImage4.getDrawable();
		audioMoveLayout1 = (RelativeLayout) findViewById(R.id.audio_move1_RL);
		audioMoveLayout2 = (RelativeLayout) findViewById(R.id.audio_move2_RL);
		audioMoveLayout3 = (RelativeLayout) findViewById(R.id.audio_move3_RL);
		audioMoveLayout4 = (RelativeLayout) findViewById(R.id.audio_move4_RL);

		audioBoostButton1 = (Button) findViewById(R.id.audio_boost1_moving);
		// Each moving boost button gets its own touch listener class, constructed with this
		// activity, instead of this activity's onTouch, which the cut and boost step buttons use.
		audioBoostButton1.setOnTouchListener(new EatTouchListener(this));

		audioBoostButton2 = (Button) findViewById(R.id.audio_boost2_moving);
		audioBoostButton2.setOnTouchListener(new SwallowTouchListener(this));

		audioBoostButton3 = (Button) findViewById(R.id.audio_boost3_moving);
		audioBoostButton3.setOnTouchListener(new ConsumeTouchListener(this));

		audioBoostButton4 = (Button) findViewById(R.id.audio_boost4_moving);
		audioBoostButton4.setOnTouchListener(new ConsumingTouchListener(this));
		powerIcon = (ImageView) findViewById(R.id.iv_power);
		powerSelectIcon = (ImageView) findViewById(R.id.iv_power_select);
		audioIcon = (ImageView) findViewById(R.id.iv_audio);
		audioIcon2 = (ImageView) findViewById(R.id.iv_audio_select);
		infoUnableIcon = (ImageView) findViewById(R.id.top_info_unable);
		infoAbleIcon = (ImageView) findViewById(R.id.top_info_able);
		settingIcon = (ImageView) findViewById(R.id.iv_setting);
		helpIcon = (ImageView) findViewById(R.id.iv_setting_select);
		leftGoButton = (Button) findViewById(R.id.iv_leftgo);
		//This is play button
		playButton = (Button) findViewById(R.id.iv_play);
		//This is pause button
		pauseButton = (Button) findViewById(R.id.iv_pause);
		muteButton = (Button) findViewById(R.id.iv_mute);
		muteSelectedButton = (Button) findViewById(R.id.iv_mute_seleted);
		rightGoButton = (Button) findViewById(R.id.iv_rightgo);
		volumeDecIcon = (ImageView) findViewById(R.id.iv_volumel_dec);
		volumeAddIcon = (ImageView) findViewById(R.id.iv_volumel_add);
		logoImage = (ImageView) findViewById(R.id.iv_volumebg_select);
		volumeTouchImage = (ImageView) findViewById(R.id.iv_volumebg_touch);

		// iconActive is the volume fill image; the UiStyler.updateImage call at the end of this
		// method draws into logoImage using it.
		iconActive = logoImage.getDrawable();
		powerIcon.setOnClickListener(this);
		powerSelectIcon.setOnClickListener(this);
		audioIcon.setOnClickListener(this);
		audioIcon2.setOnClickListener(this);
		infoUnableIcon.setOnClickListener(this);
		infoAbleIcon.setOnClickListener(this);
		settingIcon.setOnClickListener(this);
		helpIcon.setOnClickListener(this);
		leftGoButton.setOnClickListener(this);
		playButton.setOnClickListener(this);
		pauseButton.setOnClickListener(this);
		muteButton.setOnClickListener(this);
		muteSelectedButton.setOnClickListener(this);
		rightGoButton.setOnClickListener(this);
		volumeDecIcon.setOnClickListener(this);
		volumeAddIcon.setOnClickListener(this);
		findViewById(R.id.iv_barlast).setOnClickListener(this);
		findViewById(R.id.iv_barnext).setOnClickListener(this);

		// Seek and volume buttons get all three listeners: a long press starts a seek or a repeat
		// in onLongClick, and onTouch stops it on ACTION_UP. Play and pause get long-click too,
		// but onLongClick has no case for them, so a long press there is consumed and sends
		// nothing.
		leftGoButton.setOnLongClickListener(this);
		playButton.setOnLongClickListener(this);
		pauseButton.setOnLongClickListener(this);
		rightGoButton.setOnLongClickListener(this);
		volumeDecIcon.setOnLongClickListener(this);
		volumeDecIcon.setOnTouchListener(this);
		volumeAddIcon.setOnLongClickListener(this);
		volumeAddIcon.setOnTouchListener(this);
		leftGoButton.setOnTouchListener(this);
		rightGoButton.setOnTouchListener(this);

		amLayout = (LinearLayout) findViewById(R.id.layout_am);
		fmLayout = (LinearLayout) findViewById(R.id.layout_fm);
		weatherLayout = (LinearLayout) findViewById(R.id.layout_weather);
		usbLayout = (LinearLayout) findViewById(R.id.layout_usb1);
		usbIpodLayout = (LinearLayout) findViewById(R.id.layout_usb_ipod);
		discCdRLayout = (LinearLayout) findViewById(R.id.layout_disc_cd_r);
		discCdLayout = (LinearLayout) findViewById(R.id.layout_disc_cd);
		discCdDvdLayout = (LinearLayout) findViewById(R.id.layout_disc_cd_dvd);
		audioLayout = (RelativeLayout) findViewById(R.id.layout_audio);
		setupLayout = (LinearLayout) findViewById(R.id.layout_setup);
		helpPanel = (RelativeLayout) findViewById(R.id.layout_left);
		infoLayout = (RelativeLayout) findViewById(R.id.layout_info);
		topLayout = (RelativeLayout) findViewById(R.id.top_layout);
		// Each bind or set method attaches this activity as click listener to one panel's buttons;
		// onClick then routes every press by view id through its series of switches.
		bindDiscCdListeners();

		bindDiscRListeners();
		bindDiscDvdListeners();
		bindAudioListeners();
		setPresetListeners();
		bindSirius0Listeners();
		bindSirius1Listeners();
		bindSirius2Listeners();

		setUsbListeners();
		bindAmPresetListeners();
		bindFmListeners();
		bindFmPtyListeners();
		setUsbIpodListeners();
		setWeatherListeners();

		// The static lists outlive the activity, so each is emptied before it is filled.
		displayItems.clear();
		for (int index = 0; index < mainSourceNames.length; index++)
			displayItems.add(mainSourceNames[index]);

		mainListView = (ListView) findViewById(R.id.listView);
		mainListView.setDividerHeight((int) (designHeight / 50f));
		mainListView.setSelector(R.drawable.selecter);
		sourceListAdapter = new MainListAdapter(this, displayItems, typeface);
		mainListView.setAdapter(sourceListAdapter);
		controlHandler = new MainLayoutController(sourceListAdapter, this);
		listReceiver = new MainListReceiver(this);
		IntentFilter filter = new IntentFilter();
		// Only broadcasts with this exact action reach the receiver. A new receiver is registered
		// on every call and is bound to this activity instance, until onDestroy.
		filter.addAction("com.listview.main");
		this.registerReceiver(listReceiver, filter);
		// Scroll events of the source list go to ListScrollListener, which is constructed with
		// this activity.
		mainListView.setOnScrollListener(new ListScrollListener(this));
		channelNames.clear();
		// The channel list starts with five blank rows taken from siriusOneDefaults.
		for (int i = 0; i < siriusOneDefaults.length; i++) {
			channelNames.add(siriusOneDefaults[i]);
		}
		firstListView = (ListView) findViewById(R.id.listView_sirius1);
		channelListAdapter = new SiriusOneAdapter(this, channelNames, typeface);
		firstListView.setAdapter(channelListAdapter);
		firstListView.setOnItemClickListener(new SourceItemClickListener(this));

		allPresetNames.clear();
		// allPresetNames gets 18 blank slots, enough for fillPresetLabels and
		// refreshPresetSelection, which read up to index 17. discDvdNames gets the five rows those
		// methods overwrite with set, which does not grow the list.
		for (int i = 0; i < 18; i++) {
			allPresetNames.add("");
		}
		discDvdNames.clear();
		for (int i = 0; i < 5; i++) {
			discDvdNames.add("");
		}
		// The preset list shows discDvdNames, the five-row window onto allPresetNames chosen by
		// BluetoothConfig.presetPage.
		centerListView = (ListView) findViewById(R.id.listView_sirius2);
		presetAdapter = new SiriusTwoAdapter(this, discDvdNames, typeface);
		centerListView.setAdapter(presetAdapter);
		centerListView.setOnItemClickListener(new GridItemClickListener(this));
		centerListView
				.setOnItemLongClickListener(new GridItemLongClickListener(this));
		// Row counts follow the defaults arrays: nine for USB, eight for the iPod list, and nine
		// for the disc CD-R list.
		usbNames.clear();
		for (int i = 0; i < usbDefaults.length; i++) {
			usbNames.add(usbDefaults[i]);
		}
		firstList = (ListView) findViewById(R.id.listView_usb1);
		usbListAdapter = new UsbOneAdapter(this, usbNames, typeface);
		firstList.setAdapter(usbListAdapter);
		firstList.setOnItemClickListener(new PresetItemClickListener(this));
		firstList.setOnTouchListener(new PassThroughTouchListener(this));
		ipodNames.clear();
		for (int i = 0; i < usbIpodDefaults.length; i++) {
			ipodNames.add(usbIpodDefaults[i]);
		}
		ipodListView = (ListView) findViewById(R.id.listView_usb1_ipod);
		ipodListAdapter = new UsbIpodAdapter(this, ipodNames, typeface);
		ipodListView.setAdapter(ipodListAdapter);
		ipodListView.setOnItemClickListener(new PresetListClickListener(this));
		ipodListView.setOnTouchListener(new PassThroughMotionListener(this));
		categoryItems.clear();
		// The PTY list starts with the first page's names, the same list showCategory(1) builds.
		for (int index = 0; index < talkCategories.length; index++)
			categoryItems.add(talkCategories[index]);
		ptyListView = (ListView) findViewById(R.id.listView_fm_pty);
		ptyAdapter = new FmPtyAdapter(this, categoryItems, typeface);
		ptyListView.setAdapter(ptyAdapter);
		ptyListView.setOnItemClickListener(new PresetItemClickListener2(this));

		discCdRItems.clear();
		for (int index = 0; index < discCdRDefaults.length; index++)
			discCdRItems.add(discCdRDefaults[index]);
		discCdRListView = (ListView) findViewById(R.id.listView_disc_cd_r);
		discCdRAdapter = new DiscCdrAdapter(this, discCdRItems, typeface);
		discCdRListView.setAdapter(discCdRAdapter);
		discCdRListView.setOnItemClickListener(new SourceItemClickListener2(this));

		// The list is dimmed only after every adapter above exists, so its updates find them
		// already built.
		controlHandler.updateAdapter(true);
		UiStyler.getInstance(this).updateImage(this, logoImage, iconActive, 0, 40);
		// excludedNames receives every source name just listed, so onItemClicked returns at once
		// for any row whose text is still one of these names.
		MainListAdapter.excludedNames.clear();
		for (int index = 0; index < displayItems.size(); index++)
			MainListAdapter.excludedNames.add(displayItems.get(index));
	}

	// Writes default AM frequencies into the buttons from ActivityViewLocator: indices 2 to 7 and
	// 8 to 13 get the same six labels, 530 up to 1710 and then 530 again. Indices 0 and 1 are not
	// touched; resetPresetLabels later overwrites only 2 to 7.
	private void setPresetLabels() {
		ActivityViewLocator activityViewLocator = ActivityViewLocator.getInstance(this);
		Button[] buttons = activityViewLocator.getAmButtons();

		buttons[2].setText("530");
		buttons[3].setText("600");
		buttons[4].setText("1000");

		buttons[5].setText("1400");
		buttons[6].setText("1710");
		buttons[7].setText("530");

		buttons[8].setText("530");
		buttons[9].setText("600");
		buttons[10].setText("1000");

		buttons[11].setText("1400");
		buttons[12].setText("1710");
		buttons[13].setText("530");
	}
	// The eighteen AM presets get click and long-click listeners: a click selects through selectAm
	// in onClick, a long click stores through storePreset in onLongClick. autostore and presetscan
	// get click only.
	private void bindAmPresetListeners() {
		findViewById(R.id.am_autostore).setOnClickListener(this);
		findViewById(R.id.am_presetscan).setOnClickListener(this);
		findViewById(R.id.am_1).setOnClickListener(this);
		findViewById(R.id.am_2).setOnClickListener(this);
		findViewById(R.id.am_3).setOnClickListener(this);
		findViewById(R.id.am_4).setOnClickListener(this);
		findViewById(R.id.am_5).setOnClickListener(this);
		findViewById(R.id.am_6).setOnClickListener(this);
		findViewById(R.id.am_7).setOnClickListener(this);
		findViewById(R.id.am_8).setOnClickListener(this);
		findViewById(R.id.am_9).setOnClickListener(this);
		findViewById(R.id.am_10).setOnClickListener(this);
		findViewById(R.id.am_11).setOnClickListener(this);
		findViewById(R.id.am_12).setOnClickListener(this);
		findViewById(R.id.am_13).setOnClickListener(this);
		findViewById(R.id.am_14).setOnClickListener(this);
		findViewById(R.id.am_15).setOnClickListener(this);
		findViewById(R.id.am_16).setOnClickListener(this);
		findViewById(R.id.am_17).setOnClickListener(this);
		findViewById(R.id.am_18).setOnClickListener(this);

		findViewById(R.id.am_1).setOnLongClickListener(this);
		findViewById(R.id.am_2).setOnLongClickListener(this);
		findViewById(R.id.am_3).setOnLongClickListener(this);
		findViewById(R.id.am_4).setOnLongClickListener(this);
		findViewById(R.id.am_5).setOnLongClickListener(this);
		findViewById(R.id.am_6).setOnLongClickListener(this);
		findViewById(R.id.am_7).setOnLongClickListener(this);
		findViewById(R.id.am_8).setOnLongClickListener(this);
		findViewById(R.id.am_9).setOnLongClickListener(this);
		findViewById(R.id.am_10).setOnLongClickListener(this);
		findViewById(R.id.am_11).setOnLongClickListener(this);
		findViewById(R.id.am_12).setOnLongClickListener(this);
		findViewById(R.id.am_13).setOnLongClickListener(this);
		findViewById(R.id.am_14).setOnLongClickListener(this);
		findViewById(R.id.am_15).setOnLongClickListener(this);
		findViewById(R.id.am_16).setOnLongClickListener(this);
		findViewById(R.id.am_17).setOnLongClickListener(this);
		findViewById(R.id.am_18).setOnLongClickListener(this);
	}



	// === 通用 / Common ===
	public static float fScale = 1.0f;
	public static UsbOneAdapter AudioController;
	public static SiriusOneAdapter FMcontroller;
	public static SiriusTwoAdapter PresetAdapter;

	ViewGroup.LayoutParams lpLayout;
	// Hold the four info-panel bitmaps that setInfoImages loads, keeping a reference to each while
	// its ImageView shows it.
	Bitmap bmpTc;
	Bitmap bmpUc;
	Bitmap bmpVc;
	Bitmap bmpWc;


	// === DISC / CD ===
	private void bindDiscCdListeners() {
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_intro).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_random).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_repeat).setOnClickListener(this);
	}

	// === DISC / DVD ===
	private void bindDiscDvdListeners() {
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_setup).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_menu).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_repeat).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_titleChapter).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_subtitle).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_language).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_1).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_2).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_3).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_4).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_5).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_6).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_7).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_8).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_9).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_delete).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_0).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_enter).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_up).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_left).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_center).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_right).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_dvd_down).setOnClickListener(this);
	}

	// === DISC / R ===
	private void bindDiscRListeners() {
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_r_intro).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_r_random).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_r_repeat).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_r_audio).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_r_video).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_r_photo).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_r_musicfloder_left).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_r_musicfloder_right).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_r_page_left).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.disc_cd_r_page_right).setOnClickListener(this);
	}

	// === AUDIO ===
	private void bindAudioListeners() {
		// Cut and boost buttons get three listeners: a click steps once through cut or boost, a
		// long click sets repeatKey in onLongClick, and onTouch clears repeatKey when the finger
		// lifts.
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_Loudness).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_EqualizerPop).setOnClickListener(this);

		findViewById(com.asaelectronics.maapp.phone.R.id.audio_cut1).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_boost1).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_cut2).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_boost2).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_cut3).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_boost3).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_cut4).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_boost4).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_alarm).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_sleep).setOnClickListener(this);

		// 长按
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_cut1).setOnLongClickListener(
				this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_boost1).setOnLongClickListener(
				this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_cut2).setOnLongClickListener(
				this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_boost2).setOnLongClickListener(
				this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_cut3).setOnLongClickListener(
				this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_boost3).setOnLongClickListener(
				this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_cut4).setOnLongClickListener(
				this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_boost4).setOnLongClickListener(
				this);

		// Touch
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_cut1).setOnTouchListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_boost1).setOnTouchListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_cut2).setOnTouchListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_boost2).setOnTouchListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_cut3).setOnTouchListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_boost3).setOnTouchListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_cut4).setOnTouchListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.audio_boost4).setOnTouchListener(this);
	}


	/**
	 * FM 主页面 Preset 标签
	 */
	private void setFmPresetLabels() {
		// FM labels start at index 3: indices 3 to 8, 9 to 14 and 15 to 20 each get the same six
		// frequencies. resetExtendedLabels overwrites exactly 3 to 20.
		ActivityViewLocator locator = ActivityViewLocator.getInstance(this);

		Button[] b = locator.getFmButtons();

		b[3].setText("87.5");
		b[4].setText("90.1");
		b[5].setText("98.1");
		b[6].setText("106.1");
		b[7].setText("107.9");
		b[8].setText("87.5");
		b[9].setText("87.5");
		b[10].setText("90.1");
		b[11].setText("98.1");
		b[12].setText("106.1");
		b[13].setText("107.9");
		b[14].setText("87.5");
		b[15].setText("87.5");
		b[16].setText("90.1");
		b[17].setText("98.1");
		b[18].setText("106.1");
		b[19].setText("107.9");
		b[20].setText("87.5");
	}




	private void bindFmListeners() {
		// As on the AM page, the eighteen presets get both click and long click, while the three
		// function buttons above them get click only.
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_autostore).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_presetscan).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_pty).setOnClickListener(this);

		findViewById(com.asaelectronics.maapp.phone.R.id.fm_1).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_2).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_3).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_4).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_5).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_6).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_7).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_8).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_9).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_10).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_11).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_12).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_13).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_14).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_15).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_16).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_17).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_18).setOnClickListener(this);

		// long press
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_1).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_2).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_3).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_4).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_5).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_6).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_7).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_8).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_9).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_10).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_11).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_12).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_13).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_14).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_15).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_16).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_17).setOnLongClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_18).setOnLongClickListener(this);
	}

	// === FM PTY 页 ===
	private void bindFmPtyListeners() {
		// The three PTY function buttons send the same selectFm codes as the FM page; the page
		// arrows change BluetoothConfig.ptyPage in onClick and rebuild the category list.
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_pty_Store).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_pty_Scan).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_pty_PTY).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_pty_page_left).setOnClickListener(this);
		findViewById(com.asaelectronics.maapp.phone.R.id.fm_pty_page_right).setOnClickListener(this);
	}

	// Loads the four info images, then places the four link buttons against designHeight * scale;
	// their top fractions start above 1.0. onClick for top_info_unable later places the same
	// buttons again against the info content's measured height.
	private void setInfoImages() {
		ImageView imageView1 = (ImageView) findViewById(com.asaelectronics.maapp.phone.R.id.info_imageView1);
		bmpTc = BitmapLoader.loadBitmap(this, com.asaelectronics.maapp.phone.R.drawable.info_01);
		imageView1.setImageBitmap(bmpTc);

		ImageView imageView2 = (ImageView) findViewById(com.asaelectronics.maapp.phone.R.id.info_imageView2);
		bmpUc = BitmapLoader.loadBitmap(this, com.asaelectronics.maapp.phone.R.drawable.info_02);
		imageView2.setImageBitmap(bmpUc);

		ImageView imageView3 = (ImageView) findViewById(com.asaelectronics.maapp.phone.R.id.info_imageView3);
		bmpVc = BitmapLoader.loadBitmap(this, com.asaelectronics.maapp.phone.R.drawable.info_03);
		imageView3.setImageBitmap(bmpVc);

		ImageView imageView4 = (ImageView) findViewById(com.asaelectronics.maapp.phone.R.id.info_imageView4);
		bmpWc = BitmapLoader.loadBitmap(this, com.asaelectronics.maapp.phone.R.drawable.info_04);
		imageView4.setImageBitmap(bmpWc);

		/* 按比例定位按钮 */
		Button info_button1 = (Button) findViewById(com.asaelectronics.maapp.phone.R.id.info_button1);
		// All four buttons are positioned against the same layoutParams. It must be assigned before
		// setInfoImages runs. The second argument is 0.13333334f (2/15) for every button, while
		// the other three arguments differ per button.
		placeRelativeViewScaled(layoutParams, info_button1, 0.4f, 0.13333334f, 0.18518518f, 1.015625f);

		Button info_button2 = (Button) findViewById(com.asaelectronics.maapp.phone.R.id.info_button2);
		placeRelativeViewScaled(layoutParams, info_button2, 0.4f, 0.13333334f, 0.0046296297f, 1.2526041f);

		Button info_button3 = (Button) findViewById(com.asaelectronics.maapp.phone.R.id.info_button3);
		placeRelativeViewScaled(layoutParams, info_button3, 0.5f, 0.13333334f, 0.2777778f, 1.3958334f);

		Button info_button4 = (Button) findViewById(com.asaelectronics.maapp.phone.R.id.info_button4);
		placeRelativeViewScaled(layoutParams, info_button4, 0.45f, 0.13333334f, 0.0f, 1.5104166f);
	}
	// --------------------------- SIRIUS 0 页事件 ----------------------------- //

	private void bindSirius0Listeners() {
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_categories)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_presets)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_scan)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_direct)).setOnClickListener(this);

		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_1)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_2)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_3)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_4)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_5)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_6)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_7)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_8)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_9)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_delete)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_0)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius0_enter)).setOnClickListener(this);
	}

	// --------------------------- SIRIUS 1 页事件 ----------------------------- //

	private void bindSirius1Listeners() {
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius1_categories)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius1_presets)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius1_scan)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius1_direct)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius1_info)).setOnClickListener(this);

		((ImageButton) findViewById(com.asaelectronics.maapp.phone.R.id.sirius1_folder_left)).setOnClickListener(this);
		((ImageButton) findViewById(com.asaelectronics.maapp.phone.R.id.sirius1_folder_right)).setOnClickListener(this);
		((ImageButton) findViewById(com.asaelectronics.maapp.phone.R.id.sirius1_page_left)).setOnClickListener(this);
		((ImageButton) findViewById(com.asaelectronics.maapp.phone.R.id.sirius1_page_right)).setOnClickListener(this);
	}

	// --------------------------- SIRIUS 2 页事件 ----------------------------- //

	private void bindSirius2Listeners() {
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius2_categories)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius2_presets)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius2_scan)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius2_direct)).setOnClickListener(this);
		((Button) findViewById(com.asaelectronics.maapp.phone.R.id.sirius2_info)).setOnClickListener(this);

		((ImageButton) findViewById(com.asaelectronics.maapp.phone.R.id.sirius2_folder_left)).setOnClickListener(this);
		((ImageButton) findViewById(com.asaelectronics.maapp.phone.R.id.sirius2_folder_right)).setOnClickListener(this);
		((ImageButton) findViewById(com.asaelectronics.maapp.phone.R.id.sirius2_page_left)).setOnClickListener(this);
		((ImageButton) findViewById(com.asaelectronics.maapp.phone.R.id.sirius2_page_right)).setOnClickListener(this);
	}



	/** The rock categories. */
	public static String[] rockCategories = { "Rock", "Classic Rock",
			"Adult Hits", "Soft Rock", "Top 40" };

	/** The country categories. */
	public static String[] countryCategories = { "Country", "Oldies", "Soft",
			"Nostalgia", "Jazz" };

	/** The classic categories. */
	public static String[] classicCategories = { "Classical", "R&B",
			"Soft R&B", "Language", "Relig. Music" };

	/** The religious categories. */
	public static String[] religiousCategories = { "Relig. Talk",
			"Personality", "Public", "College", "Weather" };

	/** The emergency labels. */
	public static String[] emergencyLabels = { "Emrgncy Test", "Emergency!!",
			"", "", "" };

	/** The scroll sliders. */
	private ImageView rightSlider, leftSlider;// slider button

	/** The density. */
	public static float pd = 1;

	/** The scroll position of the right slider. */
	private float rightScrollY;

	/** The scroll position of the left slider. */
	private float leftScrollY;

	/** The b allow exit. */
	boolean ballowExit = true;

	/** The device addresses. */
	ArrayList<String> deviceAddresses;

	/** The device names. */
	ArrayList<String> deviceNames;

	/** The b reconnect. */
	public boolean bReconnect = false;

	/**
	 * Sets the preset listeners.
	 */
	private void setPresetListeners()
	{
		((Button) findViewById(R.id.sirius_ps_1)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius_ps_2)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius_ps_3)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius_ps_4)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius_ps_5)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius_ps_6)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius_ps_7)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius_ps_8)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius_ps_9)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius_ps_delete)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius_ps_0)).setOnClickListener(this);
		((Button) findViewById(R.id.sirius_ps_enter)).setOnClickListener(this);
	}
	
	private void setUsbListeners()
	{
		// USB presses share DeviceController actions with the disc pages: repeat, random, intro,
		// page and folder stepping.
		findViewById(R.id.usb1_intro).setOnClickListener(this);
		findViewById(R.id.usb1_random).setOnClickListener(this);
		findViewById(R.id.usb1_repeat).setOnClickListener(this);
		findViewById(R.id.usb1_folder_left).setOnClickListener(this);
		findViewById(R.id.usb1_folder_right).setOnClickListener(this);
		findViewById(R.id.usb1_page_left).setOnClickListener(this);
		findViewById(R.id.usb1_page_right).setOnClickListener(this);			
	}
	
	private void setUsbIpodListeners()
	{
		// The iPod page has a return button, sent as goBack, where the USB page has intro.
		findViewById(R.id.usb1_ipod_folder_left).setOnClickListener(this);
		findViewById(R.id.usb1_ipod_folder_right).setOnClickListener(this);
		findViewById(R.id.usb1_ipod_return).setOnClickListener(this);
		findViewById(R.id.usb1_ipod_random).setOnClickListener(this);
		findViewById(R.id.usb1_ipod_repeat).setOnClickListener(this);
		findViewById(R.id.usb1_ipod_page_left).setOnClickListener(this);
		findViewById(R.id.usb1_ipod_page_right).setOnClickListener(this);			
	}

	/**
	 * Sets the weather listeners.
	 */
	private void setWeatherListeners()
	{
		// The seven weather buttons map in onClick to selectWeather(0) through selectWeather(6).
		findViewById(R.id.weather_wx1).setOnClickListener(this);
		findViewById(R.id.weather_wx2).setOnClickListener(this);
		findViewById(R.id.weather_wx3).setOnClickListener(this);
		findViewById(R.id.weather_wx4).setOnClickListener(this);
		findViewById(R.id.weather_wx5).setOnClickListener(this);
		findViewById(R.id.weather_wx6).setOnClickListener(this);
		findViewById(R.id.weather_wx7).setOnClickListener(this);
	}

	/**
	 * Creates the state drawable.
	 *
	 * @param context
	 *            the context
	 * @param indexNormal
	 *            the index normal
	 * @param indexPressed
	 *            the index pressed
	 * @param indexFocused
	 *            the index focused
	 * @param indexWindowFocused
	 *            the index window focused
	 * @return the state list drawable
	 */
	public static StateListDrawable createStateDrawable(Context context,
			int indexNormal, int indexPressed, int indexFocused,
			int indexWindowFocused) {
		// StateListDrawable picks the first entry whose states all match the view, so order
		// matters. An enabled view stops at the enabled-only entry unless pressed or focused. A
		// disabled view in a focused window passes the enabled entries and matches
		// state_window_focused, showing the fourth drawable; the empty entry is reached only when
		// neither focus state holds.
		StateListDrawable states = new StateListDrawable();

		// -1 means no drawable for that slot; addState then receives null for the matching state.
		Drawable normal = indexNormal == -1 ? null : context.getResources()
				.getDrawable(indexNormal);
		Drawable pressed = indexPressed == -1 ? null : context.getResources()
				.getDrawable(indexPressed);
		Drawable focused = indexFocused == -1 ? null : context.getResources()
				.getDrawable(indexFocused);
		Drawable wfocused = indexWindowFocused == -1 ? null : context
				.getResources().getDrawable(indexWindowFocused);

		states.addState(new int[] { android.R.attr.state_pressed,
				android.R.attr.state_enabled }, pressed);
		states.addState(new int[] { android.R.attr.state_enabled,
				android.R.attr.state_focused }, focused);
		// The enabled-only entry and the fallback both use the drawable loaded from indexNormal.
		states.addState(new int[] { android.R.attr.state_enabled }, normal);
		states.addState(new int[] { android.R.attr.state_focused }, focused);
		states.addState(new int[] { android.R.attr.state_window_focused },
				wfocused);
		states.addState(new int[] {}, normal);
		return states;
	}

	/**
	 * Fill preset labels.
	 */
	public static void fillPresetLabels() {
		// presetPage chooses a bank of five names in allPresetNames: 0 uses 0 to 4, 1 uses 5 to 9,
		// 2 uses 10 to 14, and 3 uses 15 to 17 plus two blanks. discDvdNames must already hold at
		// least five entries, because set does not grow the list. Any other state leaves the
		// labels unchanged.
		switch (BluetoothConfig.presetPage) {
		case 0:
			for (int i = 0; i < 5; i++) {
				discDvdNames.set(i, allPresetNames.get(i));
			}
			break;
		case 1:
			for (int i = 0; i < 5; i++) {
				discDvdNames.set(i, allPresetNames.get(5 + i));
			}
			break;
		case 2:
			for (int i = 0; i < 5; i++) {
				discDvdNames.set(i, allPresetNames.get(10 + i));
			}
			break;
		case 3:
			discDvdNames.set(0, allPresetNames.get(15));
			discDvdNames.set(1, allPresetNames.get(16));
			discDvdNames.set(2, allPresetNames.get(17));
			// The last page has only presets 15 to 17, so rows 3 and 4 are blanked instead of
			// keeping the previous page's names.
			discDvdNames.set(3, "");
			discDvdNames.set(4, "");
			break;
		}
	}

	/**
	 * Shows the Category items according to category type(int type).
	 *
	 * @param type
	 *            the type of category
	 */
	public static void showCategory(int type) {
		// The list is emptied first, so a type outside 1 to 6 leaves the PTY list with no rows;
		// the onClick paging keeps ptyPage within 1 to 6.
		categoryItems.clear();
		switch (type) {
		case 1:
			for (int i = 0; i < talkCategories.length; i++)
				categoryItems.add(talkCategories[i]);
			break;
		case 2:
			for (int i = 0; i < rockCategories.length; i++)
				categoryItems.add(rockCategories[i]);
			break;
		case 3:
			for (int i = 0; i < countryCategories.length; i++)
				categoryItems.add(countryCategories[i]);
			break;
		case 4:
			for (int i = 0; i < classicCategories.length; i++)
				categoryItems.add(classicCategories[i]);
			break;
		case 5:
			for (int i = 0; i < religiousCategories.length; i++)
				categoryItems.add(religiousCategories[i]);
			break;
		case 6:
			for (int i = 0; i < emergencyLabels.length; i++)
				categoryItems.add(emergencyLabels[i]);
			break;
		}
		ptyAdapter.setSelectedIndex(-1);// clear selection of category listview
		// categoryItems is changed in place, so the adapter has to be told to redraw.
		ptyAdapter.notifyDataSetChanged();
	}

	/**
	 * Derives the text sizes from the screen width and the display density.
	 */
	private void applyViewScale(int width, float density) {
		// pd falls as density rises: 1.0 gives 3, 1.5 gives 2, 2.0 gives 1.5, 4.0 gives 0.75. Any
		// other density, such as 3.0 or 2.625, fails every exact float comparison and keeps
		// whatever pd already holds, which is 1 until one of these branches runs in the process.
		if (density == 1.5) {
			pd = 2;
		} else if (density == 2) {
			pd = 1.5f;
		} else if (density == 1) {
			pd = 3;
		} else if (density == 4) {
			pd = 3f / 4;
		}
		// Example: on a 1080-wide screen the first argument is the pixel diagonal 2202; with
		// density 3.0 pd stays 1, so textSize is (int)(2202 / 123.86) = 17 and labelTextSize is
		// (int)(2202 / 89.5) = 24.
		BluetoothConfig.textSize = (int) ((width / 123.86f) * pd);
		BluetoothConfig.smallTextSize = (int) ((width / 160.73f) * pd);
		BluetoothConfig.mediumTextSize = (int) ((width / 121.6f) * pd);
		BluetoothConfig.largeTextSize = (int) ((width / 135.34f) * pd);
		BluetoothConfig.titleTextSize = (int) ((width / 117.13f) * pd);
		BluetoothConfig.buttonTextSize = (int) ((width / 137.63f) * pd);
		BluetoothConfig.labelTextSize = (int) ((width / 89.5f) * pd);
		// The tuner frequency line uses the largest size too.
		BluetoothConfig.radioTextSize = BluetoothConfig.labelTextSize;
	}

	private void layoutViewScaled(View target,
			float widthProportion, float heightProportion,
			float leftMarginProportion, float topMarginProportion) {
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The width proportion cancels in the height, leaving heightProportion * 1.92 / 1.08 *
		// designWidth. For the volume fill on a 1080-wide screen: 0.022916667 * 1.7778 * 1080 = 44
		// px high and 1080 * 0.50185186 = 542 px wide.
		lp.width = (int)(designWidth * widthProportion);
		lp.height = (int)(heightProportion * 1.92f
				/ (1.08f * widthProportion) * designWidth * widthProportion);
		// Margins come straight from designWidth and designHeight, with no scale factor.
		lp.setMargins(
				(int)(designWidth * leftMarginProportion),
				(int)(designHeight * topMarginProportion),
				0, 0);
		target.setLayoutParams(lp);
	}

	private void placeRelativeView(ViewGroup.LayoutParams params,
			View buttonView, float scale, float proportionX, float proportionY) {
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				(LayoutParams.WRAP_CONTENT), (LayoutParams.WRAP_CONTENT));
		// Both sides come from the root height, so the view is square. The parameter named scale
		// is the size fraction and hides the static field scale inside this method.
		params2.width = (int) (params.height * scale);
		params2.height = (int) ((float) params.height * scale);
		params2.setMargins((int) (params.width * proportionX),
				(int) ((float) params.height * proportionY), 0, 0);
		buttonView.setLayoutParams(params2);
	}

	private void placeRelativeViewScaled(ViewGroup.LayoutParams params,
			View buttonView, float widthProportion, float heightProportion,
			float leftMarginProportion, float topMarginProportion) {
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				(LayoutParams.WRAP_CONTENT), (LayoutParams.WRAP_CONTENT));
		// Width and left follow the root width. Height and top margin are multiplied by the static
		// scale, and the top margin uses designHeight rather than params.height. Example,
		// info_button1 on 1080 x 1920: top = 1920 * 1.015625 * 1.0 = 1950.
		params2.width = (int) (params.width * widthProportion);
		params2.height = (int) ((float) params.height * heightProportion
				* MainControlActivity.scale);
		params2.setMargins(
				(int) (params.width * leftMarginProportion),
				(int) ((float) designHeight * topMarginProportion
						* MainControlActivity.scale), 0, 0);
		buttonView.setLayoutParams(params2);
	}

	private void placeLinearLayout(ViewGroup.LayoutParams params,
			LinearLayout buttonView, float widthProportion, float heightProportion,
			float leftMarginProportion, float topMarginProportion) {
		// Same arithmetic as placeRelativeLayout, with no scale factor, but the result is
		// LinearLayout.LayoutParams.
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
				(LayoutParams.WRAP_CONTENT), (LayoutParams.WRAP_CONTENT));
		params2.width = (int) (params.width * widthProportion);
		params2.height = (int) ((float) params.height * heightProportion);
		params2.setMargins(
				(int) (params.width * leftMarginProportion),
				(int) ((float) params.height * topMarginProportion),
				0, 0);
		buttonView.setLayoutParams(params2);
	}

	private void placeRelativeLayout(ViewGroup.LayoutParams params,
			RelativeLayout buttonView, float widthProportion, float heightProportion,
			float leftMarginProportion, float topMarginProportion) {
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				(LayoutParams.WRAP_CONTENT), (LayoutParams.WRAP_CONTENT));
		// Plain proportional placement: nothing is multiplied by scale, so these views stretch
		// with the screen's aspect ratio.
		params2.width = (int) (params.width * widthProportion);
		params2.height = (int) ((float) params.height * heightProportion);
		params2.setMargins(
				(int) (params.width * leftMarginProportion),
				(int) ((float) params.height * topMarginProportion),
				0, 0);
		buttonView.setLayoutParams(params2);
	}

	/**
	 * Moves the left slider to follow the scroll position.
	 */
	void layoutScrollTrack(ScrollView scrollView) {
		// Maps the scroll position to a thumb offset for infoScrollBar: ratio = scrollY / (content
		// height - view height), 0 at the top and 1 at the bottom. The top margin is designHeight
		// * 0.5556 * ratio * scale; on a 1920-high screen with scale 1.0, halfway gives 533.
		leftScrollY = scrollView.getScrollY();

		RelativeLayout.LayoutParams paramsRight = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The thumb's size is rebuilt on every call: 10/1920 of the width by 100/1800 of the
		// height, 5 x 106 px on 1080 x 1920.
		paramsRight.width = (int) (10 * designWidth / 1920f);
		paramsRight.height = (int) (100 * designHeight / 1800f);

		float contentHeight = scrollView.getChildAt(0).getMeasuredHeight();
		float scrollRatio = leftScrollY
				/ (contentHeight - scrollView.getHeight());
		float trackMaxTravel = designHeight * 0.5555556f;
		paramsRight.setMargins(
				0,
				(int) (trackMaxTravel * scrollRatio * scale),
				0, 0);
		infoScrollBar.setLayoutParams(paramsRight);
	}

	boolean loadBondedMaDevices(BluetoothAdapter mAdapter)
	{
		// Both lists are cleared first, so after the call they hold only the matches from this
		// call.
		bondedAddresses.clear();
		bondedNames.clear();
        Set<BluetoothDevice> pairedDevices = mAdapter.getBondedDevices();
        if (pairedDevices.size() > 0) {
			for (BluetoothDevice device : pairedDevices) {
				String deviceName = device.getName();
				// Only bonded devices whose names contain one of these fragments are kept; a
				// device whose name is not known yet is skipped.
				if (deviceName != null && (deviceName.contains("MA500") || deviceName.contains("MA110")
						|| deviceName.contains("MA112") || deviceName.contains("MA400")
						|| deviceName.contains("MA300") || deviceName.contains("MA200")
						|| deviceName.contains("MA100"))) {
					// connectedDeviceName ends as the last matching device in the bonded set's
					// iteration order when more than one matches.
					connectedDeviceName = device.getName();
					bondedNames.add(device.getName());
					bondedAddresses.add(device.getAddress());
				}
			}
			// Returns true whenever any device is bonded, even if no name matched; the caller then
			// finds bondedAddresses empty. false means no bonded device at all.
			return true;
        }
        return false;
	}
	
	void openDeviceSelection(BluetoothAdapter mAdapter)
	{
		// With two or more matches it opens BluetoothList with the names only and clears
		// allowExit, so the pause that follows does not end the process. With zero or one match it
		// sets isReconnecting, which makes ReconnectThread broadcast every 3 s. With no bonded
		// device neither flag changes.
		if(loadBondedMaDevices(mAdapter)) {
			if (bondedAddresses != null && bondedAddresses.size() > 1) {
				Intent inBt = new Intent(MainControlActivity.this,
						BluetoothList.class);

				inBt.putStringArrayListExtra("BLUE",
						bondedNames);
				startActivity(inBt);
				allowExit = false;
				isReconnecting = false;
			} else {
				isReconnecting = true;
			}
		}		
	}

	private void placeViewByMeasuredHeight(ViewGroup.LayoutParams params,
			View buttonView, float widthProportion, float heightProportion,
			float leftMarginProportion, float topMarginProportion) {
		// The top margin is a fraction of the info content's measured height, not of the screen.
		// Before a measure pass that height is 0 and every button would sit at the top; width and
		// height match placeRelativeViewScaled.
		int measuredHeight = infoScroll.getChildAt(0).getMeasuredHeight();
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				(LayoutParams.WRAP_CONTENT), (LayoutParams.WRAP_CONTENT));
		params2.width = (int) (params.width * widthProportion);
		params2.height = (int) ((float) params.height * heightProportion
				* MainControlActivity.scale);
		params2.setMargins(
				(int) (params.width * leftMarginProportion),
				(int) ((float) measuredHeight * topMarginProportion),
				0, 0);
		buttonView.setLayoutParams(params2);
	}

	private void placeLinearLayoutByHeight(ViewGroup.LayoutParams params,
			LinearLayout buttonView, float widthProportion, float heightProportion,
			float leftMarginProportion, float topMarginProportion) {
		// Although it takes a LinearLayout, it builds RelativeLayout.LayoutParams; the arithmetic
		// is the same as placeRelativeLayout, without scale.
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				(LayoutParams.WRAP_CONTENT), (LayoutParams.WRAP_CONTENT));
		params2.width = (int) (params.width * widthProportion);
		params2.height = (int) ((float) params.height * heightProportion);
		params2.setMargins(
				(int) (params.width * leftMarginProportion),
				(int) ((float) params.height * topMarginProportion),
				0, 0);
		buttonView.setLayoutParams(params2);
	}

	private void placeRelativeLayoutScaled(ViewGroup.LayoutParams params,
			RelativeLayout buttonView, float widthProportion, float heightProportion,
			float leftMarginProportion, float topMarginProportion) {
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				(LayoutParams.WRAP_CONTENT), (LayoutParams.WRAP_CONTENT));
		// Height and top margin are both multiplied by scale; width and left margin are not.
		params2.width = (int) (params.width * widthProportion);
		params2.height = (int) ((float) params.height * heightProportion
				* MainControlActivity.scale);
		params2.setMargins(
				(int) (params.width * leftMarginProportion),
				(int) ((float) params.height * topMarginProportion
						* MainControlActivity.scale), 0, 0);
		buttonView.setLayoutParams(params2);
	}

	/**
	 * Moves the right slider to follow the scroll position.
	 */
	void layoutScrollThumb(ScrollView scrollView) {
		// Same mapping as layoutScrollTrack, for mainScrollBar: 0.5444 of the height as travel
		// plus a fixed 220/1080 of the height, at 0.9896 of the width and with no scale factor. On
		// 1080 x 1920 halfway: 1920 * 0.5444 * 0.5 = 522, plus 391, gives a top of 913.
		rightScrollY = scrollView.getScrollY();

		RelativeLayout.LayoutParams paramsLeft = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		paramsLeft.width = (int) (10 * designWidth / 1920f);
		paramsLeft.height = (int) (126 * designHeight / 1800f);
		float contentHeight = scrollView.getChildAt(0).getMeasuredHeight();
		float scrollRatio = rightScrollY
				/ (contentHeight - scrollView.getHeight());
		float maxTravel = designHeight * 0.54444444f;
		paramsLeft.setMargins(
				(int) (designWidth * 0.9895833f),
				(int) (maxTravel * scrollRatio) + (int) (220 * designHeight / 1080f),
				0, 0);
		mainScrollBar.setLayoutParams(paramsLeft);
	}

	/**
	 * Fills the preset labels and marks the currently selected preset.
	 */
	public static void refreshPresetSelection() {
		switch (BluetoothConfig.presetPage) {
		case 0:
			for (int i = 0; i < 5; i++) {
				discDvdNames.set(i, allPresetNames.get(i));
			}
			break;
		case 1:
			for (int i = 0; i < 5; i++) {
				discDvdNames.set(i, allPresetNames.get(5 + i));
			}
			break;
		case 2:
			for (int i = 0; i < 5; i++) {
				discDvdNames.set(i, allPresetNames.get(10 + i));
			}
			break;
		case 3:
			discDvdNames.set(0, allPresetNames.get(15));
			discDvdNames.set(1, allPresetNames.get(16));
			discDvdNames.set(2, allPresetNames.get(17));
			discDvdNames.set(3, "");
			discDvdNames.set(4, "");
			break;
		}

		// The last page has three real rows, so only those are compared with the selected index.
		int maxIndex = 5;
		if (BluetoothConfig.presetPage == 3) {
			maxIndex = 3;
		}
		// Once a row matches, later non-matching rows keep that selection; before a match each
		// miss writes -1 again.
		boolean isConfirmed = false;
		for (int i = 0; i < maxIndex; i++) {
			// Rows with no preset number clear the selection, unless an earlier row has already
			// matched.
			if (MainScreenUpdater.presetNumbers.size() <= i) {
				if (isConfirmed) {

				} else {
					presetAdapter.setSelectedIndex(-1);
				}
				continue;
			}
			// presetPage * 5 + i is the index into the flat preset list, so bank 2 row 3 reads
			// entry 13. Rows past the end of presetNumbers are not checked; the adapter is still
			// refreshed.
			if (BluetoothConfig.presetPage * 5 + i >= MainScreenUpdater.presetNumbers
					.size()) {
				break;
			}
			// Example: presetPage 1, BluetoothConfig.selectedIndex 42 and presetNumbers entry 7
			// holding 42: row i = 2 matches, so row 2 of the visible five is marked.
			if (MainScreenUpdater.presetNumbers.get(BluetoothConfig.presetPage * 5
					+ i).intValue() == BluetoothConfig.selectedIndex) {
				presetAdapter.setSelectedIndex(i);
				isConfirmed = true;
			} else if (!isConfirmed) {
				presetAdapter.setSelectedIndex(-1);
			}
		}

		presetAdapter.notifyDataSetChanged();
	}

	// Maps a tapped source row to one DeviceController select call, then sets mode 0 and
	// isConnecting. Each case first returns when BluetoothConfig.counter already shows that source
	// (4 for the first, 5 for the second, 6, 18 or 19 for the third, and so on), so tapping the
	// current source sends nothing.
	final void onItemClicked(int position) {
		if (MainListAdapter.excludedNames.contains(displayItems.get(position))) {
			return;
		}
		Log.i("test", "--onItemClick--position = " + position);

		((ImageView) findViewById(R.id.iv_audio_select))
				.setVisibility(View.INVISIBLE);
		((RelativeLayout) findViewById(R.id.layout_audio))
				.setVisibility(View.INVISIBLE);
		// Shorter lists leave out the third entry
		if (displayItems.size() <= 6 && position >= 2) {
			// Example: with six rows, tapping row 2 becomes position 3 and calls
			// selectFourthSource, and row 5 becomes 6 and reaches the seventh source. With seven
			// or more rows positions pass through unchanged.
			position += 1;
		}
		switch (position) {
		case 0:
			if (BluetoothConfig.counter == 4) {
				return;
			}
			deviceController.selectFirstSource();

			break;
		case 1:
			if (BluetoothConfig.counter == 5) {
				return;
			}
			deviceController.selectSecondSource();
			break;
		case 2:
			if (BluetoothConfig.counter == 6 || BluetoothConfig.counter == 18
					|| BluetoothConfig.counter == 19) {
				return;
			}
			deviceController.selectThirdSource();
			break;
		case 3:
			if (BluetoothConfig.counter == 7) {
				return;
			}
			deviceController.selectFourthSource();
			break;
		case 4:
			if (BluetoothConfig.counter == 8) {
				return;
			}
			deviceController.selectFifthSource();
			break;
		case 5:
			if (BluetoothConfig.counter == 9
					|| BluetoothConfig.counter == 10) {
				return;
			}
			deviceController.selectSixthSource();
			break;
		case 6:
			if (BluetoothConfig.counter == 12) {
				return;
			}
			if (deviceController != null)
				deviceController.selectSeventhSource();
			else
				return;
			break;
		default:
			return;
		}
		// Reached only after a select call; every early return above leaves mode and isConnecting
		// unchanged.
		BluetoothConfig.mode = 0;
		isConnecting = true;

	}

	private void placeViewScaledBoth(ViewGroup.LayoutParams params,
			View buttonView, float widthProportion, float heightProportion,
			float leftMarginProportion, float topMarginProportion) {
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				(LayoutParams.WRAP_CONTENT), (LayoutParams.WRAP_CONTENT));
		// Width comes from the root height, not its width, so a button keeps its own shape on any
		// screen aspect; both sides are multiplied by scale. On 1080 x 1920 with scale 1.0: 1920 *
		// 0.13148148 = 252 wide and 1920 * 0.0677 = 130 high.
		params2.width = (int) (params.height * widthProportion * MainControlActivity.scale);
		params2.height = (int) ((float) params.height * heightProportion
				* MainControlActivity.scale);
		params2.setMargins(
				(int) (params.width * leftMarginProportion),
				(int) ((float) params.height * topMarginProportion), 0, 0);
		buttonView.setLayoutParams(params2);
	}

	private void placeRelativeLayoutByHeight(ViewGroup.LayoutParams params,
			RelativeLayout buttonView, float widthProportion, float heightProportion,
			float leftMarginProportion, float topMarginProportion) {
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				(LayoutParams.WRAP_CONTENT), (LayoutParams.WRAP_CONTENT));
		// Only the height is multiplied by scale; the top margin uses the plain root height.
		params2.width = (int) (params.width * widthProportion);
		params2.height = (int) ((float) params.height * heightProportion
				* MainControlActivity.scale);
		params2.setMargins(
				(int) (params.width * leftMarginProportion),
				(int) ((float) params.height * topMarginProportion), 0, 0);
		buttonView.setLayoutParams(params2);
	}

	private ImageView panelIcon;

	// Opens one of three panels: 1 audio (mode 10), 2 info (mode 11), 3 the layout_left panel
	// (mode 12). Each case hides the three selected icons and lets controlHandler reset the source
	// layout before showing its own panel. Values other than 1 to 3 do nothing.
	private void show(int position) {
		if (position < 0)
			return;

		switch (position) {
		case 1:
			hideIndicators();
			controlHandler.resetLayout(this);
			audioIcon2.setVisibility(View.VISIBLE);
			settingIcon.setVisibility(View.VISIBLE);

			infoLayout.setVisibility(View.INVISIBLE);
			findViewById(R.id.info_scroll_bar_RL).setVisibility(View.INVISIBLE);
			// The connected device name decides which audio buttons work: the first fragment
			// disables all seven extra buttons, the next two disable only the equalizer, and any
			// other name enables all of them. The middle branch leaves the speaker, alarm and
			// sleep buttons as a previous call left them.
			if (connectedDeviceName.contains("MA100")) {

				((Button) findViewById(R.id.audio_Loudness)).setEnabled(false);
				((Button) findViewById(R.id.audio_Loudness)).setBackgroundResource(R.drawable.loudness_btn_l);
				((Button) findViewById(R.id.audio_EqualizerPop)).setEnabled(false);
				((Button) findViewById(R.id.audio_EqualizerPop)).setBackgroundResource(R.drawable.equalizer_btn_l);
				((Button) findViewById(R.id.audio_SpeakersA)).setEnabled(false);
				((Button) findViewById(R.id.audio_SpeakersA)).setTextColor(Color.GRAY);
				((Button) findViewById(R.id.audio_SpeakersB)).setEnabled(false);
				((Button) findViewById(R.id.audio_SpeakersB)).setTextColor(Color.GRAY);
				((Button) findViewById(R.id.audio_SpeakersC)).setEnabled(false);
				((Button) findViewById(R.id.audio_SpeakersC)).setTextColor(Color.GRAY);
				((Button) findViewById(R.id.audio_alarm)).setEnabled(false);
				((Button) findViewById(R.id.audio_alarm)).setTextColor(Color.GRAY);
				((Button) findViewById(R.id.audio_sleep)).setEnabled(false);
				((Button) findViewById(R.id.audio_sleep)).setTextColor(Color.GRAY);

			} else if ((connectedDeviceName.contains("MA110") || connectedDeviceName.contains("MA112"))) {
				((Button) findViewById(R.id.audio_Loudness)).setEnabled(true);
				((Button) findViewById(R.id.audio_EqualizerPop)).setEnabled(false);
				((Button) findViewById(R.id.audio_EqualizerPop)).setBackgroundResource(R.drawable.equalizer_btn_l);

			} else {
				((Button) findViewById(R.id.audio_Loudness)).setEnabled(true);
				((Button) findViewById(R.id.audio_EqualizerPop)).setEnabled(true);
				((Button) findViewById(R.id.audio_SpeakersA)).setEnabled(true);
				((Button) findViewById(R.id.audio_SpeakersA)).setTextColor(Color.WHITE);
				((Button) findViewById(R.id.audio_SpeakersB)).setEnabled(true);
				((Button) findViewById(R.id.audio_SpeakersB)).setTextColor(Color.WHITE);
				((Button) findViewById(R.id.audio_SpeakersC)).setEnabled(true);
				((Button) findViewById(R.id.audio_SpeakersC)).setTextColor(Color.WHITE);
				((Button) findViewById(R.id.audio_alarm)).setEnabled(true);
				((Button) findViewById(R.id.audio_alarm)).setTextColor(Color.WHITE);
				((Button) findViewById(R.id.audio_sleep)).setEnabled(true);
				((Button) findViewById(R.id.audio_sleep)).setTextColor(Color.WHITE);
			}

			audioLayout.setVisibility(View.VISIBLE);
			helpPanel.setVisibility(View.INVISIBLE);
			findViewById(R.id.list_scroll_bar_bg).setVisibility(View.INVISIBLE);
			findViewById(R.id.list_scroll_bar).setVisibility(View.INVISIBLE);
			findViewById(R.id.main_scroll_bar_bg).setVisibility(View.INVISIBLE);
			findViewById(R.id.main_scroll_bar).setVisibility(View.INVISIBLE);
			com.bluetooth.BluetoothConfig.mode = 10;
			break;
		case 2:
			hideIndicators();
			controlHandler.resetLayout(this);
			infoAbleIcon.setVisibility(View.VISIBLE);
			settingIcon.setVisibility(View.VISIBLE);

			infoLayout.setVisibility(View.VISIBLE);
			findViewById(R.id.info_scroll_bar_RL).setVisibility(View.VISIBLE);
			audioLayout.setVisibility(View.INVISIBLE);
			helpPanel.setVisibility(View.INVISIBLE);
			findViewById(R.id.list_scroll_bar_bg).setVisibility(View.INVISIBLE);
			findViewById(R.id.list_scroll_bar).setVisibility(View.INVISIBLE);
			findViewById(R.id.main_scroll_bar_bg).setVisibility(View.INVISIBLE);
			findViewById(R.id.main_scroll_bar).setVisibility(View.INVISIBLE);
			com.bluetooth.BluetoothConfig.mode = 11;
			break;
		// Unlike cases 1 and 2, this case leaves the main scroll bar views as they were and leaves
		// the setting icon unchanged.
		case 3:
			hideIndicators();
			controlHandler.resetLayout(this);
			helpIcon.setVisibility(View.VISIBLE);

			infoLayout.setVisibility(View.INVISIBLE);
			findViewById(R.id.info_scroll_bar_RL).setVisibility(View.INVISIBLE);
			audioLayout.setVisibility(View.INVISIBLE);
			helpPanel.setVisibility(View.VISIBLE);
			findViewById(R.id.list_scroll_bar_bg).setVisibility(View.INVISIBLE);
			findViewById(R.id.list_scroll_bar).setVisibility(View.INVISIBLE);
			com.bluetooth.BluetoothConfig.mode = 12;
			break;
		}
	}

	private void placeLinearView(ViewGroup.LayoutParams layoutParams,
			View control, float width, float height, float left, float top) {
		LinearLayout.LayoutParams layoutParams_1 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Like placeViewScaledBoth but returns LinearLayout params, and the top margin is
		// multiplied by scale as well.
		layoutParams_1.width = (int) (layoutParams.height * width * scale);
		layoutParams_1.height = (int) (layoutParams.height * height * scale);

		layoutParams_1.setMargins((int) (layoutParams.width * left),
				(int) (layoutParams.height * top * scale), 0, 0);
		control.setLayoutParams(layoutParams_1);
	}

	private void placeRowScaled(ViewGroup.LayoutParams layoutParams,
			RelativeLayout control, float width, float height, float left,
			float top) {
		LinearLayout.LayoutParams layoutParams_1 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Width and both margins are plain fractions; only the height is multiplied by scale.
		layoutParams_1.width = (int) (layoutParams.width * width);
		layoutParams_1.height = (int) (layoutParams.height * height * scale);

		layoutParams_1
				.setMargins(
						(int) (layoutParams.width * left),
						(int) (layoutParams.height * top), 0, 0);
		control.setLayoutParams(layoutParams_1);
	}

	// Switches among the three sirius layouts and sets BluetoothConfig.counter: 0 shows
	// layout_sirius_1 (counter 18), 1 shows layout_sirius_2 (19), 2 shows layout_sirius_0 (6).
	// onItemClicked, onTouch, onClick and RefreshThread test those counter values.
	private void showSiriusTab(int index) {
		switch (index) {
		case 0:
			((LinearLayout) findViewById(R.id.layout_sirius_0)).setVisibility(View.INVISIBLE);

			((LinearLayout) findViewById(R.id.layout_sirius_1)).setVisibility(View.VISIBLE);
			// orange highlight
			((Button) findViewById(R.id.sirius1_categories)).setTextColor(-32768);

			((LinearLayout) findViewById(R.id.layout_sirius_2)).setVisibility(View.INVISIBLE);
			((ScrollView) findViewById(R.id.sirius_1_scroll)).scrollTo(0, 0);
			controlHandler.setScrollBarLayout(this, ((ScrollView) findViewById(R.id.sirius_1_scroll)));
			ScrollView scroll = ((ScrollView) findViewById(R.id.sirius_1_scroll));
			View view = scroll.getChildAt(0);
			// The main scroll bar is shown only when the list content is taller than its
			// ScrollView. Both heights come from the last layout pass, so a panel that has not
			// been laid out since it became visible can report stale sizes.
			int diff = (view.getMeasuredHeight() - scroll.getHeight());
			if (diff > 0) {

				findViewById(R.id.main_scroll_bar_bg).setVisibility(
						View.VISIBLE);
				findViewById(R.id.main_scroll_bar).setVisibility(
						View.VISIBLE);
			} else {

				findViewById(R.id.main_scroll_bar_bg).setVisibility(
						View.INVISIBLE);
				findViewById(R.id.main_scroll_bar).setVisibility(
						View.INVISIBLE);
			}
			// Counter 18, like 19 and 6, makes onItemClicked ignore a tap on the third source and
			// makes onTouch send stopTrackSeek when a held seek is released.
			com.bluetooth.BluetoothConfig.counter = 18;
			break;
		case 1:
			((LinearLayout) findViewById(R.id.layout_sirius_0)).setVisibility(View.INVISIBLE);

			((LinearLayout) findViewById(R.id.layout_sirius_1)).setVisibility(View.INVISIBLE);
			((LinearLayout) findViewById(R.id.layout_sirius_2)).setVisibility(View.VISIBLE);
			((ScrollView) findViewById(R.id.sirius_2_scroll)).scrollTo(0, 0);
			controlHandler.setScrollBarLayout(this, ((ScrollView) findViewById(R.id.sirius_2_scroll)));
			ScrollView scroll_1 = ((ScrollView) findViewById(R.id.sirius_2_scroll));
			View view_1 = scroll_1.getChildAt(0);
			int diff_1 = (view_1.getMeasuredHeight() - scroll_1.getHeight());
			if (diff_1 > 0) {

				findViewById(R.id.main_scroll_bar_bg).setVisibility(
						View.VISIBLE);
				findViewById(R.id.main_scroll_bar).setVisibility(
						View.VISIBLE);
			} else {

				findViewById(R.id.main_scroll_bar_bg).setVisibility(
						View.INVISIBLE);
				findViewById(R.id.main_scroll_bar).setVisibility(
						View.INVISIBLE);
			}
			((Button) findViewById(R.id.sirius2_presets)).setTextColor(-32768);
			com.bluetooth.BluetoothConfig.counter = 19;
			// clear out preset numbers
			com.bluetooth.MainScreenUpdater.presetNumbers.clear();
			// The list is refilled with exactly 18 entries of -1, so it always has 18 slots after
			// this tab opens, even when no preset is stored.
			for (int i = 0; i < 18; i++) {
				com.bluetooth.MainScreenUpdater.presetNumbers.add(-1);
			}

			break;
		case 2:
			((LinearLayout) findViewById(R.id.layout_sirius_0)).setVisibility(View.VISIBLE);
			((Button) findViewById(R.id.sirius0_direct)).setTextColor(-32768);

			((LinearLayout) findViewById(R.id.layout_sirius_1)).setVisibility(View.INVISIBLE);
			((LinearLayout) findViewById(R.id.layout_sirius_2)).setVisibility(View.INVISIBLE);

			findViewById(R.id.main_scroll_bar_bg).setVisibility(View.INVISIBLE);
			findViewById(R.id.main_scroll_bar).setVisibility(View.INVISIBLE);
			// Counter 6 also makes RefreshThread alternate messages 85 and 84 and send
			// pendingValue after about ten passes without a new digit.
			com.bluetooth.BluetoothConfig.counter = 6;
			break;
		}
	}

	private void placeCenteredView(ViewGroup.LayoutParams layoutParams,
			View control, float width, float height, float left, float top) {
		RelativeLayout.LayoutParams layoutParams_1 = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams_1.width = (int) (layoutParams.width * width);
		layoutParams_1.height = (int) (layoutParams.height * height * scale);

		// Unlike the other helpers, this one adds a positioning rule; the margins still follow
		// width and scaled height as in placeLinearView.
		layoutParams_1.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams_1
				.setMargins((int) (layoutParams.width * left),
						(int) (layoutParams.height * top * scale), 0, 0);
		control.setLayoutParams(layoutParams_1);
	}

	private void layoutAmPresets(){
		Button amAutoStore = (Button) findViewById(R.id.am_autostore);
		// The AM page uses one three-column grid: every button row puts its buttons at 0.111,
		// 0.385 and 0.654 of the width, and the rows sit 0.02 of the height apart, the first 0.04
		// below the function buttons.
		placeLinearView(layoutParams, amAutoStore, 0.13148148f, 0.067708336f, 0.25f, 0.0f);
		Button amPresetScan = (Button) findViewById(R.id.am_presetscan);
		placeLinearView(layoutParams, amPresetScan, 0.13148148f, 0.067708336f, 0.037037037f, 0.0f);
		RelativeLayout relayout = (RelativeLayout) findViewById(R.id.layout_AM_L2);
		placeRowScaled(layoutParams, relayout, 1.0f, 0.067708336f, 0.0f, 0.04f);
		Button am_1 = (Button) findViewById(R.id.am_1);
		placeViewScaledBoth(layoutParams, am_1, 0.13148148f, 0.067708336f, 0.11111111f, 0.0f);
		Button am_2 = (Button) findViewById(R.id.am_2);
		placeViewScaledBoth(layoutParams, am_2, 0.13148148f, 0.067708336f, 0.38518518f, 0.0f);
		Button am_3 = (Button) findViewById(R.id.am_3);
		placeViewScaledBoth(layoutParams, am_3, 0.13148148f, 0.067708336f, 0.6537037f, 0.0f);
		RelativeLayout relayout1 = (RelativeLayout) findViewById(R.id.layout_AM_L3);
		placeRowScaled(layoutParams, relayout1, 1.0f, 0.067708336f, 0.0f, 0.02f);
		Button am_4 = (Button) findViewById(R.id.am_4);
		placeViewScaledBoth(layoutParams, am_4, 0.13148148f, 0.067708336f, 0.11111111f, 0.0f);
		Button am_5 = (Button) findViewById(R.id.am_5);
		placeViewScaledBoth(layoutParams, am_5, 0.13148148f, 0.067708336f, 0.38518518f, 0.0f);
		Button am_6 = (Button) findViewById(R.id.am_6);
		placeViewScaledBoth(layoutParams, am_6, 0.13148148f, 0.067708336f, 0.6537037f, 0.0f);
		RelativeLayout relayout2 = (RelativeLayout) findViewById(R.id.layout_AM_L4);
		placeRowScaled(layoutParams, relayout2, 1.0f, 0.067708336f, 0.0f, 0.02f);
		Button am_7 = (Button) findViewById(R.id.am_7);
		placeViewScaledBoth(layoutParams, am_7, 0.13148148f, 0.067708336f, 0.11111111f, 0.0f);
		Button am_8 = (Button) findViewById(R.id.am_8);
		placeViewScaledBoth(layoutParams, am_8, 0.13148148f, 0.067708336f, 0.38518518f, 0.0f);
		Button am_9 = (Button) findViewById(R.id.am_9);
		placeViewScaledBoth(layoutParams, am_9, 0.13148148f, 0.067708336f, 0.6537037f, 0.0f);
		RelativeLayout relayout3 = (RelativeLayout) findViewById(R.id.layout_AM_L5);
		placeRowScaled(layoutParams, relayout3, 1.0f, 0.067708336f, 0.0f, 0.02f);
		Button am_10 = (Button) findViewById(R.id.am_10);
		placeViewScaledBoth(layoutParams, am_10, 0.13148148f, 0.067708336f, 0.11111111f, 0.0f);
		Button am_11 = (Button) findViewById(R.id.am_11);
		placeViewScaledBoth(layoutParams, am_11, 0.13148148f, 0.067708336f, 0.38518518f, 0.0f);
		Button am_12 = (Button) findViewById(R.id.am_12);
		placeViewScaledBoth(layoutParams, am_12, 0.13148148f, 0.067708336f, 0.6537037f, 0.0f);
		RelativeLayout relayout4 = (RelativeLayout) findViewById(R.id.layout_AM_L6);
		placeRowScaled(layoutParams, relayout4, 1.0f, 0.067708336f, 0.0f, 0.02f);
		Button am_13 = (Button) findViewById(R.id.am_13);
		placeViewScaledBoth(layoutParams, am_13, 0.13148148f, 0.067708336f, 0.11111111f, 0.0f);
		Button am_14 = (Button) findViewById(R.id.am_14);
		placeViewScaledBoth(layoutParams, am_14, 0.13148148f, 0.067708336f, 0.38518518f, 0.0f);
		Button am_15 = (Button) findViewById(R.id.am_15);
		placeViewScaledBoth(layoutParams, am_15, 0.13148148f, 0.067708336f, 0.6537037f, 0.0f);
		RelativeLayout relayout5 = (RelativeLayout) findViewById(R.id.layout_AM_L7);
		placeRowScaled(layoutParams, relayout5, 1.0f, 0.067708336f, 0.0f, 0.02f);
		Button am_16 = (Button) findViewById(R.id.am_16);
		placeViewScaledBoth(layoutParams, am_16, 0.13148148f, 0.067708336f, 0.11111111f, 0.0f);
		Button am_17 = (Button) findViewById(R.id.am_17);
		placeViewScaledBoth(layoutParams, am_17, 0.13148148f, 0.067708336f, 0.38518518f, 0.0f);
		Button am_18 = (Button) findViewById(R.id.am_18);
		placeViewScaledBoth(layoutParams, am_18, 0.13148148f, 0.067708336f, 0.6537037f, 0.0f);
	}
	// Sizes and positions of the audio page controls, given as fractions of the screen
	private void initAudioControls() {
		Button audioSpeakersA = (Button) this.findViewById(R.id.audio_SpeakersA);
		placeViewScaledBoth(this.layoutParams, audioSpeakersA, 0.13148148f, 0.067708336f, 0.11111111f, 0f);
		Button audioSpeakersB = (Button) this.findViewById(R.id.audio_SpeakersB);
		placeViewScaledBoth(this.layoutParams, audioSpeakersB, 0.13148148f, 0.067708336f, 0.38518518f, 0f);
		Button audioSpeakersC = (Button) this.findViewById(R.id.audio_SpeakersC);
		placeViewScaledBoth(this.layoutParams, audioSpeakersC, 0.13148148f, 0.067708336f, 0.6537037f, 0f);
		RelativeLayout audioLayout0 = (RelativeLayout) this.findViewById(R.id.audio_layout0);
		placeRelativeLayoutScaled(this.layoutParams, audioLayout0, 1.0f, 0.067708336f, 0f, 0f);
		Button audioLoudness = (Button) this.findViewById(R.id.audio_Loudness);
		placeViewScaledBoth(this.layoutParams, audioLoudness, 0.13148148f, 0.067708336f, 0.25f, 0f);
		Button audioEqualizerPop = (Button) this.findViewById(R.id.audio_EqualizerPop);
		placeViewScaledBoth(this.layoutParams, audioEqualizerPop, 0.13148148f, 0.067708336f, 0.5185185f, 0f);
		RelativeLayout audioLL1 = (RelativeLayout) this.findViewById(R.id.audio_LL1);
		// The four band rows step down by about 0.085 of the height each (0.0833, 0.1688, 0.2542,
		// 0.3396), each holding a label, a cut button, a slider track and a boost button.
		placeRelativeLayoutScaled(this.layoutParams, audioLL1, 1.0f, 0.08229167f, 0.018518519f, 0.083333336f);
		Button audioBass1 = (Button) this.findViewById(R.id.audio_bass1);
		placeViewScaledBoth(this.layoutParams, audioBass1, 0.09259259f, 0.067708336f, 0f, 0.009895833f);
		RelativeLayout audioLayout1 = (RelativeLayout) this.findViewById(R.id.audio_layout1);
		placeRelativeLayoutScaled(this.layoutParams, audioLayout1, 0.7777778f, 0.067708336f, 0.16666667f, 0.0072916667f);
		Button audioCut1 = (Button) this.findViewById(R.id.audio_cut1);
		placeViewScaledBoth(this.layoutParams, audioCut1, 0.11851852f, 0.08125f, 0.15277778f, 0f);
		Button audioBoost1 = (Button) this.findViewById(R.id.audio_boost1);
		placeViewScaledBoth(this.layoutParams, audioBoost1, 0.11851852f, 0.08125f, 0.75f, 0f);
		RelativeLayout audioMove1RL = (RelativeLayout) this.findViewById(R.id.audio_move1_RL);
		placeRelativeLayoutScaled(this.layoutParams, audioMove1RL, 0.2638889f, 0.021875f, 0.3888889f, 0.022916667f);
		ImageView audioMove1 = (ImageView) this.findViewById(R.id.audio_move1);
		placeViewScaledBoth(this.layoutParams, audioMove1, 0.14814815f, 0.021875f, 0f, 0f);
		Button audioBoost1Moving = (Button) this.findViewById(R.id.audio_boost1_moving);
		placeViewScaledBoth(this.layoutParams, audioBoost1Moving, 0.3037037f, 0.067708336f, 0.12037037f, 0f);
		RelativeLayout audioLL2 = (RelativeLayout) this.findViewById(R.id.audio_LL2);
		placeRelativeLayoutScaled(this.layoutParams, audioLL2, 1.0f, 0.08229167f, 0.018518519f, 0.16875f);
		Button audioBass2 = (Button) this.findViewById(R.id.audio_bass2);
		placeViewScaledBoth(this.layoutParams, audioBass2, 0.09259259f, 0.067708336f, 0f, 0.009895833f);
		RelativeLayout audioLayout2 = (RelativeLayout) this.findViewById(R.id.audio_layout2);
		placeRelativeLayoutScaled(this.layoutParams, audioLayout2, 0.7777778f, 0.067708336f, 0.16666667f, 0.0072916667f);
		Button audioCut2 = (Button) this.findViewById(R.id.audio_cut2);
		placeViewScaledBoth(this.layoutParams, audioCut2, 0.11851852f, 0.08125f, 0.15277778f, 0f);
		Button audioBoost2 = (Button) this.findViewById(R.id.audio_boost2);
		placeViewScaledBoth(this.layoutParams, audioBoost2, 0.11851852f, 0.08125f, 0.75f, 0f);
		RelativeLayout audioMove2RL = (RelativeLayout) this.findViewById(R.id.audio_move2_RL);
		placeRelativeLayoutScaled(this.layoutParams, audioMove2RL, 0.2638889f, 0.021875f, 0.3888889f, 0.022916667f);
		ImageView audioMove2 = (ImageView) this.findViewById(R.id.audio_move2);
		placeViewScaledBoth(this.layoutParams, audioMove2, 0.14814815f, 0.021875f, 0f, 0f);
		Button audioBoost2Moving = (Button) this.findViewById(R.id.audio_boost2_moving);
		placeViewScaledBoth(this.layoutParams, audioBoost2Moving, 0.3037037f, 0.067708336f, 0.12037037f, 0f);
		RelativeLayout audioLL3 = (RelativeLayout) this.findViewById(R.id.audio_LL3);
		placeRelativeLayoutScaled(this.layoutParams, audioLL3, 1.0f, 0.08229167f, 0.018518519f, 0.25416666f);
		Button audioBass3 = (Button) this.findViewById(R.id.audio_bass3);
		placeViewScaledBoth(this.layoutParams, audioBass3, 0.09259259f, 0.067708336f, 0f, 0.009895833f);
		RelativeLayout audioLayout3 = (RelativeLayout) this.findViewById(R.id.audio_layout3);
		placeRelativeLayoutScaled(this.layoutParams, audioLayout3, 0.7777778f, 0.067708336f, 0.16666667f, 0.0072916667f);
		Button audioCut3 = (Button) this.findViewById(R.id.audio_cut3);
		placeViewScaledBoth(this.layoutParams, audioCut3, 0.11851852f, 0.08125f, 0.15277778f, 0f);
		Button audioBoost3 = (Button) this.findViewById(R.id.audio_boost3);
		placeViewScaledBoth(this.layoutParams, audioBoost3, 0.11851852f, 0.08125f, 0.75f, 0f);
		RelativeLayout audioMove3RL = (RelativeLayout) this.findViewById(R.id.audio_move3_RL);
		placeRelativeLayoutScaled(this.layoutParams, audioMove3RL, 0.2638889f, 0.021875f, 0.3888889f, 0.022916667f);
		ImageView audioMove3 = (ImageView) this.findViewById(R.id.audio_move3);
		placeViewScaledBoth(this.layoutParams, audioMove3, 0.14814815f, 0.021875f, 0f, 0f);
		Button audioBoost3Moving = (Button) this.findViewById(R.id.audio_boost3_moving);
		placeViewScaledBoth(this.layoutParams, audioBoost3Moving, 0.3037037f, 0.067708336f, 0.12037037f, 0f);
		RelativeLayout audioLL4 = (RelativeLayout) this.findViewById(R.id.audio_LL4);
		placeRelativeLayoutScaled(this.layoutParams, audioLL4, 1.0f, 0.08229167f, 0.018518519f, 0.33958334f);
		Button audioBass4 = (Button) this.findViewById(R.id.audio_bass4);
		placeViewScaledBoth(this.layoutParams, audioBass4, 0.09259259f, 0.067708336f, 0f, 0.009895833f);
		RelativeLayout audioLayout4 = (RelativeLayout) this.findViewById(R.id.audio_layout4);
		placeRelativeLayoutScaled(this.layoutParams, audioLayout4, 0.7777778f, 0.067708336f, 0.16666667f, 0.0072916667f);
		Button audioCut4 = (Button) this.findViewById(R.id.audio_cut4);
		placeViewScaledBoth(this.layoutParams, audioCut4, 0.11851852f, 0.08125f, 0.15277778f, 0f);
		Button audioBoost4 = (Button) this.findViewById(R.id.audio_boost4);
		placeViewScaledBoth(this.layoutParams, audioBoost4, 0.11851852f, 0.08125f, 0.75f, 0f);
		RelativeLayout audioMove4RL = (RelativeLayout) this.findViewById(R.id.audio_move4_RL);
		placeRelativeLayoutScaled(this.layoutParams, audioMove4RL, 0.2638889f, 0.021875f, 0.3888889f, 0.022916667f);
		ImageView audioMove4 = (ImageView) this.findViewById(R.id.audio_move4);
		placeViewScaledBoth(this.layoutParams, audioMove4, 0.14814815f, 0.021875f, 0f, 0f);
		Button audioBoost4Moving = (Button) this.findViewById(R.id.audio_boost4_moving);
		placeViewScaledBoth(this.layoutParams, audioBoost4Moving, 0.3037037f, 0.067708336f, 0.12037037f, 0f);
		RelativeLayout audioLayout5 = (RelativeLayout) this.findViewById(R.id.audio_layout5);
		placeRelativeLayoutScaled(this.layoutParams, audioLayout5, 1.0f, 0.067708336f, 0f, 0.5260417f);
		Button audioAlarm = (Button) this.findViewById(R.id.audio_alarm);
		placeViewScaledBoth(this.layoutParams, audioAlarm, 0.13148148f, 0.067708336f, 0.25f, 0f);
		Button audioSleep = (Button) this.findViewById(R.id.audio_sleep);
		placeViewScaledBoth(this.layoutParams, audioSleep, 0.13148148f, 0.067708336f, 0.5185185f, 0f);
	}
	private void initDiscCdControls() {
		Button discCdIntro = (Button) this.findViewById(R.id.disc_cd_intro);
		placeViewScaledBoth(this.layoutParams, discCdIntro, 0.13148148f, 0.067708336f, 0.11111111f, 0f);
		Button discCdRandom = (Button) this.findViewById(R.id.disc_cd_random);
		placeViewScaledBoth(this.layoutParams, discCdRandom, 0.13148148f, 0.067708336f, 0.38518518f, 0f);
		Button discCdRepeat = (Button) this.findViewById(R.id.disc_cd_repeat);
		placeViewScaledBoth(this.layoutParams, discCdRepeat, 0.13148148f, 0.067708336f, 0.6537037f, 0f);
	}
	private void initDvdControls() {
		Button discCdDvdSetup = (Button) this.findViewById(R.id.disc_cd_dvd_setup);
		placeViewScaledBoth(this.layoutParams, discCdDvdSetup, 0.13148148f, 0.067708336f, 0.11111111f, 0f);
		Button discCdDvdMenu = (Button) this.findViewById(R.id.disc_cd_dvd_menu);
		placeViewScaledBoth(this.layoutParams, discCdDvdMenu, 0.13148148f, 0.067708336f, 0.38518518f, 0f);
		Button discCdDvdRepeat = (Button) this.findViewById(R.id.disc_cd_dvd_repeat);
		placeViewScaledBoth(this.layoutParams, discCdDvdRepeat, 0.13148148f, 0.067708336f, 0.6537037f, 0f);
		RelativeLayout discCdDvdL1 = (RelativeLayout) this.findViewById(R.id.disc_cd_dvd_L1);
		placeRowScaled(this.layoutParams, discCdDvdL1, 1.0f, 0.067708336f, 0f, 0.02f);
		Button discCdDvdTitleChapter = (Button) this.findViewById(R.id.disc_cd_dvd_titleChapter);
		placeViewScaledBoth(this.layoutParams, discCdDvdTitleChapter, 0.13148148f, 0.067708336f, 0.11111111f, 0f);
		Button discCdDvdSubtitle = (Button) this.findViewById(R.id.disc_cd_dvd_subtitle);
		placeViewScaledBoth(this.layoutParams, discCdDvdSubtitle, 0.13148148f, 0.067708336f, 0.38518518f, 0f);
		Button discCdDvdLanguage = (Button) this.findViewById(R.id.disc_cd_dvd_language);
		placeViewScaledBoth(this.layoutParams, discCdDvdLanguage, 0.13148148f, 0.067708336f, 0.6537037f, 0f);
		LinearLayout discCdDvdL2 = (LinearLayout) this.findViewById(R.id.disc_cd_dvd_L2);
		placeLinearLayout(this.layoutParams, discCdDvdL2, 1.0f, 0.067708336f, 0f, 0.04f);
		Button discCdDvd1 = (Button) this.findViewById(R.id.disc_cd_dvd_1);
		placeLinearView(this.layoutParams, discCdDvd1, 0.13148148f, 0.067708336f, 0.11111111f, 0f);
		Button discCdDvd2 = (Button) this.findViewById(R.id.disc_cd_dvd_2);
		placeLinearView(this.layoutParams, discCdDvd2, 0.13148148f, 0.067708336f, 0.037037037f, 0f);
		Button discCdDvd3 = (Button) this.findViewById(R.id.disc_cd_dvd_3);
		placeLinearView(this.layoutParams, discCdDvd3, 0.13148148f, 0.067708336f, 0.03888889f, 0f);
		LinearLayout discCdDvdL3 = (LinearLayout) this.findViewById(R.id.disc_cd_dvd_L3);
		placeLinearLayout(this.layoutParams, discCdDvdL3, 1.0f, 0.067708336f, 0f, 0.02f);
		Button discCdDvd4 = (Button) this.findViewById(R.id.disc_cd_dvd_4);
		placeLinearView(this.layoutParams, discCdDvd4, 0.13148148f, 0.067708336f, 0.11111111f, 0f);
		Button discCdDvd5 = (Button) this.findViewById(R.id.disc_cd_dvd_5);
		placeLinearView(this.layoutParams, discCdDvd5, 0.13148148f, 0.067708336f, 0.037037037f, 0f);
		Button discCdDvd6 = (Button) this.findViewById(R.id.disc_cd_dvd_6);
		placeLinearView(this.layoutParams, discCdDvd6, 0.13148148f, 0.067708336f, 0.03888889f, 0f);
		LinearLayout discCdDvdL4 = (LinearLayout) this.findViewById(R.id.disc_cd_dvd_L4);
		placeLinearLayout(this.layoutParams, discCdDvdL4, 1.0f, 0.067708336f, 0f, 0.02f);
		Button discCdDvd7 = (Button) this.findViewById(R.id.disc_cd_dvd_7);
		placeLinearView(this.layoutParams, discCdDvd7, 0.13148148f, 0.067708336f, 0.11111111f, 0f);
		Button discCdDvd8 = (Button) this.findViewById(R.id.disc_cd_dvd_8);
		placeLinearView(this.layoutParams, discCdDvd8, 0.13148148f, 0.067708336f, 0.037037037f, 0f);
		Button discCdDvd9 = (Button) this.findViewById(R.id.disc_cd_dvd_9);
		placeLinearView(this.layoutParams, discCdDvd9, 0.13148148f, 0.067708336f, 0.03888889f, 0f);
		LinearLayout discCdDvdL5 = (LinearLayout) this.findViewById(R.id.disc_cd_dvd_L5);
		placeLinearLayout(this.layoutParams, discCdDvdL5, 1.0f, 0.067708336f, 0f, 0.02f);
		Button discCdDvdDelete = (Button) this.findViewById(R.id.disc_cd_dvd_delete);
		placeLinearView(this.layoutParams, discCdDvdDelete, 0.13148148f, 0.067708336f, 0.11111111f, 0f);
		Button discCdDvd0 = (Button) this.findViewById(R.id.disc_cd_dvd_0);
		placeLinearView(this.layoutParams, discCdDvd0, 0.13148148f, 0.067708336f, 0.037037037f, 0f);
		Button discCdDvdEnter = (Button) this.findViewById(R.id.disc_cd_dvd_enter);
		placeLinearView(this.layoutParams, discCdDvdEnter, 0.13148148f, 0.067708336f, 0.03888889f, 0f);
		LinearLayout discCdDvdL6 = (LinearLayout) this.findViewById(R.id.disc_cd_dvd_L6);
		placeLinearLayout(this.layoutParams, discCdDvdL6, 1.0f, 0.067708336f, 0.0f, 0.04f);
		Button discCdDvdUp = (Button) this.findViewById(R.id.disc_cd_dvd_up);
		placeLinearView(this.layoutParams, discCdDvdUp, 0.13148148f, 0.067708336f, 0.38518518f, 0f);
		LinearLayout discCdDvdL7 = (LinearLayout) this.findViewById(R.id.disc_cd_dvd_L7);
		placeLinearLayout(this.layoutParams, discCdDvdL7, 1.0f, 0.067708336f, 0f, 0.02f);
		Button discCdDvdLeft = (Button) this.findViewById(R.id.disc_cd_dvd_left);
		placeLinearView(this.layoutParams, discCdDvdLeft, 0.13148148f, 0.067708336f, 0.11111111f, 0f);
		Button discCdDvdCenter = (Button) this.findViewById(R.id.disc_cd_dvd_center);
		placeLinearView(this.layoutParams, discCdDvdCenter, 0.13148148f, 0.067708336f, 0.037037037f, 0f);
		Button discCdDvdRight = (Button) this.findViewById(R.id.disc_cd_dvd_right);
		placeLinearView(this.layoutParams, discCdDvdRight, 0.13148148f, 0.067708336f, 0.03888889f, 0f);
		Button discCdDvdDown = (Button) this.findViewById(R.id.disc_cd_dvd_down);
		// The down key is the only keypad button with a nonzero top fraction, 0.02 of the height
		// times scale, below the up, left, center and right keys.
		placeLinearView(this.layoutParams, discCdDvdDown, 0.13148148f, 0.067708336f, 0.38518518f, 0.02f);
	}
	private void initDiscCdRControls() {
		Button discCdRIntro = (Button) this.findViewById(R.id.disc_cd_r_intro);
		placeViewScaledBoth(this.layoutParams, discCdRIntro, 0.13148148f, 0.067708336f, 0.11111111f, 0f);
		Button discCdRRandom = (Button) this.findViewById(R.id.disc_cd_r_random);
		placeViewScaledBoth(this.layoutParams, discCdRRandom, 0.13148148f, 0.067708336f, 0.38518518f, 0f);
		Button discCdRRepeat = (Button) this.findViewById(R.id.disc_cd_r_repeat);
		placeViewScaledBoth(this.layoutParams, discCdRRepeat, 0.13148148f, 0.067708336f, 0.6537037f, 0f);
		LinearLayout layoutDiscCdRL1 = (LinearLayout) this.findViewById(R.id.layout_DISC_CD_R_L1);
		placeLinearLayout(this.layoutParams, layoutDiscCdRL1, 1.0f, 0.067708336f, 0.11111111f, 0.02f);
		Button discCdRAlbums = (Button) this.findViewById(R.id.disc_cd_r_Albums);
		placeViewScaledBoth(this.layoutParams, discCdRAlbums, 0.44074073f, 0.067708336f, 0f, 0f);
		ImageButton discCdRMusicfloderLeft = (ImageButton) this.findViewById(R.id.disc_cd_r_musicfloder_left);
		// The folder arrows are squares of root height * 0.0677; the left one sits at 0.0025 and
		// the right one at 0.657 of the width.
		placeRelativeView(this.layoutParams, discCdRMusicfloderLeft, 0.067708336f, 0.0025f, 0f);
		ImageButton discCdRMusicfloderRight = (ImageButton) this.findViewById(R.id.disc_cd_r_musicfloder_right);
		placeRelativeView(this.layoutParams, discCdRMusicfloderRight, 0.067708336f, 0.6574074f, 0f);
		RelativeLayout layoutDiscCdRL2 = (RelativeLayout) this.findViewById(R.id.layout_DISC_CD_R_L2);
		placeRowScaled(this.layoutParams, layoutDiscCdRL2, 1.0f, 0.067708336f, 0f, 0.02f);
		Button discCdRAudio = (Button) this.findViewById(R.id.disc_cd_r_audio);
		placeViewScaledBoth(this.layoutParams, discCdRAudio, 0.13148148f, 0.067708336f, 0.11111111f, 0f);
		Button discCdRVideo = (Button) this.findViewById(R.id.disc_cd_r_video);
		placeViewScaledBoth(this.layoutParams, discCdRVideo, 0.13148148f, 0.067708336f, 0.38518518f, 0f);
		Button discCdRPhoto = (Button) this.findViewById(R.id.disc_cd_r_photo);
		placeViewScaledBoth(this.layoutParams, discCdRPhoto, 0.13148148f, 0.067708336f, 0.6537037f, 0f);
		ListView listViewDiscCdR = (ListView) this.findViewById(R.id.listView_disc_cd_r);
		placeLinearView(this.layoutParams, listViewDiscCdR, 0.9444444f, 0.69f, 0.027777778f, 0.0025f);
		LinearLayout layoutDiscCdRL3 = (LinearLayout) this.findViewById(R.id.layout_DISC_CD_R_L3);
		placeLinearLayout(this.layoutParams, layoutDiscCdRL3, 1.0f, 0.067708336f, 0.11111111f, 0.02f);
		Button discCdRPage = (Button) this.findViewById(R.id.disc_cd_r_page);
		placeViewScaledBoth(this.layoutParams, discCdRPage, 0.44074073f, 0.067708336f, 0f, 0f);
		ImageButton discCdRPageLeft = (ImageButton) this.findViewById(R.id.disc_cd_r_page_left);
		placeRelativeView(this.layoutParams, discCdRPageLeft, 0.067708336f, 0.0025f, 0f);
		ImageButton discCdRPageRight = (ImageButton) this.findViewById(R.id.disc_cd_r_page_right);
		placeRelativeView(this.layoutParams, discCdRPageRight, 0.067708336f, 0.6574074f, 0f);
	}
    private void initFmLayout(){

		// ---FM---

		Button fm_autostore = (Button) findViewById(R.id.fm_autostore);
		// The FM page uses the same three-column grid as the AM page, but its function buttons are
		// placed with placeViewScaledBoth, where the AM page uses placeLinearView.
		placeViewScaledBoth(layoutParams, fm_autostore, 0.13148148f,
				0.067708336f, 0.11111111f, 0.0f);
		Button fm_presetscan = (Button) findViewById(R.id.fm_presetscan);
		placeViewScaledBoth(layoutParams, fm_presetscan, 0.13148148f, 0.067708336f,
				0.38518518f, 0.0f);
		Button fm_pty = (Button) findViewById(R.id.fm_pty);
		placeViewScaledBoth(layoutParams, fm_pty, 0.13148148f, 0.067708336f, 0.6537037f,
				0.0f);

		RelativeLayout layout_FM_L2 = (RelativeLayout) findViewById(R.id.layout_FM_L2);
		placeRowScaled(layoutParams, layout_FM_L2, 1.0f, 0.067708336f,
				0.0f, 0.04f);
		Button fm_1 = (Button) findViewById(R.id.fm_1);
		placeViewScaledBoth(layoutParams, fm_1, 0.13148148f, 0.067708336f, 0.11111111f,
				0.0f);
		Button fm_2 = (Button) findViewById(R.id.fm_2);
		placeViewScaledBoth(layoutParams, fm_2, 0.13148148f, 0.067708336f, 0.38518518f,
				0.0f);
		Button fm_3 = (Button) findViewById(R.id.fm_3);
		placeViewScaledBoth(layoutParams, fm_3, 0.13148148f, 0.067708336f, 0.6537037f,
				0.0f);

		RelativeLayout layout_FM_L3 = (RelativeLayout) findViewById(R.id.layout_FM_L3);
		placeRowScaled(layoutParams, layout_FM_L3, 1.0f, 0.067708336f,
				0.0f, 0.02f);
		Button fm_4 = (Button) findViewById(R.id.fm_4);
		placeViewScaledBoth(layoutParams, fm_4, 0.13148148f, 0.067708336f, 0.11111111f,
				0.0f);
		Button fm_5 = (Button) findViewById(R.id.fm_5);
		placeViewScaledBoth(layoutParams, fm_5, 0.13148148f, 0.067708336f, 0.38518518f,
				0.0f);
		Button fm_6 = (Button) findViewById(R.id.fm_6);
		placeViewScaledBoth(layoutParams, fm_6, 0.13148148f, 0.067708336f, 0.6537037f,
				0.0f);

		RelativeLayout layout_FM_L4 = (RelativeLayout) findViewById(R.id.layout_FM_L4);
		placeRowScaled(layoutParams, layout_FM_L4, 1.0f, 0.067708336f,
				0.0f, 0.02f);
		Button fm_7 = (Button) findViewById(R.id.fm_7);
		placeViewScaledBoth(layoutParams, fm_7, 0.13148148f, 0.067708336f, 0.11111111f,
				0.0f);
		Button fm_8 = (Button) findViewById(R.id.fm_8);
		placeViewScaledBoth(layoutParams, fm_8, 0.13148148f, 0.067708336f, 0.38518518f,
				0.0f);
		Button fm_9 = (Button) findViewById(R.id.fm_9);
		placeViewScaledBoth(layoutParams, fm_9, 0.13148148f, 0.067708336f, 0.6537037f,
				0.0f);

		RelativeLayout layout_FM_L5 = (RelativeLayout) findViewById(R.id.layout_FM_L5);
		placeRowScaled(layoutParams, layout_FM_L5, 1.0f, 0.067708336f,
				0.0f, 0.02f);
		Button fm_10 = (Button) findViewById(R.id.fm_10);
		placeViewScaledBoth(layoutParams, fm_10, 0.13148148f, 0.067708336f, 0.11111111f,
				0.0f);
		Button fm_11 = (Button) findViewById(R.id.fm_11);
		placeViewScaledBoth(layoutParams, fm_11, 0.13148148f, 0.067708336f, 0.38518518f,
				0.0f);
		Button fm_12 = (Button) findViewById(R.id.fm_12);
		placeViewScaledBoth(layoutParams, fm_12, 0.13148148f, 0.067708336f, 0.6537037f,
				0.0f);

		RelativeLayout layout_FM_L6 = (RelativeLayout) findViewById(R.id.layout_FM_L6);
		placeRowScaled(layoutParams, layout_FM_L6, 1.0f, 0.067708336f,
				0.0f, 0.02f);
		Button fm_13 = (Button) findViewById(R.id.fm_13);
		placeViewScaledBoth(layoutParams, fm_13, 0.13148148f, 0.067708336f, 0.11111111f,
				0.0f);
		Button fm_14 = (Button) findViewById(R.id.fm_14);
		placeViewScaledBoth(layoutParams, fm_14, 0.13148148f, 0.067708336f, 0.38518518f,
				0.0f);
		Button fm_15 = (Button) findViewById(R.id.fm_15);
		placeViewScaledBoth(layoutParams, fm_15, 0.13148148f, 0.067708336f, 0.6537037f,
				0.0f);

		RelativeLayout layout_FM_L7 = (RelativeLayout) findViewById(R.id.layout_FM_L7);
		placeRowScaled(layoutParams, layout_FM_L7, 1.0f, 0.067708336f,
				0.0f, 0.02f);
		Button fm_16 = (Button) findViewById(R.id.fm_16);
		placeViewScaledBoth(layoutParams, fm_16, 0.13148148f, 0.067708336f, 0.11111111f,
				0.0f);
		Button fm_17 = (Button) findViewById(R.id.fm_17);
		placeViewScaledBoth(layoutParams, fm_17, 0.13148148f, 0.067708336f, 0.38518518f,
				0.0f);
		Button fm_18 = (Button) findViewById(R.id.fm_18);
		placeViewScaledBoth(layoutParams, fm_18, 0.13148148f, 0.067708336f, 0.6537037f,
				0.0f);
	}
	private void initFmPtyLayout(){
		// ---FM PTY---
		
		Button fm_pty_store = (Button) findViewById(R.id.fm_pty_Store);
		placeViewScaledBoth(layoutParams, fm_pty_store, 0.13148148f, 0.067708336f, 0.11111111f,
				0.0f);
		Button fm_pty_scan = (Button) findViewById(R.id.fm_pty_Scan);
		placeViewScaledBoth(layoutParams, fm_pty_scan, 0.13148148f, 0.067708336f,
				0.38518518f, 0.0f);
		Button fm_pty = (Button) findViewById(R.id.fm_pty_PTY);
		placeViewScaledBoth(layoutParams, fm_pty, 0.13148148f, 0.067708336f, 0.6537037f,
				0.0f);
		
		ListView listView_fm_pty = (ListView) findViewById(R.id.listView_fm_pty);
		placeLinearView(layoutParams, listView_fm_pty, 0.9444444f, 0.4f,
				0.027777778f, 0.0026041667f);

		LinearLayout F2_layout2 = (LinearLayout) findViewById(R.id.layout_FM_PTY_L2);
		// The page bar is a LinearLayout given RelativeLayout params, with its height and top
		// scaled.
		placeRelativeViewScaled(layoutParams, F2_layout2, 0.7685185f,
				0.067708336f, 0.11111111f, 0.01f);

		ImageButton page_left = (ImageButton) findViewById(R.id.fm_pty_page_left);
		placeRelativeView(layoutParams, page_left, 0.067708336f, 0.0f, 0.0f);
		ImageButton page_right = (ImageButton) findViewById(R.id.fm_pty_page_right);
		placeRelativeView(layoutParams, page_right, 0.067708336f, 0.6574074f, 0.0f);
	}
	private void initSirius0Layout(){
	
		//---Sirius R0---
		
		Button categories = (Button) findViewById(R.id.sirius0_categories);
		placeViewScaledBoth(layoutParams, categories, 0.13148148f, 0.067708336f, 0.11111111f,
				0.0f);
		Button presets = (Button) findViewById(R.id.sirius0_presets);
		placeViewScaledBoth(layoutParams, presets, 0.13148148f, 0.067708336f, 0.38518518f,
				0.0f);
		Button scan = (Button) findViewById(R.id.sirius0_scan);
		placeViewScaledBoth(layoutParams, scan, 0.13148148f, 0.067708336f, 0.6537037f,
				0.0f);
		// The scan button's background becomes a state list: presetscan_btn when enabled, the _h
		// image while pressed or focused, and presetscan_btn again for the window-focused entry.
		scan.setBackground(createStateDrawable(this,
                R.drawable.presetscan_btn, R.drawable.presetscan_btn_h,
				R.drawable.presetscan_btn_h, R.drawable.presetscan_btn));
		
		RelativeLayout RL = (RelativeLayout) findViewById(R.id.sirius0_L1);
		placeRowScaled(layoutParams, RL, 1.0f, 0.067708336f,
				0.0f, 0.02f);
		
		ImageView bg = (ImageView) findViewById(R.id.sirius0_direct_bg);
		// The channel entry box is an image and a text view placed at the same left margin; the
		// text is 0.022 of the height narrower than the image.
		placeViewScaledBoth(layoutParams, bg, 0.2851852f, 0.067708336f, 0.11111111f, 0.0f);
		
		TextView tx = (TextView) findViewById(R.id.sirius0_direct_tx);
		placeViewScaledBoth(layoutParams, tx, 0.26296297f, 0.067708336f, 0.11111111f, 0.0f);
		
		Button direct = (Button) findViewById(R.id.sirius0_direct);
		placeViewScaledBoth(layoutParams, direct, 0.13148148f, 0.067708336f, 0.6537037f,
				0.0f);
		
		RelativeLayout L2 = (RelativeLayout) findViewById(R.id.sirius0_L2);
		placeRowScaled(layoutParams, L2, 1.0f, 0.067708336f, 0.0f, 0.02f);
		Button sirius0_1 = (Button) findViewById(R.id.sirius0_1);
		placeViewScaledBoth(layoutParams, sirius0_1, 0.13148148f, 0.067708336f, 0.11111111f, 0.0f);
		Button sirius0_2 = (Button) findViewById(R.id.sirius0_2);
		placeViewScaledBoth(layoutParams, sirius0_2, 0.13148148f, 0.067708336f, 0.38518518f, 0.0f);
		Button sirius0_3 = (Button) findViewById(R.id.sirius0_3);
		placeViewScaledBoth(layoutParams, sirius0_3, 0.13148148f, 0.067708336f, 0.6537037f, 0.0f);
		
		RelativeLayout L3 = (RelativeLayout) findViewById(R.id.sirius0_L3);
		placeRowScaled(layoutParams, L3, 1.0f, 0.067708336f, 0.0f, 0.02f);
		Button sirius0_4 = (Button) findViewById(R.id.sirius0_4);
		placeViewScaledBoth(layoutParams, sirius0_4, 0.13148148f, 0.067708336f, 0.11111111f, 0.0f);
		Button sirius0_5 = (Button) findViewById(R.id.sirius0_5);
		placeViewScaledBoth(layoutParams, sirius0_5, 0.13148148f, 0.067708336f, 0.38518518f, 0.0f);
		Button sirius0_6 = (Button) findViewById(R.id.sirius0_6);
		placeViewScaledBoth(layoutParams, sirius0_6, 0.13148148f, 0.067708336f, 0.6537037f, 0.0f);
		
		RelativeLayout L4 = (RelativeLayout) findViewById(R.id.sirius0_L4);
		placeRowScaled(layoutParams, L4, 1.0f, 0.067708336f, 0.0f, 0.02f);
		Button sirius0_7 = (Button) findViewById(R.id.sirius0_7);
		placeViewScaledBoth(layoutParams, sirius0_7, 0.13148148f, 0.067708336f, 0.11111111f, 0.0f);
		Button sirius0_8 = (Button) findViewById(R.id.sirius0_8);
		placeViewScaledBoth(layoutParams, sirius0_8, 0.13148148f, 0.067708336f, 0.38518518f, 0.0f);
		Button sirius0_9 = (Button) findViewById(R.id.sirius0_9);
		placeViewScaledBoth(layoutParams, sirius0_9, 0.13148148f, 0.067708336f, 0.6537037f, 0.0f);
		
		RelativeLayout L5 = (RelativeLayout) findViewById(R.id.sirius0_L5);
		placeRowScaled(layoutParams, L5, 1.0f, 0.067708336f, 0.0f, 0.02f);
		Button sirius0_delete = (Button) findViewById(R.id.sirius0_delete);
		placeViewScaledBoth(layoutParams, sirius0_delete, 0.13148148f, 0.067708336f, 0.11111111f, 0.0f);
		Button sirius0_0 = (Button) findViewById(R.id.sirius0_0);
		placeViewScaledBoth(layoutParams, sirius0_0, 0.13148148f, 0.067708336f, 0.38518518f, 0.0f);
		Button sirius0_enter = (Button) findViewById(R.id.sirius0_enter);
		placeViewScaledBoth(layoutParams, sirius0_enter, 0.13148148f, 0.067708336f, 0.6537037f, 0.0f);
	}

	private void initSirius1Layout(){
		//---Sirius R1---
		
		Button sirius1_categories = (Button) findViewById(R.id.sirius1_categories);
		placeViewScaledBoth(layoutParams, sirius1_categories, 0.13148148f, 0.067708336f, 0.11111111f,
				0.0f);
		Button sirius1_presets = (Button) findViewById(R.id.sirius1_presets);
		placeViewScaledBoth(layoutParams, sirius1_presets, 0.13148148f, 0.067708336f, 0.38518518f,
				0.0f);
		Button sirius1_scan = (Button) findViewById(R.id.sirius1_scan);
		placeViewScaledBoth(layoutParams, sirius1_scan, 0.13148148f, 0.067708336f, 0.6537037f,
				0.0f);
		sirius1_scan.setBackground(createStateDrawable(this,
                R.drawable.presetscan_btn, R.drawable.presetscan_btn_h,
				R.drawable.presetscan_btn_h, R.drawable.presetscan_btn));
		
		
		RelativeLayout sirius1_RL = (RelativeLayout) findViewById(R.id.sirius1_RL);
		placeRowScaled(layoutParams, sirius1_RL, 0.775f, 0.067708336f,
				0.11111111f, 0.02f);
		
		TextView sirius1_Albums = (TextView) findViewById(R.id.sirius1_Albums);
		placeViewScaledBoth(layoutParams, sirius1_Albums, 0.32407406f, 0.041666668f,
				0.09537037f, 0.013020833f);
				
		ImageButton folder_left = (ImageButton) findViewById(R.id.sirius1_folder_left);
		placeRelativeView(layoutParams, folder_left, 0.067708336f, 0.0f, 0.0f);
		ImageButton folder_right = (ImageButton) findViewById(R.id.sirius1_folder_right);
		placeRelativeView(layoutParams, folder_right, 0.067708336f, 0.6574074f, 0.0f);

		RelativeLayout sirius1_RL2 = (RelativeLayout) findViewById(R.id.sirius1_RL2);
		placeRowScaled(layoutParams, sirius1_RL2, 1.0f, 0.067708336f,
				0.0f, 0.02f);
						
		Button sirius1_info = (Button) findViewById(R.id.sirius1_info);
		placeViewScaledBoth(layoutParams, sirius1_info, 0.13148148f, 0.067708336f,
				0.11111111f, 0.0f);
		// The info button gets the same kind of state list, with info_btn and info_btn_h.
		sirius1_info.setBackground(createStateDrawable(this,
                R.drawable.info_btn, R.drawable.info_btn_h,
				R.drawable.info_btn_h, R.drawable.info_btn));
		
		Button sirius1_direct = (Button) findViewById(R.id.sirius1_direct);
		placeViewScaledBoth(layoutParams, sirius1_direct, 0.13148148f, 0.067708336f, 0.6537037f, 0.0f);
					
		ListView listView_sirius1 = (ListView) findViewById(R.id.listView_sirius1);
		// The list box is 0.375 of the height times scale, the same value used for the second
		// sirius list.
		placeLinearView(layoutParams, listView_sirius1, 0.9444444f, 0.375f,
				0.027777778f, 0.00083333335f);
		
		LinearLayout sirius1_L2 = (LinearLayout) findViewById(R.id.layout_sirius1_L2);
		placeRelativeViewScaled(layoutParams, sirius1_L2, 0.7685185f,
				0.067708336f, 0.11111111f, 0.01f);

		ImageButton page_left = (ImageButton) findViewById(R.id.sirius1_page_left);
		placeRelativeView(layoutParams, page_left, 0.067708336f, 0.0f, 0.0f);
		ImageButton page_right = (ImageButton) findViewById(R.id.sirius1_page_right);
		placeRelativeView(layoutParams, page_right, 0.067708336f, 0.6574074f, 0.0f);
	}
	private void initSirius2Layout(){

		//---Sirius R2---
		
		Button sirius2_categories = (Button) findViewById(R.id.sirius2_categories);
		placeViewScaledBoth(layoutParams, sirius2_categories, 0.13148148f, 0.067708336f, 0.11111111f,
				0.0f);
		Button sirius2_presets = (Button) findViewById(R.id.sirius2_presets);
		placeViewScaledBoth(layoutParams, sirius2_presets, 0.13148148f, 0.067708336f, 0.38518518f,
				0.0f);
		Button sirius2_scan = (Button) findViewById(R.id.sirius2_scan);
		placeViewScaledBoth(layoutParams, sirius2_scan, 0.13148148f, 0.067708336f, 0.6537037f,
				0.0f);
		sirius2_scan.setBackground(createStateDrawable(this,
                R.drawable.presetscan_btn, R.drawable.presetscan_btn_h,
				R.drawable.presetscan_btn_h, R.drawable.presetscan_btn));
		
		RelativeLayout sirius2_RL = (RelativeLayout) findViewById(R.id.sirius2_RL);
		placeRowScaled(layoutParams, sirius2_RL, 0.775f, 0.067708336f,
				0.11111111f, 0.02f);
				
		ImageButton folder_left = (ImageButton) findViewById(R.id.sirius2_folder_left);
		placeRelativeView(layoutParams, folder_left, 0.067708336f, 0.0f, 0.0f);
		ImageButton folder_right = (ImageButton) findViewById(R.id.sirius2_folder_right);
		placeRelativeView(layoutParams, folder_right, 0.067708336f, 0.6574074f, 0.0f);

		RelativeLayout sirius2_RL2 = (RelativeLayout) findViewById(R.id.sirius2_RL2);
		placeRowScaled(layoutParams, sirius2_RL2, 1.0f, 0.067708336f,
				0.0f, 0.02f);
						
		Button sirius2_info = (Button) findViewById(R.id.sirius2_info);
		placeViewScaledBoth(layoutParams, sirius2_info, 0.13148148f, 0.067708336f,
				0.11111111f, 0.0f);
		sirius2_info.setBackground(createStateDrawable(this,
                R.drawable.info_btn, R.drawable.info_btn_h,
				R.drawable.info_btn_h, R.drawable.info_btn));
		
		Button sirius2_direct = (Button) findViewById(R.id.sirius2_direct);
		placeViewScaledBoth(layoutParams, sirius2_direct, 0.13148148f, 0.067708336f, 0.6537037f, 0.0f);
					
		ListView listView_sirius2 = (ListView) findViewById(R.id.listView_sirius2);
		placeLinearView(layoutParams, listView_sirius2, 0.9444444f, 0.375f,
				0.027777778f, 0.00083333335f);
		
		
		LinearLayout sirius2_L2 = (LinearLayout) findViewById(R.id.layout_sirius2_L2);
		placeRelativeViewScaled(layoutParams, sirius2_L2, 0.7685185f,
				0.067708336f, 0.11111111f, 0.01f);
						
		ImageButton page_left = (ImageButton) findViewById(R.id.sirius2_page_left);
		placeRelativeView(layoutParams, page_left, 0.067708336f, 0.0f, 0.0f);
		ImageButton page_right = (ImageButton) findViewById(R.id.sirius2_page_right);
		placeRelativeView(layoutParams, page_right, 0.067708336f, 0.6574074f, 0.0f);
	}
			
	private ImageView usbIcon;
	private ImageView statusIcon;
	private ImageView modeIndicator;

	private void setUpLayoutSirius() {
		LinearLayout siriusFmPsTop = (LinearLayout) findViewById(R.id.layout_sirius_ps);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Only margins are set: 10/1920 of the width and 400/1920 of the height. On 1080 x 1920
		// that is 5 px left and 400 px down.
		params.setMargins((int) (layoutParams.width * 10 / 1920f), (int) (layoutParams.height * 400 / 1920f), 0, 0);
		siriusFmPsTop.setLayoutParams(params);

		LinearLayout siriusPsLeftRL = (LinearLayout) findViewById(R.id.sirius_ps_Ly);
		placeLinearLayout(layoutParams, siriusPsLeftRL, 0.8229167f, 0.5240741f, 0.0875f, 0.010416667f);
		
		TextView siriusText = (TextView) findViewById(R.id.sirius_ps_text_channel);
		placeLinearView(layoutParams, siriusText, 1f, 0.03125f, 0.0f, 0.018518519f);
		
		TextView siriusTextC = (TextView) findViewById(R.id.sirius_ps_text_code);
		placeLinearView(layoutParams, siriusTextC, 1f, 0.03125f, 0.0f, 0.0f);

		RelativeLayout siriusPsLayout1 = (RelativeLayout) findViewById(R.id.sirius_ps_L1);
		placeRelativeLayout(layoutParams, siriusPsLayout1, 0.7962963f, 0.067708336f, 0.f, 0.02f);
		
		ImageView psBgLayout = (ImageView) findViewById(R.id.sirius_ps_direct_bg);
		placeViewScaledBoth(layoutParams, psBgLayout, 0.7962963f, 0.067708336f, 0.018518519f, 0.f);
		
		TextView psDirectTx = (TextView) findViewById(R.id.sirius_ps_direct_tx);
		placeViewScaledBoth(layoutParams, psDirectTx, 0.7962963f, 0.067708336f, 0.018518519f, 0.f);
		
		RelativeLayout l2 = (RelativeLayout) findViewById(R.id.sirius_ps_L2);
		placeRelativeLayout(layoutParams, l2, 1f, 0.065104164f, 0.0f, 0.02f);
		
		Button selectButton1 = (Button) findViewById(R.id.sirius_ps_1);
		placeViewScaledBoth(layoutParams, selectButton1, 0.13148148f, 0.067708336f, 0.018518519f, 0);
		
		Button selectButton2 = (Button) findViewById(R.id.sirius_ps_2);
		placeViewScaledBoth(layoutParams, selectButton2, 0.13148148f, 0.067708336f, 0.29259259f, 0);
		
		Button selectButton3 = (Button) findViewById(R.id.sirius_ps_3);
		placeViewScaledBoth(layoutParams, selectButton3, 0.13148148f, 0.067708336f, 0.5611111f, 0);

		RelativeLayout l3 = (RelativeLayout) findViewById(R.id.sirius_ps_L3);
		placeRelativeLayout(layoutParams, l3, 1f, 0.065104164f, 0.0f, 0.02f);
		
		Button selectButton4 = (Button) findViewById(R.id.sirius_ps_4);
		placeViewScaledBoth(layoutParams, selectButton4, 0.13148148f, 0.067708336f, 0.018518519f, 0);
		
		Button selectButton5 = (Button) findViewById(R.id.sirius_ps_5);
		placeViewScaledBoth(layoutParams, selectButton5, 0.13148148f, 0.067708336f, 0.29259259f, 0);
		
		Button selectButton6 = (Button) findViewById(R.id.sirius_ps_6);
		placeViewScaledBoth(layoutParams, selectButton6, 0.13148148f, 0.067708336f, 0.5611111f, 0);

		RelativeLayout l4 = (RelativeLayout) findViewById(R.id.sirius_ps_L4);
		placeRelativeLayout(layoutParams, l4, 1f, 0.065104164f, 0.0f, 0.02f);
		
		Button selectButton7 = (Button) findViewById(R.id.sirius_ps_7);
		placeViewScaledBoth(layoutParams, selectButton7, 0.13148148f, 0.067708336f, 0.018518519f, 0);
		
		Button selectButton8 = (Button) findViewById(R.id.sirius_ps_8);
		placeViewScaledBoth(layoutParams, selectButton8, 0.13148148f, 0.067708336f, 0.29259259f, 0);
		
		Button selectButton9 = (Button) findViewById(R.id.sirius_ps_9);
		placeViewScaledBoth(layoutParams, selectButton9, 0.13148148f, 0.067708336f, 0.5611111f, 0);

		RelativeLayout l5 = (RelativeLayout) findViewById(R.id.sirius_ps_L5);
		placeRelativeLayout(layoutParams, l5, 1f, 0.065104164f, 0.0f, 0.02f);
		
		Button selectButton10 = (Button) findViewById(R.id.sirius_ps_delete);
		placeViewScaledBoth(layoutParams, selectButton10, 0.13148148f, 0.067708336f, 0.018518519f, 0);
		
		Button selectButton11 = (Button) findViewById(R.id.sirius_ps_0);
		placeViewScaledBoth(layoutParams, selectButton11, 0.13148148f, 0.067708336f, 0.29259259f, 0);
		
		Button selectButton12 = (Button) findViewById(R.id.sirius_ps_enter);
		placeViewScaledBoth(layoutParams, selectButton12, 0.13148148f, 0.067708336f, 0.5611111f, 0);

	}

	private void setUpLayoutUsb1() {

		Button usbButton4 = (Button) findViewById(R.id.usb1_intro);
		placeViewScaledBoth(layoutParams, usbButton4, 0.13148148f, 0.067708336f, 0.11111111f, 0);
		
		Button usbButton7 = (Button) findViewById(R.id.usb1_random);
		placeViewScaledBoth(layoutParams, usbButton7, 0.13148148f, 0.067708336f, 0.38518518f, 0);

		Button usbButton6 = (Button) findViewById(R.id.usb1_repeat);
		placeViewScaledBoth(layoutParams, usbButton6, 0.13148148f, 0.067708336f, 0.6537037f, 0);

		LinearLayout LinearLayoutTop = (LinearLayout) findViewById(R.id.usb1_L1);
		placeLinearLayout(layoutParams, LinearLayoutTop, 1f, 0.067708336f, 0.11111111f, 0.02f);

		RelativeLayout fRLayout = (RelativeLayout) findViewById(R.id.usb1_RL);
		placeRelativeLayout(layoutParams, fRLayout, 0.77592593f, 0.067708336f, 0.0018518518f, 0);
		
		TextView usbAlbum = (TextView) findViewById(R.id.usb1_Albums);
		placeViewScaledBoth(layoutParams, usbAlbum, 0.32407406f, 0.041666668f, 0.09537037f, 0.013020833f);

		ImageButton imageFolderButton = (ImageButton) findViewById(R.id.usb1_folder_left);
		placeRelativeView(layoutParams, imageFolderButton, 0.067708336f, 0, 0);

		ImageButton imageFolderButton2 = (ImageButton) findViewById(R.id.usb1_folder_right);
		placeRelativeView(layoutParams, imageFolderButton2, 0.067708336f, 0.6574074f, 0);

		ListView discListView = (ListView) findViewById(R.id.listView_usb1);
		// The USB track list takes 0.7 of the height times scale; the iPod list uses 0.625 and the
		// disc CD-R list 0.69.
		placeLinearView(layoutParams, discListView, 0.9444444f, 0.7f, 0.027777778f, 0.00083333335f);

		LinearLayout LinearLayoutButton = (LinearLayout) findViewById(R.id.layout_USB1_L2);
		placeLinearLayout(layoutParams, LinearLayoutButton, 0.7685185f, 0.067708336f, 0.11111111f, 0.01f);

		ImageButton pageButton1 = (ImageButton) findViewById(R.id.usb1_page_left);
		placeRelativeView(layoutParams, pageButton1, 0.067708336f, 0, 0);

		ImageButton pageButton2 = (ImageButton) findViewById(R.id.usb1_page_right);
		placeRelativeView(layoutParams, pageButton2, 0.067708336f, 0.6574074f, 0);

	}

	private void setUpLayoutUsbIpod() {
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.usb_ipod_L1);
		placeRelativeLayout(layoutParams, rl, 1f, 0.06979167f, 0.11111111f, 0.02f);
		
		RelativeLayout rlus = (RelativeLayout) findViewById(R.id.usb_ipod_RL);
		placeRowScaled(layoutParams, rlus, 0.77592593f, 0.06979167f, 0.0037037036f, 0.0f);
		
		TextView usbFolderText = (TextView) findViewById(R.id.usb_ipod_Folder);
		placeViewScaledBoth(layoutParams, usbFolderText, 0.32407406f, 0.041666668f, 0.09537037f, 0.013020833f);
		
		ImageButton imageButton1 = (ImageButton) findViewById(R.id.usb1_ipod_folder_left);
		placeRelativeView(layoutParams, imageButton1, 0.067708336f, 0f, 0f);

		ImageButton imageButton2 = (ImageButton) findViewById(R.id.usb1_ipod_folder_right);
		placeRelativeView(layoutParams, imageButton2, 0.067708336f, 0.6574074f, 0f);

		RelativeLayout rlRtop = (RelativeLayout) findViewById(R.id.usb_ipod_L0);
		placeRelativeLayout(layoutParams, rlRtop, 1f, 0.067708336f, 0.0f, 0.0f);
		
		Button usb1ipodButton2 = (Button) findViewById(R.id.usb1_ipod_return);
		placeViewScaledBoth(layoutParams, usb1ipodButton2, 0.13148148f, 0.067708336f, 0.11111111f, 0);
		// The fourth drawable, return_btn_l, is the window-focused entry; by createStateDrawable's
		// order a disabled return button in a focused window shows it.
		usb1ipodButton2.setBackground(createStateDrawable(this, R.drawable.return_btn, R.drawable.return_btn_h, R.drawable.return_btn_h, R.drawable.return_btn_l));
		
		Button usb1ipodButton7 = (Button) findViewById(R.id.usb1_ipod_random);
		placeViewScaledBoth(layoutParams, usb1ipodButton7, 0.13148148f, 0.067708336f, 0.38518518f, 0);

		Button usb1ipodButton6 = (Button) findViewById(R.id.usb1_ipod_repeat);
		placeViewScaledBoth(layoutParams, usb1ipodButton6, 0.13148148f, 0.067708336f, 0.6537037f, 0);
		
		TextView hits = (TextView) findViewById(R.id.usb_ipod_hits);
		
		RelativeLayout rlHits = (RelativeLayout) findViewById(R.id.usb_ipod_layout_hits);
		placeRelativeLayout(layoutParams, rlHits, 1f, 0.05f, 0f, 0.01875f);
		
		ListView switchList = (ListView) findViewById(R.id.listView_usb1_ipod);
		placeLinearView(layoutParams, switchList, 0.9444444f, 0.625f, 0.027777778f, 0.0075f);
		
		LinearLayout leftLayout = (LinearLayout) findViewById(R.id.usb_ipod_L2);
		placeLinearLayout(layoutParams, leftLayout, 0.7685185f, 0.067708336f, 0.11111111f, 0.01f);
		
		ImageButton thumbPreviousButton = (ImageButton) findViewById(R.id.usb1_ipod_page_left);
		placeRelativeView(layoutParams, thumbPreviousButton, 0.067708336f, 0f, 0f);

		ImageButton thumbNextButton = (ImageButton) findViewById(R.id.usb1_ipod_page_right);
		placeRelativeView(layoutParams, thumbNextButton, 0.067708336f, 0.6574074f, 0f);
		
	}

	private void setUpLayoutWeatherPanel() {

		Button weatherButton1 = (Button) findViewById(R.id.weather_wx1);
		placeLinearView(layoutParams, weatherButton1, 0.13148148f, 0.067708336f, 0.11111111f, 0);
		
		Button weatherButton2 = (Button) findViewById(R.id.weather_wx2);
		placeLinearView(layoutParams, weatherButton2, 0.13148148f, 0.067708336f, 0.037037037f, 0);
		
		Button weatherButton3 = (Button) findViewById(R.id.weather_wx3);
		placeLinearView(layoutParams, weatherButton3, 0.13148148f, 0.067708336f, 0.037037037f, 0);

		LinearLayout LinearLayoutTop = (LinearLayout) findViewById(R.id.layout_Weather_L2);
		placeLinearLayout(layoutParams, LinearLayoutTop, 1f, 0.067708336f, 0f, 0.02f);
		
		Button weatherButton4 = (Button) findViewById(R.id.weather_wx4);
		placeLinearView(layoutParams, weatherButton4, 0.13148148f, 0.067708336f, 0.11111111f, 0);
		
		Button weatherButton5 = (Button) findViewById(R.id.weather_wx5);
		placeLinearView(layoutParams, weatherButton5, 0.13148148f, 0.067708336f, 0.037037037f, 0);
		
		Button weatherButton6 = (Button) findViewById(R.id.weather_wx6);
		placeLinearView(layoutParams, weatherButton6, 0.13148148f, 0.067708336f, 0.037037037f, 0);

		LinearLayout LinearLayoutButton = (LinearLayout) findViewById(R.id.layout_Weather_L3);
		placeLinearLayout(layoutParams, LinearLayoutButton, 1f, 0.067708336f, 0f, 0.02f);
		
		Button weatherButton7 = (Button) findViewById(R.id.weather_wx7);
		placeLinearView(layoutParams, weatherButton7, 0.13148148f, 0.067708336f, 0.37962964f, 0);

	}

	final void resetPresetLabels() {
		// Overwrites AM indices 2 to 7, the first of the two blocks setPresetLabels wrote; indices
		// 8 to 13 keep their frequencies.
		Button[] views = ActivityViewLocator.getInstance(this).getAmButtons();
		views[2].setText("Empty");
		views[3].setText("Empty");
		views[4].setText("Empty");
		views[5].setText("Empty");
		views[6].setText("Empty");
		views[7].setText("Empty");
	}

	final void resetExtendedLabels() {
		// Covers all eighteen FM labels, indices 3 to 20, the same range setFmPresetLabels writes.
		Button[] buttons = ActivityViewLocator.getInstance(this).getFmButtons();
		buttons[3].setText("Empty");
		buttons[4].setText("Empty");
		buttons[5].setText("Empty");
		buttons[6].setText("Empty");
		buttons[7].setText("Empty");
		buttons[8].setText("Empty");
		buttons[9].setText("Empty");
		buttons[10].setText("Empty");
		buttons[11].setText("Empty");
		buttons[12].setText("Empty");
		buttons[13].setText("Empty");
		buttons[14].setText("Empty");
		buttons[15].setText("Empty");
		buttons[16].setText("Empty");
		buttons[17].setText("Empty");
		buttons[18].setText("Empty");
		buttons[19].setText("Empty");
		buttons[20].setText("Empty");
	}

	// onClick and onCreate pair this with showing the volume bar and disabling the six power,
	// audio and setting icons.
	private void hideBottomLayouts() {
		findViewById(R.id.layout_bottom_setting).setVisibility(View.INVISIBLE);
		findViewById(R.id.layout_bottom_audio).setVisibility(View.INVISIBLE);
		findViewById(R.id.layout_bottom_power).setVisibility(View.INVISIBLE);
	}

	private void showBottomLayouts() {
		findViewById(R.id.layout_bottom_setting).setVisibility(View.VISIBLE);
		findViewById(R.id.layout_bottom_audio).setVisibility(View.VISIBLE);
		findViewById(R.id.layout_bottom_power).setVisibility(View.VISIBLE);
	}

	private void hideIndicators() {
		// show and showMode call this first, then make exactly one selected or unselected icon
		// visible again.
		infoAbleIcon.setVisibility(View.INVISIBLE);
		audioIcon2.setVisibility(View.INVISIBLE);
		helpIcon.setVisibility(View.INVISIBLE);
	}

	public int getFirstChildHeight(ListView listView) {
		// getChildAt counts on-screen rows, so this is the height of the first visible row; it
		// returns 0 while the list has no child views.
		View listItem = listView.getChildAt(0);
		if (listItem != null) {
			return listItem.getHeight();
		}
		return 0;
	}

	public synchronized void connectDevice(BluetoothDevice device) {
		// synchronized on this activity, like reconnectA2dp. Stops the reconnect broadcasts and
		// sets keepReading before the new ConnectThread starts, then replaces bluetoothController
		// with it.
		isReconnecting = false;
		// Attempt to connect to the device
		BluetoothConfig.keepReading = true;
		bluetoothController = new ConnectThread(device, this, bluetoothAdapter,
				uiHandler);
		bluetoothController.start();
	}

	public int getScrollOffset(ListView listView) {
		View listItem = listView.getChildAt(0);
		if (listItem != null) {
			// Estimates the pixels scrolled by assuming every row has the first visible row's
			// height. Example: first visible position 3, row height 200, top -50 gives 3 * 200 +
			// 50 = 650.
			int firstV = listView.getFirstVisiblePosition();
			return firstV * listItem.getHeight() - listItem.getTop();
		}
		return 0;
	}

	public synchronized void reconnectA2dp() {

		// deviceList is cleared before the A2DP proxy is requested, as in onCreate; message 240
		// follows 100 ms later, where onCreate waits 200 ms.
		deviceList.clear();
		bluetoothAdapter.getProfileProxy(this, profileListener,
				BluetoothProfile.A2DP);

		uiHandler.sendEmptyMessageDelayed(240, 100L);
		Log.i("info", "RECONNECT_PORT scan a2dp..." + currentText);
	}

	public void showMode(int mode) {
		// Closes a panel that show opened: 1 audio, 2 info, 3 layout_left. Each case shows the
		// unselected icon and then has controlHandler show the layout for BluetoothConfig.counter.
		// Other values return before that call.
		if (mode < 0) return;
		switch (mode) {
		case 1:
			hideIndicators();
			audioIcon.setVisibility(View.VISIBLE);
			settingIcon.setVisibility(View.VISIBLE);
			audioLayout.setVisibility(View.INVISIBLE);
			break;
		case 2:
			hideIndicators();
			infoUnableIcon.setVisibility(View.VISIBLE);
			settingIcon.setVisibility(View.VISIBLE);
			infoLayout.setVisibility(View.GONE);
			findViewById(R.id.info_scroll_bar_RL).setVisibility(
					View.INVISIBLE);
			break;
		case 3:
			hideIndicators();
			settingIcon.setVisibility(View.VISIBLE);
			findViewById(R.id.layout_left).setVisibility(View.INVISIBLE);
			break;
		default:
			return;
		}

		controlHandler.showSourceLayout(this, BluetoothConfig.counter, true);
	}

	public void createScanTask() {
		// Only builds the task; onCreate schedules it. A TimerTask can be scheduled once, so any
		// new timer needs a new task from this method.
		scanTask = new PollTimerTask(this);
	}

	protected void cancelConnection() {
		// Only closes the socket; bluetoothController keeps referring to the thread. onPause calls
		// this before exiting.
		if (bluetoothController != null) {
			bluetoothController.closeSocket();
		}
	}

	// Picks the system-UI flags by API level. Above 11 and below 19 the bars are hidden until the
	// next touch. From 19 on, IMMERSIVE_STICKY keeps the bars hidden after a swipe briefly
	// shows them. At 11 or below nothing is changed.
	protected void applyFullscreen() {
		// the immersive flags exist only since Android 4.4 (API 19)
		int sdkVersion = Build.VERSION.SDK_INT;
		if (sdkVersion > 11 && sdkVersion < 19) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		} else if (Build.VERSION.SDK_INT >= 19) {
			getWindow().getDecorView().setSystemUiVisibility(
					// hide nav bar
					View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
							// hide status bar
							| View.SYSTEM_UI_FLAG_FULLSCREEN
							| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}



	public static ListView discListView;
	public static ListView siriusListView;
	public static SiriusOneAdapter siriusAdapter;
	public static RelativeLayout mainLayout;
	public static RelativeLayout settingLayout;
	public static RelativeLayout infoPanelLayout;
	public static ListView fmListView;
	public static ListView amListView;
	public static ListView usbListView;
	public static int currentIndex1 = 0;
	// Read on the UI thread by onClick and onLongClick, which ignore most presses while it is
	// false, and by RefreshThread, where false selects the blinking branch.
	public static boolean isConnected = false;
	public static boolean scrollOn = true;
	public static String deviceName = "";
	public static Drawable icon2 = null;
	public static Drawable icon4 = null;

	public static ArrayList<String> list = new ArrayList<String>();
	public static ArrayList<String> singleCDList = new ArrayList<String>();

	// Request flags, one bit per status request still unanswered. Pressing the selected power
	// button resets them to 0.
	public static int displayFlags = 0x3F;

	// Digits typed on the sirius_ps keypad, at most four; shown in sirius_ps_direct_tx after every
	// press.
	public static String directEntryDigits = "";

	public static boolean isVolumeFixed = false;
	private ImageView powerSelectButton;
	private ImageView standbyView;
	private ImageView controlView;
	private ImageView infoOpenButton;
	private ImageView infoCloseButton;

	private boolean isOnError = false;
	String nextFreq = "";
	ViewGroup.LayoutParams params;

	private static boolean isDown = false;

	private int mt = 0;

	// Every click passes through all the switches below in order; a break ends only its own
	// switch, so one id can act in more than one. top_info_unable is handled in the first switch
	// and top_info_able in the second. Most control cases also require isConnected.
	@Override
	@SuppressLint({"NewApi", "ShowToast"})
	public void onClick(View view) {
		// Info panel links. Each one marks infoButtonPressed before leaving this screen for another
		// activity.
		switch (view.getId()) {
			case R.id.info_button1:
				infoButtonPressed = true;
				String url2 = "http://manufacturer.example/manuals-guides";

				Uri uri2 = Uri.parse(url2);
				Intent intent = new Intent("android.intent.action.VIEW", uri2);
				startActivity(intent);
				break;
			case R.id.info_button2:
				infoButtonPressed = true;
				Intent en_eula =new Intent(MainControlActivity.this, EulActivityInfo.class);

				startActivity(en_eula);
				break;

			case R.id.info_button3:
				infoButtonPressed = true;
				try {
					// ACTION_SENDTO with a mailto URI; startActivity throws
					// ActivityNotFoundException when no app handles it, and the catch turns any
					// exception into a short toast.
					Intent intentEmail = new Intent(Intent.ACTION_SENDTO);
					intentEmail.setData(Uri.parse("mailto:info@manufacturer.example"));
					startActivity(intentEmail);
				}catch (Exception e) {
					Toast.makeText(MainControlActivity.this,
							"There are no email clients installed.", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.info_button4:
				infoButtonPressed = true;
				String url1 = "https://www.manufacturer.example";

				Uri uri1 = Uri.parse(url1);
				Intent  intent2 = new Intent("android.intent.action.VIEW", uri1);
				startActivity(intent2);
				break;
			case R.id.top_info_unable:
				show(2);
				BluetoothConfig.mode = 11;
				this.infoUnableIcon.setVisibility(View.INVISIBLE);
				this.infoAbleIcon.setVisibility(View.VISIBLE);
				Button manualsButton = (Button) findViewById(R.id.info_button1);
				// The link buttons are placed again against the info content's measured height,
				// replacing the screen-height positions setInfoImages gave them.
				placeViewByMeasuredHeight(layoutParams, manualsButton, 0.4F, 0.13333334F, 0.18518518F, 0.6067206F);
				Button eulaButton = (Button) findViewById(R.id.info_button2);
				placeViewByMeasuredHeight(layoutParams, eulaButton, 0.4F, 0.13333334F, 0.0046296297F, 0.74828875F);
				Button emailButton = (Button) findViewById(R.id.info_button3);
				placeViewByMeasuredHeight(layoutParams, emailButton, 0.5F, 0.13333334F, 0.2777778F, 0.8338519F);
				Button websiteButton = (Button) findViewById(R.id.info_button4);
				placeViewByMeasuredHeight(layoutParams, websiteButton, 0.45F, 0.13333334F, 0.0F, 0.90230244F);
				// The bottom bar stays hidden while the info panel is open; the top_info_able and
				// info_botton_exit case in the next switch makes it visible again.
				findViewById(R.id.layout_bottom_right).setVisibility(View.INVISIBLE);
				findViewById(R.id.layout_bottom_barlast).setVisibility(View.INVISIBLE);
				findViewById(R.id.layout_bottom_barnext).setVisibility(View.INVISIBLE);
				findViewById(R.id.layout_bottom_barbg).setVisibility(View.INVISIBLE);
				break;
		}

		switch (view.getId()) {

			case R.id.iv_mute:
			case R.id.iv_mute_seleted:
				if ((isConnected) && (autoScrollEnabled)) {
					deviceController.onClickMute();
				}
				break;
			case R.id.top_info_able:
			// Both ids close the info panel through showMode(2), which also hides its scroll bar,
			// and then restore the bottom bar hidden when the panel opened.
			case R.id.info_botton_exit:
				BluetoothConfig.mode = 0;
				showMode(2);

				this.infoAbleIcon.setVisibility(View.INVISIBLE);
				this.infoUnableIcon.setVisibility(View.VISIBLE);
				findViewById(R.id.layout_bottom_right).setVisibility(View.VISIBLE);
				findViewById(R.id.layout_bottom_barlast).setVisibility(View.VISIBLE);
				findViewById(R.id.layout_bottom_barnext).setVisibility(View.VISIBLE);
				findViewById(R.id.layout_bottom_barbg).setVisibility(View.VISIBLE);
			}

		switch (view.getId()) {

			case R.id.iv_power:

				// With no connection the press is ignored. Otherwise the power command is sent,
				// and the info panel is closed: its area and scroll bar hidden, its icon unselected.
				if (isConnected) {
					this.powerIcon.setVisibility(View.INVISIBLE);
					this.powerSelectIcon.setVisibility(View.VISIBLE);
					deviceController.sendPower();
				this.infoLayout.setVisibility(View.INVISIBLE);
				findViewById(R.id.info_scroll_bar_RL).setVisibility(View.INVISIBLE);
				this.infoUnableIcon.setVisibility(View.VISIBLE);
				this.infoAbleIcon.setVisibility(View.INVISIBLE);}
				break;

			case R.id.iv_power_select:

				if (isConnected) {
					// The request flags are zeroed before the controller state is reset and
					// power is toggled back.
					displayFlags = 0;
					deviceController.resetState();
					deviceController.sendPower();}
				break;

			case R.id.iv_audio:
				// show(1) already sets mode 10; the audio panel opens only when connected and
				// autoScrollEnabled is true.
				if ((isConnected) && (autoScrollEnabled)) {
					show(1);

					BluetoothConfig.mode = 10;}
				break;

			case R.id.iv_audio_select:
				if ((isConnected) && (autoScrollEnabled)) {
					BluetoothConfig.mode = 0;
					showMode(1);}
				break;

			case R.id.iv_setting:
				// The setting panel opens even without a connection, unlike the audio panel.
				show(3);

				BluetoothConfig.mode = 12;
				findViewById(R.id.main_scroll_bar_bg).setVisibility(View.INVISIBLE);
				findViewById(R.id.main_scroll_bar).setVisibility(View.INVISIBLE);
				break;

			case R.id.iv_setting_select:
				BluetoothConfig.mode = 0;
				showMode(3);

				// Counters 4, 5, 9, 10, 18 and 19 bring the main scroll bar back when the setting
				// panel closes; any other counter leaves it hidden.
				if ((BluetoothConfig.counter == 0X05)
						||(BluetoothConfig.counter == 0X04)
						|| (BluetoothConfig.counter == 0X09)
						|| (BluetoothConfig.counter == 0X0A)
						|| (BluetoothConfig.counter == 0X12)
						|| (BluetoothConfig.counter == 0X13)) {
					findViewById(R.id.main_scroll_bar_bg).setVisibility(View.VISIBLE);
					findViewById(R.id.main_scroll_bar).setVisibility(View.VISIBLE);
				}
				break;

			case R.id.iv_play:
				// With counter 4, 5, 6, 7, 18 or 19 and the volume bar hidden, play first swaps in
				// the volume bar and disables the six icons. There is no break, so control falls
				// into the iv_pause case and playPause is sent as well.
				if (((BluetoothConfig.counter == 0X04)
						 || (BluetoothConfig.counter == 0X05)
						 || (BluetoothConfig.counter == 0X07)
						 || (BluetoothConfig.counter == 0X06)
						 ||(BluetoothConfig.counter == 0X12))
						 || (BluetoothConfig.counter == 0X13)){
					if (findViewById(R.id.layout_bottom_volumel).getVisibility() == View.INVISIBLE){
						findViewById(R.id.layout_bottom_volumel).setVisibility(View.VISIBLE);
						hideBottomLayouts();
						findViewById(R.id.iv_power).setEnabled(false);
						findViewById(R.id.iv_power_select).setEnabled(false);
						findViewById(R.id.iv_audio).setEnabled(false);
						findViewById(R.id.iv_audio_select).setEnabled(false);
						findViewById(R.id.iv_setting).setEnabled(false);
						findViewById(R.id.iv_setting_select).setEnabled(false);
						// Storing 0 records that the volume bar is showing; onCreate reads this
						// value back to restore the same bar on the next launch.
						Analytics.putString(MainControlActivity.this,
								"MAAPP_Phone_EUL", "MAAPP_Phone_BarStatus", "0");
					}
				}
			case R.id.iv_pause:
				if ((isConnected) && (autoScrollEnabled)) {
					deviceController.playPause();}
				break;

			case R.id.iv_rightgo:
				// A short press steps once; a held press goes through onLongClick, which sets
				// isTouching, and onTouch, which sends the stop when the finger lifts.
				isDown = false;
				if ((isConnected) && (autoScrollEnabled)) {
					deviceController.seekForward();}
				break;

			case R.id.iv_leftgo:
				isDown = false;
				if ((isConnected) && (autoScrollEnabled)) {
					deviceController.seekBackward();}
				break;

			case R.id.iv_volumel_dec:
				// Volume down is also blocked while volumeLocked is set.
				if ((!volumeLocked) && (isConnected) && (autoScrollEnabled)) {
					deviceController.volumeDown();}
				break;

			case R.id.iv_volumel_add:
				if ((isConnected) && (autoScrollEnabled)) {
					deviceController.volumeUp();}
				break;

			case R.id.iv_barlast:
			case R.id.iv_barnext:

				// The two bar arrows toggle between the volume bar and the power, setting and
				// audio row, saving 0 or 1 for onCreate. The break inside the if ends the switch
				// after the bar is shown; otherwise the row comes back.
				if (findViewById(R.id.layout_bottom_volumel).getVisibility() != View.VISIBLE){
					findViewById(R.id.layout_bottom_volumel).setVisibility(View.VISIBLE);
					hideBottomLayouts();
					findViewById(R.id.iv_power).setEnabled(false);
					findViewById(R.id.iv_power_select).setEnabled(false);
					findViewById(R.id.iv_audio).setEnabled(false);
					findViewById(R.id.iv_audio_select).setEnabled(false);
					findViewById(R.id.iv_setting).setEnabled(false);
					findViewById(R.id.iv_setting_select).setEnabled(false);
					Analytics.putString(MainControlActivity.this,
							"MAAPP_Phone_EUL", "MAAPP_Phone_BarStatus", "0");
					break;
				}
				findViewById(R.id.layout_bottom_volumel).setVisibility(View.INVISIBLE);
				showBottomLayouts();
				findViewById(R.id.iv_power).setEnabled(true);
				findViewById(R.id.iv_power_select).setEnabled(true);
				findViewById(R.id.iv_audio).setEnabled(true);
				findViewById(R.id.iv_audio_select).setEnabled(true);
				findViewById(R.id.iv_setting).setEnabled(true);
				findViewById(R.id.iv_setting_select).setEnabled(true);
				Analytics.putString(MainControlActivity.this,
						"MAAPP_Phone_EUL", "MAAPP_Phone_BarStatus", "1");
				break;

		}

		switch (view.getId()) {
			case R.id.fm_1:
				// Each fm button sends its number plus 2: fm_1 sends 0x03 and fm_18 sends 0x14,
				// after autostore 0x00, preset scan 0x01 and PTY 0x02.
				deviceController.selectFm(0x03);
				break;
			case R.id.fm_2:
				deviceController.selectFm(0x04);
				break;
			case R.id.fm_3:
				deviceController.selectFm(0x05);
				break;
			case R.id.fm_4:
				deviceController.selectFm(0x06);
				break;
			case R.id.fm_5:
				deviceController.selectFm(0x07);
				break;
			case R.id.fm_6:
				deviceController.selectFm(0x08);
				break;
			case R.id.fm_7:
				deviceController.selectFm(0x09);
				break;
			case R.id.fm_8:
				deviceController.selectFm(0x0A);
				break;
			case R.id.fm_9:
				deviceController.selectFm(0x0B);
				break;
			case R.id.fm_10:
				deviceController.selectFm(0x0C);
				break;
			case R.id.fm_11:
				deviceController.selectFm(0x0D);
				break;
			case R.id.fm_12:
				deviceController.selectFm(0x0E);
				break;
			case R.id.fm_13:
				deviceController.selectFm(0x0F);
				break;
			case R.id.fm_14:
				deviceController.selectFm(0x10);
				break;
			case R.id.fm_15:
				deviceController.selectFm(0x11);
				break;
			case R.id.fm_16:
				deviceController.selectFm(0x12);
				break;
			case R.id.fm_17:
				deviceController.selectFm(0x13);
				break;
			case R.id.fm_18:
				deviceController.selectFm(0x14);
				break;
			case R.id.fm_autostore:
				deviceController.selectFm(0x00);
				break;

			case R.id.fm_presetscan:
				deviceController.selectFm(0x01);
				break;

			case R.id.fm_pty:
				deviceController.selectFm(0x02);
				break;
		}

		switch (view.getId()) {
			case R.id.am_1:
				// Each am button sends its number plus 1: am_1 sends 0x02 and am_18 sends 0x13,
				// after autostore 0x00 and preset scan 0x01.
				deviceController.selectAm(0x02);
				break;
			case R.id.am_2:
				deviceController.selectAm(0x03);
				break;
			case R.id.am_3:
				deviceController.selectAm(0x04);
				break;
			case R.id.am_4:
				deviceController.selectAm(0x05);
				break;
			case R.id.am_5:
				deviceController.selectAm(0x06);
				break;
			case R.id.am_6:
				deviceController.selectAm(0x07);
				break;
			case R.id.am_7:
				deviceController.selectAm(0x08);
				break;
			case R.id.am_8:
				deviceController.selectAm(0x09);
				break;
			case R.id.am_9:
				deviceController.selectAm(0x0A);
				break;
			case R.id.am_10:
				deviceController.selectAm(0x0B);
				break;
			case R.id.am_11:
				deviceController.selectAm(0x0C);
				break;
			case R.id.am_12:
				deviceController.selectAm(0x0D);
				break;
			case R.id.am_13:
				deviceController.selectAm(0x0E);
				break;
			case R.id.am_14:
				deviceController.selectAm(0x0F);
				break;
			case R.id.am_15:
				deviceController.selectAm(0x10);
				break;
			case R.id.am_16:
				deviceController.selectAm(0x11);
				break;
			case R.id.am_17:
				deviceController.selectAm(0x12);
				break;
			case R.id.am_18:
				deviceController.selectAm(0x13);
				break;
			case R.id.am_autostore:
				deviceController.selectAm(0x00);
				break;

			case R.id.am_presetscan:
				deviceController.selectAm(0x01);
				break;
		}

		switch (view.getId()) {
			case R.id.fm_pty_Store:
				deviceController.selectFm(0x00);
				break;

			case R.id.fm_pty_Scan:
				deviceController.selectFm(0x01);
				break;

			case R.id.fm_pty_PTY:
				deviceController.selectFm(0x02);
				break;

			case R.id.fm_pty_page_left:
				// ptyPage is kept within 1 to 6 and passed straight to showCategory, so the page
				// number and the category type are the same value. Pressing left on page 1 stays
				// on page 1 but still sends the clear.
				deviceController.sendClear();
				BluetoothConfig.ptyPage -= 1;

				if (BluetoothConfig.ptyPage < 1) {
					BluetoothConfig.ptyPage = 1;
				}

				((TextView) findViewById(R.id.fm_pty_page)).setText(new StringBuilder().append("Page ")
						.append(BluetoothConfig.ptyPage).append("/6").toString());

				showCategory(BluetoothConfig.ptyPage);
				break;

			case R.id.fm_pty_page_right:
				deviceController.sendClear();
				BluetoothConfig.ptyPage += 1;

				if (BluetoothConfig.ptyPage > 6) {
					BluetoothConfig.ptyPage = 6;
				}

				((TextView) findViewById(R.id.fm_pty_page)).setText(new StringBuilder().append("Page ")
						.append(BluetoothConfig.ptyPage).append("/6").toString());

				showCategory(BluetoothConfig.ptyPage);
		}

		switch (view.getId()) {
			case R.id.disc_cd_random:
				deviceController.random();
				break;

			case R.id.disc_cd_repeat:
				deviceController.repeat();
				break;

			case R.id.disc_cd_intro:
				deviceController.intro();
		}

		switch (view.getId()) {
			case R.id.disc_cd_r_random:
				deviceController.random();
				break;

			case R.id.disc_cd_r_repeat:
				deviceController.repeat();
				break;

			case R.id.disc_cd_r_intro:
				deviceController.intro();
				break;

			case R.id.disc_cd_r_page_left:
				deviceController.pagePrevious();
				break;

			case R.id.disc_cd_r_page_right:
				deviceController.pageNext();
				break;

			case R.id.disc_cd_r_musicfloder_left:
				deviceController.folderPrevious();
				break;

			case R.id.disc_cd_r_musicfloder_right:
				deviceController.folderNext();
		}

		switch (view.getId()) {

			case R.id.usb1_repeat:
				deviceController.repeat();
				break;

			case R.id.usb1_random:
				deviceController.random();
				break;

			case R.id.usb1_intro:
				deviceController.intro();
				break;

			case R.id.usb1_page_left:
				deviceController.pagePrevious();
				break;

			case R.id.usb1_page_right:
				deviceController.pageNext();
				break;

			case R.id.usb1_folder_left:
				deviceController.folderPrevious();
				break;

			case R.id.usb1_folder_right:
				deviceController.folderNext();
		}

		switch (view.getId()) {

			case R.id.usb1_ipod_repeat:
				deviceController.repeat();
				break;

			case R.id.usb1_ipod_random:
				deviceController.random();
				break;

			case R.id.usb1_ipod_return:
				deviceController.goBack();
				break;

			case R.id.usb1_ipod_page_left:
				deviceController.pagePrevious();
				break;

			case R.id.usb1_ipod_page_right:
				deviceController.pageNext();
				break;

			case R.id.usb1_ipod_folder_left:
				deviceController.folderPrevious();
				break;

			case R.id.usb1_ipod_folder_right:
				deviceController.folderNext();
		}
		switch (view.getId()) {
			case R.id.audio_Loudness:
				deviceController.loudness();
				break;

			case R.id.audio_EqualizerPop:
				deviceController.equalizer();
				break;

			case R.id.audio_boost1:
				// cut and boost take the band index 0 to 3, band 1 being index 0; the long press
				// of the same buttons sets repeatKey in onLongClick instead.
				deviceController.boost(0);
				break;

			case R.id.audio_boost2:
				deviceController.boost(1);
				break;

			case R.id.audio_boost3:
				deviceController.boost(2);
				break;

			case R.id.audio_boost4:
				deviceController.boost(3);
				break;

			case R.id.audio_alarm:
				deviceController.alarm();
				break;

			case R.id.audio_cut1:
				deviceController.cut(0);
				break;

			case R.id.audio_cut2:
				deviceController.cut(1);
				break;

			case R.id.audio_cut3:
				deviceController.cut(2);
				break;

			case R.id.audio_cut4:
				deviceController.cut(3);
				break;

			case R.id.audio_sleep:
				deviceController.sleepTimer();
		}

		switch (view.getId()) {

			case R.id.weather_wx1:
				// wx1 to wx7 send selectWeather with the button number minus 1.
				deviceController.selectWeather(0);
				break;

			case R.id.weather_wx2:
				deviceController.selectWeather(1);
				break;

			case R.id.weather_wx3:
				deviceController.selectWeather(2);
				break;

			case R.id.weather_wx4:
				deviceController.selectWeather(3);
				break;

			case R.id.weather_wx5:
				deviceController.selectWeather(4);
				break;

			case R.id.weather_wx6:
				deviceController.selectWeather(5);
				break;

			case R.id.weather_wx7:
				deviceController.selectWeather(6);
				break;
		}

		switch (view.getId()) {

			case R.id.sirius1_info:
				deviceController.requestCategoryInfo();
				break;

			case R.id.sirius1_scan:
				deviceController.scan();
				break;

			case R.id.sirius1_presets:
				// A press while isPlaying only sends the clear and drops the flag; the next press
				// opens the tab. The same pattern guards the categories and direct cases.
				if (isPlaying) {
					deviceController.sendClear();
					isPlaying = false;
					break;
				}
				// While the direct-entry keypad layout_sirius_ps is showing, neither the tab
				// switch nor the commands are sent.
				if (findViewById(R.id.layout_sirius_ps).getVisibility() == View.VISIBLE)
					break;
				showSiriusTab(1);

				deviceController.sendClear();
				deviceController.sendCommand(0x5D);
				deviceController.sendCommand(0x56);
				deviceController.sendCommand(0x52);
				break;

			case R.id.sirius1_direct:
				if (isPlaying) {
					deviceController.sendClear();
					isPlaying = false;
					break;
				}
				// direct has no keypad check, unlike presets and categories; it switches to the
				// keypad tab and sends its six commands in a fixed order.
				showSiriusTab(2);

				deviceController.sendClear();
				deviceController.sendCommand(0x52);
				deviceController.sendCommand(0x51);
				deviceController.sendCommand(0x56);
				deviceController.sendCommand(0x5C);
				deviceController.sendCommand(0x60);
				deviceController.sendCommand(0x62);
				break;

			case R.id.sirius1_folder_left:
				deviceController.folderPrevious();
				break;

			case R.id.sirius1_folder_right:
				deviceController.folderNext();
				break;

			case R.id.sirius1_page_left:
				deviceController.pagePrevious();
				break;

			case R.id.sirius1_page_right:
				deviceController.pageNext();
		}

		switch (view.getId()) {

			case R.id.sirius0_scan:
				deviceController.scan();
				break;

			case R.id.sirius0_presets:
				if (isPlaying) {
					deviceController.sendClear();
					isPlaying = false;
					break;
				}
				if (findViewById(R.id.layout_sirius_ps).getVisibility() == View.VISIBLE)
					break;
				showSiriusTab(1);

				deviceController.sendClear();
				deviceController.sendCommand(0x5D);
				deviceController.sendCommand(0x56);
				deviceController.sendCommand(0x52);
				break;

			case R.id.sirius0_categories:
				if (isPlaying) {
					deviceController.sendClear();
					isPlaying = false;
					break;
				}
				if (findViewById(R.id.layout_sirius_ps).getVisibility() == View.VISIBLE)
					break;
				showSiriusTab(0);

				deviceController.sendClear();
				deviceController.sendCommand(0x51);
				deviceController.sendCommand(0x60);
				deviceController.sendCommand(0x61);
				deviceController.sendCommand(0x56);
				deviceController.sendCommand(0x52);
				break;

			// Digit keys append to pendingValue, which holds at most three digits. Pressing a fourth
			// digit only sends the clear. With three digits, parseInt at enter can never overflow:
			// "075" gives channel 75.
			case R.id.sirius0_0:
				deviceController.sendClear();
				if (isPlaying) {
					isPlaying = false;
					break;
				}
				if (pendingValue.length() >= 3) {
					break;
				}
				pendingValue = new StringBuilder().append(pendingValue).append("0").toString();
				// Every accepted digit resets inputIndex to 0.
				inputIndex = 0;

				break;
			case R.id.sirius0_1:
				deviceController.sendClear();
				if (isPlaying) {
					isPlaying = false;
					break;
				}
				if (pendingValue.length() >= 3) {
					break;
				}
				pendingValue = new StringBuilder().append(pendingValue).append("1").toString();
				inputIndex = 0;

				break;
			case R.id.sirius0_2:
				deviceController.sendClear();
				if (isPlaying) {
					isPlaying = false;
					break;
				}
				if (pendingValue.length() >= 3) {
					break;
				}
				pendingValue = new StringBuilder().append(pendingValue).append("2").toString();
				inputIndex = 0;

				break;
			case R.id.sirius0_3:
				deviceController.sendClear();
				if (isPlaying) {
					isPlaying = false;
					break;
				}
				if (pendingValue.length() >= 3) {
					break;
				}
				pendingValue = new StringBuilder().append(pendingValue).append("3").toString();
				inputIndex = 0;

				break;
			case R.id.sirius0_4:
				deviceController.sendClear();
				if (isPlaying) {
					isPlaying = false;
					break;
				}
				if (pendingValue.length() >= 3) {
					break;
				}
				pendingValue = new StringBuilder().append(pendingValue).append("4").toString();
				inputIndex = 0;

				break;
			case R.id.sirius0_5:
				deviceController.sendClear();
				if (isPlaying) {
					isPlaying = false;
					break;
				}
				if (pendingValue.length() >= 3) {
					break;
				}
				pendingValue = new StringBuilder().append(pendingValue).append("5").toString();
				inputIndex = 0;

				break;
			case R.id.sirius0_6:
				deviceController.sendClear();
				if (isPlaying) {
					isPlaying = false;
					break;
				}
				if (pendingValue.length() >= 3) {
					break;
				}
				pendingValue = new StringBuilder().append(pendingValue).append("6").toString();
				inputIndex = 0;

				break;
			case R.id.sirius0_7:
				deviceController.sendClear();
				if (isPlaying) {
					isPlaying = false;
					break;
				}
				if (pendingValue.length() >= 3) {
					break;
				}
				pendingValue = new StringBuilder().append(pendingValue).append("7").toString();
				inputIndex = 0;

				break;
			case R.id.sirius0_8:
				deviceController.sendClear();
				if (isPlaying) {
					isPlaying = false;
					break;
				}
				if (pendingValue.length() >= 3) {
					break;
				}
				pendingValue = new StringBuilder().append(pendingValue).append("8").toString();
				inputIndex = 0;

				break;
			case R.id.sirius0_9:
				deviceController.sendClear();
				if (isPlaying) {
					isPlaying = false;
					break;
				}
				if (pendingValue.length() >= 3) {
					break;
				}
				pendingValue = new StringBuilder().append(pendingValue).append("9").toString();
				inputIndex = 0;

				break;
			case R.id.sirius0_delete:
				deviceController.sendClear();

				if (isPlaying) {
					isPlaying = false;
					break;
				}

				// Delete with nothing typed sends only the clear; otherwise the last digit is
				// dropped.
				if (pendingValue.length() <= 0) {
					break;
				}
				pendingValue = pendingValue.substring(0, pendingValue.length() - 1);
				break;

			case R.id.sirius0_enter:
				// Enter with digits tunes that channel. With none it only clears, and if isPlaying
				// was set it also resets the flag and breaks, skipping the reset of pendingValue,
				// which is empty anyway.
				if (!TextUtils.isEmpty(pendingValue)) {
					int ch = Integer.parseInt(pendingValue);
					deviceController.selectChannel(ch);
				} else {
					deviceController.sendClear();
					if (isPlaying) {
						isPlaying = false;
						break ;

					}
					}
				pendingValue = "";
				break;
		}

		switch (view.getId()) {

			case R.id.sirius2_scan:
				deviceController.scan();
				break;

			case R.id.sirius2_categories:
				if (isPlaying) {
					deviceController.sendClear();
					isPlaying = false;
					break;
				}
				if (findViewById(R.id.layout_sirius_ps).getVisibility() == View.VISIBLE) {
					// Here the keypad check returns from onClick instead of breaking; no later
					// switch handles sirius2_categories, so the effect is the same.
					return;
				}
				showSiriusTab(0);

				deviceController.sendClear();
				deviceController.sendCommand(0x51);
				deviceController.sendCommand(0x60);
				deviceController.sendCommand(0x61);
				deviceController.sendCommand(0x56);
				deviceController.sendCommand(0x52);
				break;

			case R.id.sirius2_direct:

				if (isPlaying) {
					deviceController.sendClear();
					isPlaying = false;
					break;
				}

				showSiriusTab(2);

				deviceController.sendClear();
				deviceController.sendCommand(0x52);
				deviceController.sendCommand(0x51);
				deviceController.sendCommand(0x56);
				deviceController.sendCommand(0x5C);
				deviceController.sendCommand(0x60);
				deviceController.sendCommand(0x62);
				break;

			case R.id.sirius2_info:
				deviceController.requestCategoryInfo();
				break;

			case R.id.sirius2_page_left:
				deviceController.sendClear();
				// presetPage stays within 0 to 3 and is shown 1-based, so page 0 reads Page 1/4;
				// refreshPresetSelection then reloads the five visible names and the selection
				// mark.
				BluetoothConfig.presetPage -= 1;

				if (BluetoothConfig.presetPage < 0) {
					BluetoothConfig.presetPage = 0;
				}

				((TextView) findViewById(R.id.sirius2_page)).setText(new StringBuilder().append("Page ")
						.append(BluetoothConfig.presetPage + 1).append("/4").toString());

				refreshPresetSelection();
				break;

			case R.id.sirius2_page_right:
				deviceController.sendClear();
				BluetoothConfig.presetPage += 1;

				if (BluetoothConfig.presetPage > 3) {
					BluetoothConfig.presetPage = 3;
				}

				((TextView) findViewById(R.id.sirius2_page)).setText(new StringBuilder().append("Page ")
						.append(BluetoothConfig.presetPage + 1).append("/4").toString());

				refreshPresetSelection();
		}

		// Direct channel entry: once four digits are typed, each further key press tunes again.
		switch (view.getId()) {

			case R.id.sirius_ps_1:
				// Example: typing 1, 2, 3, 4 tunes 1234 on the fourth press; a fifth digit adds
				// nothing but tunes 1234 again. Delete removes the last digit, so a new fourth
				// digit tunes a new number.
				if (directEntryDigits.length() < 4) {
					directEntryDigits = new StringBuilder().append(directEntryDigits).append("1").toString();

				}

				if (directEntryDigits.length() >= 4) {
					int preset = Integer.parseInt(directEntryDigits);
					deviceController.tuneDirect(preset);
				}

				((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(directEntryDigits);
				break;

			case R.id.sirius_ps_2:
				if (directEntryDigits.length() < 4) {
					directEntryDigits = new StringBuilder().append(directEntryDigits).append("2").toString();

				}

				if (directEntryDigits.length() >= 4) {
					int preset = Integer.parseInt(directEntryDigits);
					deviceController.tuneDirect(preset);
				}

				((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(directEntryDigits);
				break;

			case R.id.sirius_ps_3:
				if (directEntryDigits.length() < 4) {
					directEntryDigits = new StringBuilder().append(directEntryDigits).append("3").toString();

				}

				if (directEntryDigits.length() >= 4) {
					int preset = Integer.parseInt(directEntryDigits);
					deviceController.tuneDirect(preset);
				}

				((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(directEntryDigits);
				break;

			case R.id.sirius_ps_4:
				if (directEntryDigits.length() < 4) {
					directEntryDigits = new StringBuilder().append(directEntryDigits).append("4").toString();

				}

				if (directEntryDigits.length() >= 4) {
					int preset = Integer.parseInt(directEntryDigits);
					deviceController.tuneDirect(preset);
				}

				((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(directEntryDigits);
				break;

			case R.id.sirius_ps_5:
				if (directEntryDigits.length() < 4) {
					directEntryDigits = new StringBuilder().append(directEntryDigits).append("5").toString();

				}

				if (directEntryDigits.length() >= 4) {
					int preset = Integer.parseInt(directEntryDigits);
					deviceController.tuneDirect(preset);
				}

				((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(directEntryDigits);
				break;

			case R.id.sirius_ps_6:
				if (directEntryDigits.length() < 4) {
					directEntryDigits = new StringBuilder().append(directEntryDigits).append("6").toString();

				}

				if (directEntryDigits.length() >= 4) {
					int preset = Integer.parseInt(directEntryDigits);
					deviceController.tuneDirect(preset);
				}

				((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(directEntryDigits);
				break;

			case R.id.sirius_ps_7:
				if (directEntryDigits.length() < 4) {
					directEntryDigits = new StringBuilder().append(directEntryDigits).append("7").toString();

				}

				if (directEntryDigits.length() >= 4) {
					int preset = Integer.parseInt(directEntryDigits);
					deviceController.tuneDirect(preset);
				}

				((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(directEntryDigits);
				break;

			case R.id.sirius_ps_8:
				if (directEntryDigits.length() < 4) {
					directEntryDigits = new StringBuilder().append(directEntryDigits).append("8").toString();

				}

				if (directEntryDigits.length() >= 4) {
					int preset = Integer.parseInt(directEntryDigits);
					deviceController.tuneDirect(preset);
				}

				((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(directEntryDigits);
				break;

			case R.id.sirius_ps_9:
				if (directEntryDigits.length() < 4) {
					directEntryDigits = new StringBuilder().append(directEntryDigits).append("9").toString();

				}

				if (directEntryDigits.length() >= 4) {
					int preset = Integer.parseInt(directEntryDigits);
					deviceController.tuneDirect(preset);
				}

				((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(directEntryDigits);
				break;

			case R.id.sirius_ps_0:
				if (directEntryDigits.length() < 4) {
					directEntryDigits = new StringBuilder().append(directEntryDigits).append("0").toString();

				}

				if (directEntryDigits.length() >= 4) {
					int preset = Integer.parseInt(directEntryDigits);
					deviceController.tuneDirect(preset);
				}

				((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(directEntryDigits);
				break;

			case R.id.sirius_ps_delete:
				if (directEntryDigits.length() > 0) {
					directEntryDigits = directEntryDigits.substring(0, directEntryDigits.length() - 1);
				}
				((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(directEntryDigits);
				break;

			case R.id.sirius_ps_enter:
				// The code keypad closes before the code is entered.
				UiStyler.getInstance(this).hideSatelliteRadio();
				deviceController.enterPreset();
		}
	}
    // When true, volume-down clicks and long presses are ignored; volume up is not affected.
    public static boolean volumeLocked = false;
    // Set by a seek long press and cleared on ACTION_UP, so onTouch sends stopSeek or
    // stopTrackSeek only after a long press, not after a short tap.
    private static boolean isTouching = false;
    // Code of the button being held: 40 for volume down, 1 for volume up, 2 to 9 for cut and
    // boost, 0 when nothing is held. onLongClick sets it and onTouch clears it on release.
    public static int repeatKey = 0;
    static int startDragX = 0;
    static int startDragY = 0;
    private BroadcastReceiver reconnectReceiver = null;

    private RefreshThread refreshThread;
    // volatile so RefreshThread sees onPause or onDestroy clear it; toggleCounter below is written
    // only on RefreshThread and alternates the busy messages.
    private volatile boolean refreshRunning;
    private int toggleCounter;

    @Override
    @SuppressLint("HandlerLeak")
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system bars are hidden before the layout is inflated; onResume applies the same
        // flags again.
        applyFullscreen();
        Resources localResources = super.getResources();
        Configuration localConfiguration = new Configuration();
        // The resources get a default Configuration in place of the device's own before the layout
        // is inflated, so inflation uses those defaults.
        localConfiguration.setToDefaults();
        localResources.updateConfiguration(localConfiguration,
                localResources.getDisplayMetrics());
        this.setContentView(R.layout.control_main);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int width = dm.widthPixels;  //宽度像素数
        int height = dm.heightPixels;  //高度像素数
        // ratio is the same 16:9-relative value that setupScreenLayout computes again. For 1440 x
        // 2560 it is 1.0; for a wider 1080 x 1800 it is 1080 * 1.7778 / 1800 ≈ 1.067.
        float scaleDst = 1920.0f / 1080.0f;
        float ratio = (float) width * scaleDst / (float) height;
        scale = ratio;
        Log.i("info", "Width = " + width);
        Log.i("info", "Height = " + height);
        // Must run before initViews: it sizes the views, loads the info bitmaps and sets the
        // BluetoothConfig text sizes before any listener or adapter is attached.
        setupScreenLayout();
        createScanTask();
        timer = new Timer();
        // The scan task starts at once and repeats every 50 ms until onPause cancels both the task
        // and the timer, or onDestroy the timer.
        timer.schedule(scanTask, 0, 50);
        findViewById(R.id.layout_left)
                .setVisibility(View.VISIBLE);
        UiStyler.getInstance(this).updateImage(this, logoImage, iconActive, 0, 40);
        // The font is created before initViews, which passes it to remindText and every list
        // adapter; the ViewStyler calls below apply it panel by panel.
        this.typeface = Typeface.createFromAsset(this
                .getBaseContext().getAssets(), "fonts/helveticamedium.ttf");
        // uiHandler must exist before RefreshThread starts three lines below, because that thread
        // posts to it on its first pass.
        uiHandler = new ActivityMessageHandler(this);
        initViews();
        // refreshRunning is set before the thread starts so its first loop check passes.
        this.refreshRunning = true;
        this.refreshThread = new RefreshThread();
        this.refreshThread.start();
        ViewStyler.applyAmButtonFonts(this, this.typeface);
        ViewStyler.applyAudioButtonFonts(this, this.typeface);
        ViewStyler.applyCdDvdButtonFonts(this, this.typeface);
        ViewStyler.applyCdRButtonFonts(this, this.typeface);
        ViewStyler.applyCdButtonFonts(this, this.typeface);
        ViewStyler.applyTunerButtonFonts(this, this.typeface);
        ViewStyler.applyFmPtyPageFont(this, this.typeface);
        ViewStyler.applySiriusPsFonts(this, this.typeface);
        ViewStyler.applySirius0Fonts(this, this.typeface);
        ViewStyler.applySirius1Fonts(this, this.typeface);
        ViewStyler.applySirius2Fonts(this, this.typeface);
        ViewStyler.applyUsbIpodFonts(this, this.typeface);
        ViewStyler.applyUsbFonts(this, this.typeface);
        ViewStyler.applyWeatherButtonFonts(this, this.typeface);
        ViewStyler.applyMainTextViewFonts(this, this.typeface);
        ((TextView) this.findViewById(R.id.info_ver)).setTextSize(BluetoothConfig.smallTextSize);
        ((TextView) this.findViewById(R.id.info_ver)).setTypeface(this.typeface);
        ((Button) this.findViewById(R.id.iv_leftgo)).setEnabled(false);
        ((Button) this.findViewById(R.id.iv_rightgo)).setEnabled(false);
        // Saved bar state: 1 restores the power, setting and audio row; any other non-empty value
        // shows the volume bar with those icons disabled. With no saved value the inflated layout
        // is left as it is. The value read is written back unchanged.
        String value = Analytics.getString(MainControlActivity.this, "MAAPP_Phone_EUL", "MAAPP_Phone_BarStatus");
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
                Analytics.putString(MainControlActivity.this, "MAAPP_Phone_EUL", "MAAPP_Phone_BarStatus", "1");
            } else {
                hideBottomLayouts();
                this.findViewById(R.id.layout_bottom_volumel).setVisibility(View.VISIBLE);
                this.findViewById(R.id.iv_power).setEnabled(false);
                this.findViewById(R.id.iv_power_select).setEnabled(false);
                this.findViewById(R.id.iv_audio).setEnabled(false);
                this.findViewById(R.id.iv_audio_select).setEnabled(false);
                this.findViewById(R.id.iv_setting).setEnabled(false);
                this.findViewById(R.id.iv_setting_select).setEnabled(false);
                Analytics.putString(MainControlActivity.this, "MAAPP_Phone_EUL", "MAAPP_Phone_BarStatus", "0");
            }
        }
        // Without an adapter the activity finishes before any receiver is registered or
        // ReconnectThread starts, though RefreshThread and the timer are already running;
        // onDestroy stops them and skips the null receivers.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Toast.makeText(this, "device if not support bluetooth",
                    Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Three receivers are registered here: the connect action, ACL disconnects and
        // com.connect.MY_ACTION. onPause unregisters them before exiting, and onDestroy
        // unregisters them otherwise.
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
        deviceList.clear();
        // getProfileProxy delivers the A2DP proxy to profileListener asynchronously; message 240
        // is posted 200 ms later.
        bluetoothAdapter.getProfileProxy(this, profileListener,
                BluetoothProfile.A2DP);
        uiHandler.sendEmptyMessageDelayed(240,
                200L);
        // activityAlive must be true before ReconnectThread starts, or its loop would end on its
        // first check.
        this.activityAlive = true;
        reconnectThread = new ReconnectThread();
        reconnectThread.start();
        // Message 65520 is posted once, 10 s after creation.
        uiHandler.sendEmptyMessageDelayed(
                65520, 10000L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reached only when onPause kept the activity alive (or onCreate found no adapter), since
        // a full pause ends the process: the threads, timer and receivers stop here.
        activityAlive = false;
        this.refreshRunning = false;
        if (this.timer != null) {
            this.timer.cancel();
        }
        // listReceiver, registered in initViews, is unregistered only here; onPause does not
        // remove it before the process exits.
        for (BroadcastReceiver receiver : new BroadcastReceiver[]{this.aclReceiver, this.actionReceiver,
                this.connectReceiver, this.reconnectReceiver, this.listReceiver}) {
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back never finishes the activity directly: it shows a non-cancelable dialog whose
            // positive button, labelled message_cancel, runs CancelDialogListener, and whose
            // negative button, labelled message_ok, runs ExitDialogListener. Returning true stops
            // the default back handling.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.message_tip)).setCancelable(false)
                    .setPositiveButton(getString(R.string.message_cancel), new CancelDialogListener(this))
                    .setNegativeButton(getString(R.string.message_ok), new ExitDialogListener(this));
            builder.create().show();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Four switches in turn, like onClick: the first arms seek or volume repeat, the second
        // and third store FM or AM presets, the fourth sets repeatKey for cut and boost. Every
        // path returns true, consuming the press so no click follows a long press.
        switch (view.getId()) {
            case R.id.iv_leftgo: {
                // The first seek step is sent now; isTouching lets onTouch send the matching stop
                // when the finger lifts.
                isTouching = true;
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
                if (volumeLocked) {
                    return true;
                } else {
                    // The decrease press sets key 40, while the increase press sets key 1. The
                    // repeatPollTicks value of 4 is the same one set after the audio boost and cut
                    // presses.
                    repeatKey = 40;
                    volumeDownRepeats = 0;
                    repeatPollTicks = 4;
                    break;
                }
            }
            case R.id.iv_volumel_add: {
                repeatKey = 1;
                repeatPollTicks = 4;
                break;
            }
        }

        switch (view.getId()) {
            case R.id.fm_1: {
                // FM and AM buttons use the same storePreset indices: fm_n and am_n both send n -
                // 1, so the same index goes out whichever band's button is held.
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
        switch (view.getId()) {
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
        switch (view.getId()) {
            // Boost levels are odd numbers from 3 to 9, and cut levels are even numbers from 2 to
            // 8. Each pair shares a step, so keys 3 and 2 belong to the first boost/cut
            // pair.
            case R.id.audio_boost1: {
                repeatKey = 3;
                break;
            }
            case R.id.audio_boost2: {
                repeatKey = 5;
                break;
            }
            case R.id.audio_boost3: {
                repeatKey = 7;
                break;
            }
            case R.id.audio_boost4: {
                repeatKey = 9;
                break;
            }
            case R.id.audio_cut1: {
                repeatKey = 2;
                break;
            }
            case R.id.audio_cut2: {
                repeatKey = 4;
                break;
            }
            case R.id.audio_cut3: {
                repeatKey = 6;
                break;
            }
            case R.id.audio_cut4: {
                repeatKey = 8;
                break;
            }
            default: {
                // Any view that is not a boost or cut button, including the preset and seek
                // buttons, leaves here, so repeatPollTicks is not set again below.
                return true;
            }
        }
        repeatPollTicks = 4;
        return true;

    }

    @Override
    protected void onPause() {
        // Leaves everything running when the screen is off, a call is ringing (state 1) or
        // off-hook (state 2), an info link was just opened, or the device list is open (allowExit
        // false). Otherwise it stops the threads, timer and receivers, closes the socket and ends
        // the process.
        super.onPause();
        PowerManager localPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (!localPowerManager.isScreenOn()) {
            return;
        }
        TelephonyManager localTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if ((localTelephonyManager.getCallState() == 2)
                || (localTelephonyManager.getCallState() == 1)
                || infoButtonPressed
                || !allowExit) {
            return;
        }
        // From here on the pause is final: both threads stop within one sleep, scanTask and timer
        // are cancelled and dropped, and the receivers from onCreate and onResume are removed
        // before the exit.
        activityAlive = false;
        this.refreshRunning = false;
        BluetoothConfig.keepReading = false;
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
        // System.exit ends the process, so onStop and onDestroy do not run after this pause; the
        // next launch starts with fresh statics.
        System.exit(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        applyFullscreen();
        // Reset on every resume, so an opened info link keeps the process alive only through the
        // pause it caused.
        this.infoButtonPressed = false;
        // The null check registers ReconnectReceiver once per instance; a pause that returns early
        // does not unregister it, so later resumes reuse the same registration.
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
        // Each start while the adapter is off asks the user to turn Bluetooth on, with request
        // code 0.
        if (!bluetoothAdapter.isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_UP does anything. Returning false leaves the event to the click and
        // long-click listeners, which is how onLongClick gets to set the flags this method clears.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                break;
            }
            case MotionEvent.ACTION_UP: {
                switch (view.getId()) {
                    case R.id.iv_leftgo:
                    case R.id.iv_rightgo: {
                        if (isTouching) {
                            isTouching = false;
                            // Counters 9 and 10 send stopSeek, counters 6, 18 and 19 send
                            // stopTrackSeek; with any other counter the flag is cleared and
                            // nothing is sent.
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
                        // Releasing a volume or audio button clears the key that the long press
                        // set.
                        repeatKey = 0;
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

        /**
         * Each pass sleeps 500 ms. Disconnected, it alternates messages 86 and 87. Connected, it
         * alternates 83 and 82 while BluetoothConfig.busy holds, sends a final 82 once busy ends,
         * and with counter 6 also alternates 85 and 84 and runs the direct-entry timeout. Each
         * message type is removed from the queue before it is posted, so queued copies do not pile
         * up.
         */
        public void run() {
            while (refreshRunning) {
                if (isConnected == false) {
                    uiHandler.removeMessages(86);
                    Message localMessage = null;
                    // blinkTick only grows; its parity alone is used, and even past int overflow
                    // the parity keeps alternating because the largest int is odd and the smallest
                    // even.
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
                        // Trace: a digit sets inputIndex to 0; passes blink 85 and 84 as it
                        // climbs, and the pass that makes it 10, about 5 s later, sends the number
                        // once and parks it at 100. From then on each pass sees 100, sends 85 and
                        // leaves it at 100.
                        if (inputIndex >= 100) {
                            inputIndex = 100;
                        }
                        // After enough ticks, send the pending direct input once
                        if (inputIndex >= 10) {
                            inputIndex = 100;
                            if (!TextUtils.isEmpty(pendingValue)) {
                                int i =
                                        Integer.parseInt(pendingValue);
                                deviceController.sendDirectInput(i);
                            }
                            // Cleared even when empty, so digits typed after the timeout start a
                            // new number and are sent about ten passes after the last of them.
                            pendingValue = "";
                        }
                    }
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
