/*
 * One area entry holding its own id and name plus the ids of the province and city it belongs to,
 * each mapped from a snake_case key.
 */
package cn.aldevia.estate.api.models.infraredcontrol;

import com.google.gson.annotations.SerializedName;

public class InfraredControlArea {
    /**
     * 地区ID
     */
    @SerializedName("area_id")
    public String areaId;

    /**
     * 地区名称
     */
    @SerializedName("area_name")
    public String areaName;

    /**
     * 省ID
     */
    @SerializedName("province_id")
    public String provinceId;

    /**
     * 市ID
     */
    @SerializedName("city_id")
    public String cityId;
}
