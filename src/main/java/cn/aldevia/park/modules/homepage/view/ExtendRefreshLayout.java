/*
 * Pull-to-refresh layout that callers can switch off, and that lets children handle drags that are
 * mostly horizontal. A disable flag is kept here and applied to the view's enabled state each time
 * a refresh finishes.
 */
package cn.aldevia.park.modules.homepage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cjj.MaterialRefreshLayout;

public class ExtendRefreshLayout extends MaterialRefreshLayout {

    public ExtendRefreshLayout(Context context) {
        super(context);
    }

    public ExtendRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private  boolean isRefreshingDisable;

    @Override
    public void finishRefreshing() {
        super.finishRefreshing();
        // A layout switched off while a refresh is running stays disabled once that refresh ends.
        setEnabled(!isRefreshingDisable);
    }

    public boolean isRefreshingEnabled() {
        return !isRefreshingDisable;
    }

    public void setRefreshingEnabled(boolean b) {
        this.isRefreshingDisable = !b;
        // Also sets the inherited isRefreshing field to the inverse of b, so switching refresh off
        // marks the layout as refreshing.
        isRefreshing = !b;
    }

    /**
     * Touch-down position, kept so that later move events can compare the horizontal and vertical
     * distance dragged.
     */
    float downY = 0,downX = 0;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: down at (10,10), move to (40,20) gives offX 30 and offY 10, so
                // interception is declined.
                float offY = Math.abs(ev.getY() - downY);
                float offX = Math.abs(ev.getX() - downX);
                // mostly horizontal moves are left to the children
                if (offX > offY) {
                    return false;
                }else {
                    // This result is discarded, and control falls through to the final super call,
                    // which makes the decision.
                    super.onInterceptTouchEvent(ev);
                }


               default:
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
