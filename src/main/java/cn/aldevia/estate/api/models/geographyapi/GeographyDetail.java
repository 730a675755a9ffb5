/*
 * Flattens one location into a single object that holds country, province and city fields side by
 * side, plus count. Each group is read from its own prefixed snake_case keys, and it is the
 * element type of ResponseGeographyGetAllCities. Gson sets only the keys it finds, so an absent
 * coordinate stays 0.0 and an absent name or code stays null.
 */
package cn.aldevia.estate.api.models.geographyapi;

import com.google.gson.annotations.SerializedName;

public class GeographyDetail {

    public int count;

    @SerializedName("country_name")
    public String countryName;

    @SerializedName("country_code")
    public String countryCode;

    @SerializedName("country_latitude")
    public double countryLatitude;

    @SerializedName("country_longitude")
    public double countryLongitude;

    @SerializedName("province_name")
    public String provinceName;

    @SerializedName("province_code")
    public String provinceCode;

    @SerializedName("province_latitude")
    public double provinceLatitude;

    @SerializedName("province_longitude")
    public double provinceLongitude;

    @SerializedName("city_name")
    public String cityName;

    @SerializedName("city_code")
    public String cityCode;

    @SerializedName("city_latitude")
    public double cityLatitude;

    @SerializedName("city_longitude")
    public double cityLongitude;
}
