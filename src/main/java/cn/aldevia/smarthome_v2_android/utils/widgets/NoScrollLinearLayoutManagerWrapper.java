/*
 * Linear layout manager that reports it cannot scroll vertically, so a list using it does not
 * scroll vertically itself; the constructors pass straight through to the wrapper base class.
 */
package cn.aldevia.smarthome_v2_android.utils.widgets;

import android.content.Context;
import android.util.AttributeSet;

public class NoScrollLinearLayoutManagerWrapper extends LinearLayoutManagerWrapper {


    public NoScrollLinearLayoutManagerWrapper(Context context) {
        super(context);
    }

    public NoScrollLinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public NoScrollLinearLayoutManagerWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
