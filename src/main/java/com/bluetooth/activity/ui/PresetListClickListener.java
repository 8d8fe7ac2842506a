/*
 * Tapping a row selects the channel offset stored at that position, but only when the track name
 * at the same position is non-empty; both shared lists must align with the rows.
 */
package com.bluetooth.activity.ui;

import android.view.View;
import android.widget.AdapterView;

import com.bluetooth.MainScreenUpdater;

class PresetListClickListener implements AdapterView.OnItemClickListener {
    final MainControlActivity activity;

    PresetListClickListener(MainControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name = MainScreenUpdater.trackNames.get(position);
        if (name.length() > 0) {
            MainControlActivity.deviceController.selectChannel(MainScreenUpdater.trackOffsets.get(position));
        }
    }
}
