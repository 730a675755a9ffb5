/*
 * Describes a polyline marker as a list of FMSegment point runs plus a style, a texture image
 * source and native handles. The public constructor and setmSegments accept a batch of segments
 * only when every one has at least one point. On success they put the batch into both segments and
 * mDrawSegments, so the two lists can hold the same FMSegment objects. Texture setters change the
 * image source and path together, and getTexturePath joins them into one string. clear empties
 * both lists, clearing each segment, and resets the handle fields.
 */
package com.norbetor.android.map.marker;

import android.graphics.Color;

import com.norbetor.android.analysis.navi.FMNaviLineMarker;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.utils.FMLog;

import java.util.ArrayList;

/**
 * 功能：在地图上绘制线条信息类<br>
 * 线条由一组线段组成，每个线段由一系列坐标点组成<br>
 */
public class FMLineMarker extends FMNode {

    /**
     * All segments accepted so far, returned live by getSegments.
     */
    private ArrayList<FMSegment> segments = new ArrayList<FMSegment>();

    /**
     * Segments returned by getDrawSegments; both the constructor and setmSegments fill this list
     * alongside segments.
     */
    protected ArrayList<FMSegment> mDrawSegments = new ArrayList<FMSegment>();
    /**
     * 风格样式设置
     */
    private LineMarkerStyle lineStyle = new LineMarkerStyle();

    /**
     * 纹理图片路径
     */
    private String texturePath = "pic/line_track.png";

    /**
     * 纹理图片来源
     */
    private ImageSourceType textureSource = ImageSourceType.RESOURCE_PIC_ASSETS;

    /**
     * Starts as an empty array and clear resets it to a new empty one; setHandlesInGaodeMarker
     * replaces it with the array reference it is given.
     */
    protected long[] mHandlesInGaodeMarker = new long[0];

    /**
     * Replaced wholesale by setAcrosses, which stores the given list reference as it is, including
     * null.
     */
    protected ArrayList<FMNaviLineMarker.Across> acrosses = new ArrayList<FMNaviLineMarker.Across>();

    /**
     * 线条类型
     */
    public enum FMLineType {
        /**
         * Each constant carries an explicit int that LineMarkerStyle passes out through
         * getFMLineTypeValue, so reordering the constants keeps those ints, but editing the
         * numbers changes them.
         */
        FMLINE_FULL(0), FMLINE_DOTTED(1), FMLINE_DOTDASH(2), FMLINE_CENTER(
                3), FMLINE_DASHED(4), FMLINE_DOUBLEDOTDASH(5), FMLINE_TRIDOTDASH(
                6), FMLINE_TEXTURE(7), FMLINE_TEXTURE_DEFAULT(8);

        private int value;

        private FMLineType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }

    /**
     * 线样式类型
     */
    public enum FMLineMode {

        @Deprecated
        FMLINE_PIXEL(0), FMLINE_PLANE(1), FMLINE_CIRCLE(2);

        private int value;

        private FMLineMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 深度模式
     */
    public enum FMLineDepthMode {

        FMLINE_DEPTH_LESS_PASS(0), FMLINE_DEPTH_ALAWYS_PASS(1);

        private int value;

        private FMLineDepthMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }

    /**
     * 线样式设置
     */
    protected static class LineMarkerStyle {
        /**
         * 线宽，默认2.0
         */
        private float lineWidth = 2.0f;
        /**
         * 填充色，默认#33cc61
         */
        private int fillColor = Color.parseColor("#33cc61");
        /**
         * 线条类型
         */
        private FMLineType lineType = FMLineType.FMLINE_TEXTURE_DEFAULT;
        /**
         * 线样类型
         */
        private FMLineMode lineMode = FMLineMode.FMLINE_PLANE;

        /**
         * 深度模式
         */
        private FMLineDepthMode depthMode = FMLineDepthMode.FMLINE_DEPTH_LESS_PASS;

        public LineMarkerStyle() {
        }

        public float getLineWidth() {
            return lineWidth;
        }

        public void setLineWidth(float lineWidth) {
            this.lineWidth = lineWidth;
        }

        /**
         * @return 填充颜色值
         */
        public int getFillColor() {
            return fillColor;
        }

