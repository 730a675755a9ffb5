/*
 * Response for a province's cities that carries province and country names, codes and coordinates
 * under their prefixed keys. The cities arrive in list, with count beside them. It carries the
 * same keys as GeographyCityList, but it implements the ResponseGeography marker instead of
 * extending GeographyCountry.
 */
package cn.aldevia.estate.api.models.geographyapi.response;

import cn.aldevia.estate.api.models.geographyapi.GeographyCity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseCity implements ResponseGeography{
    @SerializedName("province_name")
    public String provinceName;

    @SerializedName("province_code")
    public String provinceCode;

    @SerializedName("province_latitude")
    public double provinceLatitude;

    @SerializedName("province_longitude")
    public double provinceLongitude;

    public int count;

    public List<GeographyCity> list;

    @SerializedName("country_name")
    public String countryName;

    @SerializedName("country_code")
    public String countryCode;

    @SerializedName("country_latitude")
    public double countryLatitude;

    @SerializedName("country_longitude")
    public double countryLongitude;
}
