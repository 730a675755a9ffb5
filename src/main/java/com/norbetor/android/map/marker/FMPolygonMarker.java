/*
 * Describes a filled area on the map, built as a free polygon, a circle or a rectangle. The
 * constructor used sets polygonType to 0, 1 or 2 and fills only the fields that shape needs. Fill
 * colour, alpha and stroke are kept in a nested style object, and vertical placement is an offset
 * mode plus an optional custom height. Protected getters expose shape, style and offset code to
 * package code. Every setter declared here only updates Java fields; contain() is the one method
 * that asks the native layer, through the handle.
 */
package com.norbetor.android.map.marker;

import android.graphics.Color;

import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.utils.FMLog;

import java.util.ArrayList;

/**
 * 标注，多边形
 */
public class FMPolygonMarker extends FMNode {
    /*
    绘制类型 [0:多边形，1:圆形，2:矩形]
     */
    private int polygonType = 0;
    /*
    圆形标注绘制参数
     */
    private float circleRadius;
    private int circleSegments; // 圆形绘制时分割的等份
    private FMMapCoord circleCenter; //圆形绘制时的中心点坐标
    /*
    矩形坐标
     */
    private FMMapCoord[] rect = new FMMapCoord[2];

    private FMPolygonMarkerOffsetMode offsetMode = FMPolygonMarkerOffsetMode.FMNODE_FMMODEL_ABOVE;
    /**
     * Stays -1 until setCustomHeightOffset supplies a value.
     */
    private float customHeightOffset = -1.0f; // 自定义高度偏移值

    private int groupId; // 组ID
    /**
     * Starts empty; the list constructor replaces it with the caller's list.
     */
    private ArrayList<FMMapCoord> positionList = new ArrayList<FMMapCoord>(); // 当前多边形的位置
    private PolygonMarkerStyle polygonStyle = new PolygonMarkerStyle(); // 多边形风格

    protected FMPolygonMarker(long handle) {
        this.handle = handle;
        nodeType = FMNodeType.FMNODE_POLYGON;
    }

    /**
     * 构造函数，创建一个圆形多边形对象
     *
     * @param center 圆形标注的中心点坐标
     * @param radius 圆形标注半径
     * @param sides  圆形标注的等份组成数
     */
    public FMPolygonMarker(FMMapCoord center, float radius, int sides) {
        // A null centre is only logged; the marker is still built around it.
        if (center == null) {
            FMLog.le("add polygon marker ERROR", "marker center is null");
        }
        this.circleCenter = center;
        this.circleRadius = radius;
        this.circleSegments = sides;
        nodeType = FMNodeType.FMNODE_POLYGON;
        polygonType = 1; //圆形绘制
    }


    /**
     * 构造函数，创建一个矩形多边形对象
     *
     * @param leftTop 矩形左上角
     * @param rightButton  矩形标注的右下角
     */
    public FMPolygonMarker(FMMapCoord leftTop, FMMapCoord rightButton) {
        if (leftTop == null || rightButton == null) {
            FMLog.le("add polygon marker ERROR", "marker leftTop or rightBottom is null");
        }
        // Corners are stored as given, with no check that the first lies above and to the left of
        // the second.
        rect[0] = leftTop;
        rect[1] = rightButton;
        nodeType = FMNodeType.FMNODE_POLYGON;
        polygonType = 2; //矩形绘制
    }


    /**
     * 构造函数，创建一个多边形对象
     *
     * @param positionList 当前多边形位置数组
     */
    public FMPolygonMarker(ArrayList<FMMapCoord> positionList) {
        // Lists holding a null entry or fewer than two points are only logged, not rejected. A
        // null list itself throws here from contains.
        if (positionList.contains(null) || positionList.size() < 2) {
            FMLog.le("add polygon marker ERROR", "marker positionList contains null or size <= 2");
        }
        // Keeps the caller's list itself, so later edits to that list change this marker's points.
        this.positionList = positionList;
        nodeType = FMNodeType.FMNODE_POLYGON;
        polygonType = 0; //多边形绘制
    }

    protected void setHandle(long handle) {
        this.handle = handle;
    }

    protected void setLayerHandle(long layerHandle) {
        this.layerHandle = layerHandle;
    }

    protected PolygonMarkerStyle getPolygonStyle() {
        return polygonStyle;
    }

    /**
     * Converts the offset mode to its int code: 0 above model, 1 above floor extent, 2 custom
     * height.
     */
    protected int getOffsetEnumValue() {
        return offsetMode.getValue();
    }

    protected int getPolygonType(){
        return polygonType;
    }

    protected int getCircleSegments(){
        return circleSegments;
    }

    /**
     * Null unless the circle constructor was used.
     */
    public FMMapCoord getCircleCenter(){
        return circleCenter;
    }

