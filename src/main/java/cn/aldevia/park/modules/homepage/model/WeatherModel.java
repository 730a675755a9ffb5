/*
 * Singleton model that loads weather, air quality and geography detail. Each request first
 * registers its callback with putCallbackCache under a fixed key (90 to 93) and is not sent if
 * that returns false. It then completes through returnCallbackSuccess, returnCallbackFail or
 * onCommonError with the same key. Weather is fetched from the estate service; if that fails, the
 * same callback is passed on to the AMap live weather lookup under key 93.
 */
package cn.aldevia.park.modules.homepage.model;

import android.util.Log;

import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.model.BaseModel;
import cn.aldevia.base.utils.WeatherUtil;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.models.geographyapi.GeographyDetail;
import cn.aldevia.estate.api.models.geographyapi.request.RequestGeographyGetGeographyDetail;
import cn.aldevia.estate.api.models.weatherapi.response.ResponseWeatherGetNewestAirQuality;
import cn.aldevia.estate.api.models.weatherapi.response.ResponseWeatherGetNewestWeather;
import cn.aldevia.estate.api.modules.estate.EstateApiRepository;
import cn.aldevia.park.MyApp;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;

import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;

import java.util.List;

public class WeatherModel extends BaseModel {

    /**
     * Holder idiom: the JVM creates the instance once, on the first getInstance call, during class
     * initialization.
     */
    private static class Holder {
        private static final WeatherModel sInstance = new WeatherModel();
    }

    public static WeatherModel getInstance() {
        return WeatherModel.Holder.sInstance;
    }

    private WeatherModel() {
    }

    public void getWeatherFromService(String cityCode, String latitude,
                                      String longitude, String province, OnResponseCallback<ParkWeather> callback) {
        if (!putCallbackCache(90, callback)) {
            return;
        }
        EstateApiRepository.getInstance()
                .getWeatherGetNewestWeather(latitude, longitude, province)
                .subscribe(new DefaultApiObserver<ResponseWeatherGetNewestWeather>() {
                    @Override
                    public void onSuccess(ResponseWeatherGetNewestWeather responseBean) {
                        // A missing body is reported as success with null, not as a failure, so
                        // callers must handle a null ParkWeather.
                        if (responseBean != null && responseBean.data != null) {
                            // Temperature and humidity become the string form of the returned
                            // numbers by concatenating with "", and the phenomenon code becomes a
                            // name through WeatherUtil.
                            ParkWeather parkWeather = new ParkWeather(
                                    "" + responseBean.data.temperature,
                                    "" + responseBean.data.humidity,
                                    WeatherUtil.getWeatherNameByCode(responseBean.data.phenomenonCode));
                            returnCallbackSuccess(90, parkWeather);
                        } else {
                            returnCallbackSuccess(90, null);
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        // 获取服务器天气失败后用原来的方式获取天气
                        onCommonError(90, error.code, error.msg);
                        // After the error is reported on key 90, the same callback is registered
                        // again under key 93 for the AMap lookup.
                        getWeatherFromAMap(cityCode, callback);
                    }
                });
    }

    public void getAirQualityFromService(String cityCode, String latitude,
                                         String longitude, OnResponseCallback<ParkAirQuality> callback) {
        if (!putCallbackCache(91, callback)) {
            return;
        }
        EstateApiRepository.getInstance()
                .getWeatherGetAirQuality(cityCode, latitude, longitude)
                .subscribe(new DefaultApiObserver<ResponseWeatherGetNewestAirQuality>() {
                    @Override
                    public void onSuccess(ResponseWeatherGetNewestAirQuality responseBean) {
                        if (responseBean != null && responseBean.data != null) {
                            // The cast truncates pm25 rather than rounding it: 35.8 becomes "35".
                            ParkAirQuality parkAirQuality = new ParkAirQuality(
                                    "" + (int) (responseBean.data.pm25));
                            returnCallbackSuccess(91, parkAirQuality);
                        } else {
                            returnCallbackSuccess(91, null);
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        onCommonError(91, error.code, error.msg);
                    }
                });
    }

    public void getGeography(String code, OnResponseCallback<GeographyDetail> callback) {
        if (!putCallbackCache(92, callback)) {
            return;
        }
        RequestGeographyGetGeographyDetail requestBean = new RequestGeographyGetGeographyDetail(code);
        EstateApiRepository.getInstance()
                .postGeographyGetGeographyDetail(requestBean)
                .subscribe(new DefaultApiObserver<List<GeographyDetail>>() {
                    @Override
                    public void onSuccess(List<GeographyDetail> geographyDetails) {
                        // Only the first detail is returned; a null or empty list fails with code
                        // 4041017 and the description XLinkErrorCodeHelper gives for it.
                        if (geographyDetails != null && geographyDetails.size() > 0) {
                            returnCallbackSuccess(92, geographyDetails.get(0));
                        } else {
                            returnCallbackFail(92, 4041017, XLinkErrorCodeHelper.getErrorCodeDescStr(4041017));
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        onCommonError(92, error.code, error.msg);
                    }
                });
    }

    public void getWeatherFromAMap(String cityCode, OnResponseCallback<ParkWeather> callback) {
        if (!putCallbackCache(93, callback)) {
            return;
        }
        // Asks for live weather only, not a forecast, for the given city code.
        WeatherSearchQuery mquery = new WeatherSearchQuery(cityCode,
                WeatherSearchQuery.WEATHER_TYPE_LIVE);
        WeatherSearch mweathersearch = new WeatherSearch(MyApp.getInstance().getApplicationContext());
        mweathersearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
                // Only rCode 1000 is taken as success. A non-1000 code and an empty live result
                // both fail with 400102.
                if (rCode == 1000) {
                    if (weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
                        LocalWeatherLive weatherlive = weatherLiveResult.getLiveResult();
                        // The live result's values are passed through as AMap returns them,
                        // without conversion.
                        ParkWeather parkWeather = new ParkWeather(weatherlive.getTemperature(), weatherlive.getHumidity(), weatherlive.getWeather());
                        returnCallbackSuccess(93, parkWeather);
                    } else {
                        returnCallbackFail(93, 400102, XLinkErrorCodeHelper.getErrorCodeDescStr(400102));
                    }
                } else {
                    returnCallbackFail(93, 400102, XLinkErrorCodeHelper.getErrorCodeDescStr(400102));
                }
            }

            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {
                // Only logs; no callback is completed here.
                Log.d("WeatherModel", "onWeatherForecastSearched: " + localWeatherForecastResult.toString());
            }
        });
        mweathersearch.setQuery(mquery);
        // Returns at once; the result arrives later in onWeatherLiveSearched.
        mweathersearch.searchWeatherAsyn(); //异步搜索

    }

}
