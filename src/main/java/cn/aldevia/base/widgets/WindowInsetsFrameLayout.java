/*
 * Hands the window insets to every child instead of stopping at the first child that consumes
 * them. It also asks for insets again whenever a child is added, so children added later get them
 * too.
 */
package cn.aldevia.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * FrameLayout that gives the window insets to every child, not only the first to consume them,
 * so each stacked fragment can fit the system windows.
 */
public class WindowInsetsFrameLayout extends FrameLayout {

    public WindowInsetsFrameLayout(Context context) {
        this(context, null);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // A child added after the last insets pass would otherwise receive none until the
                // next pass.
                requestApplyInsets();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each child gets its own copy, so one child consuming its insets leaves the others
            // untouched.
            getChildAt(i).dispatchApplyWindowInsets(new WindowInsets(insets));
        }
        // Returned as received, so any consumption by the children is not reported upward.
        return insets;
    }
}
