/*
 * City entry with an id and a name, tied to a province through province_id; InfraredControlArea
 * entries point back to it through city_id.
 */
package cn.aldevia.estate.api.models.infraredcontrol;

import com.google.gson.annotations.SerializedName;

public class InfraredControlCity {
    /**
     * 市ID
     */
    @SerializedName("city_id")
    public String cityId;

    /**
     * 市名称
     */
    @SerializedName("city_name")
    public String cityName;

    /**
     * 省ID
     */
    @SerializedName("province_id")
    public String provinceId;
}
