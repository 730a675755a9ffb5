/*
 * Holds route-line display settings, with defaults filled in by the constructor. Setters overwrite
 * fields without validation. The package-private getters for the texture path and its source code
 * let navigation code in this package see how the texture image is to be loaded. Each of the three
 * texture setters writes the path and its source code together, so the pair always matches.
 */
package com.norbetor.android.analysis.navi;

import android.graphics.Color;

import com.norbetor.android.map.marker.FMLineMarker;

/**
 * FMLineOption 路径设置
 */
public class FMLineOption {
    /** 路径宽度 */
    private float lineWidth;
    /** 路径默认颜色 */
    private int lineFillColor;
    /** 路径材质样式 */
    private FMLineMarker.FMLineType lineType;
    /** 路径风格 */
    private FMLineMarker.FMLineMode lineMode;
    /** 纹理图片路径 */
    private String textureImagePath;
    /** 图片资源来源，默认读取assets目录 */
    private byte textureSourceType;
    /** 路径位置偏移，默认0 */
    private double lineOffsetValue;
    /** 路径深度 */
    private FMLineMarker.FMLineDepthMode depthMode;

    /**
     * Defaults: width 2, a fill colour parsed from a hex string, the default texture type, plane
     * mode, an assets-relative texture image with source code 1, no offset and the less-pass depth
     * mode.
     */
    public FMLineOption() {
        lineWidth = 2;
        lineFillColor = Color.parseColor("#33cc61");
        lineType = FMLineMarker.FMLineType.FMLINE_TEXTURE_DEFAULT;
        lineMode = FMLineMarker.FMLineMode.FMLINE_PLANE;
        textureImagePath = "pic/line_track.png";
        textureSourceType = 1;
        lineOffsetValue = 0;
        depthMode = FMLineMarker.FMLineDepthMode.FMLINE_DEPTH_LESS_PASS;
    }

    /**
     * 设置路径线宽
     * 
     * @param width
     *            路径线宽
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    /**
     * 获取路径线宽
     * 
     * @return 路径线宽
     */
    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * 设置默认线颜色
     * 
     * @param defaultColor
     *            路径填充颜色
     */
    public void setLineFillColor(int defaultColor) {
        lineFillColor = defaultColor;
    }

    /**
     * 获取路径填充颜色
     * @return 路径填充颜色
     */
    public int getLineFillColor(){
        return lineFillColor;
    }

    /**
     * 设置路径材质，库提供默认材质
     * 默认{@link FMLineMarker.FMLineType#FMLINE_TEXTURE_DEFAULT}
     * 
     * @param lineType
     *            路径材质类型
     */
    public void setLineType(FMLineMarker.FMLineType lineType) {
        this.lineType = lineType;
    }

    /**
     * 获取路径材质
     * 
     * @return 路径材质
     */
    public FMLineMarker.FMLineType getLineType() {
        return lineType;
    }

    /**
     * 设置路径风格
     * @param lineMode 路径风格类型
     */
    public void setLineMode(FMLineMarker.FMLineMode lineMode) {
        this.lineMode = lineMode;
    }

    /**
     * 获取路径风格
     *
     * @return 路径风格
     */
    public FMLineMarker.FMLineMode getLineMode() {
        return lineMode;
    }

    /**
     * 自定义设置纹理模式的材质，图片路径为sdcard路径
     * 
     * @param path
     *            图片路径
     */
    public void setTextureImageFromSdcard(String path) {
        // Source code 0 marks an sdcard path, alongside 1 for assets and 2 for resources in the
        // sibling setters.
        textureSourceType = 0;
        textureImagePath = path;
    }

    /**
     * 自定义设置纹理模式的材质，图片路径为assets下的相对路径
     * 
     * @param path
     *            图片路径
     */
    public void setTextureImageFromAssets(String path) {
        textureSourceType = 1;
        textureImagePath = path;
    }

    /**
     * 自定义设置纹理模式的材质，图片路径为Drawable资源
     *
     * @param resId
     *            图片Res资源id，如R.drawable.line_track
     */
    public void setTextureImageFromRes(int resId) {
        textureSourceType = 2;
        // The resource id is stored as its decimal string in the shared path field (for example 42
        // becomes "42"); source code 2 is what distinguishes it from a file path.
        textureImagePath = String.valueOf(resId);
    }

    /**
     * Package-private; read together with getTextureSourceType, which says how this string is to
     * be interpreted.
     */
    String getTexturePath() {
        return textureImagePath;
    }

    byte getTextureSourceType() {
        return textureSourceType;
    }

    /**
     * 设置路径显示的深度
     * 默认{@link FMLineMarker.FMLineDepthMode#FMLINE_DEPTH_LESS_PASS}
     * @param mode 路径深度
     */
    public void setDepthMode(FMLineMarker.FMLineDepthMode mode) {
        depthMode = mode;
    }

    /**
     * 获取路径显示深度模式
     *
     * @return 路径显示深度模式类型
     */
    public FMLineMarker.FMLineDepthMode getDepthMode(){
        return depthMode;
    }
}
