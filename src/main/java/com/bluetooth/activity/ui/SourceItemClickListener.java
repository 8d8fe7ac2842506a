/*
 * Tapping a source row selects the channel number stored at that position, but only when the row's
 * name is non-empty and that number differs from the current channel, so tapping the active source
 * sends nothing.
 */
package com.bluetooth.activity.ui;

import android.view.View;
import android.widget.AdapterView;

import com.bluetooth.MainScreenUpdater;

class SourceItemClickListener implements AdapterView.OnItemClickListener {
    final MainControlActivity activity;

    SourceItemClickListener(MainControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name = MainControlActivity.channelNames.get(position);
        if ((name.length() > 0) && (MainScreenUpdater.channel != MainScreenUpdater.trackNumbers.get(position))) {
            MainControlActivity.deviceController.selectChannel(MainScreenUpdater.trackNumbers.get(position));
        }
    }
}
