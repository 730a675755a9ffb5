/*
 * Horizontal subclass of FlexibleDividerDecoration: setItemOffsets reserves the divider thickness
 * below an item, and getDividerBound places the line in that space.
 */
package cn.aldevia.base.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal lines below the items of a vertical list.
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void setItemOffsets(Rect outRect, int size) {
        // Only the bottom gets space; the other sides are zeroed.
        outRect.set(0, 0, 0, size);
    }

    @Override
    protected void getDividerBound(View child, RecyclerView parent, Rect bounds) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The item's margin and translation are added so the line sits right under the item and
        // follows it while it animates.
        int top = child.getBottom() + params.bottomMargin + (int) child.getTranslationY();
        // Spans the list's inner width less mMargin at each end; example: width 1080, no padding
        // and margin 16 give a line from 16 to 1064.
        bounds.set(parent.getPaddingLeft() + mMargin, top,
                parent.getWidth() - parent.getPaddingRight() - mMargin, top + mSize);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
