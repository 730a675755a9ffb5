/*
 * Pads the top of each visible child by the system window top inset, taken from the first
 * unconsumed WindowInsets this layout receives. onApplyWindowInsets stores a copy of those insets
 * and its top value, applies the padding, and returns insets rebuilt by getWrapInsets.
 * requestLayout reapplies the stored copy on every layout request before the normal request, so
 * children get their padding back even after later insets arrive consumed or changed.
 */
package cn.aldevia.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import cn.aldevia.base.utils.DisplayUtils;

/**
 * 自动处理WindowInsets的FrameLayout：缓存第一次收到的未消费WindowInsets，
 * 并把其顶部inset作为paddingTop设置给可见的子View。
 */
public class AutoWindowInsetsFrameLayout extends FrameLayout {
    /**
     * Null until the first unconsumed insets arrive; after that it is not replaced.
     */
    WindowInsets insetHolder;
    SparseIntArray intPaddingTop;
    int statusHeight = 0;
    int originalWnidowPaddingTop = 0;
    public AutoWindowInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        statusHeight = DisplayUtils.getStatusBarHeight(context);
    }

    public AutoWindowInsetsFrameLayout(Context context) {
        this(context, null);
    }

    public AutoWindowInsetsFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (!insets.isConsumed()) {
            // 只有第一次收到未被消费的WindowInsets时才赋值insetHolder，以免被修改过后的WindowInsets覆盖
            if (insetHolder == null) {
                insetHolder = new WindowInsets(insets);
                originalWnidowPaddingTop = insetHolder.getSystemWindowInsetTop();
            }
        }
        if (insetHolder != null) {
            // 使用缓存的insetHolder的顶部inset设置子View的paddingTop
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);
                if (child.getVisibility() == View.VISIBLE) {
                    child.setPadding(child.getPaddingLeft(), insetHolder.getSystemWindowInsetTop(), child.getPaddingRight(), child.getPaddingBottom());
                }
            }
            // The returned insets keep the stored left, right and bottom values, with the top
            // chosen by getWrapInsets.
            return getWrapInsets(insetHolder, this);
        }
        return super.onApplyWindowInsets(insets);
    }

    @Override
    public void requestLayout() {
            // 每次重新布局时用缓存的insetHolder重新设置子View的padding
            WindowInsets wrapInsets = getWrapInsets(insetHolder, this);
            if (wrapInsets != null) {
                onApplyWindowInsets(wrapInsets);
        }
        super.requestLayout();
    }

    /**
     * Copies the insets with the top replaced: originalWnidowPaddingTop when the view fits system
     * windows, otherwise 0. For example, a stored top of 63 gives 63 or 0.
     */
    private WindowInsets getWrapInsets(android.view.WindowInsets insets, View view) {
        if (insets != null) {

            int fitsSystemWindowPaddingTop = 0;
            if (view.getFitsSystemWindows()) {
                fitsSystemWindowPaddingTop = originalWnidowPaddingTop;

            }

            WindowInsets copyInsets = insets.replaceSystemWindowInsets(
                    insets.getSystemWindowInsetLeft(), fitsSystemWindowPaddingTop, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
            return copyInsets;
        } else {
            return null;
        }
    }
}
