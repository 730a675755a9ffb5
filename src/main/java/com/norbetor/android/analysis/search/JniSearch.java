package com.norbetor.android.analysis.search;

import com.norbetor.android.map.geometry.FMMapCoord;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Native bridge for the search engine. Every query takes the handle returned by initRC, and 0
 * means no open database.
 */
class JniSearch {

    /**
     * 初始化搜索服务对象
     * @param mapPath   地图路径
     * @param sdkKey    SDK 密钥
     * @param appKeyPkg 签名 SHA1 与应用包名
     * @param decode    加密标识
     * @return Handle对象
     */
    public static native long initRC(String mapPath, String sdkKey, String appKeyPkg, int decode);

    /**
     * 释放搜寻信息
     * @param handle 搜索信息对象
     */
    public static native void closeRC(long handle);

    /**
     * 根据FID信息获取模型数据
     * @param handle  搜索信息对象
     * @param groupId 分组ID
     * @param fid     模型ID
     * @return 搜索结果信息
     */
    public static native ArrayList<HashMap<Object, Object>> analyzeModelByFid(long handle, int groupId, String fid);

    /**
     * 根据类型信息获取模型数据
     * @param handle  搜索信息对象
     * @param groupId 分组ID
     * @param type    查询的类型
     * @return 搜索结果信息
     */
    public static native ArrayList<HashMap<Object, Object>> analyzeModelType(long handle, int groupId, long type);

    /**
     * 根据关键字查询模型数据
     * @param handle  搜索信息对象
     * @param groupId 分组ID
     * @param keyword 搜索的关键字
     * @param ignore  查询是否忽略大小写
     * @param queryAll 是否查询所有字段
     * @return 搜索结果信息
     */
    public static native ArrayList<HashMap<Object, Object>> analyzeModelByKeyword(long handle, int groupId, String keyword, boolean ignore , boolean queryAll);
    /**
     * 根据位置查询模型数据
     * @param handle  搜索信息对象
     * @param groupId 分组ID
     * @param center  中心点
     * @param radius  半径
     */
    public static native ArrayList<HashMap<Object, Object>> analyzeModelByCircle(long handle, int groupId, FMMapCoord center, float radius);

    /**
     * 根据设施类型获取设施数据
     * @param handle  搜索信息对象
     * @param groupId 分组ID
     * @param type    查询的类型
     * @return 搜索结果信息
     */
    public static native ArrayList<HashMap<Object, Object>> analyzeFacilityByType(long handle, int groupId, long type);

    /**
     * 根据设施位置查询数据
     * @param handle  搜索信息对象
     * @param groudId 分组ID
     * @param center  中心点
     * @param radius  半径
     * @return 查询设施集合
     */
    public static native ArrayList<HashMap<Object, Object>> analyzeFacilityByCircle(long handle, int groudId, FMMapCoord center, float radius);

    /**
     * 根据多边形查询
     * @param handle  搜索信息对象
     * @param groudId 分组ID
     * @param ps      多个点信息。地图坐标信息
     */
    public static native ArrayList<HashMap<Object, Object>> queryExternalModelInfoByPolygon(long handle, int groudId, ArrayList<FMMapCoord> ps);

    /**
     * 根据面簇的FID信息获取外部模型数据
     * @param handle  搜索信息对象
     * @param groupId 分组ID
     * @param fid     ID信息
     * @return 搜索结果信息
     */
    public static native ArrayList<HashMap<Object, Object>> analyzeExternalModelByFID(long handle, int groupId, String fid);

    /**
     * 根据面簇的类型获取外部模型数据
     * @param handle  搜索信息对象
     * @param groupId 分组ID
     * @param type    查询的类型
     * @return 搜索结果信息
     */
    public static native ArrayList<HashMap<Object, Object>> analyzeExternalModelByType(long handle, int groupId, long type);

    /**
     * 根据外部模型关键字获取外部模型数据
     * @param handle  搜索信息对象
     * @param groupId 分组ID
     * @param keyword 搜索的关键字
     * @return 搜索结果信息
     */
    public static native ArrayList<HashMap<Object, Object>> analyzeExternalModelByKeyword(long handle, int groupId, String keyword);

    /**
     * 获取一个模型的坐标
     * @param handle  搜索信息对象
     * @param groupId 分组ID
     * @param fID     面ID信息
     * @return 坐标信息
     */
    public static native FMMapCoord getModelCoord(long handle, int groupId, int fID);

    /**
     * 获取一个设施的坐标
     * @param handle  搜索信息对象
     * @param groupId 分组ID
     * @param fID     设施ID
     * @return 坐标信息
     */
    public static native FMMapCoord getFacilityCoord(long handle, int groupId, int fID);

    /**
     * 获取外部模型的坐标
     * @param handle  搜索信息对象
     * @param groupId 分组ID
     * @param fID     面簇ID信息
     * @return 坐标信息
     */
    public static native FMMapCoord getExternalModelCoord(long handle, int groupId, int fID);

    /**
     * 获取所有模型数据
     * @param handle  搜索信息对象
     * @param groupId 分组信息
     * @return 搜索结果信息
     */
    public static native ArrayList<HashMap<Object, Object>> getAllModel(long handle, int groupId);

    /**
     * 获取所有设施数据
     * @param handle  搜索信息对象
     * @param groupId 分组信息
     * @return 搜索结果信息
     */
    public static native ArrayList<HashMap<Object, Object>> getAllFacility(long handle, int groupId);

    /**
     * 获取所有的外部面簇数据
     * @param handle  搜索信息对象
     * @param groupId 分组信息
     * @return 搜索结果信息
     */
    public static native ArrayList<HashMap<Object, Object>> getAllExternalModel(long handle, int groupId);


    /**
     * 根据groupId 查询分类名称
     *
     * @param handle  搜索信息对象
     * @param groupId 分组信息
     * @return 搜索结果信息
     */
    public static native String queryGroupName(long handle, int groupId);

    /**
     * 层是否包含NaviData数据
     *
     * @param handle  搜索信息对象
     * @param floorId 分组层信息
     * @return true: 是，false：否
     */
    public static native boolean queryNaviData(long handle, int floorId);
}
