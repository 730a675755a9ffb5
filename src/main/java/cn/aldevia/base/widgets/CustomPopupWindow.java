/*
 * Wraps a platform PopupWindow that is set up once from PopupWindowBuilder, which collects the
 * settings and passes itself to the private constructor through create(). Each show method first
 * displays the window and then runs onShow, which dims the activity when dimming was enabled and
 * announces the title view for accessibility. The window's dismiss listener undoes the dimming,
 * stores the uptime of the dismissal and then calls the caller's own listener. That stored time
 * lets isRecentlyDismiss tell an outside tap that just closed the popup from a tap meant to open
 * it.
 */
package cn.aldevia.base.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.aldevia.base.utils.DisplayUtils;

/**
 * A PopupWindow built with PopupWindowBuilder; it can dim the activity behind it and remembers
 * when it was last dismissed.
 */
public class CustomPopupWindow {

    /**
     * How long, in uptime milliseconds, a dismissal counts as recent for isRecentlyDismiss.
     */
    private static final long RECENT_DISMISS_MILLIS = 300;

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private final boolean mBackgroundDark;
    private final int mTitleViewId;
    /**
     * Uptime of the last dismissal, written by the dismiss listener; it stays 0 until the first
     * dismissal.
     */
    private long mLastDismissTime;

    private CustomPopupWindow(PopupWindowBuilder builder) {
        mContext = builder.context;
        mBackgroundDark = builder.backgroundDark;
        mTitleViewId = builder.titleViewId;
        // A size of 0 means that side was never set, so the popup wraps its content; for example
        // size(0, 400) gives a wrap-content width and a 400 px height.
        int width = builder.width != 0 ? builder.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = builder.height != 0 ? builder.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        mPopupWindow = new PopupWindow(builder.view, width, height, builder.focusable);
        // A fully transparent background, so only the content view's own drawing is visible.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(builder.outsideTouchable);
        // 0 means no style was chosen, and the window keeps the platform's default animation.
        if (builder.animationStyle != 0) {
            mPopupWindow.setAnimationStyle(builder.animationStyle);
        }
        // Copied into a final local so the lambda can capture it.
        final PopupWindow.OnDismissListener listener = builder.onDismissListener;
        // Runs on every dismissal, whether through dismiss() or an outside touch; brightness is
        // restored before the caller's listener runs, so that listener sees the activity undimmed.
        mPopupWindow.setOnDismissListener(() -> {
            mLastDismissTime = SystemClock.uptimeMillis();
            setBackgroundDark(false);
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    /**
     * Called when the popup shows: dims the activity if asked and reads out the title view.
     */
    private void onShow() {
        setBackgroundDark(true);
        // Looked up after the window is shown; with no id set (0) there is nothing to announce.
        View title = mTitleViewId == 0 ? null : mPopupWindow.getContentView().findViewById(mTitleViewId);
        if (title instanceof TextView) {
            title.announceForAccessibility(((TextView) title).getText());
        }
    }

    private void setBackgroundDark(boolean dark) {
        // Dimming needs an Activity, because the alpha is applied to an activity; with any other
        // context, or with dimming off, this does nothing. Shown passes 0.5, dismissed passes 1.
        if (mBackgroundDark && mContext instanceof Activity) {
            DisplayUtils.setBackgroundAlpha((Activity) mContext, dark ? 0.5f : 1f);
        }
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public void showAsDropDown(View anchor) {
        // Showing must come before onShow, since the dimming and the announcement belong to a
        // popup that is on screen; the same order holds in every show method.
        mPopupWindow.showAsDropDown(anchor);
        onShow();
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        onShow();
    }

    public void showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        mPopupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
        onShow();
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        onShow();
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /**
     * True shortly after a dismiss, so a tap that closed the popup from outside does not reopen it.
     */
    public boolean isRecentlyDismiss() {
        // Example: a dismissal at uptime 10 000 ms and a call at 10 200 ms give 200 < 300, so
        // true; a call at 10 400 ms gives false.
        return SystemClock.uptimeMillis() - mLastDismissTime < RECENT_DISMISS_MILLIS;
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        private int width;
        private int height;
        /**
         * Defaults: focusable and touchable outside, with no dimming, animation style, title or
         * listener.
         */
        private boolean focusable = true;
        private boolean outsideTouchable = true;
        private boolean backgroundDark;
        private int animationStyle;
        private int titleViewId;
        private PopupWindow.OnDismissListener onDismissListener;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * Sizes in pixels or layout-params constants; 0 for either leaves that side wrapping its
         * content.
         */
        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * Dims the activity while the popup shows.
         */
        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            this.backgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder setTitleViewId(int titleViewId) {
            this.titleViewId = titleViewId;
            return this;
        }

        public PopupWindowBuilder setOnDismissListener(PopupWindow.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        /**
         * Each call builds a new CustomPopupWindow and a new PopupWindow from the builder's
         * current settings.
         */
        public CustomPopupWindow create() {
            return new CustomPopupWindow(this);
        }
    }
}
