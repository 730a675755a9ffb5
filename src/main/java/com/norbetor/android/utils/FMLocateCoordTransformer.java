package com.norbetor.android.utils;

import com.norbetor.android.map.geometry.FMMapCoord;

/**
 * 定位坐标转换<br>
 * 把定位的经纬度坐标转换地图坐标，或者把地图坐标转换定位的经纬度坐标
 */
public class FMLocateCoordTransformer {
    private static double PI = 3.141592653589793;
    /**
     * The handle belongs to this instance, so each instance uses its own native transformer.
     */
    private long mHandle;

    public FMLocateCoordTransformer() {
        mHandle = JniUtils.createCoordTransformer();
    }

    /**
     * 设置地图三个基准点坐标
     *
     * @param fmCoord1 地图坐标点1
     * @param fmCoord2 地图坐标点2
     * @param fmCoord3 地图坐标点3
     */
    public void setNorbetorCoordinate(FMMapCoord fmCoord1, FMMapCoord fmCoord2, FMMapCoord fmCoord3) {
        JniUtils.setNorbetorCoordinate(mHandle, fmCoord1, fmCoord2, fmCoord3);
    }

    /**
     * 设置定位基准点坐标
     *
     * @param lon1 基准点1经度
     * @param lat1 基准点1纬度
     * @param lon2 基准点2经度
     * @param lat2 基准点2纬度
     */
    public void setLocateCoordinate(double lon1, double lat1, double lon2, double lat2) {
        JniUtils.setLocateCoordinate(mHandle, lon1, lat1, lon2, lat2);
    }

    /**
     * 坐标变换。根据输入的参数不同变换方向也不同
     *
     * @param pt1 第一个坐标（地图坐标或经纬度）
     * @param pt2 第二个坐标（地图坐标或经纬度）
     * @return 转换后的地图坐标
     */
    public FMMapCoord transform(double pt1, double pt2) {
        return JniUtils.transform(mHandle, pt1, pt2);
    }

    /**
     * WGS84转WebMercator
     *
     * @param lon 经度
     * @param lat 纬度
     * @return WebMercator坐标
     */
    public FMMapCoord wgs2WebMercator(double lon, double lat) {
        // This is spherical Web Mercator with half-circumference 20037508.34. For example lon 180
        // gives x 20037508.34, and lat 0 gives y 0.
        double x = lon * 20037508.34 / 180;
        // tan diverges at lat ±90, so the poles give infinite y.
        double y = Math.log(Math.tan((90 + lat) * PI / 360)) / (PI / 180);
        y = y * 20037508.34 / 180;
        return new FMMapCoord(x, y);
    }

}
