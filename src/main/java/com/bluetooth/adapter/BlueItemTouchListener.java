/*
 * Touch listener for a Bluetooth device row. On every touch event it marks the row selected and
 * refreshes the list so the row recolors, then broadcasts the row index like the click listener
 * does. Returning false lets the view still handle the click.
 */
package com.bluetooth.adapter;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class BlueItemTouchListener implements View.OnTouchListener {
    final BlueListAdapter adapter;
    final BlueListAdapter.ViewHolder holder;

    BlueItemTouchListener(BlueListAdapter bluelist,
                          BlueListAdapter.ViewHolder viewholder) {
        adapter = bluelist;
        holder = viewholder;
    }

    public boolean onTouch(View view, MotionEvent event) {
        int position = ((Integer) holder.label.getTag()).intValue();
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();

        Intent intent = new Intent("BLUE_POSITION");
        intent.putExtra("Blue_value", position);
        adapter.context.sendBroadcast(intent);
        return false;
    }

}
