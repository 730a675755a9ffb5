/*
 * Pairs a map id with a data version number, both package-private and filled in within this
 * package, and exposes them through read-only getters.
 */
package com.norbetor.android.map;

/**
 * 地图升级信息类。可用该类判断地图是否需要更新。
 */
public class FMMapUpgradeInfo {

    String mapId;
    int version;

    /**
     * 获取地图Id字符串。
     *
     * @return 地图Id字符串
     */
    public String getMapId() {
        return mapId;
    }

    /**
     * 获取地图数据版本号。
     *
     * @return 地图数据版本号
     */
    public int getVersion() {
        return version;
    }

}
