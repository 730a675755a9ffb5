/*
 * Stores the settings that a divider decoration reads: divider height and colour, left and right
 * insets, type, top and bottom line style, the height after a group's last item, and the group and
 * per-item callbacks. Values usually arrive through DecorationConfig.apply. The only logic is the
 * divider height fallback, which needs the Context to be set first.
 */
package cn.aldevia.lib.android.component.widget.recyclerview.decoration;

import android.content.Context;

import cn.aldevia.lib.android.component.R;

public class DecorationController {
    private int groupLastItemDividerHeight;
    private int mOffsetX;
    private int mOffsetXRight;
    private Context mContext;
    private int mDividerHeight;
    private int mDividerColor;
    private Type mType;
    private TopAndBottomLineStype mStyle;
    private GroupCallback mCallBack;
    private IItemDividerCallBack mItemDividerCallBack;

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }


    public int getDividerHeight() {
        // Any non-positive height, including the unset 0, is replaced by the base_divider_height
        // dimension and stored, so the resource is read only once. On this path mContext must
        // already have been set.
        if (mDividerHeight <= 0) {
            // getDimension returns pixels as a float, and the cast truncates it, so 1.5 becomes 1.
            mDividerHeight = (int) mContext.getResources().getDimension(R.dimen.base_divider_height);
        }
        return mDividerHeight;
    }

    public void setDividerHeight(int dividerHeight) {
        mDividerHeight = dividerHeight;
    }

    public int getDividerColor() {
        return mDividerColor;
    }

    public void setDividerColor(int dividerColor) {
        mDividerColor = dividerColor;
    }

    public int getOffsetX() {
        return mOffsetX;
    }

    public int getOffsetXRight() {
        return mOffsetXRight;
    }

    public void setOffsetX(int mOffsetX) {
        this.mOffsetX = mOffsetX;
    }

    public void setOffsetXRight(int mOffsetXRight) {
        this.mOffsetXRight = mOffsetXRight;
    }

    public Type getType() {
        return mType;
    }

    public void setType(Type type) {
        mType = type;
    }

    public TopAndBottomLineStype getTopAndBottomLineStype() {
        return mStyle;
    }

    public void setTopAndBottomLineStyle(TopAndBottomLineStype style) {
        mStyle = style;
    }

    /**
     * Unlike getDividerHeight, this has no fallback, so 0 stays 0.
     */
    public int getGroupLastItemDividerHeight() {
        return groupLastItemDividerHeight;
    }

    public void setGroupLastItemDividerHeight(int mGroupLastItemDividerHeight) {
        this.groupLastItemDividerHeight = mGroupLastItemDividerHeight;
    }

    /**
     * Stays null unless it is set, because DecorationConfig.apply skips null callbacks.
     */
    public GroupCallback getCallBack() {
        return mCallBack;
    }

    public void setCallBack(GroupCallback mCallBack) {
        this.mCallBack = mCallBack;
    }

    public IItemDividerCallBack getItemDividerCallBack() {
        return mItemDividerCallBack;
    }

    public void setItemDividerCallBack(IItemDividerCallBack mItemDividerCallBack) {
        this.mItemDividerCallBack = mItemDividerCallBack;
    }
}
