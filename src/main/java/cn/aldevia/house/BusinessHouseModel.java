/*
 * Supplies house lists limited to request type 4 through a second singleton built on HouseModel.
 * getHouseList forwards to the parent's typed request. getCityHouseList repeats the parent's
 * coordinate flow but passes 4 instead of null, and it reports results under the parent's
 * REQUEST_OWNER_CITY_HOUSES key.
 */
package cn.aldevia.house;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.model.common.Error;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetUserHousesByCoordinate;
import cn.aldevia.house.converter.HouseBeanConverter;

import java.util.Collections;
import java.util.List;

public class BusinessHouseModel extends HouseModel {

    /**
     * This Holder has its own instance, so BusinessHouseModel.getInstance() and
     * HouseModel.getInstance() return two distinct objects.
     */
    private static class Holder {
        private static final BusinessHouseModel sInstance = new BusinessHouseModel();
    }

    public static BusinessHouseModel getInstance() {
        return Holder.sInstance;
    }

    private BusinessHouseModel() {
        super();
    }

    /**
     * Behaves like the parent's getHouseList, with the type fixed at 4.
     */
    public void getHouseList(OnResponseCallback<List<HouseBean>> callback) {
        getHouseList(4, callback);
    }

    /**
     * Only the type argument differs from HouseModel.getCityHouseList, and the project
     * contact-phone refresh inside createCityHouseListObservable still runs.
     */
    @Override
    public void getCityHouseList(List<Double> coordinates, OnResponseCallback<List<HouseBean>> callback) {
        if (putCallbackCache(REQUEST_OWNER_CITY_HOUSES, callback)) {
            createCityHouseListObservable(coordinates, 4).subscribe(new DefaultApiObserver<ResponseHouseGetUserHousesByCoordinate>() {

                @Override
                public void onSuccess(ResponseHouseGetUserHousesByCoordinate response) {
                    // A null data or list becomes an empty list, so the callback never receives
                    // null.
                    List<HouseBean> houseList = (response.data == null || response.data.list == null) ? Collections.<HouseBean>emptyList()
                            : EntityConverter.getConverter(HouseBeanConverter.class).convertList(response.data.list);
                    returnCallbackSuccess(REQUEST_OWNER_CITY_HOUSES, houseList);
                }

                @Override
                public void onFail(Error error, Throwable throwable) {
                    returnCallbackFail(REQUEST_OWNER_CITY_HOUSES, error.code, error.msg);
                }
            });
        }
    }
}
