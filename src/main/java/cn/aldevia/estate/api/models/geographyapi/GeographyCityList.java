/*
 * Models one JSON object that holds a province's name, code and coordinates beside its cities. The
 * country fields and count come from the GeographyCountry superclass, so they sit at the same
 * level of that object.
 */
package cn.aldevia.estate.api.models.geographyapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeographyCityList extends GeographyCountry {
    @SerializedName("province_name")
    public String provinceName;

    @SerializedName("province_code")
    public String provinceCode;

    @SerializedName("province_latitude")
    public double provinceLatitude;

    @SerializedName("province_longitude")
    public double provinceLongitude;

    /**
     * Read from the key list, because no annotation renames it.
     */
    public List<GeographyCity> list;
}
