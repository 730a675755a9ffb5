/*
 * Reserves a gap below each list item in getItemOffsets and paints a colored bar into that same
 * gap in onDraw. Both skip the last adapter item and any item with no adapter position. With five
 * items, positions 0 to 3 get a bar and 4 gets none; a single item gets no bar.
 */
package cn.aldevia.smarthome_v2_android.utils.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.smarthome_v2_android.R;

/**
 * Thin horizontal line under every item of a vertical list except the last one.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mHeight;

    public DividerItemDecoration(Context context) {
        mPaint.setColor(ContextCompat.getColor(context, R.color.base_dividerColor));
        // Kept at least 1 pixel, so a dimension of 0 still gives a visible line.
        mHeight = Math.max(1, context.getResources().getDimensionPixelSize(R.dimen.base_divider_height));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION comes back for views that have no adapter position, such as removed ones,
        // and those views get no gap.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, mHeight);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            // Starts the bar below the child's bottom margin, matching the offset added in
            // getItemOffsets, and spans the list width inside its left and right padding.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}
