package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.BluetoothConfig;
import com.bluetooth.BluetoothList;
import com.bluetooth.DeviceController;
import com.bluetooth.SirusTabUpdater;
import com.bluetooth.adapter.DiscCdrAdapter;
import com.bluetooth.adapter.FmPtyAdapter;
import com.bluetooth.adapter.MainListAdapter;
import com.bluetooth.adapter.SiriusTwoAdapter;
import com.bluetooth.adapter.UsbIpodAdapter;

import java.util.ArrayList;
import java.util.Set;

/**
 * The Class MainControlActivity.
 */
@SuppressLint({ "ShowToast", "SimpleDateFormat" })
public class MainControlActivity extends Activity implements View.OnClickListener, View.OnLongClickListener,
		View.OnTouchListener {

	/** The m selected item index. */
	public static int currentIndex = 0;
	/** The Connected Device Name. */
	public static String connectedDeviceName = "";

	/** The display items. */
	public static ArrayList<String> displayItems = new ArrayList<String>();

	/** The disc dvd names. */
	public static ArrayList<String> discDvdNames = new ArrayList<String>();

	/** The all preset names. */
	public static ArrayList<String> allPresetNames = new ArrayList<String>();
	public static ArrayList<String> audioNames = new ArrayList<String>();

	/** The disc cd r buttons. */
	public static ArrayList<String> discCdRItems = new ArrayList<String>();

	/** The category items. */
	public static ArrayList<String> categoryItems = new ArrayList<String>();// the
																				// items
																				// of
																				// category

	/** The talk categories. */
	public static String[] talkCategories = { "Any", "News", "Information",
			"Sports", "Talk" };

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

	/** Main Listview Controller. */
	public static MainListAdapter discController;

	/** The preset adapter. */
	public static SiriusTwoAdapter presetAdapter;
	public static UsbIpodAdapter fifthAdapter;

	/** The DiscCdrAdapter adapter. */
	public static DiscCdrAdapter categoryAdapter;

	/** The pty adapter. */
	public static FmPtyAdapter ptyAdapter;

	/** Activity layout Controller. */
	public static MainLayoutController controlHandler;

	/** The scale. */
	public static float scale = 1;

	/** The scroll sliders. */
	private ImageView rightSlider, leftSlider;// slider button

	/** The is connecting. */
	public static boolean isConnecting = false;

	/** The device controller. */
	public static DeviceController deviceController = new DeviceController();

	/** The design width. */
	public static int designWidth = 2560;

	/** The design height. */
	public static int designHeight = 1600;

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

	/** The info scroll. */
	ScrollView infoScroll;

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
	
	// Wires the USB playback controls to onClick.
	private void setUsbListeners()
	{
		findViewById(R.id.usb1_intro).setOnClickListener(this);
		findViewById(R.id.usb1_random).setOnClickListener(this);
		findViewById(R.id.usb1_repeat).setOnClickListener(this);
		findViewById(R.id.usb1_folder_left).setOnClickListener(this);
		findViewById(R.id.usb1_folder_right).setOnClickListener(this);
		findViewById(R.id.usb1_page_left).setOnClickListener(this);
		findViewById(R.id.usb1_page_right).setOnClickListener(this);			
	}
	
	// Wires the USB iPod controls to onClick.
	private void setUsbIpodListeners()
	{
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
		// Wires the seven weather channel buttons to onClick.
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
	 * @param indexPressed
	 *            the index pressed
	 * @param indexFocused
	 *            the index focused
	 * @param indexEnabled
	 *            the index enabled
	 * @param indexWindowFocused
	 *            the index window focused
	 * @return the state list drawable
	 */
	public static StateListDrawable createStateDrawable(Context context,
			int indexPressed, int indexFocused, int indexEnabled,
			int indexWindowFocused) {
		StateListDrawable states = new StateListDrawable();

		// An index of -1 leaves that drawable null, and every state that uses it gets no image.
		Drawable pressed = indexPressed == -1 ? null : context.getResources()
				.getDrawable(indexPressed);
		Drawable focused = indexFocused == -1 ? null : context.getResources()
				.getDrawable(indexFocused);
		Drawable enabled = indexEnabled == -1 ? null : context.getResources()
				.getDrawable(indexEnabled);
		Drawable wfocused = indexWindowFocused == -1 ? null : context
				.getResources().getDrawable(indexWindowFocused);

		// StateListDrawable uses the first entry whose states all match, so the order of these
		// calls decides the precedence. The empty set goes last as the fallback.
		states.addState(new int[] { android.R.attr.state_pressed,
				android.R.attr.state_enabled }, focused);
		states.addState(new int[] { android.R.attr.state_enabled,
				android.R.attr.state_focused }, enabled);
		// The enabled-only entry and the fallback both use the drawable loaded from indexPressed.
		states.addState(new int[] { android.R.attr.state_enabled }, pressed);
		states.addState(new int[] { android.R.attr.state_focused }, enabled);
		states.addState(new int[] { android.R.attr.state_window_focused },
				wfocused);
		states.addState(new int[] {}, pressed);
		return states;
	}

	/**
	 * Fill preset labels.
	 */
	public static void fillPresetLabels() {
		// lastState chooses a bank of five names in allPresetNames: 0 uses 0 to 4, 1 uses 5 to 9,
		// 2 uses 10 to 14, and 3 uses 15 to 17 plus two blanks. discDvdNames must already hold at
		// least five entries, because set does not grow the list. Any other state leaves the
		// labels unchanged.
		switch (BluetoothConfig.lastState) {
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
	}

	/**
	 * Shows the Category items according to category type(int type).
	 *
	 * @param type
	 *            the type of category
	 */
	public static void showCategory(int type) {
		// Clearing first means an unknown type shows an empty list.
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
		// The selection is reset so that no highlighted row carries over from the previous
		// category.
		ptyAdapter.setSelectedIndex(-1);// clear selection of category listview
		ptyAdapter.notifyDataSetChanged();
	}

	/**
	 * Derives the text sizes from the screen width and the display density.
	 */
	private void applyViewScale(int width, float scale) {
		// The density is compared exactly, so only 1, 1.5, 2 and 4 change pd. Any other value
		// keeps whatever pd held before, because pd is static and starts at 1.
		if (scale == 1.5) {
			pd = 2;
		} else if (scale == 2) {
			pd = 1.5f;
		} else if (scale == 1) {
			pd = 3;
		} else if (scale == 4) {
			pd = 3f / 4;
		}
		// With width 2560 and pd 3, 2560 / 123.86 = 20.67, times 3 gives 62. Each size is
		// truncated to int.
		BluetoothConfig.textSize = (int) ((width / 123.86f) * pd);
		BluetoothConfig.smallTextSize = (int) ((width / 160.73f) * pd);
		BluetoothConfig.mediumTextSize = (int) ((width / 121.6f) * pd);
		BluetoothConfig.largeTextSize = (int) ((width / 135.34f) * pd);
		BluetoothConfig.titleTextSize = (int) ((width / 117.13f) * pd);
		BluetoothConfig.buttonTextSize = (int) ((width / 137.63f) * pd);
		BluetoothConfig.labelTextSize = (int) ((width / 89.5f) * pd);
	}

	private void layoutViewScaled(View target,
			float widthProportion, float heightProportion,
			float leftMarginProportion, float topMarginProportion) {
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Width and left margin come from designWidth, while the top margin comes from
		// designHeight.
		lp.width = (int)(designWidth * widthProportion);
		// widthProportion cancels out, so the height is heightProportion * 1.92 / 1.08 *
		// designWidth. With designWidth 2560 and heightProportion 0.1 that gives 0.1 * 1.7778 *
		// 2560 = 455.
		lp.height = (int)(heightProportion * 1.92f
				/ (1.08f * widthProportion) * designWidth * widthProportion);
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
		// Width and height both come from params.height, so the view is square.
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
		params2.width = (int) (params.width * widthProportion);
		// Height and top margin are multiplied by scale, but width and left margin are not. The
		// top margin uses designHeight instead of params.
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
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
				(LayoutParams.WRAP_CONTENT), (LayoutParams.WRAP_CONTENT));
		params2.width = (int) (params.width * widthProportion);
		// Plain proportional placement with no scale factor.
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
		params2.width = (int) (params.width * widthProportion);
		// Same as placeLinearLayout, but for a RelativeLayout parent.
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
	private void layoutScrollTrack(ScrollView scrollView) {
		leftScrollY = scrollView.getScrollY();

		RelativeLayout.LayoutParams paramsRight = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// 10 * 2560 / 1920 = 13 wide, 100 * 1600 / 1800 = 88 tall.
		paramsRight.width = (int) (10 * designWidth / 1920f);
		paramsRight.height = (int) (100 * designHeight / 1800f);

		// scrollRatio is 0 at the top and 1 at the bottom, because the divisor is the distance the
		// content can scroll.
		float contentHeight = scrollView.getChildAt(0).getMeasuredHeight();
		float scrollRatio = leftScrollY
				/ (contentHeight - scrollView.getHeight());
		// The travel is 1600 * 0.5555556 = 889, so at half scroll the top margin is 444 times
		// scale.
		float trackMaxTravel = designHeight * 0.5555556f;
		paramsRight.setMargins(
				0,
				(int) (trackMaxTravel * scrollRatio * scale),
				0, 0);
		leftSlider.setLayoutParams(paramsRight);
	}

	private boolean loadBondedMaDevices(BluetoothAdapter mAdapter)
	{
		deviceAddresses.clear();
		deviceNames.clear();
        Set<BluetoothDevice> pairedDevices = mAdapter.getBondedDevices();
        // Returns true whenever any device is bonded, even if no name matches, so the lists may be
        // empty.
        if (pairedDevices.size() > 0) {
			for (BluetoothDevice device : pairedDevices) {
				String deviceName = device.getName();
				// Only bonded devices whose names contain one of these fragments are kept.
				if (deviceName.contains("MA500") || deviceName.contains("MA110")
						|| deviceName.contains("MA112") || deviceName.contains("MA400")
						|| deviceName.contains("MA300") || deviceName.contains("MA200")
						|| deviceName.contains("MA100")) {
					// Overwritten for every match, so connectedDeviceName ends up holding the last
					// match in the set's iteration order.
					connectedDeviceName = device.getName();
					deviceNames.add(device.getName());
					deviceAddresses.add(device.getAddress());
				}
			}
			return true;
        }
        return false;
	}
	
	private void openDeviceSelection(BluetoothAdapter mAdapter)
	{
		if(loadBondedMaDevices(mAdapter)) {
			// More than one match opens the chooser and blocks exit. One match or none asks for a
			// reconnect instead.
			if (deviceAddresses != null && deviceAddresses.size() > 1) {
				Intent inBt = new Intent(MainControlActivity.this,
						BluetoothList.class);

				// BluetoothList reads the names under the key "BLUE".
				inBt.putStringArrayListExtra("BLUE",
						deviceNames);
				startActivity(inBt);
				ballowExit = false;
				bReconnect = false;
			} else {
				bReconnect = true;
			}
		}		
	}

	private void placeViewByMeasuredHeight(ViewGroup.LayoutParams params,
			View buttonView, float widthProportion, float heightProportion,
			float leftMarginProportion, float topMarginProportion) {
		// The top margin follows the measured height of the info scroll content, so that content
		// must be measured before this runs.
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
		// Builds RelativeLayout params even though the view is a LinearLayout, so its parent must
		// be a RelativeLayout.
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
		params2.width = (int) (params.width * widthProportion);
		// Height and top margin are both scaled, width and left margin are not.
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
	private void layoutScrollThumb(ScrollView scrollView) {
		rightScrollY = scrollView.getScrollY();

		RelativeLayout.LayoutParams paramsLeft = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// 13 wide, 126 * 1600 / 1800 = 112 tall.
		paramsLeft.width = (int) (10 * designWidth / 1920f);
		paramsLeft.height = (int) (126 * designHeight / 1800f);
		float contentHeight = scrollView.getChildAt(0).getMeasuredHeight();
		float scrollRatio = rightScrollY
				/ (contentHeight - scrollView.getHeight());
		// The travel is 1600 * 0.5444444 = 871. That is added to a fixed offset of 220 * 1600 /
		// 1080 = 325. The left margin is 2560 * 0.9895833 = 2533, close to the right edge.
		float maxTravel = designHeight * 0.54444444f;
		paramsLeft.setMargins(
				(int) (designWidth * 0.9895833f),
				(int) (maxTravel * scrollRatio) + (int) (220 * designHeight / 1080f),
				0, 0);
		rightSlider.setLayoutParams(paramsLeft);
	}

	/**
	 * Fills the preset labels and marks the currently selected preset.
	 */
	public static void refreshPresetSelection() {
		// Same bank fill as fillPresetLabels, followed by marking the row whose folder index
		// equals BluetoothConfig.selectedIndex.
		switch (BluetoothConfig.lastState) {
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

		// Bank 3 holds only presets 15 to 17, so only its first three rows are checked.
		int maxIndex = 5;
		if (BluetoothConfig.lastState == 3) {
			maxIndex = 3;
		}
		boolean isConfirmed = false;
		for (int i = 0; i < maxIndex; i++) {
			// Rows with no folder index clear the selection, unless an earlier row has already
			// matched.
			if (SirusTabUpdater.folderIndices.size() <= i) {
				if (isConfirmed) {

				} else {
					presetAdapter.setSelectedIndex(-1);
				}
				continue;
			}
			// lastState * 5 + i is the index into the flat preset list, so bank 2 row 3 reads
			// entry 13. The first time it runs past folderIndices the method returns before
			// notifyDataSetChanged, and the adapter is not refreshed.
			if (BluetoothConfig.lastState * 5 + i >= SirusTabUpdater.folderIndices
					.size()) {
				return;
			}
			if (SirusTabUpdater.folderIndices.get(BluetoothConfig.lastState * 5
					+ i).intValue() == BluetoothConfig.selectedIndex) {
				presetAdapter.setSelectedIndex(i);
				isConfirmed = true;
			} else if (!isConfirmed) {
				presetAdapter.setSelectedIndex(-1);
			}
		}

		presetAdapter.notifyDataSetChanged();
	}

	final void onItemClicked(int position) {
		// Excluded rows are ignored before any view is hidden.
		if (MainListAdapter.excludedNames.contains(position)) {
			return;
		}
		Log.i("test", "--onItemClick--position = " + position);

		((ImageView) findViewById(R.id.iv_audio_select))
				.setVisibility(View.INVISIBLE);
		((RelativeLayout) findViewById(R.id.layout_audio))
				.setVisibility(View.INVISIBLE);
		// Shorter lists leave out the third entry
		if (displayItems.size() <= 6 && position >= 2) {
			position += 1;
		}
		switch (position) {
		case 0:
			// If the counter already holds the value tied to this row, the method returns without
			// changing mode or isConnecting.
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
		// Positions past 6 do nothing.
		default:
			return;
		}
		// Reached only after one of the select calls has run.
		BluetoothConfig.mode = 0;
		isConnecting = true;

	}

	private void placeViewScaledBoth(ViewGroup.LayoutParams params,
			View buttonView, float widthProportion, float heightProportion,
			float leftMarginProportion, float topMarginProportion) {
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				(LayoutParams.WRAP_CONTENT), (LayoutParams.WRAP_CONTENT));
		// Width also derives from params.height, not params.width, so with equal proportions the
		// view is square.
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
		params2.width = (int) (params.width * widthProportion);
		// Only the height is scaled, while the top margin stays unscaled.
		params2.height = (int) ((float) params.height * heightProportion
				* MainControlActivity.scale);
		params2.setMargins(
				(int) (params.width * leftMarginProportion),
				(int) ((float) params.height * topMarginProportion), 0, 0);
		buttonView.setLayoutParams(params2);
	}

}
