/*
 * Gson-mapped country record with name, code and coordinates under country_* keys, plus a count
 * key; GeographyCityList extends it to reuse these fields.
 */
package cn.aldevia.estate.api.models.geographyapi;

import com.google.gson.annotations.SerializedName;

public class GeographyCountry {
    @SerializedName("country_name")
    public String countryName;

    @SerializedName("country_code")
    public String countryCode;

    @SerializedName("country_latitude")
    public double countryLatitude;

    @SerializedName("country_longitude")
    public double countryLongitude;

    /**
     * A missing count key leaves 0.
     */
    public int count;
}
