/*
 * Computes offsets for each item of a GridLayoutManager list; headers, meaning items that span the
 * whole row, get none. For other items the span index picks the column, and the horizontal offsets
 * are spread so every column gives up the same width. Walking back to the nearest header finds the
 * section's first item, and that item's row decides whether the top padding applies.
 */
package cn.aldevia.base.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.utils.DisplayUtils;

/**
 * Even gaps in a GridLayoutManager whose full-width items are section headers: the columns of a
 * section get equal widths with gapHorizontalDp between them and sectionEdgeHPaddingDp at the
 * sides; rows are gapVerticalDp apart, and sectionEdgeVPaddingDp sits above a section's first row.
 * Headers get no space.
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Pixel values, converted once from the dp arguments.
     */
    private final int gapH;
    private final int gapV;
    private final int edgeH;
    private final int edgeV;

    public GridSectionAverageGapItemDecoration(float gapHorizontalDp, float gapVerticalDp,
                                               float sectionEdgeHPaddingDp, float sectionEdgeVPaddingDp) {
        gapH = DisplayUtils.dip2px(gapHorizontalDp);
        gapV = DisplayUtils.dip2px(gapVerticalDp);
        edgeH = DisplayUtils.dip2px(sectionEdgeHPaddingDp);
        edgeV = DisplayUtils.dip2px(sectionEdgeVPaddingDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.setEmpty();
        int position = parent.getChildAdapterPosition(view);
        // Removed children and non-grid layouts get no offsets.
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        int spanCount = manager.getSpanCount();
        // A full-row item is a header and gets no space.
        if (lookup.getSpanSize(position) == spanCount) {
            return;
        }
        int column = lookup.getSpanIndex(position, spanCount);
        // The width each item gives up. Example: 3 columns, edgeH 16 and gapH 8 give each = (32 +
        // 16) / 3 = 16. Column 0 then gets left 16 and right 0, column 1 gets left 8 and right 8,
        // and column 2 gets left 0 and right 16, so each gap is 0 + 8 = 8 and each edge is 16.
        float each = (2f * edgeH + (spanCount - 1) * gapH) / spanCount;
        int left = Math.round(edgeH + column * (gapH - each));
        outRect.left = left;
        outRect.right = Math.round(each - left);

        int sectionStart = position;
        // Stops at position 0 or just after a header, so sectionStart is the section's first item.
        while (sectionStart > 0 && lookup.getSpanSize(sectionStart - 1) != spanCount) {
            sectionStart--;
        }
        // Sharing a span group with the section's first item means the item lies in the section's
        // first row.
        boolean firstRow = lookup.getSpanGroupIndex(position, spanCount) == lookup.getSpanGroupIndex(sectionStart, spanCount);
        outRect.top = firstRow ? edgeV : 0;
        outRect.bottom = gapV;
    }
}
