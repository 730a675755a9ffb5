/*
 * Presenter for the city picker: it resolves the current city from coordinates and loads the full
 * city list, putting an "All" entry in front of that list before it reaches the fragment.
 */
package cn.aldevia.mine.house.presenter;

import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.mine.house.contract.SelectCityContract;
import cn.aldevia.mine.house.model.City;
import cn.aldevia.mine.house.model.GeographyModel;
import cn.aldevia.mine.house.view.SelectCityFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectCityPresenterImpl extends BasePresenter<SelectCityFragment> implements SelectCityContract.getCityListPresenter {

    public SelectCityPresenterImpl(SelectCityFragment fragment) {
        super(fragment);
    }

    @Override
    public void getCurrentCity(double latitude, double longitude) {
        // The fragment's context goes to the geography lookup along with the coordinates; the view
        // receives only the resulting City.
        GeographyModel.getInstance().getCity(getContext(), latitude, longitude, new OnResponseCallback<City>() {
            @Override
            public void onSuccess(City data) {
                if (getView() != null) {
                    getView().showCurrentCity(data);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showTipMsg(message);
                }
            }
        });
    }

    @Override
    public void getAllCities() {
        GeographyModel.getInstance().getAllCities(new OnResponseCallback<List<City>>() {
            @Override
            public void onSuccess(List<City> data) {
                if (getView() != null) {
                    // A synthetic "All" city with an empty code and "#" as its index and province,
                    // so it sorts under "#" in an indexed list.
                    City allCity = new City();
                    allCity.setCityCode("");
                    allCity.setCityName("全部");
                    allCity.setFieldPinyinIndexBy("#");
                    allCity.setProvinceName("#");
                    // A null list becomes an empty one, so the view still gets a one-item list
                    // holding just "All".
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    // Inserting at 0 keeps "All" first; with 30 cities the view receives 31.
                    data.add(0, allCity);
                    getView().showAllCities(data);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().showTipMsg(message);
                }
            }
        });
    }
}
