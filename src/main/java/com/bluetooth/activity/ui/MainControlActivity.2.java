package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.adapter.DiscCdrAdapter;
import com.bluetooth.adapter.FmPtyAdapter;
import com.bluetooth.adapter.MainListAdapter;
import com.bluetooth.adapter.SiriusOneAdapter;
import com.bluetooth.adapter.SiriusTwoAdapter;
import com.bluetooth.adapter.UsbIpodAdapter;
import com.bluetooth.adapter.UsbOneAdapter;

import java.util.ArrayList;

/**
 * Main control screen. It acts as the click, long-click and touch listener for most of its own
 * buttons, and keeps lists, adapters and views in static fields so other classes can reach them
 * directly.
 */
@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity implements
		View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
	public static ListView firstListView, centerListView, ptyListView;

	/**
	 * 声明一些属性成员
	 */
	public static MainListAdapter discController;
	public static SiriusOneAdapter fmController;
	public static SiriusTwoAdapter presetAdapter;
	public static UsbOneAdapter audioController;
	public static UsbIpodAdapter fifthAdapter;
	public static DiscCdrAdapter categoryAdapter;
	public static FmPtyAdapter ptyAdapter;
	public static ControlHandler controlHandler;
	public static ProgressBar loadProgressBar;
	public static RelativeLayout audioMoveLayout1, audioMoveLayout2, audioMoveLayout3, audioMoveLayout4;
	public static ImageView logoImage;
	public static ListView firstList, listPageY, discCdRListView;
	public static boolean isActive = false;

	static String currentText = "";
	public static int currentIndex = 0;
	public static boolean autoScrollEnabled = true;
	public static String connectedDeviceName = "";
	public static int currentIndex2 = -1;

	public static Drawable iconActive = null, audioMoveDrawable1 = null, audioMoveDrawable2 = null,
			activeDrawable = null, audioMoveDrawable4 = null;
	public ImageView audioMoveImage1, audioMoveImage2, audioMoveImage3, audioMoveImage4;
	private LinearLayout weatherLayout, usbLayout, usbIpodLayout,
			discCdRLayout, discCdLayout, discCdDvdLayout, setupLayout;
	private RelativeLayout topLayout, audioLayout, helpPanel, infoLayout;
	private Button leftGoButton, rightGoButton, playButton, pauseButton, muteButton,
			muteSelectedButton, infoExitButton;
	private Button audioBoostButton1, audioBoostButton2, audioBoostButton3, audioBoostButton4;
	private ImageView powerIcon, powerSelectIcon, infoUnableIcon, infoAbleIcon,
			settingIcon, volumeDecIcon, mainScrollBar, infoScrollBar,
			topInfoUnableIcon, topInfoAbleIcon, volumeAddIcon;
	ImageView listScrollBar;
	private ImageView volumeTouchImage, helpIcon;
	private ImageView audioIcon, audioIcon2;
	private LinearLayout amLayout, fmLayout;
	public static ArrayList<String> displayItems = new ArrayList<String>(), discCdNames = new ArrayList<String>(),
			discDvdNames = new ArrayList<String>(), allPresetNames = new ArrayList<String>(),
			audioNames = new ArrayList<String>(), presetNamesF = new ArrayList<String>();
	private String[] discCdRDefaults = { "", "", "", "", "", "", "", "", "" };
	public static ArrayList<String> discCdRItems = new ArrayList<String>(), categoryItems = new ArrayList<String>();
	private Typeface typeface;
	private String[] usbIpodDefaults = { "", "", "", "", "", "", "", "" },
			usbDefaults = { "", "", "", "", "", "", "", "", "" },
			siriusOneDefaults = { "", "", "", "", "" };
	private ScrollView discCdRScroll, discCdDvdScroll;
	ScrollView amScroll, fmScroll,
			usbScroll, usbIpodScroll, infoScroll, siriusOneScroll, siriusTwoScroll;
	public static String[] talkCategories = { "Any", "News", "Information", "Sports", "Talk" },
			mainSourceNames = { "AM", "FM", "Weather", "Bluetooth", "USB", "Auxiliary" };
	private View.OnTouchListener scrollTouchListener = new ScrollTouchListener(this);
	ListView mainListView;

	// Reference screen height used to scale sizes. With 1600, the main list divider height is 1600
	// / 50 = 32 px.
	public static int designHeight = 1600;

	// Finds the views, attaches the listeners and builds the list adapters.
	private void initViews() {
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
		remindText = (TextView) findViewById(R.id.top_text_remind);
		// typeface must be assigned before initViews runs. The text view and every adapter built
		// below receive whatever value it holds at that moment.
		remindText.setTypeface(typeface);
		remindText.getPaint().setFakeBoldText(true);
		loadProgressBar = (ProgressBar) findViewById(R.id.top_loadProgressBar);
		// Reads the bar's value before it is reset on the next line, then passes it to the
		// window's progress scaled by 100. For example, a bar value of 50 becomes 5000.
		setProgress(loadProgressBar.getProgress() * 100);
		loadProgressBar.setProgress(0);
		audioMoveImage1 = (ImageView) findViewById(R.id.audio_move1);
		audioMoveImage2 = (ImageView) findViewById(R.id.audio_move2);
		audioMoveImage3 = (ImageView) findViewById(R.id.audio_move3);
		audioMoveImage4 = (ImageView) findViewById(R.id.audio_move4);
		// The four drawables are captured from the layout's images so they can be reused later
		// through the static fields.
		audioMoveDrawable1 = audioMoveImage1.getDrawable();
		audioMoveDrawable2 = audioMoveImage2.getDrawable();
		activeDrawable = audioMoveImage3.getDrawable();
		audioMoveDrawable4 = audioMoveImage4.getDrawable();
		audioMoveLayout1 = (RelativeLayout) findViewById(R.id.audio_move1_RL);
		audioMoveLayout2 = (RelativeLayout) findViewById(R.id.audio_move2_RL);
		audioMoveLayout3 = (RelativeLayout) findViewById(R.id.audio_move3_RL);
		audioMoveLayout4 = (RelativeLayout) findViewById(R.id.audio_move4_RL);

		audioBoostButton1 = (Button) findViewById(R.id.audio_boost1_moving);
		// Each boost button gets its own touch listener instance bound to this activity.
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
		// These look up the same views as topInfoUnableIcon and topInfoAbleIcon above. Setting the
		// click listener again just replaces the earlier one with the same handler.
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

		// iconActive must be captured here, before showLevel receives it at the end of initViews.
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

		leftGoButton.setOnLongClickListener(this);
		playButton.setOnLongClickListener(this);
		pauseButton.setOnLongClickListener(this);
		rightGoButton.setOnLongClickListener(this);
		volumeDecIcon.setOnLongClickListener(this);
		// The volume icons take both long-click and raw touch events, so this activity also sees
		// press and release, not just the long press.
		volumeDecIcon.setOnTouchListener(this);
		volumeAddIcon.setOnLongClickListener(this);
		volumeAddIcon.setOnTouchListener(this);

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
		// The bind methods only attach listeners to views found by id, so their relative order
		// does not matter. They must still run after setContentView.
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
		bindUsbIpodListeners();
		setWeatherListeners();

		// displayItems is static and is only appended to, never cleared here. Each call to
		// initViews adds another six source names.
		for (int index = 0; index < mainSourceNames.length; index++)
			displayItems.add(mainSourceNames[index]);

		mainListView = (ListView) findViewById(R.id.listView);
		// The divider height is truncated to int. With designHeight 1600 it is 32.
		mainListView.setDividerHeight((int) (designHeight / 50f));
		mainListView.setSelector(R.drawable.selecter);
		discController = new MainListAdapter(this, displayItems, typeface);
		mainListView.setAdapter(discController);
		// The handler wraps the adapter, so the adapter must be created first.
		controlHandler = new ControlHandler(discController, this);
		MainListReceiver receiver = new MainListReceiver(this);
		IntentFilter filter = new IntentFilter();
		// Only broadcasts with this exact action reach the receiver. A new receiver is registered
		// on every call and is bound to this activity instance.
		filter.addAction("com.listview.main");
		this.registerReceiver(receiver, filter);
		mainListView.setOnScrollListener(new ListScrollListener(this));
		// The list starts with one blank row per entry in siriusOneDefaults, so five rows. The
		// adapter shows these until real names arrive.
		for (int i = 0; i < siriusOneDefaults.length; i++) {
			discCdNames.add(siriusOneDefaults[i]);
		}
		firstListView = (ListView) findViewById(R.id.listView_sirius1);
		fmController = new SiriusOneAdapter(this, discCdNames, typeface);
		firstListView.setAdapter(fmController);
		firstListView.setOnItemClickListener(new SourceItemClickListener(this));

		// Eighteen blank preset names, one for each of the am_1 to am_18 buttons bound in
		// bindAmPresetListeners.
		for (int i = 0; i < 18; i++) {
			allPresetNames.add("");
		}
		// Five blank rows back the second Sirius list. Item clicks and long clicks on it go to
		// separate listeners.
		for (int i = 0; i < 5; i++) {
			discDvdNames.add("");
		}
		centerListView = (ListView) findViewById(R.id.listView_sirius2);
		presetAdapter = new SiriusTwoAdapter(this, discDvdNames, typeface);
		centerListView.setAdapter(presetAdapter);
		centerListView.setOnItemClickListener(new GridItemClickListener(this));
		centerListView
				.setOnItemLongClickListener(new GridItemLongClickListener(this));
		// Row counts follow the defaults arrays: nine for USB, eight for the iPod list, and nine
		// for the disc CD-R list. The shared static lists grow by that many on each call.
		for (int i = 0; i < usbDefaults.length; i++) {
			audioNames.add(usbDefaults[i]);
		}
		firstList = (ListView) findViewById(R.id.listView_usb1);
		audioController = new UsbOneAdapter(this, audioNames, typeface);
		firstList.setAdapter(audioController);
		firstList.setOnItemClickListener(new PresetItemClickListener(this));
		// The USB and iPod lists each have a custom touch listener in addition to their item click
		// listener.
		firstList.setOnTouchListener(new PassThroughTouchListener(this));
		for (int i = 0; i < usbIpodDefaults.length; i++) {
			presetNamesF.add(usbIpodDefaults[i]);
		}
		listPageY = (ListView) findViewById(R.id.listView_usb1_ipod);
		fifthAdapter = new UsbIpodAdapter(this, presetNamesF, typeface);
		listPageY.setAdapter(fifthAdapter);
		listPageY.setOnItemClickListener(new PresetListClickListener(this));
		listPageY.setOnTouchListener(new PassThroughMotionListener(this));
		// The PTY list is filled with the five talk categories. "Any" comes first, at position 0.
		for (int index = 0; index < talkCategories.length; index++)
			categoryItems.add(talkCategories[index]);
		ptyListView = (ListView) findViewById(R.id.listView_fm_pty);
		ptyAdapter = new FmPtyAdapter(this, categoryItems, typeface);
		ptyListView.setAdapter(ptyAdapter);
		ptyListView.setOnItemClickListener(new PresetItemClickListener2(this));

		for (int index = 0; index < discCdRDefaults.length; index++)
			discCdRItems.add(discCdRDefaults[index]);
		discCdRListView = (ListView) findViewById(R.id.listView_disc_cd_r);
		categoryAdapter = new DiscCdrAdapter(this, discCdRItems, typeface);
		discCdRListView.setAdapter(categoryAdapter);
		discCdRListView.setOnItemClickListener(new SourceItemClickListener2(this));

		// The handler is marked active only after every adapter above exists, so its updates find
		// them already built.
		controlHandler.setActive(true);
		DeviceStateManager.getInstance(this).showLevel(this, logoImage, iconActive, 0, 40);
		// excludedNames is a static set shared with MainListAdapter. It is cleared first, then
		// refilled from the current displayItems, so it always mirrors that list at this moment.
		MainListAdapter.excludedNames.clear();
		for (int index = 0; index < displayItems.size(); index++)
			MainListAdapter.excludedNames.add(displayItems.get(index));
	}

	/** 主界面的输出文字消息 */
	TextView remindText;

	// Writes fixed frequency labels onto the AM buttons. Only indices 2 to 13 are written, so the
	// array from the locator needs at least 14 entries. Entries 0 and 1 keep their existing text.
	private void setPresetLabels() {
		ActivityViewLocator activityViewLocator = ActivityViewLocator.getInstance(this);
		Button[] buttons = activityViewLocator.getAmButtons();

		// The labels form two identical groups of six, at indices 2 to 7 and 8 to 13.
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
	// Routes the autostore and preset-scan clicks, plus clicks and long clicks on all eighteen AM
	// preset buttons, to this activity. Each id must exist in the current layout, or findViewById
	// returns null and the call throws.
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

		// Only the eighteen numbered presets get long-click handling. Autostore and preset scan
		// react to plain clicks only.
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


}
