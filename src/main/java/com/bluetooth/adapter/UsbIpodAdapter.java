/*
 * Shows a caller-owned list of strings as rows of a label, a selectable background button and a
 * divider line. A row's child views are sized once, when it is inflated, from
 * MainControlActivity's design width and height, and the views are kept in a ViewHolder set as its
 * tag. Recycled rows skip sizing and only rebind text, typeface, text size, the selected
 * background for selectedIndex and the divider, which is left empty on the last row. Sizes and
 * margins match those used by SiriusOneAdapter.
 */
package com.bluetooth.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.activity.ui.MainControlActivity;

import java.util.ArrayList;

public class UsbIpodAdapter extends BaseAdapter {
	/**
	 * Overwritten by the constructor with the caller's list; contents are shared, not copied.
	 */
	private ArrayList<String> items = new ArrayList<String>();
	private LayoutInflater inflater;
	private Context context;
	
	private int selectedIndex = -1;
	private boolean enabled = false;
	private Typeface typeface;
	
	public UsbIpodAdapter(Context context, ArrayList<String> p_list, Typeface mTypeface) {
		this.context = context;
		this.inflater=LayoutInflater.from(context);
		this.items = p_list;
		typeface = mTypeface;
	}

	/**
	 * Stored only; rows reflect it the next time getView binds them.
	 */
	public void setSelectedIndex(int ind) {
		selectedIndex = ind;
	}

	public int getCount() {
		return items.size();
	}

	/**
	 * Returns the position, boxed, rather than the item string.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		// Inflation and sizing happen only when there is no view to recycle.
		if (convertView == null) {			
			convertView = inflater.inflate(R.layout.listview_usb1_ipod_item, null);
			holder = new ViewHolder();
			
			holder.label = (TextView) convertView.findViewById(R.id.tv_liseview_usb1_ipod_item);
			holder.background = (ImageButton) convertView.findViewById(R.id.ib_listview_usb1_ipod_bg);
			holder.divider = (ImageView) convertView.findViewById(R.id.ib_usb_ipod_list_lin);
			
			RelativeLayout.LayoutParams params;
			
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// For designWidth 720 this is 1020*720/1080 = 680, and the margin 40*720/1080
			// truncates to 26.
			params.width  = (int)(1020 * MainControlActivity.designWidth / 1080.0f);
			// For designHeight 1920 the label is 131 px, the divider 7 px and the background 112
			// px with an 11 px top margin.
			params.height = (int)(41 * MainControlActivity.designHeight / 600.0f);
			params.setMargins((int)(40 * MainControlActivity.designWidth / 1080.0f), 0, 0, 0);
			holder.label.setLayoutParams(params);
			
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.width  = (int)(1020 * MainControlActivity.designWidth / 1080.0f);
			params.height = (int)(6 * MainControlActivity.designHeight / 1600.0f);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			holder.divider .setLayoutParams(params);
			
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.width  = (int)(1020 * MainControlActivity.designWidth / 1080.0f);
			params.height = (int)(35 * MainControlActivity.designHeight / 600.0f);
			params.setMargins( 0, (int)(11 * MainControlActivity.designHeight / 1920.0f), 0, 0);
			holder.background.setLayoutParams(params);
			
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Both branches are needed because a recycled row keeps the selected state of its previous
		// position.
		if (position == selectedIndex) {
			holder.background.setSelected(true);
		} else {
			holder.background.setSelected(false);
		}

		holder.label.setText(items.get(position));
		holder.label.setTypeface(typeface);
		holder.label.setTextSize(MainControlActivity.screenDiagonal*MainControlActivity.pd/135.0f);
		// Last position gets no divider; other positions get the line back, even on a view
		// recycled from the last row.
		if (position == items.size()-1) {
			holder.divider.setImageBitmap(null);
		} else {
			holder.divider.setImageResource(R.drawable.list_line);
		}
		
		return convertView;
	}
	
	public final class ViewHolder{
		public TextView label;
		public ImageButton background;
		public ImageView divider;
	}
}
