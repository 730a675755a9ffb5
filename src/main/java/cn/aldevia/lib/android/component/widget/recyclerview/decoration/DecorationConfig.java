/*
 * Holds divider and group-header settings and copies them into a DecorationController through
 * apply. The protected fields have no setters here, so they are filled by subclasses or
 * same-package code before apply is called.
 */
package cn.aldevia.lib.android.component.widget.recyclerview.decoration;

import android.content.Context;

public class DecorationConfig {

    protected int mDividerHeight;

    protected int mDividerColor;

    protected int mOffsetX;

    protected int mOffsetXRight;

    protected int mGroupLastItemDividerHeight;

    protected GroupCallback mGroupCallBack;

    protected IItemDividerCallBack mItemDividerCallBack;

    protected Context mContext;

    protected TopAndBottomLineStype mStyle;

    protected Type mType;

    public DecorationConfig(Context context) {
        this.mContext = context;
    }

    public void apply(DecorationController controller) {

        // The Context and both callbacks are copied only when non-null, so the controller keeps
        // any it already holds. Every other field is copied as is, including zero or null values.
        if (mContext != null) {
            controller.setContext(mContext);
        }

        controller.setDividerColor(mDividerColor);

        controller.setOffsetX(mOffsetX);

        controller.setOffsetXRight(mOffsetXRight);

        // A height of 0, the default, is passed through unchanged, and the controller then falls
        // back to a resource dimension when the height is read.
        controller.setDividerHeight(mDividerHeight);

        controller.setType(mType);

        controller.setTopAndBottomLineStyle(mStyle);

        controller.setGroupLastItemDividerHeight(mGroupLastItemDividerHeight);

        if (mGroupCallBack != null) {
            controller.setCallBack(mGroupCallBack);
        }
        if (mItemDividerCallBack != null) {
            controller.setItemDividerCallBack(mItemDividerCallBack);
        }

    }
}
