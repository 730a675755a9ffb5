/*
 * Listens to a ViewPager's scroll state and enables the SwipeRefreshLayout only while the pager is
 * idle.
 */
package cn.aldevia.base.widgets;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

/**
 * Turns pull-to-refresh off while the ViewPager is being swiped, so a sideways swipe does not
 * start a refresh.
 */
public class ViewPageRefreshScrollConflictListener extends ViewPager.SimpleOnPageChangeListener {

    private final SwipeRefreshLayout mRefreshLayout;

    public ViewPageRefreshScrollConflictListener(SwipeRefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Dragging or settling disables refresh; returning to idle enables it again.
        mRefreshLayout.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
    }
}
