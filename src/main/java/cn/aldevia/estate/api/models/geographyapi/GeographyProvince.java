/*
 * Gson-mapped province record with name, code and coordinates under province_* keys; it is the
 * element type of ResponseProvince's list.
 */
package cn.aldevia.estate.api.models.geographyapi;

import com.google.gson.annotations.SerializedName;

public class GeographyProvince {
    @SerializedName("province_name")
    public String provinceName;

    @SerializedName("province_code")
    public String provinceCode;

    @SerializedName("province_latitude")
    public double provinceLatitude;

    @SerializedName("province_longitude")
    public double provinceLongitude;

    /**
     * Read from the plain count key; 0 when absent.
     */
    public int count;
}
