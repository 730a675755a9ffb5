/*
 * Declares a weather presenter that fetches weather and has its own onDestroy teardown hook, and a
 * view that shows outdoor weather and air quality.
 */
package cn.aldevia.park.modules.homepage.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.park.modules.homepage.model.ParkAirQuality;
import cn.aldevia.park.modules.homepage.model.ParkWeather;

public interface WeatherContract {

    interface WeatherPresenter extends BaseContract.BasePresenter {
        void onDestroy();

        void getWeather();
    }

    interface WeatherView extends BaseContract.BaseView {
        void showOutdoorWeather(ParkWeather parkWeather);

        void showOutdoorAirQuality(ParkAirQuality airQuality);
    }
}
