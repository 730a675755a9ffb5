/*
 * Maps each render mode to an int code, returned by getMode.
 */
package com.norbetor.android.map;

/**
 * 渲染模式。
 *
 * <p>渲染模式包括一般配色模式和线框背景模式。</p>
 */
public enum FMRenderMode {
    /**
     * 一般配色模式
     */
    RENDER_MODE_NORMAL(0),

    /**
     * 线框背景模式
     */
    RENDER_MODE_LINE_FRAME(1);

    /**
     * The value is fixed per constant by its constructor argument.
     */
    private int mode;

    FMRenderMode(int mode) {
        this.mode = mode;
    }

    /**
     * 获取渲染模式。
     *
     * @return 渲染模式值
     */
    public int getMode() {
        return this.mode;
    }
}
