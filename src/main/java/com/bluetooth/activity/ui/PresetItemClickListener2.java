/*
 * Maps a tapped row to a control value for the current PTY page, five rows per page from page 1.
 * It sends that value through selectPty and then highlights the row.
 */
package com.bluetooth.activity.ui;

import android.view.View;
import android.widget.AdapterView;

import com.bluetooth.BluetoothConfig;

class PresetItemClickListener2 implements AdapterView.OnItemClickListener {
    final MainControlActivity activity;

    PresetItemClickListener2(MainControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int controlValue = ((BluetoothConfig.ptyPage - 1) * 5) + position;
        // E.g. ptyPage 5, position 4 gives 24, sent as 29.
        if (controlValue < 27) {
            if (controlValue >= 24) {
                controlValue += 5;
            }
            MainControlActivity.deviceController.selectPty(controlValue);
            MainControlActivity.ptyAdapter.setSelectedIndex(position);
            MainControlActivity.ptyAdapter.notifyDataSetChanged();
        }
    }
}
