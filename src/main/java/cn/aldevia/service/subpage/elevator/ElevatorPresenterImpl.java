/*
 * Loads the elevators the current user may use in one area and hands them to the view. A token
 * exchange yields an access token, which is saved in shared preferences and read back by the later
 * requests. The chain then resolves the user's platform person id and fetches that person's
 * elevator authorizations. Next it queries the area's devices, limited to the authorized ids,
 * trims each device's floors, and converts them to SPElevator with the authorization times.
 * Finally it caches the list as JSON and reports either the list or an error message to the view,
 * if the view is still valid.
 */
package cn.aldevia.service.subpage.elevator;

import android.text.TextUtils;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.base.Restful;
import cn.aldevia.api.model.common.Error;
import cn.aldevia.api.model.common.IQuery;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.SharedPreferencesUtil;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.models.elevatorapi.ElevatorAuthorization;
import cn.aldevia.estate.api.models.elevatorapi.ElevatorDevice;
import cn.aldevia.estate.api.models.elevatorapi.ElevatorFloor;
import cn.aldevia.estate.api.models.elevatorapi.request.RequestElevatorQueryAuthorizedElevators;
import cn.aldevia.estate.api.models.elevatorapi.request.RequestElevatorQueryElevatorDevices;
import cn.aldevia.estate.api.models.elevatorapi.response.ResponseElevatorQueryAuthorizedElevators;
import cn.aldevia.estate.api.models.elevatorapi.response.ResponseElevatorQueryElevatorDevices;
import cn.aldevia.estate.api.models.platformapi.Person;
import cn.aldevia.estate.api.models.platformapi.request.RequestGetPlatformPerson;
import cn.aldevia.estate.api.models.platformapi.response.ResponseGetPlatformPerson;
import cn.aldevia.estate.api.models.platformapi.response.ResponsePlatformExchangeAuth;
import cn.aldevia.estate.api.modules.estate.EstateApiRepository;
import cn.aldevia.house.HouseBean;
import cn.aldevia.restful.XLinkApiConfig;
import cn.aldevia.service.converter.ElevatorDeviceConverter;
import cn.aldevia.user.UserInfo;
import cn.aldevia.user.UserInfoModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ElevatorPresenterImpl extends BasePresenter<ElevatorContract.ElevatorView> implements ElevatorContract.ElevatorPresenter {

    public ElevatorPresenterImpl(ElevatorContract.ElevatorView view) {
        super(view);
    }
    
    /**
     * Emits the platform person id for the project and user. The exchanged access token is saved
     * under "changedAccessToken" before the person query because the later elevator requests read
     * it back from there. userID must parse as an integer; otherwise Integer.valueOf throws
     * NumberFormatException and the stream ends with an error.
     */
    private Observable<String> createPlatformPersonObservable(final String projectID, String userID) {
        return UserInfoModel.getInstance().createPlatformExchangeAuthorizedObservable().flatMap(new Function<ResponsePlatformExchangeAuth, ObservableSource<ResponseGetPlatformPerson>>() {
            @Override
            public ObservableSource<ResponseGetPlatformPerson> apply(ResponsePlatformExchangeAuth accessToken) throws Exception {
                String userToken = accessToken.accessToken;
                SharedPreferencesUtil.keepShared("changedAccessToken", userToken);
                XLinkApiConfig.getInstance().setAllowUsingOriginalToken(true);
                
                // Single-row, zero-offset query, so only the first matching person is ever
                // considered.
                RequestGetPlatformPerson getPlatformPerson = new RequestGetPlatformPerson()
                        .withSingleLimit().withZeroOffset()
                        .withQuery(IQuery.Equal.class, "project_id", projectID)
                        .withQuery(IQuery.Equal.class, "user_id", Integer.valueOf(userID));
                return EstateApiRepository.getInstance().postGetPlatformPerson(userToken, getPlatformPerson);
            }
        }).map(new Function<ResponseGetPlatformPerson, String>() {
            @Override
            public String apply(ResponseGetPlatformPerson response) throws Exception {
                String personId = null;
                if (response.data != null && response.data.list != null && response.data.list.size() > 0) {
                    Person person = response.data.list.get(0);
                    personId = person.id;
                }
                // An empty result or a person without an id ends the stream with Error code
                // 4001001 instead of emitting null, so onFail receives it.
                if (TextUtils.isEmpty(personId)) {
                    throw new Error("住户ID不存在", 4001001);
                }
                return personId;
            }
        });

    }
    
    @Override
    public void getElevators(String areaId) {
        final String projectId = HouseBean.getCurrentHouseBean().getProjectId();
        final String userId = UserInfo.getCurrentUserId();
        // Cache key for this project and user; for example, project "P1" and user "7" give
        // "P17P1elevator".
        final String unionId = projectId.concat(userId).concat(projectId).concat("elevator");
        // Filled by the second flatMap and read by the final map; both run in order within the
        // same chain, so the map is complete before any device is converted.
        final Map<String, ElevatorAuthorization> elevatorAuthorized = new HashMap<>();
        createPlatformPersonObservable(projectId, userId).flatMap(new Function<String, ObservableSource<ResponseElevatorQueryAuthorizedElevators>>() {
            @Override
            public ObservableSource<ResponseElevatorQueryAuthorizedElevators> apply(String personID) throws Exception {
                // Up to 1000 authorizations for this person in the project, sent with the token
                // saved by createPlatformPersonObservable.
                RequestElevatorQueryAuthorizedElevators query = new RequestElevatorQueryAuthorizedElevators()
                        .withZeroOffset().withLimit(1000)
                        .withQuery(IQuery.Equal.class, "project_id", projectId)
                        .withQuery(IQuery.Equal.class, "person_id", personID)
                        .withQuery(IQuery.Equal.class, "person_type", 1);
                String authorization = SharedPreferencesUtil.queryValue("changedAccessToken");
                return EstateApiRepository.getInstance().postElevatorQueryAuthorizedElevators(authorization, query);
            }
        }).flatMap(new Function<ResponseElevatorQueryAuthorizedElevators, ObservableSource<ResponseElevatorQueryElevatorDevices>>() {
            @Override
            public ObservableSource<ResponseElevatorQueryElevatorDevices> apply(ResponseElevatorQueryAuthorizedElevators response) throws Exception {
                // Keys are the string form of deviceId so they can be matched against the String
                // device id of SPElevator later. A repeated deviceId keeps only its last
                // authorization in the map but adds the id to ids twice.
                List<Integer> ids = new ArrayList<>();
                for (ElevatorAuthorization authorization : response.data.list) {
                    elevatorAuthorized.put(String.valueOf(authorization.deviceId), authorization);
                    ids.add(authorization.deviceId);
                }
                // Devices must belong to the project, list the given area among their building
                // ids, and be among the authorized ids.
                RequestElevatorQueryElevatorDevices query = new RequestElevatorQueryElevatorDevices()
                        .withZeroOffset().withLimit(1000)
                        .withQuery(IQuery.Equal.class, "project_id", projectId)
                        .withQuery(IQuery.In.class, "all_building_ids", areaId)
                        .withQuery(IQuery.In.class, "device_id", ids);
                String authorization = SharedPreferencesUtil.queryValue("changedAccessToken");
                return EstateApiRepository.getInstance().postElevatorQueryElevatorDevices(authorization, query);
            }
        }).map(new Function<ResponseElevatorQueryElevatorDevices, List<SPElevator>>() {
            @Override
            public List<SPElevator> apply(ResponseElevatorQueryElevatorDevices response) throws Exception {
                // A response without data or list yields an empty list and leaves the cached value
                // untouched.
                if (response.data != null && response.data.list != null) {
                    List<ElevatorDevice> authorizedElevators = filterAuthorizedElevatorDeviceFloors(response.data.list, elevatorAuthorized);
                    List<SPElevator> elevators = EntityConverter.getConverter(ElevatorDeviceConverter.class).convertList(authorizedElevators);
                    for (SPElevator elevator : elevators) {
                        // An elevator whose id has no entry in the map keeps the values the
                        // converter gave it.
                        ElevatorAuthorization authorization = elevatorAuthorized.get(elevator.getDeviceId());
                        if (authorization != null) {
                            // authMode 2 marks the elevator as auto-authorized, which
                            // SPElevator.isValid treats as valid without a time check when no
                            // authValidFlag is set.
                            elevator.setAutoAuthorized(authorization.authMode == 2);
                            elevator.setStartTime(authorization.effectiveTime);
                            elevator.setEndTime(authorization.expireTime);
                        }
                    }
                    // cache the result per project and user
                    String elevatorsListString = Restful.getInstance().getDefaultGson().toJson(elevators);
                    SharedPreferencesUtil.keepShared(unionId, elevatorsListString);
                    return elevators;
                }
                return Collections.emptyList();
            }
        }).subscribe(new DefaultApiObserver<List<SPElevator>>() {
            @Override
            public void onSuccess(List<SPElevator> spElevators) {
                // Results are dropped once the view is gone; success passes a null message and
                // failure passes a null list.
                if (isViewValid()) {
                    getView().setGetElevatorsResult(spElevators, null);
                }
            }

            @Override
            public void onFail(Error error, Throwable e) {
                if (isViewValid()) {
                    getView().setGetElevatorsResult(null, error.getErrorDescStr());
                }
            }
        });
    }
    
    // keeps only the floors that are authorized for the device or public
    private List<ElevatorDevice> filterAuthorizedElevatorDeviceFloors(List<ElevatorDevice> elevatorDevices,
                                                                           Map<String, ElevatorAuthorization> authorizedMap) {
        // Mutates the given devices in place and returns the same list. A floor stays if its
        // number is in the authorization's authNormalFloors or if it is public. Devices with no
        // floor list or no matching authorization keep all their floors. Example: authNormalFloors
        // [3] and floors 1 (public), 2 and 3 leave floors 1 and 3.
        for (ElevatorDevice elevatorDevice : elevatorDevices) {
            final ElevatorAuthorization authorization = authorizedMap.get(String.valueOf(elevatorDevice.deviceId));
            if (elevatorDevice.floorInfos != null && authorization != null) {
                List<ElevatorFloor> tempFilterFloors = new ArrayList<>(elevatorDevice.floorInfos.size());
                for (ElevatorFloor elevatorFloor : elevatorDevice.floorInfos) {
                    if (!authorization.authNormalFloors.contains(elevatorFloor.num)) {
                        if (!elevatorFloor.isPublic) {
                            continue;
                        }
                    }
                    tempFilterFloors.add(elevatorFloor);
                }
                elevatorDevice.floorInfos = tempFilterFloors;
            }
        }
        return elevatorDevices;
    }
}
