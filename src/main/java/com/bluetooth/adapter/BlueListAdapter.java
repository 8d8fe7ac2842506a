/*
 * Supplies the rows of BluetoothList's device list. Each row is a label with the device name. The
 * row at selectionIndex is drawn in orange on the selected background, and the others in white.
 * Each new label gets a click listener and a touch listener. Both read the row index from the
 * label's tag, so getView must reset the tag on every bind.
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

public class BlueListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<String> datas = new ArrayList<String>();
    private Typeface typeface;
    /**
     * Starts at -1, which matches no position, so no row is highlighted until a touch sets it.
     */
    private int selectionIndex = -1;
    Context context;
    private final String action = "com.connect.MY_ACTION";

    public BlueListAdapter(Context context, ArrayList<String> names,
                           Typeface typeface) {
        this.context = context;
        // Keeps the caller's list object, so getCount and the labels follow BluetoothList.devices.
        datas = names;
        this.typeface = typeface;
        inflater = LayoutInflater.from(context);
    }

    public final class ViewHolder {
        public RelativeLayout container;
        public TextView label;
    }

    final void setSelectedPosition(int position) {
        this.selectionIndex = position;
    }

    public int getCount() {
        return datas.size();
    }

    /**
     * Returns the position itself, as an Integer, rather than the device name.
     */
    public Object getItem(int i) {
        return i;
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Size and listeners are set only when a view is inflated; the name is set for every
            // row, recycled or not.
            convertView = inflater.inflate(R.layout.listview_blue_item, null);
            holder = new ViewHolder();
            holder.container = (RelativeLayout) convertView
                    .findViewById(R.id.blue_item_RL);
            holder.label = (TextView) convertView
                    .findViewById(R.id.tv_liseview_blue_item);
            holder.label
                    .setOnClickListener(new BlueItemClickListener(this, holder));
            holder.label
                    .setOnTouchListener(new BlueItemTouchListener(this, holder));
            if (typeface != null)
                holder.label.setTypeface(typeface);
            holder.label.setTextSize(BluetoothConfig.textSize);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Integer arithmetic with multiplication first; a 1080 x 1920 design gives a 639 x 110
            // label.
            lp.width = MainControlActivity.designWidth * 639 / 1080;
            lp.height = MainControlActivity.designHeight * 110 / 1920;
            holder.label.setLayoutParams(lp);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Text, colors and tag are set on every bind, because a recycled view may have shown a
        // different position before.
        holder.label.setText(datas.get(position));

        if (selectionIndex == position) {
            holder.label.setTextColor(Color.rgb(255, 128, 0));
            holder.label.setBackgroundResource(R.drawable.btlist_rowselect);
        } else {
            holder.label.setTextColor(Color.rgb(255, 255, 255));
            holder.label.setBackgroundResource(R.drawable.btlist_rowback);
        }
        // The listeners built for this holder read this tag, so after recycling they report the
        // row's current position.
        holder.label.setTag(Integer.valueOf(position));
        return convertView;
    }

}