        /**
         * 设置填充色
         *
         * @param fillColor 颜色值，单个rgb。{@link Color}类生成颜色值
         */
        public void setFillColor(int fillColor) {
            this.fillColor = fillColor;
        }

        /**
         * 获取线类型 {@link FMLineType}
         *
         * @return 类型
         */
        public FMLineType getLineType() {
            return lineType;
        }

        /**
         * 设置线类型 {@link FMLineType}
         *
         * @param lineType 类型
         */
        public void setLineType(FMLineType lineType) {
            this.lineType = lineType;
        }

        /**
         * 获取线样类型 {@link FMLineMode}
         *
         * @return 类型
         */
        public FMLineMode getLineMode() {
            return lineMode;
        }

        /**
         * 设置线 样式 类型 {@link FMLineMode}
         *
         * @param lineMode 类型
         */
        public void setLineMode(FMLineMode lineMode) {
            this.lineMode = lineMode;
        }

        /**
         * These int getters expose the enum numbers and need lineType and lineMode to be non-null,
         * since the setters store whatever is passed.
         */
        protected int getFMLineTypeValue() {
            return lineType.getValue();
        }

        protected int getFMLineModeValue() {
            return lineMode.getValue();
        }

        public void setDepthMode(FMLineDepthMode depthMode) {
            this.depthMode = depthMode;
        }

        protected int getDepthMode() {
            return depthMode.getValue();
        }
    }

    /**
     * Wraps an existing handle with no segments, setting the same node type code as the public
     * constructor.
     */
    protected FMLineMarker(long handle) {
        this.handle = handle;
        nodeType = 2048L;
    }

    /**
     * Validation runs before anything is stored. If any segment has a null or empty point list,
     * the constructor returns with both lists empty; for example, segment A with 3 points and
     * segment B with none adds nothing. The list and its elements must be non-null for the first
     * loop.
     */
    public FMLineMarker(ArrayList<FMSegment> segments){
        nodeType = 2048L;
        // 任一线段没有坐标点时不添加
        for (FMSegment segment : segments) {
            ArrayList<FMMapCoord> coords = segment.getPoints();
            if (coords!=null&&coords.size()>0) {
            }else{
                return;
            }
        }
        // Both lists receive the same FMSegment objects, so clear calls clear on each such segment
        // twice.
        this.segments.addAll(segments);
        if(segments!=null){
            for(FMSegment segment:segments){
                if(segment!=null){
                    mDrawSegments.add(segment);
                }
            }
        }
    }

    public void setAcrosses(ArrayList<FMNaviLineMarker.Across> acrosses) {
        this.acrosses = acrosses;
    }

    public ArrayList<FMNaviLineMarker.Across> getAcrosses() {
        return acrosses;
    }

    protected void setHandle(long handle) {
        this.handle = handle;
    }

    protected void setLayerHandle(long layerHandle) {
        this.layerHandle = layerHandle;
    }

    /**
     * Logs when the path is null or empty but still returns the concatenation with the current
     * source's suffix. The texture setters reject empty input, so the default assets path stays
     * until one of them succeeds.
     */
    protected String getTexturePath() {
        if (texturePath == null || "".equals(texturePath)) {
            FMLog.le("FMLineMarker#getTexturePath", "can't find texture resource..");
        }
        return texturePath + textureSource.getPathSuffix();
    }

    protected LineMarkerStyle getLineStyle() {
        return lineStyle;
    }

    protected ArrayList<FMSegment> getDrawSegments(){
        return mDrawSegments;
    }

    protected void setHandlesInGaodeMarker(long[] handles){
        this.mHandlesInGaodeMarker = handles;
    }

    public long[] getHandlesInGaodeMarker(){
        return mHandlesInGaodeMarker;
    }

    /**
     * 添加线段
     *
     * @param segments 线段列表
     */
    public void setmSegments(ArrayList<FMSegment> segments) {
        // All segments must have points or nothing is added; unlike the constructor, a successful
        // call appends to existing segments, and only the newly given segments are added to
        // mDrawSegments.
        for (FMSegment segment : segments) {
            ArrayList<FMMapCoord> coords = segment.getPoints();
            if (coords!=null&&coords.size()>0) {
                continue;
            }else{
                return;
            }
        }
        // nodeType and both lists change only after every segment passes, so a rejected batch
        // leaves the marker untouched.
        nodeType = 2048L;
        this.segments.addAll(segments);
        mDrawSegments.addAll(segments);
    }


