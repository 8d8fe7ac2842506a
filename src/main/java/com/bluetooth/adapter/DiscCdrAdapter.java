/*
 * Feeds a list view one row per string in a caller-owned list, each row a text label over a
 * background button with a divider image. A freshly inflated row has its three child views sized
 * once from MainControlActivity's design dimensions, and the views are cached in a ViewHolder
 * stored as the row's tag. A recycled row skips inflation and sizing and only gets its text,
 * typeface, text size and selected state refreshed. The background reads as selected when the
 * row's position equals selectedIndex.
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

public class DiscCdrAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this empty list with the caller's own reference, so later edits to
	 * that list change what getCount and getView see.
	 */
	private ArrayList<String> items = new ArrayList<String>();
	private LayoutInflater inflater;
	private Context context;
	
	/**
	 * -1 matches no position, so no row starts out selected.
	 */
	private int selectedIndex = -1;
	private boolean enabled = false;
	private Typeface typeface;
	
	public DiscCdrAdapter(Context context, ArrayList<String> p_list, Typeface mTypeface) {
		this.context = context;
		this.inflater=LayoutInflater.from(context);
		this.items = p_list;
		typeface = mTypeface;
	}

	public int getCount() {
		return items.size();
	}

	/**
	 * Returns the boxed position rather than the string stored at it.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		// Only new rows are inflated and sized; a recycled row already carries its layout params
		// and a tagged ViewHolder.
		if (convertView == null) {			
			convertView = inflater.inflate(R.layout.listview_disc_cd_r_item, null);
			holder = new ViewHolder();
			
			holder.label = (TextView) convertView.findViewById(R.id.tv_liseview_disc_cd_r_item);
			holder.background = (ImageButton)convertView.findViewById(R.id.ib_listview_disc_cdr_bg);
			holder.divider = (ImageView)convertView.findViewById(R.id.ib_listview_disc_cdr_list_lin);
			
			RelativeLayout.LayoutParams params;
			
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Scales a 1080-wide design onto designWidth and truncates: with designWidth 720 the
			// width is 1020*720/1080 = 680 and the left margin 40*720/1080 = 26.67, cast to 26.
			params.width  = (int)(1020 * MainControlActivity.designWidth / 1080.0f);
			// With designHeight 1920 this is 23*1920/300 = 147.2, so 147 px; the divider below
			// gets 6*1920/1600 = 7 and the background 35*1920/600 = 112.
			params.height = (int)(23 * MainControlActivity.designHeight / 300.0f);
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
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			holder.background.setLayoutParams(params);
			
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Both branches are needed because a recycled row can still be selected from the position
		// it showed before.
		if (position == selectedIndex) {
			holder.background.setSelected(true);
		} else {
			holder.background.setSelected(false);
		}

		holder.label.setText(items.get(position));
		holder.label.setTypeface(typeface);
		// TextView.setTextSize(float) reads this value as scaled pixels, so it is set on every
		// bind, not only when the row is created.
		holder.label.setTextSize(MainControlActivity.screenDiagonal*MainControlActivity.pd/135.0f);
		return convertView;
	}
	
	public final class ViewHolder{
		public TextView label;
		public ImageButton background;
		public ImageView divider;
	}
}
