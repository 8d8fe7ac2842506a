/*
 * Item-click listener that BluetoothList sets on its ListView. onItemClick has an empty body, so
 * selection reaches the activity through the row views' own listeners instead.
 */
package com.bluetooth;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final BluetoothList activity;

    ListItemClickListener(BluetoothList bluetoothList) {
        this.activity = bluetoothList;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
                            int paramInt, long paramLong) {
    }
}
