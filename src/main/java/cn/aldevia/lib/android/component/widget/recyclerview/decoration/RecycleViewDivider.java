/*
 * Adds space around RecyclerView items and paints dividers and, optionally, group headers over
 * them. The Builder collects settings into a DecorationConfig, and build applies them to a new
 * decoration's controller and attaches any callbacks. getItemOffsets reserves the space. With a
 * group callback, it reserves header height above each group's first item and divider height below
 * each item. Without one, it reserves divider height below items and optional top and bottom edges
 * chosen by Type. onDrawOver walks the visible children and draws each divider, then a sticky or
 * normal header wherever the group id changes.
 */
package cn.aldevia.lib.android.component.widget.recyclerview.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.lib.android.component.R;

/**
 * 带有分组和分隔线的RecycleView
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private static final String TAG = "RecycleViewDivider";
    private static final String TAG_DRAW = "RecycleViewDivider_Draw";
    private static final String TAG_MEASURE = "RecycleViewDivider_Measure";
    /**
     * Set only by build when a group callback was given. Its presence switches both offsets and
     * drawing into grouped mode, where the per-item divider callback is not consulted.
     */
    private GroupCallback mGroupCallBack;
    /**
     * Optional per-position divider height. Position -1 is asked for the edge line above the first
     * item. Without this callback the controller's single divider height is used.
     */
    private IItemDividerCallBack mItemDividerCallBack;
    /**
     * Receives the Builder's settings: divider height and color, group-last height, insets, edge
     * Type and style, and the context handed to the group callback.
     */
    private DecorationController mController;
    /**
     * The three paints are shared by every item and header, so each draw method sets color and
     * text size before painting.
     */
    private Paint mDividerPaint;
    private Paint mBackGroundPaint;
    private Paint mTextPaint;

    private void setGroupCallBack(GroupCallback callBack) {
        mGroupCallBack = callBack;
    }

    private void setItemDividerCallBack(IItemDividerCallBack callBack) {
        mItemDividerCallBack = callBack;
    }

    /**
     * Private, so instances come only from Builder.build, which configures the controller right
     * after construction.
     */
    private RecycleViewDivider() {
        mController = new DecorationController();
        mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackGroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }


    /**
     * 计算itemView偏移量
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter or no data, nothing is reserved and outRect keeps what the superclass
        // set.
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = params.getViewLayoutPosition();
        // Group ids and item counts are keyed by adapter position. A negative value means the view
        // is not bound to an adapter item, so no space is added.
        position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }

        // Grouped mode adds header height above a group's first item. Otherwise only divider space
        // and optional list edges are reserved.
        if (mGroupCallBack != null) {
            setItemOffsetWithGroup(position, state, outRect);

        } else {
            setItemOffsetWithoutGroup(position, state, outRect);

        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        super.onDraw(c, parent, state);

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        long groupId;
        // Starts at -1, so the first visible child gets a header unless its own group id is -1.
        // After that, a header is drawn only where the id differs between adjacent visible
        // children.
        long preGroupId = -1;
        int itemCount = state.getItemCount();
        int childCount = parent.getChildCount();
        // For each child the divider is drawn before the header, so a header painted later covers
        // a divider where they overlap.
        for (int i = 0; i < childCount; i++) {
            View childAt = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(childAt);
            if (position < 0) {
                return;
            }
            // 画分隔线
            drawDivider(c, parent, state, i);
            if (mGroupCallBack != null) {
                groupId = mGroupCallBack.getGroupId(position);
                if (groupId != preGroupId) {
                    // In sticky mode the first visible child's header is clamped to the top edge.
                    // That is how the current group's title stays on screen while scrolling.
                    if (mGroupCallBack.isSticky()) {
                        drawStickHeader(c, parent, state, i);
                    } else {
                        drawNormalHeader(c, parent, state, i);
                    }
                }
                preGroupId = groupId;
            }
        }
    }

    /**
     * 画粘性标题
     */
    private void drawStickHeader(Canvas c, RecyclerView parent, RecyclerView.State state, int i) {
        View view = parent.getChildAt(i);
        int position = parent.getChildAdapterPosition(view);
        long headerId = mGroupCallBack.getGroupId(position);
        int headerViewHeight = getGroupHeight(headerId);
        int paddingLeft = parent.getPaddingLeft();
        int paddingRight = parent.getPaddingRight();
        int width = parent.getWidth();
        int right = width - paddingRight;
        mBackGroundPaint.setColor(getGroupBackGroundColor(headerId));
        mTextPaint.setColor(getGroupTextColor(headerId));
        mTextPaint.setTextSize(getGroupTextSize(headerId));
        Paint.FontMetricsInt fontMetricsInt = mTextPaint.getFontMetricsInt();

        int textViewLeftMargin = parent.getPaddingLeft() + getGroupTextLeftMargin(headerId);
        int top = view.getTop();
        int bottom = view.getBottom();
        // Clamping to the header height pins the header. With height 40, a child whose top is 10
        // gets its header at 0..40, while a child whose top is 120 gets it at 80..120, just above
        // itself.
        int headerTop = Math.max(headerViewHeight, top);
        int baseLine;

        // 如果位于底部，一直悬停到下一个组的上方
        int realBottom = headerTop;
        //如果下一个view的groupId不等于headerId，说明到达了一个组的末尾，此时就需要将该组的最后一个item向上推
        if (position + 1 < state.getItemCount() && mGroupCallBack.getGroupId(position + 1) != headerId) {
            //考虑底部分隔条的厚度
            if (bottom + mController.getGroupLastItemDividerHeight() < headerTop) {
                // Example: header height 40, group-last divider 5, and the group's last item
                // ending at 25. Since 25 + 5 = 30 < 40, realBottom becomes 30 and the header spans
                // -10..30, pushed up by the group's end.
                realBottom = bottom + mController.getGroupLastItemDividerHeight();
            }
        }
        // The header always keeps its full height; only its position moves.
        int realTop = realBottom - getGroupHeight(headerId);
        mBackGroundPaint.setColor(getGroupBackGroundColor(headerId));

        c.drawRect(paddingLeft, realTop, right, realBottom, mBackGroundPaint);
        // A positive bottom margin from the callback overrides the location setting. It places the
        // text's descent that far above the header's bottom.
        if (mGroupCallBack.getGroupTextBottomMargin(mController.getContext(), headerId) > 0) {
            baseLine = realBottom - mGroupCallBack.getGroupTextBottomMargin(mController.getContext(), headerId) - fontMetricsInt.descent;
        } else {
            switch (getGroupTextLocation(headerId)) {
                case TOP:
                    // Ascent is negative, so subtracting it puts the text's ascent line on the
                    // header's top edge.
                    baseLine = realTop - fontMetricsInt.ascent;
                    break;
                case CENTER:
                case CENTER_IN_PARENT:
                    // Centers the font's top..bottom box in the header. Example: height 40, top
                    // -30 and bottom 8 give (40 - 8 - 30) / 2 = 1, so the baseline is realTop + 1
                    // + 30 = realTop + 31.
                    baseLine = realTop + (headerViewHeight - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;
                    break;
                case BOTTOM:
                    baseLine = realBottom - fontMetricsInt.descent;
                    break;
                default:
                    baseLine = realTop + (headerViewHeight - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;
                    break;
            }
        }
        if (getGroupTextLocation(headerId) == Location.CENTER_IN_PARENT) {
            // Centers the text between the padded edges, ignoring the left margin. Example:
            // paddingLeft 16 and right 336 give a half width of 160, so the text starts at 176
            // minus half its measured width.
            int panentCenter = (right - paddingLeft) / 2;
            c.drawText(getGroupText(position), paddingLeft + panentCenter - mTextPaint.measureText(getGroupText(position)) / 2, baseLine, mTextPaint);
        } else {
            // Every other location starts the text at the left padding plus the callback's left
            // margin.
            c.drawText(getGroupText(position), textViewLeftMargin, baseLine, mTextPaint);
        }
    }

    /**
     * 画每个cell开头的标题栏
     */
    private void drawNormalHeader(Canvas c, RecyclerView parent, RecyclerView.State state, int i) {
        View view = parent.getChildAt(i);
        int position = parent.getChildAdapterPosition(view);
        long headerId = mGroupCallBack.getGroupId(position);
        int paddingLeft = parent.getPaddingLeft();
        int paddingRight = parent.getPaddingRight();
        int width = parent.getWidth();
        int right = width - paddingRight;
        if (position < 0) {
            return;
        }

        mDividerPaint.setColor(mController.getDividerColor());
        mTextPaint.setColor(getGroupTextColor(headerId));
        mTextPaint.setTextSize(getGroupTextSize(headerId));
        Paint.FontMetricsInt fontMetricsInt = mTextPaint.getFontMetricsInt();
        mBackGroundPaint.setColor(getGroupBackGroundColor(headerId));

        int headerViewHeight = getGroupHeight(headerId);
        int textViewLeftMargin = parent.getPaddingLeft() + getGroupTextLeftMargin(headerId);

        // The header fills the band that setItemOffsetWithGroup reserved above the group's first
        // item, from its top minus the header height down to its top.
        int headTextViewTop = view.getTop() - headerViewHeight;

        //分组标题的baseLine。当然具体想要画到哪都可以，完全看功能需求
        int textBaseLine = view.getTop() - fontMetricsInt.descent;
        c.drawRect(paddingLeft, headTextViewTop, right, view.getTop(), mBackGroundPaint);
        if (mGroupCallBack.getGroupTextBottomMargin(mController.getContext(), headerId) > 0) {
            textBaseLine = view.getTop() - mGroupCallBack.getGroupTextBottomMargin(mController.getContext(), headerId) - fontMetricsInt.descent;
        } else {
            // Without a margin, the location picks the baseline as in the sticky case. An unlisted
            // location keeps the bottom-aligned default set above.
            switch (getGroupTextLocation(headerId)) {
                case TOP:
                    textBaseLine = headTextViewTop - fontMetricsInt.ascent;
                    break;
                case CENTER:
                case CENTER_IN_PARENT:
                    textBaseLine = headTextViewTop + (headerViewHeight - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;
                    break;
                case BOTTOM:
                    textBaseLine = view.getTop() - fontMetricsInt.descent;
                    break;
            }
        }
        if (getGroupTextLocation(headerId) == Location.CENTER_IN_PARENT) {
            int panentCenter = (right - paddingLeft) / 2;
            c.drawText(getGroupText(position), paddingLeft + panentCenter - mTextPaint.measureText(getGroupText(position)) / 2, textBaseLine, mTextPaint);
        } else {
            c.drawText(getGroupText(position), textViewLeftMargin, textBaseLine, mTextPaint);
        }
    }

    /**
     * 绘制分隔条
     */
    private void drawDivider(Canvas c, RecyclerView parent, RecyclerView.State state, int i) {
        View view = parent.getChildAt(i);
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }

        mDividerPaint.setColor(mController.getDividerColor());
        int paddingLeft = parent.getPaddingLeft();
        int paddingRight = parent.getPaddingRight();
        int width = parent.getWidth();
        // offsetX and offsetXRight inset the divider from the padded edges. The FULL_* edge styles
        // ignore them for the top and bottom lines and span the whole padded width.
        int left = mController.getOffsetX() + paddingLeft;
        int right = width - paddingRight - mController.getOffsetXRight();


        // In grouped mode, a group's last item gets the group-last height when that height is
        // nonzero. Every other item, and a last item when that height is 0, gets the regular
        // divider height.
        if (mGroupCallBack != null) {
            isFirstInGroup(position);
            if (isLastInGroup(position, state.getItemCount()) && mController.getGroupLastItemDividerHeight() != 0) {
                c.drawRect(left, view.getBottom(), right, view.getBottom() + mController.getGroupLastItemDividerHeight(), mDividerPaint);

            } else {
                c.drawRect(left, view.getBottom(), right, view.getBottom() + mController.getDividerHeight(), mDividerPaint);

            }
        } else {

            // The top edge line is drawn only above adapter position 0, and only when the Type
            // includes a top. Its height comes from the callback at position -1, the same value
            // reserved as that item's top offset.
            if (position == 0 && (mController.getType() == Type.WITH_TOP || mController.getType() == Type.WITH_TOP_AND_BOTTOM)) {
                int topHeight;
                if (mItemDividerCallBack != null) {
                    topHeight = mItemDividerCallBack.getItemDividerHeight(-1);
                } else {
                    topHeight = mController.getDividerHeight();
                }

                if (mController.getTopAndBottomLineStype() == TopAndBottomLineStype.FULL_TOP || mController.getTopAndBottomLineStype() == TopAndBottomLineStype.FULL_TOP_AND_BOTTOM) {
                    c.drawRect(paddingLeft, view.getTop() - topHeight, width - paddingRight, view.getTop(), mDividerPaint);
                } else {
                    c.drawRect(left, view.getTop() - topHeight, right, view.getTop(), mDividerPaint);
                }

            }

            int height;
            if (mItemDividerCallBack != null) {
                height = mItemDividerCallBack.getItemDividerHeight(position);
            } else {
                height = mController.getDividerHeight();
            }
            // The list's last item gets a bottom line only when the Type includes a bottom. Every
            // other item gets a divider below it.
            if (position == state.getItemCount() - 1) {
                if (position == state.getItemCount() - 1 && (mController.getType() == Type.WITH_BOTTOM || mController.getType() == Type.WITH_TOP_AND_BOTTOM)) {
                    if (mController.getTopAndBottomLineStype() == TopAndBottomLineStype.FULL_BOTTOM || mController.getTopAndBottomLineStype() == TopAndBottomLineStype.FULL_TOP_AND_BOTTOM) {
                        c.drawRect(paddingLeft, view.getBottom(), width - paddingRight, view.getBottom() + height, mDividerPaint);
                    } else {
                        c.drawRect(left, view.getBottom(), right, view.getBottom() + height, mDividerPaint);
                    }
                }
            } else {
                c.drawRect(left, view.getBottom(), right, view.getBottom() + height, mDividerPaint);
            }
        }

    }


    /**
     * Position 0 always starts a group; any other position starts one when its group id differs
     * from the previous position's. Example: ids 1,1,2 make positions 0 and 2 first in their
     * groups.
     */
    private boolean isFirstInGroup(int pos) {
        if (pos == 0) {
            return true;
        } else {
            long prevGroupId = mGroupCallBack.getGroupId(pos - 1);
            long groupId = mGroupCallBack.getGroupId(pos);
            return prevGroupId != groupId;
        }
    }

    /**
     * The last adapter position always ends a group, and so does any position whose next position
     * has a different group id. itemCount must be the state's count so that position + 1 stays in
     * range.
     */
    private boolean isLastInGroup(int position, int itemCount) {
        if (position == itemCount - 1) {
            return true;
        } else {
            long nextGroupId = mGroupCallBack.getGroupId(position + 1);
            long groupId = mGroupCallBack.getGroupId(position);
            return nextGroupId != groupId;
        }
    }

    /**
     * Header height is reserved only above a group's first item, so headers take layout space
     * instead of covering items. The bottom gets the group-last height or the regular divider
     * height.
     */
    private void setItemOffsetWithGroup(int position, RecyclerView.State state, Rect outRect) {
        if (isFirstInGroup(position)) {
            outRect.top = getGroupHeight(mGroupCallBack.getGroupId(position));
        } else {
            outRect.top = 0;
        }
        if (isLastInGroup(position, state.getItemCount())) {
            outRect.bottom = mController.getGroupLastItemDividerHeight();
        } else {
            outRect.bottom = mController.getDividerHeight();
        }
    }

    /**
     * Only position 0 can get a top edge. The bottom gets the divider height unless this is the
     * last item and the Type has no bottom. Example with 3 items and WITH_TOP: position 0 gets top
     * and bottom, 1 gets bottom, 2 gets 0.
     */
    private void setItemOffsetWithoutGroup(int position, RecyclerView.State state, Rect outrect) {
        if (position == 0) {
            if (mController.getType() == Type.WITH_TOP || mController.getType() == Type.WITH_TOP_AND_BOTTOM) {
                if (mItemDividerCallBack != null) {
                    outrect.top = mItemDividerCallBack.getItemDividerHeight(-1);
                } else {
                    outrect.top = mController.getDividerHeight();
                }
            }
            // A single-item list takes this branch, so the last-item rule is applied here as well.
            if (position == state.getItemCount() - 1) {
                if (mController.getType() == Type.WITH_BOTTOM || mController.getType() == Type.WITH_TOP_AND_BOTTOM) {
                    if (mItemDividerCallBack != null) {
                        outrect.bottom = mItemDividerCallBack.getItemDividerHeight(position);
                    } else {
                        outrect.bottom = mController.getDividerHeight();
                    }
                } else {
                    outrect.bottom = 0;
                }
            } else {
                if (mItemDividerCallBack != null) {
                    outrect.bottom = mItemDividerCallBack.getItemDividerHeight(position);
                } else {
                    outrect.bottom = mController.getDividerHeight();
                }
            }
        } else {
            outrect.top = 0;
            if (mItemDividerCallBack != null) {
                outrect.bottom = mItemDividerCallBack.getItemDividerHeight(position);
            } else {
                outrect.bottom = mController.getDividerHeight();
            }
            if (position == state.getItemCount() - 1 && mController.getType() != Type.WITH_BOTTOM && mController.getType() != Type.WITH_TOP_AND_BOTTOM) {
                outrect.bottom = 0;
            }
        }

    }


    private Location getGroupTextLocation(long groupId) {
        return mGroupCallBack.getGroupTextLocation(groupId);
    }

    private int getGroupTextLeftMargin(long groupId) {
        return mGroupCallBack.getGroupTextLeftMargin(mController.getContext(), groupId);
    }

    /**
     * A null group text becomes an empty string, so drawText and measureText always receive a
     * value.
     */
    private String getGroupText(int pos) {
        return mGroupCallBack.getGroupText(pos) == null ? "" : mGroupCallBack.getGroupText(pos);
    }

    /**
     * These helpers forward to the group callback with the controller's context. They are reached
     * only from grouped paths, where the callback is set.
     */
    private int getGroupHeight(long headerId) {
        return mGroupCallBack.getGroupHeight(mController.getContext(), headerId);
    }

    private int getGroupBackGroundColor(long headerId) {
        return mGroupCallBack.getGroupBackGroundColor(mController.getContext(), headerId);
    }


    private int getGroupTextColor(long headerId) {
        return mGroupCallBack.getGroupTextColor(mController.getContext(), headerId);
    }

    private int getGroupTextSize(long headerId) {
        return mGroupCallBack.getGroupTextSize(mController.getContext(), headerId);
    }

    /**
     * Collects settings into one DecorationConfig. Setters may be called in any order before
     * build.
     */
    public static class Builder {
        private Context context;
        private DecorationConfig config;

        public Builder(Context context) {
            this.context = context;
            // Defaults are: no left inset, no top or bottom edge line, full-width edge style, and
            // a group-last divider height of 0.
            config = new DecorationConfig(context);
            config.mOffsetX = 0;
            config.mType = Type.WITHOUT_TOP_AND_BOTTOM;
            config.mStyle = TopAndBottomLineStype.FULL_TOP_AND_BOTTOM;
            config.mGroupLastItemDividerHeight = 0;

            // Divider color and height come from the theme's dividerColor and dividerHeight
            // attributes, falling back to the library's base resources. Index 0 or 1 follows the
            // order of this array.
            final TypedArray a = context.obtainStyledAttributes(new int[]{
                    R.attr.dividerColor,
                    R.attr.dividerHeight
            });
            config.mDividerColor = a.getColor(0, ContextCompat.getColor(context, R.color.base_dividerColor));
            // getDimension returns pixels as a float, and the cast truncates, so 1.5 becomes 1.
            config.mDividerHeight = (int) a.getDimension(1, context.getResources().getDimension(R.dimen.base_divider_height));
            // recycle releases the TypedArray; it must not be read afterwards.
            a.recycle();
        }

        /**
         * Pixels, like the value resolved from the theme.
         */
        public Builder setDividerHeight(int dividerHeight) {
            config.mDividerHeight = dividerHeight;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            config.mDividerColor = dividerColor;
            return this;
        }

        /**
         * Resolves a color resource id against the Builder's context at call time.
         */
        public Builder setDividerColorRes(int dividerColorRes) {
            config.mDividerColor = ContextCompat.getColor(context, dividerColorRes);
            return this;
        }

        public Builder setType(Type type) {
            config.mType = type;
            return this;
        }

        public Builder setGroupLastItemDividerHeight(int groupLastItemDividerHeight) {
            config.mGroupLastItemDividerHeight = groupLastItemDividerHeight;
            return this;
        }

        public Builder setTopAndBottomStyle(TopAndBottomLineStype style) {
            config.mStyle = style;
            return this;
        }

        public Builder setOffsetX(int offsetX) {
            config.mOffsetX = offsetX;
            return this;
        }

        public Builder setOffsetXRight(int offsetXRight) {
            config.mOffsetXRight = offsetXRight;
            return this;
        }

        public Builder setGroupCallBack(GroupCallback callBack) {
            config.mGroupCallBack = callBack;
            return this;
        }

        public Builder setItemDividerCallBack(IItemDividerCallBack callBack) {
            config.mItemDividerCallBack = callBack;
            return this;
        }

        public RecycleViewDivider build() {
            RecycleViewDivider recycleViewDivider = new RecycleViewDivider();
            // Settings reach the decoration's controller through apply. Callbacks are set on the
            // decoration itself, and a callback left null keeps grouped or per-item mode off.
            config.apply(recycleViewDivider.mController);
            if (config.mGroupCallBack != null) {
                recycleViewDivider.setGroupCallBack(config.mGroupCallBack);
            }
            if (config.mItemDividerCallBack != null) {
                recycleViewDivider.setItemDividerCallBack(config.mItemDividerCallBack);
            }
            return recycleViewDivider;
        }

    }
}
