/*
 * Province entry made of an id and a name; city and area entries refer to it through province_id.
 */
package cn.aldevia.estate.api.models.infraredcontrol;

import com.google.gson.annotations.SerializedName;

public class InfraredControlProvince {
    /**
     * 省ID
     */
    @SerializedName("province_id")
    public String provinceId;

    /**
     * 省名称
     */
    @SerializedName("province_name")
    public String provinceName;
}
