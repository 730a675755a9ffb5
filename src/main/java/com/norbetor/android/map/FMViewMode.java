package com.norbetor.android.map;

/**
 * 地图视图模式类。主要针对 2D 视图和 3D 视图操作。
 */
public enum FMViewMode {

    /**
     * 2D 视图
     */
    FMVIEW_MODE_2D(0),

    /**
     * 3D 视图
     */
    FMVIEW_MODE_3D(1);

    /**
     * 0 means 2D and 1 means 3D, following the declaration order.
     */
    private int mode;

    FMViewMode(int mode) {
        this.mode = mode;
    }

    /**
     * 获取视图模式。
     *
     * @return 视图模式值
     */
    public int getMode() {
        return this.mode;
    }
}
