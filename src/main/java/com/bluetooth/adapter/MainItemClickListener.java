/*
 * Click listener for a source row in the main list. It reads the row index from the label's tag
 * and broadcasts it as "value_main" under the "com.listview.main" action.
 */
package com.bluetooth.adapter;

import android.content.Intent;
import android.view.View;

class MainItemClickListener implements View.OnClickListener {
    final MainListAdapter adapter;
    final MainListAdapter.ViewHolder holder;

    MainItemClickListener(MainListAdapter mainlist,
                          MainListAdapter.ViewHolder viewholder) {
        adapter = mainlist;
        holder = viewholder;
    }

    public void onClick(View paramView) {
        int position = ((Integer) holder.label.getTag()).intValue();
        Intent intent = new Intent("com.listview.main");
        intent.putExtra("value_main", position);
        adapter.context.sendBroadcast(intent);
    }
}
