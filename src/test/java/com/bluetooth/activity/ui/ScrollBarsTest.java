/*
 * Scrolls three areas of a connected main screen (the FM panel, the info panel and the source
 * list) and checks that each area's bar moves down. The bar position is read from its top margin.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.stub.AppStart;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.HeadUnitDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The scroll bars follow a source panel's scrolling, the info panel's and the source menu's (a
 * screen short enough for the seven sources to scroll).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadUnitDevice.class, qualifiers = "w360dp-h560dp-xxhdpi")
public class ScrollBarsTest {

    @Test
    public void barsFollowTheScrolling() {
        MainControlActivity main = AppStart.startConnected(new HeadUnit());
        View mainBar = main.findViewById(R.id.main_scroll_bar);
        ScrollView fm = main.findViewById(R.id.fm_scroll);
        int top = top(mainBar);
        // Scrolling by the content's full height asks for at least the whole scroll range. A move
        // event is then dispatched, and the bar is checked at once, with no wait.
        fm.scrollTo(0, fm.getChildAt(0).getHeight());
        fm.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0));
        assertTrue(top(mainBar) > top);

        main.findViewById(R.id.top_info_unable).performClick();
        ScrollView info = main.findViewById(R.id.info_ScrollView);
        View infoBar = main.findViewById(R.id.info_scroll_bar);
        assertEquals(0, top(infoBar));
        info.scrollTo(0, info.getChildAt(0).getHeight());
        // Unlike the FM bar, this bar is checked only after the release and is waited for.
        AppStart.release(info);
        assertTrue(AppStart.waitFor(() -> top(infoBar) > 0, 2000));
        main.findViewById(R.id.top_info_able).performClick();

        main.findViewById(R.id.iv_setting).performClick();
        ListView list = main.findViewById(R.id.listView);
        // The short wait gives the opened source list time to lay out, so listTop is read after
        // the list is showing.
        AppStart.waitFor(() -> false, 100);
        int listTop = top(mainBar);
        list.scrollListBy(list.getHeight());
        assertTrue(AppStart.waitFor(() -> top(mainBar) > listTop, 2000));
    }

    /**
     * The cast requires every bar's layout params to be RelativeLayout.LayoutParams; any other
     * kind throws ClassCastException.
     */
    private static int top(View bar) {
        return ((RelativeLayout.LayoutParams) bar.getLayoutParams()).topMargin;
    }
}
