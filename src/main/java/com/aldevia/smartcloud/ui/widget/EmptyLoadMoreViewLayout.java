/*
 * Load-more footer whose loading, failed and end states all point at the same view id, so the list
 * footer looks identical in every state.
 */
package com.aldevia.smartcloud.ui.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.aldevia.smartcloud.R;

public class EmptyLoadMoreViewLayout extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.layout_empty_load_more_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.layout_empty_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.layout_empty_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.layout_empty_view;
    }
}
