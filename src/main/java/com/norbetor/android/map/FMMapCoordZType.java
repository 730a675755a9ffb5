package com.norbetor.android.map;

/**
 * 地图坐标Z值枚举类，主要用于设置模型或者各种地图对象的Z轴高度值。
 *
 * <p> 地图坐标系说明</p>
 * <p>x 地理坐标系上东西方向,向右为正</p>
 * <p>y 地理坐标系上南北方向,向上为正</p>
 * <p>z 楼层的高度，向上为正</p>
 */
public enum FMMapCoordZType {

    /**
     * POI的Z轴高度类型。
     */
    MAPCOORDZ_POI(0),

    /**
     * 带模型Marker的Z轴高度类型。
     */
    MAPCOORDZ_MARKER_MODEL(1),

    /**
     * 伸展Marker的Z轴高度类型。
     */
    MAPCOORDZ_MARKER_EXTENT(2),

    /**
     * 设施的Z轴高度类型
     */
    MAPCOORDZ_FACILITY(3),

    /**
     * 带模型的地图对象的Z轴高度类型。
     */
    MAPCOORDZ_MODEL(4),

    /**
     * 伸展地图对象的Z轴高度类型。
     */
    MAPCOORDZ_EXTENT(5),

    /**
     * 线对象的Z轴高度类型。
     */
    MAPCOORDZ_LINE(6),

    /**
     * 定位层的Z轴高度类型
     */
    MAPCOORDZ_LOCATION(7)

    ;

    /**
     * This number is what getType returns; it matches the enum's declaration order from 0 to 7, so
     * reordering entries without updating the numbers would break any code that relies on that
     * match.
     */
    private int type;

    FMMapCoordZType(int type) {
        this.type = type;
    }

    /**
     * 获取坐标Z值枚举类型。
     * @return 坐标Z值枚举类型
     */
    public int getType() {
        return type;
    }
}
