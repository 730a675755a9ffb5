/*
 * Vertical subclass of FlexibleDividerDecoration: the divider thickness is reserved to the right
 * of an item, and the line is drawn in that space.
 */
package cn.aldevia.base.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical lines to the right of the items of a horizontal list or grid.
 */
public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void setItemOffsets(Rect outRect, int size) {
        // Only the right side gets space.
        outRect.set(0, 0, size, 0);
    }

    @Override
    protected void getDividerBound(View child, RecyclerView parent, Rect bounds) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The right margin and horizontal translation are added so the line follows the item while
        // it animates.
        int left = child.getRight() + params.rightMargin + (int) child.getTranslationX();
        // Runs along the item's own height, shortened by mMargin at top and bottom; a 100 px high
        // item with margin 10 gets an 80 px line.
        bounds.set(left, child.getTop() + mMargin, left + mSize, child.getBottom() - mMargin);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
