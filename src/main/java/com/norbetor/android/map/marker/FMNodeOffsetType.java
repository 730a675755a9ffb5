/*
 * Lists where a node is placed vertically: above a model, above the floor extent, or at a custom
 * height. Each option carries an int code.
 */
package com.norbetor.android.map.marker;

/**
 * 标注点偏移类型
 */
public enum FMNodeOffsetType {
    /**
     * 模型上方
     */
    FMNODE_MODEL_ABOVE(0),

    /**
     * 当前楼层范围上方
     */
    FMNODE_EXTENT_ABOVE(1),

    /**
     * 自定义高度
     */
    FMNODE_CUSTOM_HEIGHT(2);

    private int value;

    FMNodeOffsetType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
