/*
 * Declares Retrofit endpoints for location data and the Gson types that map their JSON. One call
 * lists provinces and cities in a single reply. Another takes one string parameter and answers
 * with a country, province or city level list. A third takes several parameters and returns
 * records that carry country, province and city fields together. ProvinceResponse repeats the
 * country fields beside its list, and CityResponse repeats both the country and province fields
 * beside its list.
 */
package cn.aldevia.home.sdk.restful.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface GeographyApi {

    /**
     * This is a POST with no body, so the endpoint path is its only input.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/service/position/allcities")
    Call<AllCitiesResponse> getAllCities();

    /**
     * Declared to return the GeographyResponse interface, which Gson cannot instantiate on its
     * own, so the converter in use must pick CountryResponse, ProvinceResponse or CityResponse for
     * each reply.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/service/position/geographies")
    Call<GeographyResponse> getGeographyList(@Body GeographyListRequest body);

    /**
     * Unlike the other two calls, the reply is a bare JSON array of GeographyDetail rather than a
     * count-and-list wrapper.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/service/position/geography")
    Call<List<GeographyDetail>> getGeographyDetailList(@Body GeographyDetailRequest request);


    /**
     * Its nested City holds province and city codes and names but no coordinates, so it is a
     * different type from the top-level City that CityResponse uses.
     */
    class AllCitiesResponse {
        public int count;
        public List<City> list;
        public static class City {
            @SerializedName("province_code")
            public String provinceCode;
            @SerializedName("province_name")
            public String provinceName;
            @SerializedName("city_code")
            public String cityCode;
            @SerializedName("city_name")
            public String cityName;
        }
    }

    /**
     * Marker type with no members, so one call can declare a single return type for three
     * differently shaped replies.
     */
    interface GeographyResponse {
    }

    class CountryResponse implements GeographyResponse {
        public int count;
        public List<Country> list;
    }

    class ProvinceResponse implements GeographyResponse {
        @SerializedName("country_code")
        public String countryCode;
        @SerializedName("country_name")
        public String countryName;
        /**
         * Coordinates are primitive doubles, so a key missing from the reply leaves 0.0 rather
         * than null, and an absent value cannot be told apart from a real zero.
         */
        @SerializedName("country_latitude")
        public double countryLatitude;
        @SerializedName("country_longitude")
        public double countryLongitude;

        public int count;
        public List<Province> list;
    }

    class CityResponse implements GeographyResponse {
        @SerializedName("country_code")
        public String countryCode;
        @SerializedName("country_name")
        public String countryName;
        @SerializedName("country_latitude")
        public double countryLatitude;
        @SerializedName("country_longitude")
        public double countryLongitude;
        @SerializedName("province_code")
        public String provinceCode;
        @SerializedName("province_name")
        public String provinceName;
        @SerializedName("province_latitude")
        public double provinceLatitude;
        @SerializedName("province_longitude")
        public double provinceLongitude;

        public int count;
        public List<City> list;
    }

    class GeographyListRequest {
        /**
         * The only input to getGeographyList, sent under the key param.
         */
        public String param;
    }

    class Country {
        @SerializedName("country_code")
        public String countryCode;
        @SerializedName("country_name")
        public String countryName;
        @SerializedName("country_latitude")
        public double countryLatitude;
        @SerializedName("country_longitude")
        public double countryLongitude;
        /**
         * Like every int field in these types, count stays 0 when the reply omits it.
         */
        public int count;
    }

    class Province {
        @SerializedName("province_code")
        public String provinceCode;
        @SerializedName("province_name")
        public String provinceName;
        @SerializedName("province_latitude")
        public double provinceLatitude;
        @SerializedName("province_longitude")
        public double provinceLongitude;
        public int count;
    }

    class City {
        @SerializedName("city_code")
        public String cityCode;
        @SerializedName("city_name")
        public String cityName;
        @SerializedName("city_latitude")
        public double cityLatitude;
        @SerializedName("city_longitude")
        public double cityLongitude;
    }

    class GeographyDetailRequest {
        /**
         * Several strings go in one request, whereas GeographyListRequest sends just one.
         */
        public List<String> params;
    }

    class GeographyDetail {
        @SerializedName("country_code")
        public String countryCode;
        @SerializedName("country_name")
        public String countryName;
        @SerializedName("country_latitude")
        public double countryLatitude;
        @SerializedName("country_longitude")
        public double countryLongitude;
        @SerializedName("province_code")
        public String provinceCode;
        @SerializedName("province_name")
        public String provinceName;
        @SerializedName("province_latitude")
        public double provinceLatitude;
        @SerializedName("province_longitude")
        public double provinceLongitude;
        @SerializedName("city_code")
        public String cityCode;
        @SerializedName("city_name")
        public String cityName;
        @SerializedName("city_latitude")
        public double cityLatitude;
        @SerializedName("city_longitude")
        public double cityLongitude;
        public int count;
    }

}
