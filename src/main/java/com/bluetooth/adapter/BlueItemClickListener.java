/*
 * Click listener for a Bluetooth device row. It reads the row index from the label's tag, which
 * BlueListAdapter.getView sets, and broadcasts it as "Blue_value" under "BLUE_POSITION" for
 * BlueValueReceiver.
 */
package com.bluetooth.adapter;

import android.content.Intent;
import android.view.View;

class BlueItemClickListener implements View.OnClickListener {
    final BlueListAdapter adapter;
    final BlueListAdapter.ViewHolder holder;

    BlueItemClickListener(BlueListAdapter blueList,
                          BlueListAdapter.ViewHolder viewholder) {
        adapter = blueList;
        holder = viewholder;
    }

    public void onClick(View paramView) {
        int position = ((Integer) holder.label.getTag()).intValue();
        Intent intent = new Intent("BLUE_POSITION");
        intent.putExtra("Blue_value", position);
        adapter.context.sendBroadcast(intent);
    }
}
