/*
 * Band position, battery and online values; primitives read as 0 when the JSON omits them.
 */
package cn.aldevia.estate.api.models.bandapi;

public class TargetBandInfo {
    public double latitude;//纬度
    public double longtitude;//经度
    public int battery;//电池
    public int online;
    public String imei;
}
