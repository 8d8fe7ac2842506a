/*
 * Adapter for the main source list, such as AM, FM or USB. Each row is a label whose background
 * comes from one of three icon arrays: normal, highlight or dimmed. Each array is indexed by a
 * source's position in sourceNames, which indexOfSource looks up. The static excludedNames, the
 * dimmed flag, selectedIndex and touchActive decide which array getView uses. The row listeners
 * read the same arrays and the position tag to show press feedback.
 */
package com.bluetooth.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.BluetoothConfig;
import com.bluetooth.activity.ui.MainControlActivity;

import java.util.ArrayList;

public class MainListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Static, so it is shared with MainItemTouchListener and every adapter instance. A row is
	 * excluded when its MainControlActivity.displayItems entry is in this list.
	 */
	public static ArrayList<String> excludedNames = new ArrayList<String>();
	private Typeface typeface;
	private boolean dimmed = false;
	private boolean disabled = false;
	/**
	 * Entries in the three icon arrays line up with sourceNames by index, so a new source must be
	 * added at the same index in all four.
	 */
	public int[] normalIcons = { R.drawable.main_am, R.drawable.main_fm,R.drawable.main_sxm,R.drawable.main_wx,R.drawable.main_bluetooth, 
	R.drawable.main_usb,R.drawable.main_aux};
	public int[] highlightIcons = { R.drawable.main_am_h, R.drawable.main_fm_h,R.drawable.main_sxm_h,R.drawable.main_wx_h,R.drawable.main_bluetooth_h, 
			R.drawable.main_usb_h,R.drawable.main_aux_h};
	public int[] dimmedIcons = { R.drawable.main_am_l, R.drawable.main_fm_l,R.drawable.main_sxm_l,R.drawable.main_wx_l,R.drawable.main_bluetooth_l, 
			R.drawable.main_usb_l,R.drawable.main_aux_l};
	public String[] sourceNames = {"AM", "FM", "SiriusXM", "Weather", "Bluetooth", "USB","Auxiliary"};
	Context context;
	ArrayList<String> sources = new ArrayList<String>();
	private boolean touchActive = false;
	private int selectedIndex = -1;

	public MainListAdapter(Context context, ArrayList<String> data,
			Typeface typeface) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.sources = data;
		this.typeface = typeface;
	}

	/**
	 * Linear search; a name matching no entry in sourceNames returns 0 and so gets the AM icons.
	 */
	public int indexOfSource(String source)
	{
		int index = 0;
		for (int i = 0; i < sourceNames.length; i++) {
			if (source.equals(sourceNames[i])) {
				index = i;
				break;
			}
		}
		return index;
	}
	
	/**
	 * Choosing a selection also clears touchActive, so the chosen row's highlight is not
	 * overridden.
	 */
	public void setSelectedIndex(int index) {
		selectedIndex = index;
		touchActive = false ;
	}
	
	public void setDimmed(boolean isDimmed) {
		dimmed = isDimmed;
		// Mirrored into the static config so code without a reference to this adapter can read the
		// dimmed state.
		BluetoothConfig.sourceListDimmed = dimmed;
	}
	
	public int getCount() {
		return sources.size();
	}

	public Object getItem(int i) {
		return i;
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listview_item, null);
			holder = new ViewHolder();

			holder.label = (TextView) convertView
					.findViewById(R.id.tv_liseview_item);
			holder.label.setOnClickListener(new MainItemClickListener(this,
					holder));
			holder.label.setOnTouchListener(new MainItemTouchListener(this,
					holder));
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// For a 1080-wide design the width is 636 px. The height is designHeight * 82 / 1200
			// scaled by MainControlActivity.scale, so it is 82 px at 1200 with scale 1.
			lp.width = (int)(MainControlActivity.designWidth * 636 / 1080.0f);
			lp.height = (int) (MainControlActivity.designHeight * 82 / 1200.0f * MainControlActivity.scale);
			holder.label.setLayoutParams(lp);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Order of precedence: exclusion beats dimming, and dimming beats selection. An excluded
		// row shows its dimmed icon whatever the other flags say.
		if(excludedNames.contains(MainControlActivity.displayItems.get(position))) {
			// greyed out for excluded sources
			holder.label.setBackgroundResource(dimmedIcons[indexOfSource(sources.get(position))]);
		} else if (dimmed) {
			holder.label.setSelected(false);
			holder.label.setBackgroundResource(dimmedIcons[indexOfSource(sources.get(position))]);
		} else {
			// clear dimmed
			if (position == selectedIndex) {
				holder.label.setSelected(true);
				holder.label.setTextColor(Color.rgb(255, 128, 0));			
				holder.label.setBackgroundResource(highlightIcons[indexOfSource(sources.get(position))]);			
			} else {
				holder.label.setSelected(false);
				holder.label.setTextColor(Color.rgb(255, 255, 255));
				holder.label.setBackgroundResource(normalIcons[indexOfSource(sources.get(position))]);	
			}
			// While touchActive is true, every non-dimmed row gets white text and its highlight
			// icon, overriding the selection colors set just above.
			if (touchActive) {
				holder.label.setTextColor(Color.rgb(255, 255, 255));
				holder.label.setBackgroundResource(highlightIcons[indexOfSource(sources.get(position))]);
			}
		}

		// Reset on every bind so the listeners on a recycled label report its current position.
		holder.label.setTag(Integer.valueOf(position));
		// Text size follows the screen diagonal: screenDiagonal / 121.65, times pd, recomputed on
		// each bind.
		holder.label.setTextSize(MainControlActivity.screenDiagonal / 121.65f * MainControlActivity.pd);

		return convertView;
	}

	public final class ViewHolder {
		public TextView label;
	}
}
