/*
 * Offsets each item in a RecyclerView. Outside a grid, every item gets edgeSpace on both sides and
 * verticalSpace below. In a GridLayoutManager the span index gives the column, and the left and
 * right offsets are spread so each column gives up the same width.
 */
package cn.aldevia.base.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Empty space between items: verticalSpace below each item; in a grid, horizontalSpace between
 * the columns and edgeSpace at the outer sides, with all columns equally wide.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Pixel values, used as given.
     */
    private final int mVerticalSpace;
    private final int mHorizontalSpace;
    private final int mEdgeSpace;

    public SpaceItemDecoration(int verticalSpace, int horizontalSpace) {
        this(verticalSpace, horizontalSpace, 0);
    }

    public SpaceItemDecoration(int verticalSpace, int horizontalSpace, int edgeSpace) {
        mVerticalSpace = verticalSpace;
        mHorizontalSpace = horizontalSpace;
        mEdgeSpace = edgeSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Set for every item first; in a grid, the left and right values are replaced below.
        outRect.set(mEdgeSpace, 0, mEdgeSpace, mVerticalSpace);
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            int spanCount = manager.getSpanCount();
            int column = manager.getSpanSizeLookup().getSpanIndex(position, spanCount);
            // Example: 2 columns, edgeSpace 10 and horizontalSpace 20 give each = (20 + 20) / 2 =
            // 20. Both columns then get left 10 and right 10, so the gap between them is 20 and
            // the outer edges are 10.
            float each = (2f * mEdgeSpace + (spanCount - 1) * mHorizontalSpace) / spanCount;
            outRect.left = Math.round(mEdgeSpace + column * (mHorizontalSpace - each));
            outRect.right = Math.round(each) - outRect.left;
        }
    }
}
