// Stand-in for MaterialRefreshLayout (not served): pull the content down past a threshold to refresh, with a spinner header until finishRefresh().
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Only pull-down refresh is handled here, with a plain spinner as the header; the library also
 * offers a pull-up load-more and draws its own animated header.
 */
public class MaterialRefreshLayout extends FrameLayout {
    protected boolean isRefreshing;
    private final ProgressBar header;
    private final int touchSlop;
    private final float headHeight;
    private float downY;
    private float pulled;
    private MaterialRefreshListener refreshListener;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headHeight = 70 * getResources().getDisplayMetrics().density;
        header = new ProgressBar(context);
        header.setIndeterminate(true);
        header.setVisibility(GONE);
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.topMargin = (int) ((headHeight - size) / 2);
        addView(header, params);
    }

    public void setMaterialRefreshListener(MaterialRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean canChildScrollUp() {
        View content = content();
        return content != null && content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || isRefreshing) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - downY > touchSlop && !canChildScrollUp()) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || isRefreshing) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                setPulled(Math.max(0, Math.min(headHeight * 1.5f, (event.getY() - downY) / 2)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulled >= headHeight) {
                    startRefresh();
                } else {
                    setPulled(0);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void setPulled(float distance) {
        pulled = distance;
        View content = content();
        if (content != null) {
            content.setTranslationY(distance);
        }
        header.setVisibility(distance > 0 ? VISIBLE : GONE);
        header.setAlpha(Math.min(1f, distance / headHeight));
    }

    private void startRefresh() {
        isRefreshing = true;
        setPulled(headHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    public void finishRefresh() {
        // The content snaps back at once in this stub; the library's finishRefresh posts to the
        // view and animates the content back up.
        setPulled(0);
        finishRefreshing();
    }

    public void finishRefreshing() {
        isRefreshing = false;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child != header && header != null) {
            header.bringToFront();
        }
    }
}
