/*
 * Response listing a country's provinces in list with a count. The same object carries that
 * country's name, code and coordinates under country_* keys, and it implements the
 * ResponseGeography marker.
 */
package cn.aldevia.estate.api.models.geographyapi.response;

import cn.aldevia.estate.api.models.geographyapi.GeographyProvince;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseProvince implements ResponseGeography{
    public List<GeographyProvince> list;

    public int count;

    @SerializedName("country_name")
    public String countryName;

    @SerializedName("country_code")
    public String countryCode;

    @SerializedName("country_latitude")
    public double countryLatitude;

    @SerializedName("country_longitude")
    public double countryLongitude;
}
