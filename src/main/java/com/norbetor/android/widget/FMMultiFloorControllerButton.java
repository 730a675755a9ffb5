/*
 * A text button labelled 多层 that shows a top drawable, switching between a normal and a pressed
 * image according to its selected state. As an FMObserver, it becomes selected whenever the map
 * displays anything other than exactly one group. Its images come from the SDK resource manager at
 * construction, or from setDrawables.
 */
package com.norbetor.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.norbetor.android.FMMapSDK;
import com.norbetor.android.map.FMMap;
import com.norbetor.android.utils.FMLog;

/**
 * 地图是否多个楼层同时显示按钮
 */
public final class FMMultiFloorControllerButton extends FMTextButton implements FMObserver {

    private boolean mSelected = false;

    private Drawable mNormalD = null;
    private Drawable mSelectedD = null;

    public FMMultiFloorControllerButton(Context context) {
        super(context);
        // Load failures are only logged, which leaves the drawable fields null.
        try {
            mNormalD = FMMapSDK.getFMResourceManager().getDrawable("pic/multi_normal.png");
            mSelectedD = FMMapSDK.getFMResourceManager().getDrawable("pic/multi_press.png");
        } catch (Exception e) {
            FMLog.le("FMMultiFloorControllerButton", e.getMessage());
        }
    }

    public FMMultiFloorControllerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            mNormalD = FMMapSDK.getFMResourceManager().getDrawable("pic/multi_normal.png");
            mSelectedD = FMMapSDK.getFMResourceManager().getDrawable("pic/multi_press.png");
        } catch (Exception e) {
            FMLog.le("FMMultiFloorControllerButton", e.getMessage());
        }
    }

    public void initState(boolean state) {
        setSelected(state);
        setTextColor(Color.parseColor("#666666"));
        setTextSize(8);
        mSelected = state;
    }

    @Override
    public boolean isSelected() {
        return mSelected;
    }

    /**
     * The new images appear only at the next setSelected or action call.
     */
    public void setDrawables(Drawable normal, Drawable selected) {
        mNormalD = normal;
        mSelectedD = selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        Drawable drawable = mSelected ? mSelectedD : mNormalD;
        setText("多层");
        // setCompoundDrawables draws using the drawable's own bounds, so a square of mSize / 2.5
        // pixels is set first, for example 40 × 40 when mSize is 100.
        drawable.setBounds(0, 0, (int) (mSize / 2.5), (int) (mSize / 2.5));
        setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void action(byte notifyTag, FMMap map) {
        // 标识码1：显示楼层发生变化
        if (notifyTag == 1) {
            // Exactly one displayed group deselects the button; two or more groups, or none,
            // select it.
            setSelected(map.getDisplayGroupIds().length == 1 ? false : true);
        }
    }
}
