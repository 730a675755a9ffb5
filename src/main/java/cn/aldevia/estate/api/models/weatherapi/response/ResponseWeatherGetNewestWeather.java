/*
 * Status response whose payload is one Weather reading.
 */
package cn.aldevia.estate.api.models.weatherapi.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.weatherapi.Weather;

public class ResponseWeatherGetNewestWeather extends BaseStatusResponse<Weather> {
}