    /**
     * 返回线段列表
     *
     * @return 线段列表
     */
    public ArrayList<FMSegment> getSegments() {
        return this.segments;
    }


    /**
     * 设置纹理图片路径，该图片存储在SDcard上面。
     *
     * @param path SDcard上路径
     */
    public void setTextureImageFromSdcard(String path) {
        // Null or empty paths are ignored and the previous source and path are kept; otherwise
        // source and path change together, so getTexturePath pairs them.
        if (path == null || path.equals(""))
            return;
        textureSource = ImageSourceType.RESOURCE_PIC_SDCARD;
        texturePath = path;
    }

    /**
     * 设置纹理图片路径，该图片存储在{@link Context}中assets文件夹下。
     *
     * @param path assets上路径
     */
    public void setTextureImageFromAssets(String path) {
        if (path == null || path.equals(""))
            return;
        textureSource = ImageSourceType.RESOURCE_PIC_ASSETS;
        texturePath = path;
    }

    /**
     * 设置纹理图片。该图片存储在{@link Context}中res下Drawable中
     *
     * @param resId 须非0
     */
    public void setTextureImageFromRes(int resId) {
        // Resource id 0 is rejected because Android never assigns it. Any other id is stored as
        // its decimal string, so an id of 42 becomes "42".
        if (resId == 0)
            return;
        textureSource = ImageSourceType.RESOURCE_PIC_RES;
        texturePath = String.valueOf(resId);
    }

    /**
     * 线条宽
     *
     * @param lineWidth
     */
    public void setLineWidth(float lineWidth) {
        // These accessors delegate to lineStyle, whose defaults are width 2.0, the parsed fill
        // color, type FMLINE_TEXTURE_DEFAULT and mode FMLINE_PLANE.
        this.lineStyle.setLineWidth(lineWidth);
    }

    /**
     * 线条宽，默认2.0
     */
    public float getLineWidth() {
        return this.lineStyle.getLineWidth();
    }

    /**
     * 设置填充色。 rgb颜色值，例如 #33cc61
     *
     * @param color
     */
    public void setLineFillColor(int color) {
        this.lineStyle.setFillColor(color);
    }

    /**
     * 获取填充色
     */
    public int getLineFillColor() {
        return this.lineStyle.getFillColor();
    }

    public void setLineType(FMLineType lineType) {
        this.lineStyle.setLineType(lineType);
    }

    public FMLineType getLineType() {
        return this.lineStyle.getLineType();
    }

    /**
     * 设置线样类型
     *
     * @param lineMode 线样类型
     *                 {@link FMLineMode#FMLINE_PIXEL}
     *                 {@link FMLineMode#FMLINE_PLANE}
     *                 {@link FMLineMode#FMLINE_CIRCLE}
     */
    public void setLineMode(FMLineMode lineMode) {
        this.lineStyle.setLineMode(lineMode);
    }

    /**
     * 线样类型
     *
     * @return {@link FMLineMode}
     */
    public FMLineMode getLineMode() {
        return this.lineStyle.getLineMode();
    }

    /**
     * 设置深度模式
     *
     * @param depthMode
     */
    public void setDepthMode(FMLineDepthMode depthMode) {
        this.lineStyle.setDepthMode(depthMode);
    }

    /**
     * 获取深度模式
     */
    public int getDepthMode() {
        // Returns the depth mode's int value, not the enum that setDepthMode takes; this is 0 for
        // the default FMLINE_DEPTH_LESS_PASS.
        return lineStyle.getDepthMode();
    }

    /**
     * Each segment is cleared before its list is emptied, because the list holds this marker's
     * reference to it. handle goes to 0 and the handle array to empty, while layerHandle, style,
     * texture and acrosses keep their values.
     */
    public void clear() {
        for (FMSegment segment : segments) {
            segment.clear();
        }
        segments.clear();

        for(FMSegment segment:mDrawSegments){
            segment.clear();
        }
        mDrawSegments.clear();

        mHandlesInGaodeMarker = new long[0];
        handle = 0;
    }

}
