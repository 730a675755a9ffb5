/*
 * Swipe-to-reveal row. The single child must be a container whose first child is the content and
 * whose second child is the menu. The content is sized to the screen width minus 30dp and the menu
 * to 88dp, set once on the first measure. When the finger lifts, the view snaps open to show the
 * whole menu if more than half of it is exposed, and otherwise snaps closed. With sliding switched
 * off, touches are consumed without scrolling.
 */
package cn.aldevia.smarthome_v2_android.utils.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;

/**
 * Description: 侧滑菜单
 */
public class SlidingMenuLayout extends HorizontalScrollView {

    //onMeasure会被多次调用，只在第一次设置子view宽度
    private boolean mFirstMeasure = true;
    //菜单宽度
    private int mMenuWidth = dp2px(88);
    /**
     * Read once at construction from the default display, so later changes in screen width are not
     * picked up.
     */
    private final int mScreenWidth;
    private boolean mCanSliding = true;

    public SlidingMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScreenWidth = getScreenWidth(context);
        this.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.setHorizontalScrollBarEnabled(false);
    }

    public void setCanSliding(boolean canSliding) {
        this.mCanSliding = canSliding;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mFirstMeasure ) {
            //设置内容和菜单的宽度
            ViewGroup container = (ViewGroup) getChildAt(0);
            // The child at index 0 must be a ViewGroup holding content at index 0 and menu at
            // index 1, or this cast and lookup fail.
            View content = container.getChildAt(0);
            content.getLayoutParams().width = mScreenWidth - dp2px(30);

            View menu = container.getChildAt(1);
            menu.getLayoutParams().width = mMenuWidth;

            mFirstMeasure = false;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true consumes the event without passing it to the scroll view, so no drag
        // scrolling happens.
        if(!mCanSliding)
            return true;

        int actionMasked = ev.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_UP) {

            int nScrollX = Math.abs(getScrollX());
            // The threshold is half the menu width. For example, an 88-pixel menu opens at a
            // scroll of 50 and closes at 40.
            if (nScrollX > mMenuWidth / 2) {
                //显示菜单
                this.smoothScrollTo(mMenuWidth, 0);
            } else {
                //隐藏菜单
                this.smoothScrollTo(0, 0);
            }
            // Returns without calling super on release, so only the snap scroll moves the view,
            // not a fling.
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Animates the scroll back to x = 0, which hides the menu.
     */
    public void closeMenu(){
        this.smoothScrollTo(0, 0);
    }


    //获取屏幕宽度
    private int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Full width of the default display in pixels.
        return outMetrics.widthPixels;
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
