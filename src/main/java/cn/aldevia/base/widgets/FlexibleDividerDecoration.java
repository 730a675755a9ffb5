/*
 * Base for divider decorations: it decides for each item whether a divider follows it, while
 * subclasses say where the space goes and where the line is drawn. getItemOffsets reserves mSize
 * pixels for each item that hasDivider accepts, through setItemOffsets. onDraw paints a filled
 * rectangle from getDividerBound over that space for every attached child. The self-typed Builder
 * lets the subclasses' builders chain the shared setters and still end with their own build().
 */
package cn.aldevia.base.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines between RecyclerView items, one after each item except the last (unless
 * showLastDivider), skipped where the VisibilityProvider says so.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Its colour is set once from the builder, and its default style fills the rectangles from
     * getDividerBound.
     */
    protected final Paint mPaint = new Paint();
    protected final int mSize;
    /**
     * Read by the subclasses' getDividerBound to shorten each line at both ends.
     */
    protected final int mMargin;
    private final boolean mShowLastDivider;
    private final VisibilityProvider mVisibilityProvider;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        mPaint.setColor(builder.color);
        mSize = builder.size;
        mMargin = builder.margin;
        mShowLastDivider = builder.showLastDivider;
        mVisibilityProvider = builder.visibilityProvider;
    }

    protected boolean hasDivider(View child, RecyclerView parent) {
        // Uses the adapter position, not the child's index among attached views, so the last-item
        // check works while only part of the list is on screen.
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Children being removed have no adapter position, and without an adapter the count is
        // unknown; neither case gets a divider.
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return false;
        }
        // Example: with 5 items, position 4 is the last and gets no divider unless showLastDivider
        // was called.
        if (!mShowLastDivider && position == adapter.getItemCount() - 1) {
            return false;
        }
        // When a provider is set, it can hide any remaining divider by position.
        return mVisibilityProvider == null || !mVisibilityProvider.shouldHideDivider(position, parent);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Cleared first because RecyclerView reuses the rect across items, and an item without a
        // divider must get no space.
        outRect.setEmpty();
        if (hasDivider(view, parent)) {
            setItemOffsets(outRect, mSize);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // One rect is reused for every child and filled in place by getDividerBound.
        Rect bounds = new Rect();
        // Only attached children are visited, so dividers are drawn just for the items on screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent)) {
                getDividerBound(child, parent, bounds);
                c.drawRect(bounds, mPaint);
            }
        }
    }

    protected abstract void setItemOffsets(Rect outRect, int size);

    protected abstract void getDividerBound(View child, RecyclerView parent, Rect bounds);

    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    /**
     * The unchecked casts hold because each subclass builder names itself as T, as
     * HorizontalDividerItemDecoration.Builder does.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        protected final Context context;
        private int color = 0xFFE5E5E5;
        /**
         * Defaults: a one-pixel line with no margin and no divider after the last item.
         */
        private int size = 1;
        private int margin;
        private boolean showLastDivider;
        private VisibilityProvider visibilityProvider;

        public Builder(Context context) {
            this.context = context;
        }

        public T color(@ColorInt int color) {
            this.color = color;
            return (T) this;
        }

        public T colorResId(@ColorRes int colorResId) {
            // Resolves the colour resource at once against the builder's context.
            return color(ContextCompat.getColor(context, colorResId));
        }

        /**
         * Thickness in pixels.
         */
        public T size(int size) {
            this.size = size;
            return (T) this;
        }

        public T sizeResId(@DimenRes int sizeResId) {
            // Turns the dimension into whole pixels at once.
            return size(context.getResources().getDimensionPixelSize(sizeResId));
        }

        /**
         * Space in pixels left free at both ends of each line.
         */
        public T margin(int margin) {
            this.margin = margin;
            return (T) this;
        }

        /**
         * Takes no argument: once called, the last item keeps its divider for everything this
         * builder builds.
         */
        public T showLastDivider() {
            this.showLastDivider = true;
            return (T) this;
        }

        public T visibilityProvider(VisibilityProvider provider) {
            this.visibilityProvider = provider;
            return (T) this;
        }
    }
}
