/*
 * Watches a scroll view every 5 ms and calls scrollToPanel once two reads of scrollY in a row
 * agree, meaning scrolling has stopped. The last position and the handler used for posting are
 * kept in the shared ScrollTouchListener.
 */
package com.bluetooth.activity.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ScrollHandler extends Handler {
    final ScrollTouchListener state;

    ScrollHandler(ScrollTouchListener state) {
        this.state = state;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj must be the scroll view being watched.
        View scrollview = (View) msg.obj;
        if (msg.what == 1) {
            // Once the scroll position stops changing, snap to the panel
            if (this.state.position == scrollview.getScrollY()) {
                this.state.scrollToPanel(scrollview);
                return;
            }
            // The message posts itself again with the same view, so the check repeats until the
            // position settles.
            this.state.handler.sendMessageDelayed(this.state.handler.obtainMessage(1, scrollview), 5);
            this.state.position = scrollview.getScrollY();
        }
    }
}
