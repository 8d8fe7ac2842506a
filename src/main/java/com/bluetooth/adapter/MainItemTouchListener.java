/*
 * Gives press feedback on the main source list by swapping the label's background between the
 * adapter's normal and highlight icon arrays. The icon is chosen through indexOfSource on the
 * row's source name. Exclusion is checked on MainControlActivity.displayItems at the same
 * position, so that list and the adapter's sources are read as parallel lists. Returning false
 * lets MainItemClickListener still receive the click.
 */
package com.bluetooth.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bluetooth.BluetoothConfig;
import com.bluetooth.activity.ui.MainControlActivity;

class MainItemTouchListener implements View.OnTouchListener {
    final MainListAdapter adapter;
    final MainListAdapter.ViewHolder holder;

    MainItemTouchListener(MainListAdapter mainlist,
                          MainListAdapter.ViewHolder viewholder) {
        adapter = mainlist;
        holder = viewholder;
    }

    /**
     * Shows press feedback only. Rows whose name is in excludedNames, and every row while
     * disconnected, are left alone, and the current source stays highlighted after release.
     */
    public boolean onTouch(View paramView, MotionEvent event) {
        // The tag holds the position set by MainListAdapter.getView on the last bind.
        int position = ((Integer) holder.label.getTag()).intValue();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The current source is skipped on press because it already shows its highlight
                // icon.
                if ((!MainControlActivity.isConnected)
                        || (MainListAdapter.excludedNames.contains(MainControlActivity.displayItems
                        .get(position)))
                        || (BluetoothConfig.currentIndex == position))
                    break;
                holder.label
                        .setBackgroundResource(this.adapter.highlightIcons[this.adapter
                                .indexOfSource(this.adapter.sources.get(position))]);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if ((!MainControlActivity.isConnected)
                        || MainListAdapter.excludedNames.contains(MainControlActivity.displayItems.get(position)))
                    break;
                // On release or cancel, the current source keeps its highlight and any other row
                // goes back to its normal icon; for "USB", indexOfSource gives 5, which selects
                // main_usb.
                if (BluetoothConfig.currentIndex == position)
                    holder.label
                            .setBackgroundResource(this.adapter.highlightIcons[this.adapter.indexOfSource(this.adapter.sources.get(position))]);
                else
                    holder.label
                            .setBackgroundResource(this.adapter.normalIcons[this.adapter.indexOfSource(this.adapter.sources.get(position))]);
                break;
            default:
                break;
        }
        return false;
    }
}
