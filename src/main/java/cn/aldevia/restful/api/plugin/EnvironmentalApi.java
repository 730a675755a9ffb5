/*
 * Retrofit endpoint declarations and Gson models for reading an app's air-quality and weather
 * records. Each method posts a CommonQuery.Request filter body to a path built from the app id.
 * Each returns an unexecuted Call whose parsed body fills the nested model classes. Fields bind to
 * JSON keys of the same name unless an annotation gives another key.
 */
package cn.aldevia.restful.api.plugin;

import cn.aldevia.restful.api.CommonQuery;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface EnvironmentalApi {

    /**
     * The {app_id} placeholder is filled from appId, and nothing is sent until the returned Call
     * is executed or enqueued.
     */
    @POST("/module/airQuality/{app_id}/api/airQuality/list")
    Call<CommonQuery.Response<AirQuality>> postAirQualityList(@Path("app_id") String appId, @Body CommonQuery.Request request);
    class AirQuality {
        /**
         * Binds the JSON key "_id" to mongoId; this is the record's own id, separate from
         * location.id.
         */
        @SerializedName("_id")
        public String mongoId;
        public Location location;
        public float aqi;
        public float pm10;
        public float pm25;
        public float o3;
        public float no2;
        public float co;
        public float so2;
        /**
         * Gson fills stationList only from the exact key written here; if the server's key differs
         * from this value, the list stays null.
         */
        @SerializedName("stattions")
        public List<Station> stationList;

        public static class Station {
            public String name;
            public float aqi;
            public float pm10;
            public float pm25;
            public float o3;
            public float no2;
            public float co;
            public float so2;
            public float longitude;
            public float latitude;
        }

        public static class Location {
            public String id;
            public String name;
            public String country;
            public String position;
        }
    }

    /**
     * Shares the airQuality module segment with the air-quality list and differs only in the final
     * resource name.
     */
    @POST("/module/airQuality/{app_id}/api/weatherQuality/list")
    Call<CommonQuery.Response<WeatherQuality>> postWeatherQualityList(@Path("app_id") String appId, @Body CommonQuery.Request request);
    class WeatherQuality {
        @SerializedName("_id")
        public String mongoId;
        public Location location;
        public String code;
        public String text;
        public float temperature;
        @SerializedName("feels_like")
        public float feelsLike;
        public float pressure;
        public float humidity;
        public float visibility;
        public float clouds;
        @SerializedName("dew_point")
        public float dewPoint;
        @SerializedName("wind_direction")
        public String windDirection;
        @SerializedName("wind_direction_degree")
        public float windDirectionDegree;
        @SerializedName("wind_speed")
        public float windSpeed;
        @SerializedName("wind_scale")
        public float windScale;
        @SerializedName("update_time")
        public String updateTime;

        /**
         * Has the same fields as AirQuality.Location but is a distinct type, so changing one does
         * not change the other.
         */
        public static class Location {
            public String id;
            public String name;
            public String country;
            public String position;
        }
    }
}