    public float getCircleRadius(){
        return circleRadius;
    }

    /**
     * Returns the internal two-element array. Both entries stay null unless the rectangle
     * constructor was used.
     */
    public FMMapCoord[] getRect(){
        return rect;
    }

    /**
     * 设置组ID
     *
     * @param groupId 组ID
     */
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * 获取组ID
     *
     * @return 组ID
     */
    public int getGroupId() {
        return groupId;
    }

    /**
     * 获取坐标点列表
     */
    public ArrayList<FMMapCoord> getPositionList() {
        return positionList;
    }

    /**
     * 设置偏移模式
     *
     * @param offsetType 偏移模式
     */
    public void setFMPolygonMarkerOffsetMode(FMPolygonMarkerOffsetMode offsetType) {
        // Changing the mode keeps any custom height already stored.
        this.offsetMode = offsetType;
    }

    /**
     * 获取偏移模式
     *
     * @return 偏移模式
     */
    public FMPolygonMarkerOffsetMode getFMPolygonMarkerOffsetMode() {
        return this.offsetMode;
    }

    /**
     * 设置自定义高度
     *
     * @param customHeight 自定义高度值
     */
    public void setCustomHeightOffset(float customHeight) {
        // Setting a height also switches the mode to custom height. A later
        // setFMPolygonMarkerOffsetMode call can switch the mode away and still keep this value.
        this.offsetMode = FMPolygonMarkerOffsetMode.FMNODE_CUSTOM_HEIGHT;
        this.customHeightOffset = customHeight;
    }

    /**
     * 获取自定义高度
     *
     * @return 当前自定义高度值
     */
    public float getCustomHeightOffset() {
        return this.customHeightOffset;
    }

    /**
     * 设置多边形填充色
     *
     * @param color 当前颜色值
     */
    public void setPolygonColor(int color) {
        this.polygonStyle.setColor(color);
    }

    /**
     * 设置多边形填充透明度
     *
     * @param alpha 当前透明度值
     */
    public void setPolygonAlpha(float alpha) {
        // Alpha is stored apart from the fill colour, so the colour's own alpha channel and this
        // value are kept separately.
        this.polygonStyle.setAlpha(alpha);
    }

    /**
     * 获取多边形填充色
     *
     * @return 当前填充色
     */
    public int getPolygonColor() {
        return this.polygonStyle.getColor();
    }

    /**
     * 获取多边形透明度
     *
     * @return 当前填充色透明度
     */
    public float getPolygonAlpha() {
        return this.polygonStyle.getAlpha();
    }


    /**
     * 设置边宽度
     *
     * @param strokeWidth 边宽度
     */
    public void setStrokeWidth(float strokeWidth) {
        this.polygonStyle.setStrokeWidth(strokeWidth);
    }

    /**
     * 获取边宽度
     *
     * @return 边宽度
     */
    public float getStrokeWidth() {
        return this.polygonStyle.getStrokeWidth();
    }

    /**
     * 设置边框颜色
     *
     * @param strokeColor 边框颜色值
     */
    public void setStrokeColor(int strokeColor) {
        this.polygonStyle.strokeColor = strokeColor;
    }

    /**
     * 获取边框颜色
     *
     * @return 边框颜色
     */
    public int getStrokeColor() {
        return this.polygonStyle.strokeColor;
    }

    /**
     * 检测多边形是否包含此点
     *
     * @param coord 位置坐标
     * @return true表示包含，false表示不包含
     */
    public boolean contain(FMMapCoord coord) {
        // Asks the native layer, through the handle, whether the coordinate lies inside this
        // polygon.
        return JniMarker.polygonContain(handle, coord);
    }

    /**
     * 多边形位置方式
     */
    public enum FMPolygonMarkerOffsetMode {
        /**
         * 模型上方
         */
        FMNODE_FMMODEL_ABOVE(0),

        /**
         * 当前楼层范围上方
         */
        FMNODE_EXTENT_ABOVE(1),

        /**
         * 自定义高度
         */
        FMNODE_CUSTOM_HEIGHT(2);

        private int value;

        FMPolygonMarkerOffsetMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 多边形样式
     */
    protected static class PolygonMarkerStyle {
        /**
         * Defaults are a red fill at alpha 0.5 and a green stroke of width 2.
         */
        private int color = Color.RED; // 多边形填充色
        private float alpha = 0.5f;
        private float strokeWidth = 2f; //边宽度
        private int strokeColor = Color.GREEN; //边颜色

        public int getColor() {
            return color;
        }

        public float getAlpha() {
            return alpha;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setAlpha(float alpha) {
            this.alpha = alpha;
        }

        public void setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
        }

        public float getStrokeWidth() {
            return this.strokeWidth;
        }

        public void setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
        }

        public int getStrokeColor() {
            return this.strokeColor;
        }
    }
}
