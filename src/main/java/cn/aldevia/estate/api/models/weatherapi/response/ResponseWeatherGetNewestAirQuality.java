/*
 * Status response whose payload is one AirQuality reading.
 */
package cn.aldevia.estate.api.models.weatherapi.response;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.estate.api.models.weatherapi.AirQuality;

public class ResponseWeatherGetNewestAirQuality extends BaseStatusResponse<AirQuality> {

}
