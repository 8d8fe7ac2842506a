/*
 * Turns a tap on a preset grid cell into a station on the current page, recalls it and highlights
 * the cell.
 */
package com.bluetooth.activity.ui;

import android.view.View;
import android.widget.AdapterView;

import com.bluetooth.BluetoothConfig;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final MainControlActivity activity;

    GridItemClickListener(MainControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Five presets per page, eighteen presets in total
        int station = BluetoothConfig.presetPage * 5 + position + 1;
        // Example: page 3, position 2 gives station 18, recalled as index 17; position 3 gives 19
        // and is ignored.
        if (station <= 18) {
            MainControlActivity.deviceController.recallPreset(station - 1);
            MainControlActivity.presetAdapter.setSelectedIndex(position);
            MainControlActivity.presetAdapter.notifyDataSetChanged();
        }
    }
}
