/*
 * Tracks the first visible row while the list scrolls, posting message 113 to the UI handler on
 * each scroll callback, and snaps that row into place once scrolling stops.
 */
package com.bluetooth.activity.ui;

import android.os.Message;
import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {
    final MainControlActivity activity;

    ListScrollListener(MainControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        activity.indexLb = firstVisibleItem;
        Message message = new Message();
        message.what = 113;
        MainControlActivity.uiHandler.sendMessage(message);
    }

    @Override
    public void onScrollStateChanged(AbsListView listView, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_TOUCH_SCROLL:
                break;
            case SCROLL_STATE_IDLE:
                // The row is placed designHeight/220 pixels below the top, e.g. 10 for a design
                // height of 2200.
                MainControlActivity.mainListView.setSelectionFromTop(activity.indexLb, (int) (MainControlActivity.designHeight / 220.f));
                break;
        }
    }
}
