/*
 * Long-pressing a preset grid cell asks the device controller to store that cell's station and
 * highlights the cell.
 */
package com.bluetooth.activity.ui;

import android.view.View;
import android.widget.AdapterView;

import com.bluetooth.BluetoothConfig;

class GridItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final MainControlActivity activity;

    GridItemLongClickListener(MainControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Five presets per page, eighteen presets in total
        int station = BluetoothConfig.presetPage * 5 + position + 1;
        if (station <= 18) {
            // Passes the 1-based station, whereas the tap listener recalls station minus one.
            MainControlActivity.deviceController.storePreset(station);
            MainControlActivity.presetAdapter.setSelectedIndex(position);
            MainControlActivity.presetAdapter.notifyDataSetChanged();
        }
        // Returning false leaves the long press unhandled, so a click may follow.
        return false;
    }
}
