/*
 * Adapts a list of strings into rows of a text label, a selectable background button and a divider
 * line, with the row matching selectedIndex shown as selected. New rows are inflated, given a
 * PtyTouchListener on the label, sized from MainControlActivity's design width and height, and
 * cached in a ViewHolder tag. Recycled rows reuse that holder and only rebind their text,
 * typeface, text size, selection and divider. The last position gets no divider image.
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

public class FmPtyAdapter extends BaseAdapter {
	/**
	 * The constructor overwrites this with the caller's list, so the list's contents are shared
	 * rather than copied.
	 */
	private ArrayList<String> items = new ArrayList<String>();
	private LayoutInflater inflater;
	private Context context;
	
	private int selectedIndex = -1;
	private boolean enabled = false;
	private Typeface typeface;
	
	public FmPtyAdapter(Context context, ArrayList<String> p_list, Typeface mTypeface) {
		this.context = context;
		this.inflater=LayoutInflater.from(context);
		this.items = p_list;
		typeface = mTypeface;
	}

	/**
	 * Only stores the index; rows show it the next time getView binds them, for example after
	 * notifyDataSetChanged.
	 */
	public void setSelectedIndex(int ind) {
		selectedIndex = ind;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		// The boxed position is returned, not the label string.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		if (convertView == null) {			
			convertView = inflater.inflate(R.layout.listview_fm_pty_item, null);
			holder = new ViewHolder();
			
			holder.label = (TextView) convertView.findViewById(R.id.tv_liseview_fm_pty_item);
			holder.background = (ImageButton) convertView.findViewById(R.id.ib_listview_fm_pty_bg);
			holder.divider = (ImageView) convertView.findViewById(R.id.ib_listview_fm_pty_list_lin);
			
			// Set once per inflated row, so recycled rows keep the same listener; it returns
			// false, leaving touches unconsumed.
			holder.label.setOnTouchListener(new PtyTouchListener(FmPtyAdapter.this));
			
			RelativeLayout.LayoutParams params;
			
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.width  = (int)(1020 * MainControlActivity.designWidth / 1080.0f);
			// At designHeight 1920 the label is 48*1920/600 = 153.6, truncated to 153 px; with
			// designWidth 1080 it is 1020 wide with a 40 px left margin.
			params.height = (int)(48 * MainControlActivity.designHeight / 600.0f);
			params.setMargins((int)(40 * MainControlActivity.designWidth / 1080.0f) , 0, 0, 0);
			holder.label.setLayoutParams(params);
			
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.width  = (int)(1020 * MainControlActivity.designWidth / 1080.0f);
			// 5*1920/1600 = 6 px at designHeight 1920; ALIGN_PARENT_BOTTOM pins it to the row's
			// bottom edge.
			params.height = (int)(5 * MainControlActivity.designHeight / 1600.0f);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			holder.divider.setLayoutParams(params);
			
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.width  = (int)(1020 * MainControlActivity.designWidth / 1080.0f);
			params.height = (int)(36 * MainControlActivity.designHeight / 600.0f);
			// At designHeight 1920 the background is 36*1920/600 = 115 px tall, pushed down 17 px.
			params.setMargins(0, (int)(17 * MainControlActivity.designHeight / 1920.0f), 0, 0);
			holder.background.setLayoutParams(params);
			
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Must be reset in both branches, since a recycled row may still be selected from its
		// earlier position.
		if (position == selectedIndex) {
			holder.background.setSelected(true);
		} else {
			holder.background.setSelected(false);
		}

		holder.label.setText(items.get(position));
		holder.label.setTypeface(typeface);
		holder.label.setTextSize(MainControlActivity.screenDiagonal*MainControlActivity.pd/135.0f);
		// Clearing the image hides the divider under the final row; the else branch restores the
		// line on a recycled row that last showed the final item.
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
