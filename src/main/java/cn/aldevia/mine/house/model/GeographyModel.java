/*
 * Process-wide singleton that turns geography API calls into OnResponseCallback results.
 * getAllCities serves the city list from a soft-referenced cache while it is still held; otherwise
 * it fetches, converts and caches the list, and each caller gets its own copy. getCity chains a
 * reverse address lookup through LocationHelper into a geography-detail request and builds a City
 * from the first detail returned.
 */
package cn.aldevia.mine.house.model;

import android.content.Context;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.model.common.Error;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.model.BaseModel;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.models.geographyapi.GeographyDetail;
import cn.aldevia.estate.api.models.geographyapi.request.RequestGeographyGetGeographyDetail;
import cn.aldevia.estate.api.models.geographyapi.response.ResponseGeographyGetAllCities;
import cn.aldevia.estate.api.modules.estate.EstateApiRepository;
import cn.aldevia.mine.api.converter.GeographyDetail2CityConverter;
import cn.aldevia.tools.helper.location.LocationHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class GeographyModel extends BaseModel {

    /**
     * Soft reference so the garbage collector may drop the cached cities under memory pressure;
     * get() then returns null and the next getAllCities call fetches again.
     */
    private SoftReference<List<City>> cacheCities = null;

    private GeographyModel() {

    }

    /**
     * Initialization-on-demand holder: sInstance is created the first time getInstance touches
     * Holder, and the JVM's class initialization ensures a single instance across threads.
     */
    private static class Holder {
        private static final GeographyModel sInstance = new GeographyModel();
    }

    public static GeographyModel getInstance() {
        return Holder.sInstance;
    }

    public void getAllCities(final OnResponseCallback<List<City>> finalCallback) {
        if (cacheCities != null && cacheCities.get() != null) {
            // The list is copied so callers can change their result without altering the cache;
            // the City objects inside are shared.
            finalCallback.onSuccess(new ArrayList<>(cacheCities.get()));
        } else {
            EstateApiRepository.getInstance().postGeographyGetAllCities()
                    .map(new Function<ResponseGeographyGetAllCities, List<City>>() {
                        @Override
                        public List<City> apply(ResponseGeographyGetAllCities result) throws Exception {
                            GeographyDetail2CityConverter converter = EntityConverter.getConverter(GeographyDetail2CityConverter.class);
                            List<City> cityList = converter.convertList(result.list);
                            // The cache is filled inside map before the observer sees the result,
                            // and the observer gets a separate ArrayList copy.
                            cacheCities = new SoftReference<List<City>>(cityList);
                            return new ArrayList<>(cityList);
                        }
                    })
                    .subscribe(new DefaultApiObserver<List<City>>() {
                        @Override
                        public void onSuccess(List<City> cities) {
                            finalCallback.onSuccess(cities);
                        }

                        @Override
                        public void onFail(Error error, Throwable throwable) {
                            // Failure is reported as a successful empty list, so callers of this
                            // method never see onFailed. Nothing is cached in this case, so the
                            // next call requests again.
                            finalCallback.onSuccess(new ArrayList<>());
                            LogUtil.e("请求城市列表结果失败：" + error.toString());
                        }
                    });
        }

    }

    public void getCity(final Context context, final double latitude, final double longitude, final OnResponseCallback<City> callback) {
        // Wraps the callback-based LocationHelper.getAddress in an Observable: success emits the
        // address through onNext, and failure becomes an Error through onError, which skips the
        // flatMap request.
        Observable.create(new ObservableOnSubscribe<String>() {//获取地理位置
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Passing the application context means the lookup keeps no reference to a
                // shorter-lived context such as an Activity.
                LocationHelper.getInstance().getAddress(context.getApplicationContext(), latitude, longitude, new OnResponseCallback<String>() {
                    @Override
                    public void onSuccess(String address) {
                        emitter.onNext(address);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        emitter.onError(new Error(msg, code));
                    }
                });
            }
        }).flatMap(new Function<String, ObservableSource<List<GeographyDetail>>>() {
            @Override
            public ObservableSource<List<GeographyDetail>> apply(String address) throws Exception {
                RequestGeographyGetGeographyDetail request = new RequestGeographyGetGeographyDetail(address);
                return EstateApiRepository.getInstance().postGeographyGetGeographyDetail(request);
            }
        }).subscribe(new DefaultApiObserver<List<GeographyDetail>>() {
            @Override
            public void onSuccess(List<GeographyDetail> geographyDetails) {
                if (geographyDetails != null && !geographyDetails.isEmpty()) {
                    // Only the first detail is used. A null or empty list reaches the callback as
                    // onSuccess(null), so callers must handle a null city.
                    GeographyDetail geographyDetail = geographyDetails.get(0);
                    City city=new City(geographyDetail.cityCode,geographyDetail.cityName,geographyDetail.provinceCode,geographyDetail.provinceName);
                    callback.onSuccess(city);
                } else {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onFail(Error error, Throwable throwable) {
                // Unlike getAllCities, failures here reach onFailed with the Error's code and
                // message.
                callback.onFailed(error.code, error.msg);
            }
        });
    }
}
