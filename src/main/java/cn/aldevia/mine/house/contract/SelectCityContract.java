/*
 * Presenter and view pair for city selection. The presenter fetches every city or resolves the
 * current one from latitude and longitude, and the view shows each result.
 */
package cn.aldevia.mine.house.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.mine.house.model.City;

import java.util.List;

public interface SelectCityContract {
    interface getCityListPresenter extends BaseContract.BasePresenter {
        void getAllCities();

        void getCurrentCity(double latitude, double longitude);
    }

    interface showCityListView extends BaseContract.BaseView {
        void showAllCities(List<City> cities);

        void showCurrentCity(City city);
    }
}
