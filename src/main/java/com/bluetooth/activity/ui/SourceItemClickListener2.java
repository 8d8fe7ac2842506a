/*
 * Selects a track by its list position. trackNames and trackOffsets in MainScreenUpdater are read
 * as parallel lists. A row with an empty name is ignored, and otherwise its offset is passed to
 * selectTrack.
 */
package com.bluetooth.activity.ui;

import android.view.View;
import android.widget.AdapterView;

import com.bluetooth.MainScreenUpdater;

class SourceItemClickListener2 implements AdapterView.OnItemClickListener {
    final MainControlActivity activity;

    SourceItemClickListener2(MainControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (MainScreenUpdater.trackNames.get(position).length() > 0) {
            MainControlActivity.deviceController.selectTrack(MainScreenUpdater.trackOffsets.get(position).intValue());
        }
    }
}
