package cn.aldevia.estate.api.models.weatherapi;

import com.google.gson.annotations.SerializedName;

/**
 * The field is named WeatherTime, but the annotation keeps the JSON key weather_time. The other
 * annotations map snake_case keys. The numeric fields are primitives, so optional values missing
 * from the response read as 0, not null.
 */
public class Weather {
    @SerializedName(value = "weather_time")
    public String WeatherTime;//weather_time	时间	string	是
    public int source;//source	来源（数据)	int	是
    public double temperature;//temperature	气温	float	否
    @SerializedName(value = "feels_like")
    public double feelsLike;//feels_like	体感温度	float	否
    @SerializedName(value = "phenomenon_code")
    public int phenomenonCode;//phenomenon_code	天气现象码	int	否
    public double humidity;//humidity	湿度	float	否
    public double visibility;//visibility	能见度	float	否
    @SerializedName(value = "wind_direction")
    public String windDirection;//wind_direction	风向描述	string	否
    @SerializedName(value = "wind_direction_degree")
    public double windDirectionDegree;//wind_direction_degree	风向角度	float	否
    @SerializedName(value = "wind_speed")
    public double windSpeed;//wind_speed	风速	float	否
    @SerializedName(value = "wind_scale")
    public double windScale;//wind_scale	风级	float	否
}
