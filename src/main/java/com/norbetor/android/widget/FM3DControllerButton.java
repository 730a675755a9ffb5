/*
 * Shows a "3D" text button whose top image and selected flag follow the map's view mode. Both
 * images are loaded from the SDK resource manager at construction, and setDrawables can replace
 * them. initState sets the label and the starting look. After that, action keeps the selection in
 * step with the map whenever the component observable sends a view-mode event.
 */
package com.norbetor.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.norbetor.android.FMMapSDK;
import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.FMViewMode;
import com.norbetor.android.utils.FMLog;

/**
 * 2D3DController的3D模式按钮
 */
public final class FM3DControllerButton extends FMTextButton implements FMObserver {

    private static final String TAG = "FM3DControllerButton";
    private static final String BUTTON_LABEL_3D = "3D";

    private boolean mSelected = false;

    private Drawable mNormalD = null;
    private Drawable mSelectedD = null;

    public FM3DControllerButton(Context context) {
        super(context);
        // A load failure is only logged, which leaves the images unset until setDrawables supplies
        // them.
        try {
            mNormalD = FMMapSDK.getFMResourceManager().getDrawable("pic/3d_normal.png");
            mSelectedD = FMMapSDK.getFMResourceManager().getDrawable("pic/3d_press.png");
        } catch (Exception e) {
            FMLog.le(TAG, e.getMessage());
        }
    }

    public FM3DControllerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            mNormalD = FMMapSDK.getFMResourceManager().getDrawable("pic/3d_normal.png");
            mSelectedD = FMMapSDK.getFMResourceManager().getDrawable("pic/3d_press.png");
        } catch (Exception e) {
            FMLog.le(TAG, e.getMessage());
        }
    }

    public void initState(boolean selectedState) {
        this.setSelected(selectedState);
        this.setText(BUTTON_LABEL_3D);
        this.setTextColor(Color.parseColor("#666666"));
        this.setTextSize(8);
        this.mSelected = selectedState;
    }

    /**
     * Reports the field kept by setSelected, because that override does not pass the state on to
     * the View itself.
     */
    @Override
    public boolean isSelected() {
        return mSelected;
    }

    /**
     * 设置按钮背景图片
     *
     * @param normal   普通状态背景
     * @param selected 选中时背景效果
     */
    public void setDrawables(Drawable normal, Drawable selected) {
        mNormalD = normal;
        mSelectedD = selected;
    }

    @Override
    public void setSelected(boolean selected) {
        mSelected = selected;
        Drawable drawable = selected ? mSelectedD : mNormalD;
        // The image is a square sized from mSize: for example, an mSize of 100 gives (int)(100 /
        // 2.5) = 40 pixels per side.
        int size = (int) (mSize / 2.5);
        drawable.setBounds(0, 0, size, size);
        // Placing the image in the top slot draws it above the label.
        setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void action(byte eventType, FMMap map) {
        if (eventType != FMComponentObservable.EVENT_TYPE_VIEW_MODE) {
            return;
        }
        // setSelected runs only when the button and the map disagree, so repeated events for the
        // same mode do not redo the image.
        if (map.getCurrentFMViewMode() == FMViewMode.FMVIEW_MODE_2D && mSelected) {
            setSelected(false);
        } else if (map.getCurrentFMViewMode() == FMViewMode.FMVIEW_MODE_3D && !mSelected) {
            setSelected(true);
        }
    }
}
