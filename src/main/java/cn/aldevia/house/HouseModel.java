/*
 * Fetches the user's houses from the estate API and hands them to callbacks through the BaseModel
 * callback cache, keyed by request id. getHouseList loads houses of one type, converts them to
 * HouseBean, then sends a separate push-acknowledge update for their ids. getCityHouseList queries
 * by coordinates and zips that result with a project list. The projects' contact phones are copied
 * into HouseBean's static map before the houses are delivered. clearCache wipes the stored
 * current-house data, and registerConverter registers the HouseBeanConverter that both paths look
 * up.
 */
package cn.aldevia.house;

import android.text.TextUtils;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.model.common.Error;
import cn.aldevia.api.model.common.IQuery;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.model.BaseModel;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.models.houseapi.HouseProject;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseGetProjects;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseGetUserHouses;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseGetUserHousesByCoordinate;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseModifyHousePushAckState;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetProjects;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetUserHouses;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetUserHousesByCoordinate;
import cn.aldevia.estate.api.modules.estate.EstateApiRepository;
import cn.aldevia.house.converter.HouseBeanConverter;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HouseModel extends BaseModel {
    /**
     * Holder idiom: the instance is created when getInstance first touches Holder, and class
     * loading makes that creation happen only once.
     */
    private static class Holder {
        private static final HouseModel sInstance = new HouseModel();
    }

    public static HouseModel getInstance() {
        return Holder.sInstance;
    }

    /**
     * Request keys that pair each putCallbackCache call with its later returnCallbackSuccess or
     * returnCallbackFail; subclasses reuse them.
     */
    protected static final int REQUEST_OWNER_HOUSES = 21;
    protected static final int REQUEST_OWNER_CITY_HOUSES = 22;

    /**
     * Protected so BusinessHouseModel can extend this class while other code goes through
     * getInstance.
     */
    protected HouseModel() {
        super();
    }

    /**
     * 获取指定类型的用户房产列表
     *
     * @param type 房产类型
     * @param callback 回调
     */
    public void getHouseList(int type, OnResponseCallback<List<HouseBean>> callback) {
        // The request is built and sent only when putCallbackCache returns true; otherwise this
        // method does nothing more.
        if (putCallbackCache(REQUEST_OWNER_HOUSES, callback)) {
            RequestHouseGetUserHouses request = new RequestHouseGetUserHouses();
            // At most 100 houses are requested, and the filter lists the project, area, building,
            // unit and floor name fields.
            request.withLimit(100);
            request.withFilter("project_name", "area_name", "building_name", "unit_name", "floor_name");
            request.withQuery(IQuery.Equal.class, "type", type);

            EstateApiRepository.getInstance().postHouseGetUserHouses(request)
                    .map(new Function<ResponseHouseGetUserHouses, List<HouseBean>>() {
                        @Override
                        public List<HouseBean> apply(ResponseHouseGetUserHouses response) throws Exception {
                            // A missing data or list becomes an empty list, so the next step and
                            // the callback always get a non-null list.
                            if (response.data == null || response.data.list == null) {
                                return Collections.emptyList();
                            }

                            return EntityConverter.getConverter(
                                    HouseBeanConverter.class).convertList(response.data.list);
                        }
                    })
                    .map(new Function<List<HouseBean>, List<HouseBean>>() {
                        @Override
                        public List<HouseBean> apply(List<HouseBean> houses) throws Exception {
                            // Collects one id per house, in list order, including any null ids.
                            List<String> ids = new ArrayList<>();
                            for (HouseBean house : houses) {
                                ids.add(house.getId());
                            }

                            // This nested request is subscribed on its own and its outcome is only
                            // logged, so the houses pass on without waiting for it; it is sent
                            // even when the list is empty.
                            EstateApiRepository.getInstance()
                                    .putHouseModifyHousePushAckState(new RequestHouseModifyHousePushAckState(ids))
                                    .subscribe(new DefaultApiObserver<String>() {
                                        @Override
                                        public void onSuccess(String data) {
                                            LogUtil.d("update house push ack state success");
                                        }

                                        @Override
                                        public void onFail(Error error, Throwable throwable) {
                                            LogUtil.e("update house push ack state fail with error=" + error.toString());
                                        }
                                    });

                            return houses;
                        }
                    })
                    .subscribe(new DefaultApiObserver<List<HouseBean>>() {
                        @Override
                        public void onSuccess(List<HouseBean> data) {
                            returnCallbackSuccess(REQUEST_OWNER_HOUSES, data);
                        }

                        @Override
                        public void onFail(Error error, Throwable throwable) {
                            // Failures report getErrorCode and getErrorDescStr, while the
                            // coordinate path reads error.code and error.msg.
                            returnCallbackFail(REQUEST_OWNER_HOUSES, error.getErrorCode(), error.getErrorDescStr());
                        }
                    });
        }
    }

    /**
     * 按坐标查询所在城市中用户的房源列表
     *
     * @param coordinates 坐标
     * @param callback 回调
     */
    public void getCityHouseList(List<Double> coordinates, OnResponseCallback<List<HouseBean>> callback) {
        // Gated like getHouseList, but under REQUEST_OWNER_CITY_HOUSES.
        if (putCallbackCache(REQUEST_OWNER_CITY_HOUSES, callback)) {
            // The null type is what sets this call apart from BusinessHouseModel, which passes 4.
            createCityHouseListObservable(coordinates, null)
                    .subscribe(new DefaultApiObserver<ResponseHouseGetUserHousesByCoordinate>() {

                        @Override
                        public void onSuccess(ResponseHouseGetUserHousesByCoordinate response) {
                            // A null data or list yields an empty immutable list; otherwise the
                            // converted entries are delivered.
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

    /**
     * zipWith pairs the house response with the project response, so the result emits only after
     * both requests succeed, and an error in either one fails the whole chain.
     */
    protected Observable<ResponseHouseGetUserHousesByCoordinate> createCityHouseListObservable(List<Double> coordinates, Integer type) {
        RequestHouseGetUserHousesByCoordinate request = new RequestHouseGetUserHousesByCoordinate(coordinates);
        request.type = type;

        return EstateApiRepository.getInstance()
                .postHouseGetUserHousesByCoordinate(request)
                .zipWith(createGetProjectsObservable(), new BiFunction<ResponseHouseGetUserHousesByCoordinate, ResponseHouseGetProjects, ResponseHouseGetUserHousesByCoordinate>() {
                    @Override
                    public ResponseHouseGetUserHousesByCoordinate apply(ResponseHouseGetUserHousesByCoordinate houseResponse, ResponseHouseGetProjects projectResponse) throws Exception {
                        // The map is cleared before it is refilled, so it reflects only the latest
                        // project response; projects with empty phones are skipped, and
                        // getProjectContactPhone returns null for them.
                        HouseBean.removeProjectContactPhone();
                        List<HouseProject> projects = projectResponse.data.list;
                        if (projects != null) {
                            for (HouseProject project : projects) {
                                if (!TextUtils.isEmpty(project.contactPhone)) {
                                    HouseBean.saveProjectContactPhone(project.id, project.contactPhone);
                                }
                            }
                        }

                        // The project response is used only for this side effect; subscribers
                        // receive the house response unchanged.
                        return houseResponse;
                    }
                });
    }

    private Observable<ResponseHouseGetProjects> createGetProjectsObservable() {
        RequestHouseGetProjects request = new RequestHouseGetProjects();
        // At most 100 projects are requested, so a project outside that set gets no cached phone.
        request.withLimit(100);

        return EstateApiRepository.getInstance()
                .postHouseGetProjects(0, request);
    }

    @Override
    public void clearCache() {
        // Runs BaseModel's clearing first, then deletes the stored current house, the stored house
        // list and the in-memory contact phones.
        super.clearCache();

        HouseBean.removeCurrentHouseBean();
        HouseBean.removeCurrentHouseList();
        HouseBean.removeProjectContactPhone();
    }

    /**
     * Registers HouseBeanConverter with EntityConverter; both response paths fetch it by class
     * through getConverter.
     */
    public void registerConverter() {
        EntityConverter.registerConverters(HouseBeanConverter.class);
    }
}
