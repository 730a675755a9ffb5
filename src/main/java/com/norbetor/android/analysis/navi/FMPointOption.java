/*
 * Holds the display settings for a navigation point's image marker: render, anchor and offset
 * modes, a custom height offset, a width and height, and the image, given either as a Bitmap or as
 * a resource id. It only stores values, but the offset mode and the custom height are linked
 * because setCustomOffsetHeight changes both.
 */
package com.norbetor.android.analysis.navi;

import android.graphics.Bitmap;

import com.norbetor.android.map.marker.FMImageMarker;

/**
 * 节点属性配置
 */
public class FMPointOption {
    /**
     * 标记渲染模式
     */
    private FMImageMarker.FMImageMarkerRenderMode renderMode;
    /**
     * 标记锚点模式
     */
    private FMImageMarker.FMImageMarkerAnchorMode anchorMode;
    /**
     * 标记偏移模式
     */
    private FMImageMarker.FMImageMarkerOffsetMode offsetMode;
    /**
     * 自定义偏移高度
     */
    private float customHeightOffset;

    private int width, height, imageId;

    /**
     * Defaults are billboard rendering anchored at the bottom centre, offset above the node model,
     * 64 by 64 size, and imageId and customHeightOffset both -1 until set.
     */
    public FMPointOption() {
        offsetMode = FMImageMarker.FMImageMarkerOffsetMode.FMNODE_MODEL_ABOVE;
        renderMode = FMImageMarker.FMImageMarkerRenderMode.BILLBOARD;
        anchorMode = FMImageMarker.FMImageMarkerAnchorMode.BOTTTOM_CENTER;
        customHeightOffset = -1;

        width = 64;
        height = 64;
        imageId = -1;
    }

    public FMImageMarker.FMImageMarkerRenderMode getRenderMode() {
        return renderMode;
    }

    public void setRenderMode(FMImageMarker.FMImageMarkerRenderMode renderMode) {
        this.renderMode = renderMode;
    }

    public FMImageMarker.FMImageMarkerAnchorMode getAnchorMode() {
        return anchorMode;
    }

    public void setAnchorMode(FMImageMarker.FMImageMarkerAnchorMode anchorMode) {
        this.anchorMode = anchorMode;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Stored independently of imageId; setting one does not clear the other.
     */
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * 根据资源id设置图标
     *
     * @param resId 资源id
     */
    public void setImageId(int resId) {
        this.imageId = resId;
    }

    public int getImageId() {
        return imageId;
    }

    /**
     * 设置自定义高度偏移及偏移模式为{@link FMImageMarker.FMImageMarkerOffsetMode#FMNODE_CUSTOM_HEIGHT}
     *
     * @param offset 自定义偏移值
     */
    public void setCustomOffsetHeight(float offset) {
        // Switches the offset mode as well, so the offset value takes effect without a separate
        // mode call.
        offsetMode = FMImageMarker.FMImageMarkerOffsetMode.FMNODE_CUSTOM_HEIGHT;
        customHeightOffset = offset;
    }

    /**
     * 设置Marker偏移模式
     *
     * @param mode 偏移模式 {@link FMImageMarker.FMImageMarkerOffsetMode}
     */
    public void setFMImageMarkerOffsetMode(FMImageMarker.FMImageMarkerOffsetMode mode) {
        // Setting another mode here leaves customHeightOffset unchanged, so switching back to the
        // custom mode later reuses the old value.
        offsetMode = mode;
    }

    public float getCustomHeightOffset() {
        return this.customHeightOffset;
    }

    public FMImageMarker.FMImageMarkerOffsetMode getFMImageMarkerOffsetMode() {
        return this.offsetMode;
    }
}
