package com.norbetor.android.map;

/**
 * 地图手势控制是否可用。
 *
 * <p> 地图手势包括旋转、倾斜、缩放、拖动、单击、双击、长按、滑屏。</p>
 */
public class FMMapGestureEnableController extends FMEnableController {

    /** 整体手势控制 */
    private boolean enableMapGesture = true;

    /** 手势细化控制 */
    private boolean enableMapRotate = true;
    /**
     * Every gesture is enabled by default.
     */
    private boolean enableMapTilt = true;
    private boolean enableMapScale = true;
    private boolean enableMapDrag = true;
    private boolean enableMapDoubleTap = true;
    private boolean enableMapSingleTap = true;
    private boolean enableMapSwipe = true;
    private boolean enableMapLongPress = true;

    protected FMMapGestureEnableController() {
        super();
    }

    /**
     * 设置地图手势是否可用。
     *
     * @param enableMapGesture true可用，false:不可用
     * @return {@link FMMapGestureEnableController}
     */
    public FMMapGestureEnableController setEnableMapGesture(boolean enableMapGesture) {
        // Each setter returns this, so calls can be chained, for example
        // setEnableMapRotate(false).setEnableMapTilt(false).
        this.enableMapGesture = enableMapGesture;
        return this;
    }

    /**
     * 开关地图旋转手势
     *
     * @param enableMapRotate true可用，false:不可用
     * @return {@link FMMapGestureEnableController}
     */
    public FMMapGestureEnableController setEnableMapRotate(boolean enableMapRotate) {
        this.enableMapRotate = enableMapRotate;
        return this;
    }

    /**
     * 开关地图倾斜手势
     *
     * @param enableMapTilt true可用，false:不可用
     * @return {@link FMMapGestureEnableController}
     */
    public FMMapGestureEnableController setEnableMapTilt(boolean enableMapTilt) {
        this.enableMapTilt = enableMapTilt;
        return this;
    }

    /**
     * 开关地图缩放手势
     *
     * @param enableMapScale true可用，false:不可用
     * @return {@link FMMapGestureEnableController}
     */
    public FMMapGestureEnableController setEnableMapScale(boolean enableMapScale) {
        this.enableMapScale = enableMapScale;
        return this;
    }

    /**
     * 开关地图拖动手势
     *
     * @param enableMapDrag true可用，false:不可用
     * @return {@link FMMapGestureEnableController}
     */
    public FMMapGestureEnableController setEnableMapDrag(boolean enableMapDrag) {
        this.enableMapDrag = enableMapDrag;
        return this;
    }

    /**
     * 开关地图双击手势
     *
     * @param enableMapDoubleTap true可用，false:不可用
     * @return {@link FMMapGestureEnableController}
     */
    public FMMapGestureEnableController setEnableMapDoubleTap(boolean enableMapDoubleTap) {
        this.enableMapDoubleTap = enableMapDoubleTap;
        return this;
    }

    /**
     * 开关地图单击手势
     *
     * @param enableMapSingleTap true可用，false:不可用
     * @return {@link FMMapGestureEnableController}
     */
    public FMMapGestureEnableController setEnableMapSingleTap(boolean enableMapSingleTap) {
        this.enableMapSingleTap = enableMapSingleTap;
        return this;
    }

    /**
     * 开关地图长按手势
     *
     * @param enableMapLongPress true可用，false:不可用
     * @return {@link FMMapGestureEnableController}
     */
    public FMMapGestureEnableController setEnableMapLongPress(boolean enableMapLongPress) {
        this.enableMapLongPress = enableMapLongPress;
        return this;
    }

    /**
     * 开关滑屏手势
     *
     * @param enableMapSwipe true可用，false:不可用
     * @return {@link FMMapGestureEnableController}
     */
    public FMMapGestureEnableController setEnableMapSwipe(boolean enableMapSwipe) {
        this.enableMapSwipe = enableMapSwipe;
        return this;
    }

    /**
     * 判断地图手势是否可用。
     *
     * @return ture:可用，false:不可用
     */
    public boolean isEnableMapGesture() {
        // This returns only the master flag; it does not combine it with the per-gesture flags.
        return enableMapGesture;
    }

    /**
     * 判断地图旋转是否可用。
     *
     * @return ture:可用，false:不可用
     */
    public boolean isEnableMapRotate() {
        return enableMapRotate;
    }

    /**
     * 判断地图倾斜是否可用
     *
     * @return ture:可用，false:不可用
     */
    public boolean isEnableMapTilt() {
        return enableMapTilt;
    }

    /**
     * 判断地图缩放是否可用
     *
     * @return ture:可用，false:不可用
     */
    public boolean isEnableMapScale() {
        return enableMapScale;
    }

    /**
     * 判断地图拖动是否可用
     *
     * @return ture:可用，false:不可用
     */
    public boolean isEnableMapDrag() {
        return enableMapDrag;
    }

    /**
     * 判断地图双击是否可用
     *
     * @return ture:可用，false:不可用
     */
    public boolean isEnableMapDoubleTap() {
        return enableMapDoubleTap;
    }

    /**
     * 判断地图单击是否可用
     *
     * @return ture:可用，false:不可用
     */
    public boolean isEnableMapSingleTap() {
        return enableMapSingleTap;
    }

    /**
     * 判断地图滑屏是否可用
     *
     * @return ture:可用，false:不可用
     */
    public boolean isEnableMapSwipe() {
        return enableMapSwipe;
    }

    /**
     * 判断地图长按是否可用
     *
     * @return ture:可用，false:不可用
     */
    public boolean isEnableMapLongPress() {
        return enableMapLongPress;
    }

}
