/*
 * Square image button whose look comes from one of two icons, chosen by its own selected flag.
 * setButtonEffectResource stores the icons but shows nothing, so the icon appears only when
 * setSelected runs and sets it, wrapped in a LayerDrawable, as the background. Both factory
 * methods do these two steps in that order. Size is kept in dp and converted to pixels by device
 * density for both the layout params and measurement.
 */
package com.norbetor.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.norbetor.android.FMDevice;
import com.norbetor.android.FMMapSDK;

/**
 * 只包含一张图片的按钮
 */
class FMImageButton extends ImageButton {
    /**
     * Either icon may be null; the getters below fall back to the other icon, then to a
     * transparent color.
     */
    private Drawable mNormalIconDrawable;
    private Drawable mSelectedIconDrawable;
    private Drawable mIconDrawable;

    /** 显示3D按钮时的尺寸 */
    private int mSize = 40;//dp
    /**
     * Kept apart from the View's own selected state, which setSelected here never passes to the
     * superclass.
     */
    private boolean mIsSelected = false;
    
    FMImageButton(Context context) {
        super(context);
        init();
    }
    
    FMImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * A failed icon load is swallowed, so the button is still built and then shows a transparent
     * background.
     */
    public static FMImageButton create3DControllerButton(Context context, boolean isCheck) {

        FMImageButton ib3D = new FMImageButton(context);
        
        try {
            ib3D.setButtonEffectResource(
                    FMMapSDK.getFMResourceManager().getDrawable("pic/3d_normal.png"),
                    FMMapSDK.getFMResourceManager().getDrawable("pic/3d_press.png"));
        } catch (Exception e) {
            // ignore
        }
        // Applying the selected state is also what first puts an icon on screen.
        ib3D.setSelected(isCheck);
        return ib3D;
    }

    public static FMImageButton createMultiFloorControllerButton(Context context, boolean isMulti) {

        FMImageButton ibMultiFloor = new FMImageButton(context);
        
        try {
            ibMultiFloor.setButtonEffectResource(
                    FMMapSDK.getFMResourceManager().getDrawable("pic/3d_normal.png"),
                    FMMapSDK.getFMResourceManager().getDrawable("pic/3d_press.png"));
        } catch (Exception e) {
            // ignore
        }
        ibMultiFloor.setSelected(isMulti);
        return ibMultiFloor;
    }

    /**
     * Sets the size first so layout params exist; the green background shows only until
     * setSelected replaces it.
     */
    private void init() {
        setSize(mSize);
        setBackgroundColor(Color.GREEN);
    }
    
    /**
     * 设置按钮按下，未按下的图标
     * @param normalIcon 未按下时的图标
     * @param selectedIcon 按下时的图标
     */
    public void setButtonEffectResource(Drawable normalIcon, Drawable selectedIcon) {
        // Nothing is redrawn here; the icons take effect on the next setSelected call.
        mNormalIconDrawable = normalIcon;
        mSelectedIconDrawable = selectedIcon;
    }

    public void setSize(int size) {
        mSize = size;
        updateSize();
    }

    public int getSize() {
        return mSize;
    }

    private void setIconDrawable(Drawable drawable) {
        // Unchanged drawables are skipped, but the transparent fallback is a new object on each
        // call and always redraws.
        if (mIconDrawable != drawable) {
            mIconDrawable = drawable;
            updateBackground();
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // Selected uses the pressed icon, otherwise the normal one, each falling back as its
        // getter describes.
        if (selected) {
            setIconDrawable(getSelectedIconDrawable());
        } else {
            setIconDrawable(getNormalIconDrawable());
        }
        mIsSelected = selected;
    }

    @Override
    public boolean isSelected() {
        return mIsSelected;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's constraints and measures a fixed square, e.g. 40dp at density 2.0
        // gives 80 × 80px.
        int realSize = (int) (mSize * FMDevice.getDeviceDensity());
        setMeasuredDimension(realSize, realSize);
    }
    
    private void updateSize() {
        int realSize = (int) (mSize * FMDevice.getDeviceDensity());
        
        ViewGroup.LayoutParams lp = getLayoutParams();
        // A button not yet added to a parent has no layout params, so new ones are created at the
        // pixel size.
        if (lp == null) {
            setLayoutParams(new ViewGroup.LayoutParams(realSize, realSize));
        } else {
            lp.width = realSize;
            lp.height = realSize;
        }
        
        requestLayout();
    }
    
    /**
     * Prefers the pressed icon, then the normal one, then a transparent drawable, so the result is
     * never null.
     */
    private Drawable getSelectedIconDrawable() {
        Drawable r = null;
        if (mSelectedIconDrawable != null) {
            r = mSelectedIconDrawable;
        } else if (mNormalIconDrawable != null) {
            r = mNormalIconDrawable;
        } else {
            r = new ColorDrawable(Color.TRANSPARENT);
        }
        return r;
    }

    private Drawable getNormalIconDrawable() {
        Drawable r = null;
        if (mNormalIconDrawable != null) {
            r = mNormalIconDrawable;
        } else if (mSelectedIconDrawable != null) {
            r = mSelectedIconDrawable;
        } else {
            r = new ColorDrawable(Color.TRANSPARENT);
        }
        return r;
    }

    public Drawable getIconDrawable() {
        return mIconDrawable;
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    private void setBackgroundCompat(Drawable background) {
        // setBackground exists from API 16; older versions use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(background);
        } else {
            setBackgroundDrawable(background);
        }
    }

    private void updateBackground() {
        // Wraps the current icon in a one-layer LayerDrawable before setting it as the background.
        LayerDrawable ld = new LayerDrawable(new Drawable[] {getIconDrawable()});
        setBackgroundCompat(ld);
    }
}
