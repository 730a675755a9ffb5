package cn.aldevia.estate.api.models.weatherapi;

import com.google.gson.annotations.SerializedName;

public class AirQuality {
    @SerializedName(value = "weather_time")
    public String weatherTime;//weather_time	时间	string	是
    public int source;//source	来源（数据)	int	是
    public double aqi;//aqi	AQI	float	否
    public int quality;//quality	空气质量	int	否
    public double pm25;//pm25	PM25	float	否
    public double pm10;//pm10	PM10	float	否
    public double co;//co	CO	float	否
    public double no2;//no2	NO2	float	否
    public double so2;//so2	SO2	float	否
    public double o3;//o3	O3	float	否
}
