package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.bluetoth.view.Title1TextView;
import com.bluetoth.view.Title2TextView;
import com.bluetoth.view.Title3TextView;
import com.bluetooth.ConnectThread;
import com.bluetooth.DeviceController;
import com.bluetooth.adapter.DiscCdrAdapter;
import com.bluetooth.adapter.FmPtyAdapter;
import com.bluetooth.adapter.MainListAdapter;
import com.bluetooth.adapter.SiriusOneAdapter;
import com.bluetooth.adapter.SiriusTwoAdapter;
import com.bluetooth.adapter.UsbIpodAdapter;
import com.bluetooth.adapter.UsbOneAdapter;

import java.util.ArrayList;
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
		 * Loops until activityAlive turns false, so the thread ends on its own within one 3-second
		 * sleep once the flag is cleared. isReconnecting is read on every pass, so toggling it
		 * starts or stops the broadcasts without restarting the thread.
		 */
		@Override
		public void run() {
			while (activityAlive) {
				if (isReconnecting) {
					// The attempt counter is reset to zero before every broadcast, so while
					// reconnecting it never grows beyond zero from this loop.
					reconnectAttempts = 0;
					Intent intent1 = new Intent();
					// Broadcasts the "com.reconnect.land" action; only receivers registered for
					// this exact action string react, so renaming it on one side alone silently
					// stops reconnects.
					intent1.setAction("com.reconnect.land");
					sendBroadcast(intent1);
				}
				try {
					// Fixed 3000 ms period between checks, so a broadcast goes out at most once
					// every 3 seconds while reconnecting.
					Thread.sleep(3000L);
				} catch (InterruptedException e) {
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
	// Width-to-height ratio rescaled against 16:9, set in setupScreenLayout as designWidth *
	// 1.7777778 / designHeight; for example 1080 x 1920 gives 1080 * 1.7777778 / 1920 = 1.0.
	public static float scale = 1.0F;
	public static boolean isConnecting;
	public static String currentTitle;
	public static boolean isPlaying;
	public static Handler uiHandler;
	public static ProgressBar progressBar;
	public static ConnectThread bluetoothController;
	public static RelativeLayout audioMoveLayout1;
	public static RelativeLayout audioMoveLayout2;
	public static RelativeLayout audioMoveLayout3;
	public static RelativeLayout audioMoveLayout4;
	public static ImageView logoImage;
	public static ListView mainListView;
	public static ListView siriusOneListView;
	public static ListView siriusTwoListView;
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
	public static ArrayList<String> categoryItems = new ArrayList<>();
	public static String[] ptyGroupNews = {"Any", "News", "Information", "Sports", "Talk"};
	public static String[] ptyGroupRock = {"Rock", "Classic Rock", "Adult Hits", "Soft Rock", "Top 40"};
	public static String[] ptyGroupCountry = {"Country", "Oldies", "Soft", "Nostalgia", "Jazz"};
	public static String[] ptyGroupClassical = {"Classical", "R&B", "Soft R&B", "Language", "Relig. Music"};
	public static String[] ptyGroupTalk = {"Relig. Talk", "Personality", "Public", "College", "Weather"};
	public static String[] ptyGroupEmergency = {"Emrgncy Test", "Emergency!!", "", "", ""};
	public static String[] sourceNames = {"AM", "FM", "Weather", "Bluetooth", "USB", "Auxiliary"};
	// Upper bound of the volume range; currentVolume starts at 0, so the range is 0..63.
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
	static int offsetX = 0;
	static int offsetY = 0;
	static int dragStartX = 0;
	static int dragStartY = 0;
	// Defaults to 2560 x 1600, but setupScreenLayout overwrites both with the real display pixels,
	// so the defaults apply only before that runs.
	public static int designWidth = 2560;
	public static int designHeight = 1600;
	// Placeholder of 100 until setupScreenLayout computes it from designWidth.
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
	private ScrollView amScroll;
	ViewGroup.LayoutParams layoutParams;
	private ScrollView fmScroll;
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
	ScrollView infoScroll;
	boolean allowExit = true;
	int clickCount = 0;
	int longClickCount = 0;
	public boolean isReconnecting = false;
	private BroadcastReceiver bondReceiver = null;
	private BroadcastReceiver aclReceiver = null;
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
	private BluetoothProfile.ServiceListener profileListener = new ProfileServiceListener(this);
	private View.OnTouchListener scrollTouchListener = new ScrollTouchListener(this);
	private int reconnectAttempts = 0;
	private boolean infoButtonPressed = false;
	private final String actionName = "com.connect.MY_ACTION";
	int currentPage = 0;
	ArrayList<String> deviceList = new ArrayList<>();
	ArrayList<String> bondedAddresses = new ArrayList<>();
	ArrayList<String> bondedNames = new ArrayList<>();
	private boolean activityAlive = false;
	private boolean isPaused = false;
	private int blinkTick = 0;
	private int inputIndex = 0;
	private int scrollOffset = 0;
	private int scrollRange = 0;
	private int listHeight = 0;
	// Default density of 2.0 is replaced by the real display density in setupScreenLayout.
	private float density = 2.0F;

	/**
	 * 初始化界面和设置
	 */
	@SuppressLint("NewApi")
	private void setupScreenLayout() {

		// 获取屏幕尺寸信息
		DisplayMetrics dm = new DisplayMetrics();
		// The first metrics are only used for the rounded diagonal-in-inches expression below,
		// whose result is discarded, so this pair of calls does not affect any field.
		this.getWindowManager().getDefaultDisplay().getRealMetrics(dm);

		// 计算屏幕对角线尺寸（英寸）
		Math.round(Math.sqrt(Math.pow(dm.widthPixels / dm.xdpi, 2.0)
				+ Math.pow(dm.heightPixels / dm.ydpi, 2.0)) * 10.0);

		// 获取屏幕实际尺寸
		DisplayMetrics dm2 = new DisplayMetrics();
		// getRealMetrics includes system bars, so designWidth and designHeight are the full panel
		// size, not the usable window area.
		getWindowManager().getDefaultDisplay().getRealMetrics(dm2);

		designWidth = dm2.widthPixels;
		designHeight = dm2.heightPixels;
		// Example: 1600 x 2560 gives 1600 * 1.7777778 / 2560 = 1.11.
		scale = designWidth * 1.7777778F / designHeight;
		density = dm2.density;

		int width = designWidth;
		// Treats width as the short side of a 1080:1920 frame and takes the pixel diagonal of that
		// frame. For example, width 1080 gives a height term of 1920, so the diagonal is
		// sqrt(1080² + 1920²) ≈ 2202. The real screen height is ignored here.
		screenDiagonal = (int) Math.sqrt(width * width + width * 1920.0F / 1080.0F * (width * 1920.0F / 1080.0F));

		// 设置根布局
		RelativeLayout rootLayout = (RelativeLayout) findViewById(com.asaelectronics.maapp.phone.R.id.rl_layout);
		// Later place* calls take this same LayoutParams object as the reference size, so the
		// width and height written next are what every fraction below is multiplied by.
		layoutParams = rootLayout.getLayoutParams();
		layoutParams.width = designWidth;
		layoutParams.height = designHeight;

		BitmapDrawable background = new BitmapDrawable(getResources(),
				BitmapLoader.decodeSampledBitmap(this, com.asaelectronics.maapp.phone.R.drawable.main_bg, designWidth, designHeight));
		// setBackground exists only from API 16 onward; older versions need the deprecated
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= 16) {
			rootLayout.setBackground(background);
		} else {
			rootLayout.setBackgroundDrawable(background);
		}

		// 应用缩放
		applyViewScale(screenDiagonal, density);

		// 底部工具条
		LinearLayout layoutBottomBarbg = (LinearLayout) findViewById(com.asaelectronics.maapp.phone.R.id.layout_bottom_barbg);
		// The fractions are, in order, width, height, and x and y offsets, each relative to the
		// screen size. For example, a y of 0.8240741 on a 2160-pixel-high screen puts the bar
		// about 1780 px down.
		placeLinearLayoutByHeight(layoutParams, layoutBottomBarbg, 1.0F, 0.1875F, 0.0F, 0.8240741F);

		LinearLayout layoutBottom = (LinearLayout) findViewById(com.asaelectronics.maapp.phone.R.id.layout_bottom);
		placeLinearLayoutByHeight(layoutParams, layoutBottom, 1.0F, 0.067708336F, 0.0F, 0.92444444F);

		// 底部按钮
		RelativeLayout layoutBottomBarlast = (RelativeLayout) findViewById(
				com.asaelectronics.maapp.phone.R.id.layout_bottom_barlast);
		placeRelativeLayout(layoutParams, layoutBottomBarlast, 0.09259259F, 0.067708336F, 0.0F, 0.8796296F);

		RelativeLayout layoutBottomPower = (RelativeLayout) findViewById(com.asaelectronics.maapp.phone.R.id.layout_bottom_power);
		// The x offset here is relative to the parent row, not the screen; the three buttons are
		// laid out in sequence with 0.111, 0.044 and 0.043 gaps.
		placeLinearLayout(layoutParams, layoutBottomPower, 0.23148148F, 0.067708336F, 0.11111111F, 0.0F);

		RelativeLayout layoutBottomSetting = (RelativeLayout) findViewById(
				com.asaelectronics.maapp.phone.R.id.layout_bottom_setting);
		placeLinearLayout(layoutParams, layoutBottomSetting, 0.23148148F, 0.067708336F, 0.044444446F, 0.0F);

		RelativeLayout layoutBottomAudio = (RelativeLayout) findViewById(com.asaelectronics.maapp.phone.R.id.layout_bottom_audio);
		placeLinearLayout(layoutParams, layoutBottomAudio, 0.23148148F, 0.067708336F, 0.042592593F, 0.0F);

		// 右侧按钮
		RelativeLayout layoutBottomBarNext = (RelativeLayout) findViewById(
				com.asaelectronics.maapp.phone.R.id.layout_bottom_barnext);
		placeRelativeLayout(layoutParams, layoutBottomBarNext, 0.09259259F, 0.067708336F, 0.9166667F, 0.8796296F);

		LinearLayout layoutBottomRight = (LinearLayout) findViewById(com.asaelectronics.maapp.phone.R.id.layout_bottom_right);
		placeLinearLayoutByHeight(layoutParams, layoutBottomRight, 1.0F, 0.067708336F, 0.0F, 0.8333333F);

		RelativeLayout layoutBottomLeftgo = (RelativeLayout) findViewById(
				com.asaelectronics.maapp.phone.R.id.layout_bottom_leftgo);
		placeLinearLayout(layoutParams, layoutBottomLeftgo, 0.23148148F, 0.067708336F, 0.11111111F, 0.0F);

		RelativeLayout layoutBottomPlay = (RelativeLayout) findViewById(
				com.asaelectronics.maapp.phone.R.id.layout_botton_play);
		placeLinearLayout(layoutParams, layoutBottomPlay, 0.23148148F, 0.067708336F, 0.044444446F, 0.0F);

		RelativeLayout layoutBottomRightgo = (RelativeLayout) findViewById(
				com.asaelectronics.maapp.phone.R.id.layout_botton_rightgo);
		placeLinearLayout(layoutParams, layoutBottomRightgo, 0.23148148F, 0.067708336F, 0.042592593F, 0.0F);

		// 音量控制
		RelativeLayout layoutBottomVolume = (RelativeLayout) findViewById(
				com.asaelectronics.maapp.phone.R.id.layout_bottom_volumel);
		placeRelativeLayoutByHeight(layoutParams, layoutBottomVolume, 0.78333336F, 0.072916664F, 0.10462963F, 0.9222222F);

		ImageView ivVolumelDec = (ImageView) findViewById(com.asaelectronics.maapp.phone.R.id.iv_volumel_dec);
		placeRelativeView(layoutParams, ivVolumelDec, 0.0625F, 0.016666668F, 0.0020833334F);

		ImageView ivVolumelAdd = (ImageView) findViewById(com.asaelectronics.maapp.phone.R.id.iv_volumel_add);
		placeRelativeView(layoutParams, ivVolumelAdd, 0.0625F, 0.65555555F, 0.0020833334F);

		ImageView ivVolumeBgSelect = (ImageView) findViewById(com.asaelectronics.maapp.phone.R.id.iv_volumebg_select);
		float volumeBgWidth;
		float volumeBgHeight;
		// These two exact resolutions take slightly different volume-track proportions; all other
		// screens use the default pair.
		if (designWidth == 1080 && designHeight == 2160 || designWidth == 720 && designHeight == 1280) {
			volumeBgWidth = 0.5F;
			volumeBgHeight = 0.023958333F;
		} else {
			volumeBgWidth = 0.50185186F;
			volumeBgHeight = 0.022916667F;
		}
		// This call gets no layoutParams, unlike its neighbours.
		placeView(ivVolumeBgSelect, volumeBgWidth, volumeBgHeight, 0.1425926F, 0.021875F);

		ImageView ivVolumeBgTouch = (ImageView) findViewById(com.asaelectronics.maapp.phone.R.id.iv_volumebg_touch);
		placeViewScaledBoth(layoutParams, ivVolumeBgTouch, 0.34444445F, 0.067708336F, 0.06481481F, 0.0F);

		// 滚动条
		RelativeLayout infoScrollBarRL = (RelativeLayout) findViewById(com.asaelectronics.maapp.phone.R.id.info_scroll_bar_RL);
		placeRelativeLayoutScaled(layoutParams, infoScrollBarRL, 0.0052083335F, 0.6F, 0.9895833F, 0.0F);

		ImageView infoScrollBarBg = (ImageView) findViewById(com.asaelectronics.maapp.phone.R.id.info_scroll_bar_bg);
		placeViewScaledBoth(layoutParams, infoScrollBarBg, 0.0052083335F, 0.6F, 0.0F, 0.0F);

		ImageView infoScrollBar = (ImageView) findViewById(com.asaelectronics.maapp.phone.R.id.info_scroll_bar);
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
		// The enabled and disabled info icons share the exact same box, so only one is expected to
		// be visible at a time.
		placeViewScaledBoth(layoutParams, topInfoUnable, 0.12F, 0.15F, 0.87777776F, 0.020833334F);

		ImageView topInfoAble = (ImageView) findViewById(com.asaelectronics.maapp.phone.R.id.top_info_able);
		placeViewScaledBoth(layoutParams, topInfoAble, 0.12F, 0.15F, 0.87777776F, 0.020833334F);

		TextView topName = (TextView) findViewById(com.asaelectronics.maapp.phone.R.id.top_name);
		placeViewScaledBoth(layoutParams, topName, 0.2F, 0.04F, 0.32222223F, 0.16770834F);

		TextView topNumber = (TextView) findViewById(com.asaelectronics.maapp.phone.R.id.top_number);
		placeViewScaledBoth(layoutParams, topNumber, 0.1F, 0.025F, 0.81666666F, 0.175F);

		Title1TextView topTitle1 = (Title1TextView) findViewById(com.asaelectronics.maapp.phone.R.id.top_title1);
		placeViewScaledBoth(layoutParams, topTitle1, 1.0F, 0.055F, 0.0F, 0.025F);
		// The marquee view is also given its pixel size directly, matching the fractions above:
		// full width and 11/200 = 0.055 of the height. It must be sized before initText and
		// startScroll so the scroll distance is computed from the final size.
		topTitle1.setViewSize(layoutParams.width * 1, layoutParams.height * 11 / 200f);
		topTitle1.initText();
		topTitle1.startScroll();

		Title2TextView topTitle2 = (Title2TextView) findViewById(com.asaelectronics.maapp.phone.R.id.top_title2);
		placeViewScaledBoth(layoutParams, topTitle2, 1.0F, 0.05F, 0.0F, 0.072916664F);
		// The height is 5/100, matching the 0.05 fraction passed to placeViewScaledBoth above.
		topTitle2.setViewSize(layoutParams.width * 1, layoutParams.height * 5 / 100f);
		topTitle2.initText();
		topTitle2.startScroll();

		Title3TextView topTitle3 = (Title3TextView) findViewById(com.asaelectronics.maapp.phone.R.id.top_title3);
		placeViewScaledBoth(layoutParams, topTitle3, 1.0F, 0.04F, 0.0F, 0.1125F);
		// The height is 4/100, matching the 0.04 fraction above.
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
		placeLinearLayout(layoutParams, infoScrollViewLayout, 1.0F, 0.6925926F, 0.0F, 0.22F);

		Button infoExitButton = (Button) findViewById(com.asaelectronics.maapp.phone.R.id.info_botton_exit);
		placeButton(layoutParams, infoExitButton, 0.23148148F, 0.067708336F, 0.38425925F, 0.0F);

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
		layoutAmPresets();
		initFmLayout();
		layoutWeatherPanel();
		initDiscCdControls();
		initDiscCdRControls();
		initDvdControls();
		initFmPtyLayout();
		layoutUsb1Panel();
		layoutUsbIpodPanel();
		setInfoImages();
		setPresetLabels();
		setFmPresetLabels();
		layoutSiriusPanel();
		initSirius0Layout();
		initSirius1Layout();
		initSirius2Layout();
	}
}
