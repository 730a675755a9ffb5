/*
 * Fetches outdoor weather and air quality for the device's current city. getWeather asks
 * LocationHelper for one fix, and getAddress reverse-geocodes it with GeocodeSearch. The resulting
 * city is looked up on the backend to get country, province and city codes. Those codes drive two
 * independent requests, one for weather and one for air quality, whose results go to the fragment.
 * Weather falls back to getWeatherFromAMap by city name when the geography lookup or the backend
 * weather request fails; air quality has no fallback and only shows an error tip.
 */
package cn.aldevia.park.modules.homepage.presenter;

import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.estate.api.models.geographyapi.GeographyDetail;
import cn.aldevia.park.modules.homepage.contract.WeatherContract;
import cn.aldevia.park.modules.homepage.model.ParkAirQuality;
import cn.aldevia.park.modules.homepage.model.ParkWeather;
import cn.aldevia.park.modules.homepage.model.WeatherModel;
import cn.aldevia.park.modules.homepage.view.WeatherFragment;
import cn.aldevia.tools.helper.location.LocationGeoCallback;
import cn.aldevia.tools.helper.location.LocationHelper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * 天气数据的Presenter
 */

public class WeatherPresenterImpl extends BasePresenter<WeatherFragment> implements WeatherContract.WeatherPresenter {
    public WeatherPresenterImpl(WeatherFragment view) {
        super(view);
    }

    @Override
    public void getWeather() {
        // 获取定位的经纬度
        LocationHelper.getInstance().requestLocationGeoOnce(getView().getActivity(), new LocationGeoCallback() {
            @Override
            public void onLocationCallback(boolean isSuccess, double latitude, double longitude) {
                if (isSuccess) {
                    getAddress(latitude, longitude, new GeocodeSearch.OnGeocodeSearchListener() {
                        @Override
                        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int errorCode) {
                            // 根据逆地理编码得到的城市获取天气等信息
                            if (errorCode == 1000) {
                                // Only errorCode 1000 reaches this point; any other code drops the
                                // result silently, and neither weather nor air quality is
                                // requested.
                                String city = regeocodeResult.getRegeocodeAddress().getCity();
                                getGeographyFromService(city);
                            }
                        }

                        @Override
                        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                        }
                    });
                }
            }
        });
    }

    /**
     * Sends the reverse-geocode query asynchronously; the answer arrives later on
     * listener.onRegeocodeSearched.
     */
    private void getAddress(double latitude, double longitude, GeocodeSearch.OnGeocodeSearchListener listener) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(getContext());
        geocodeSearch.setOnGeocodeSearchListener(listener);
        // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火星坐标系还是GPS原生坐标系
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latitude, longitude), 200, "gps"));
    }

    /**
     * When the geography lookup fails, only the city-name weather fallback runs, so air quality is
     * never requested in that case.
     */
    private void getGeographyFromService(final String city) {
        WeatherModel.getInstance().getGeography(city, new OnResponseCallback<GeographyDetail>() {
            @Override
            public void onSuccess(GeographyDetail geographyDetail) {
                // Weather and air quality are requested back to back, and neither waits for the
                // other.
                getWeatherFromService(city, geographyDetail.countryCode, geographyDetail.provinceCode, geographyDetail.cityCode);
                getAirQualityFromService(geographyDetail.countryCode, geographyDetail.provinceCode, geographyDetail.cityCode);
            }

            @Override
            public void onFailed(int errorCode, String error) {
                getWeatherFromAMap(city);
            }
        });
    }

    /**
     * Keeps city so that a failure can retry through the city-name source.
     */
    private void getWeatherFromService(final String city, String countryCode, String provinceCode, String cityCode) {
        WeatherModel.getInstance().getWeatherFromService(city, countryCode, provinceCode, cityCode, new OnResponseCallback<ParkWeather>() {
            @Override
            public void onSuccess(ParkWeather parkWeather) {
                if (getView() != null) {
                    getView().showOutdoorWeather(parkWeather);
                }
            }

            @Override
            public void onFailed(int errorCode, String error) {
                getWeatherFromAMap(city);
            }
        });
    }

    private void getAirQualityFromService(String countryCode, String provinceCode, String cityCode) {
        WeatherModel.getInstance().getAirQualityFromService(countryCode, provinceCode, cityCode, new OnResponseCallback<ParkAirQuality>() {
            @Override
            public void onSuccess(ParkAirQuality parkAirQuality) {
                if (getView() != null) {
                    getView().showOutdoorAirQuality(parkAirQuality);
                }
            }

            @Override
            public void onFailed(int errorCode, String error) {
                if (getView() != null) {
                    getView().showTipMsg(error);
                }
            }
        });
    }

    /**
     * Last resort for weather; a failure here only shows the error tip.
     */
    private void getWeatherFromAMap(String city) {
        WeatherModel.getInstance().getWeatherFromAMap(city, new OnResponseCallback<ParkWeather>() {
            @Override
            public void onSuccess(ParkWeather parkWeather) {
                if (getView() != null) {
                    getView().showOutdoorWeather(parkWeather);
                }
            }

            @Override
            public void onFailed(int errorCode, String error) {
                if (getView() != null) {
                    getView().showTipMsg(error);
                }
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
