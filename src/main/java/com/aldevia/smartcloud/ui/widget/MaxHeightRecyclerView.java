/*
 * RecyclerView whose height can be capped by a maxHeight layout attribute.
 */
package com.aldevia.smartcloud.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.smartcloud.R;

public class MaxHeightRecyclerView extends RecyclerView {
    private int mHeightMax;

    /**
     * This constructor skips initialize, so mHeightMax stays 0 and no cap applies.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // The default passed here is the field's current value, 0; a missing attribute therefore
        // means no cap.
        mHeightMax = a.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, mHeightMax);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A positive maximum replaces the parent's height spec with AT_MOST that value, so content
        // of 500px against a 300px cap measures 300px, while 200px of content keeps 200px.
        super.onMeasure(widthMeasureSpec, mHeightMax > 0 ? MeasureSpec.makeMeasureSpec(mHeightMax, MeasureSpec.AT_MOST) : heightMeasureSpec);
    }
}
