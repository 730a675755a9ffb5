/*
 * Gson-mapped record of one city: the snake_case keys city_name, city_code, city_latitude and
 * city_longitude fill the camelCase fields.
 */
package cn.aldevia.estate.api.models.geographyapi;

import com.google.gson.annotations.SerializedName;

public class GeographyCity {
    @SerializedName("city_name")
    public String cityName;

    @SerializedName("city_code")
    public String cityCode;

    @SerializedName("city_latitude")
    public double cityLatitude;

    @SerializedName("city_longitude")
    public double cityLongitude;
}
