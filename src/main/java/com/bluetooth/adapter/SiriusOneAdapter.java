/*
 * Turns a list of strings into list rows, each a text label on a selectable background button
 * above a divider line. When a row is first inflated, its three child views are sized from
 * MainControlActivity's design width and height and stored in a ViewHolder set as the row's tag.
 * When the list hands back a recycled row, that holder is reused and only the per-position state
 * is rebound: label text, typeface and text size, whether the background is selected, and whether
 * the divider is drawn. setSelectedIndex decides the selected row, and the final row is drawn
 * without a divider.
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

public class SiriusOneAdapter extends BaseAdapter {
    /**
     * Replaced in the constructor by the caller's list reference; a null list makes getCount
     * throw.
     */
    private ArrayList<String> items = new ArrayList<String>();
    private LayoutInflater inflater;
    private Context context;

    /**
     * -1 never equals a position, so nothing is selected until setSelectedIndex is called.
     */
    private int selectedIndex = -1;
    private boolean enabled = false;
    private Typeface typeface;

    public SiriusOneAdapter(Context context, ArrayList<String> p_list, Typeface mTypeface) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = p_list;
        typeface = mTypeface;
    }

    /**
     * No range check: an index outside 0..getCount()-1 simply leaves every row unselected.
     */
    public void setSelectedIndex(int ind) {
        selectedIndex = ind;
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Returns the position itself, boxed, not the string at that position.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Layout params are built only here, so a recycled row keeps the sizes computed when it
        // was first inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_sirius1_item, null);
            holder = new ViewHolder();

            holder.label = (TextView) convertView.findViewById(R.id.tv_liseview_sirius1_item);
            holder.background = (ImageButton) convertView.findViewById(R.id.ib_listview_sirius1_bg);
            holder.divider = (ImageView) convertView.findViewById(R.id.ib_sirius1_list_lin);

            RelativeLayout.LayoutParams params;

            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // With designWidth 720 the width is 1020*720/1080 = 680 and the left margin
            // 40*720/1080 = 26.67, truncated to 26.
            params.width  = (int)(1020 * MainControlActivity.designWidth / 1080.0f);
            // With designHeight 1920 the label is 41*1920/600 = 131.2, so 131 px tall.
            params.height = (int)(41 * MainControlActivity.designHeight / 600.0f);
            params.setMargins((int)(40 * MainControlActivity.designWidth / 1080.0f) , 0, 0, 0);
            holder.label.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.width  = (int)(1020 * MainControlActivity.designWidth / 1080.0f);
            params.height = (int)(6 * MainControlActivity.designHeight / 1600.0f);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // At designHeight 1920 the divider is 6*1920/1600 = 7.2, so 7 px, pinned to the row's
            // bottom.
            holder.divider .setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.width  = (int)(1020 * MainControlActivity.designWidth / 1080.0f);
            params.height = (int)(35 * MainControlActivity.designHeight / 600.0f);
            // At designHeight 1920 the background is 35*1920/600 = 112 px tall with an 11 px top
            // margin.
            params.setMargins( 0, (int)(11 * MainControlActivity.designHeight / 1920.0f), 0, 0);
            holder.background.setLayoutParams(params);

            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches run so that a recycled row drops the selected state of the position it
        // showed before.
        if (position == selectedIndex) {
            holder.background.setSelected(true);
        } else {
            holder.background.setSelected(false);
        }

        holder.label.setText(items.get(position));
        holder.label.setTypeface(typeface);
        // setTextSize(float) treats this as scaled pixels.
        holder.label.setTextSize(MainControlActivity.screenDiagonal*MainControlActivity.pd/135.0f);
        // The last row shows no divider; the else branch puts the line back on a recycled view
        // that earlier held the last item.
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
