/*
 * Holds the descriptive and transform properties of one map layer: identity, type, scale-level
 * range, height, X/Y offset, rotation about three axes, names and a description string. The id and
 * type are fixed by the constructor and have no setters. Every other property has a protected
 * setter, so only code in this package or a subclass can change it. Callers elsewhere read the
 * values through the public getters.
 */
package com.norbetor.android.map;

/**
 * 图层信息类。
 */
public class FMLayerInfo {

    /** 图层显示隐藏控制 */
    private boolean visible = true;
    /**
     * Layers start selectable but not editable. Visibility also starts on, so a newly built layer
     * is shown and pickable until a setter changes it.
     */
    private boolean selectable = true;
    private boolean editable = false;

    /**
     * Set only by the constructor and never changed afterwards, so it can identify the layer for
     * the object's whole life.
     */
    private int id;
    private int type;
    /**
     * The min and max scale levels are two separate fields that are stored as given. No setter
     * checks that the minimum stays at or below the maximum.
     */
    private float minScaleLevel;
    private float maxScaleLevel;
    private float height;
    private float offsetX;
    private float offsetY;
    private float rotateAngleX;
    private float rotateAngleY;
    private float rotateAngleZ;
    private String name;
    private String alias;
    private String desc;

    /**
     * Protected, so layer info can only be created inside this package or by a subclass, with the
     * id and type supplied up front.
     */
    protected FMLayerInfo(int id, int type) {
        this.id = id;
        this.type = type;
    }

    protected void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    protected void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    protected void setRotateAngleX(float rotateAngleX) {
        this.rotateAngleX = rotateAngleX;
    }

    protected void setRotateAngleY(float rotateAngleY) {
        this.rotateAngleY = rotateAngleY;
    }

    protected void setRotateAngleZ(float rotateAngleZ) {
        this.rotateAngleZ = rotateAngleZ;
    }

    protected void setName(String name) {
        this.name = name;
    }

    protected void setAlias(String alias) {
        this.alias = alias;
    }

    protected void setHeight(float height) {
        this.height = height;
    }

    protected void setMinScaleLevel(float minScaleLevel) {
        this.minScaleLevel = minScaleLevel;
    }

    protected void setMaxScaleLevel(float maxScaleLevel) {
        this.maxScaleLevel = maxScaleLevel;
    }

    protected void setVisible(boolean visible) {
        this.visible = visible;
    }

    protected void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    protected void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * 设置图层属性字段
     */
    protected void setDesc(String desc) {
        // The value is stored as given, and null is accepted. getDesc then returns null, and any
        // consumer has to allow for that.
        this.desc = desc;
    }

    /**
     * 获取图层的X方向的偏移量。
     *
     * @return X方向的偏移量
     */
    public float getOffsetX() {
        return offsetX;
    }

    /**
     * 获取图层的Y方向的偏移量。
     *
     * @return Y方向的偏移量
     */
    public float getOffsetY() {
        return offsetY;
    }

    /**
     * 获取图层的x轴的旋转角度
     *
     * @return x轴的旋转角度
     */
    public float getRotateAngleX() {
        return rotateAngleX;
    }

    /**
     * 获取图层的y轴的旋转角度
     *
     * @return y轴的旋转角度
     */
    public float getRotateAngleY() {
        return rotateAngleY;
    }

    /**
     * 获取图层的z轴的旋转角度
     *
     * @return z轴的旋转角度
     */
    public float getRotateAngleZ() {
        return rotateAngleZ;
    }

    /**
     * 获取图层Id。
     *
     * @return 图层Id
     */
    public int getId() {
        return id;
    }

    /**
     * 获取图层类型
     *
     * @return 图层类型
     */
    public int getType() {
        return type;
    }

    /**
     * 获取图层名称。
     *
     * @return 图层名称
     */
    public String getName() {
        return name;
    }

    /**
     * 获取图层别名。
     *
     * @return 图层别名
     */
    public String getAlias() {
        return alias;
    }

    /**
     * 获取图层高。
     *
     * @return 图层高
     */
    public float getHeight() {
        return height;
    }

    /**
     * 获取图层支持的最小比例尺等级。
     *
     * @return 最小比例尺等级
     */
    public float getMinScaleLevel() {
        return minScaleLevel;
    }

    /**
     * 获取图层支持的最大比例尺等级。
     *
     * @return 最大比例尺等级
     */
    public float getMaxScaleLevel() {
        return maxScaleLevel;
    }

    /**
     * 判断图层是否可见。
     *
     * @return ture:可见，false:不可见
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * 判断图层是否可选。
     *
     * @return ture:可选，false:不可选
     */
    public boolean isSelectable() {
        return selectable;
    }

    /**
     * 判断图层是否可编辑。
     *
     * @return ture:可编辑，false:不可编辑
     */
    public boolean isEditable() {
        return editable;
    }

    /**
     * 获取图层属性字段
     *
     * @return 图层属性字段值
     */
    public String getDesc() {
        return desc;
    }

}
