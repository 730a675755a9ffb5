/*
 * Creates or edits a room, sets its device list, then reloads the home detail and replaces the
 * cached room list before reporting the room id. Each method chains three network calls with
 * RxJava flatMap, so every step starts only after the previous one emits. A failure at any step
 * skips the remaining steps, leaves the cache untouched and goes to the caller's onFail. Both
 * methods write the server-issued id back into the passed SHRoom, so the caller's object is
 * changed. HomeApiModel is a lazily created singleton reached through getInstance.
 */
package cn.aldevia.smarthome_v2_android.api.model;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.model.homeapi.response.ResponseHomeDetail;
import cn.aldevia.api.model.homeapi.response.ResponseHomeRoomCreate;
import cn.aldevia.api.model.homeapi.response.ResponseHomeRoomModify;
import cn.aldevia.cache.room.RoomCacheManager;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.modules.home.HomeApiRepository;
import cn.aldevia.smarthome_v2_android.api.converter.SHRoomConverter;
import cn.aldevia.smarthome_v2_android.entity.room.SHRoom;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class HomeApiModel {
    private HomeApiModel() {

    }

    /**
     * The holder class is loaded, and the instance built, only on the first getInstance call;
     * class initialization makes this single creation thread-safe without locks.
     */
    private static class Holder {
        private static final HomeApiModel sInstance = new HomeApiModel();
    }

    public static HomeApiModel getInstance() {
        return Holder.sInstance;
    }

    /**
     * Creating a room with devices needs two server calls: create the room, then add devices to it
     * with operation type 1. Neither method undoes an earlier call when a later one fails, so a
     * created room can exist on the server while the observer receives onFail.
     */
    public void createRoomWithDevices(final String homeId, final SHRoom room, final DefaultApiObserver<String> observer) {
        HomeApiRepository.getInstance().postHomeRoomCreate(homeId, room.getName(), room.getBackgroundUrl())
                .flatMap(new Function<ResponseHomeRoomCreate, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(ResponseHomeRoomCreate createRet) throws Exception {
                        // Storing the new id here lets the later steps and the success callback
                        // return it, even though those steps receive other values.
                        room.setId(createRet.id);
                        // With no device ids the add-devices call is skipped and the id is passed
                        // straight on, so the chain still reaches the detail reload.
                        if (room.getDeviceIds().isEmpty()) {
                            return Observable.just(createRet.id);
                        }
                        List<Integer> ids = new ArrayList<>();
                        for (String id : room.getDeviceIds()) {
                            // Device ids are held as strings but sent as integers; a non-numeric
                            // id throws NumberFormatException here, which ends the chain with an
                            // error before any device call.
                            ids.add(Integer.valueOf(id));
                        }
                        // 操作类型 1：添加设备
                        return HomeApiRepository.getInstance().postHomeRoomModifyDevices(homeId
                                , createRet.id
                                , 1
                                , ids
                        );
                    }
                })
                .flatMap(new Function<String, ObservableSource<ResponseHomeDetail>>() {
                    @Override
                    public ObservableSource<ResponseHomeDetail> apply(String s) throws Exception {
                        // The value from the device step is ignored; only its completion matters,
                        // after which the full home detail is fetched.
                        return HomeApiRepository.getInstance().getHomeDetail(homeId);
                    }
                })
                .map(new Function<ResponseHomeDetail, String>() {
                    @Override
                    public String apply(ResponseHomeDetail detail) throws Exception {
                        // 成功后 则 缓存更新 房间列表
                        List<SHRoom> shRooms = EntityConverter.getConverter(SHRoomConverter.class).convertList(detail.rooms);
                        // The whole cached room list is replaced with the server's list, not only
                        // this room, so changes to other rooms also land in the cache.
                        RoomCacheManager.getInstance().getRoomCacheHelper().replace(shRooms);
                        return room.getId();
                    }
                }).subscribe(new DefaultApiObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // Reports room.getId(), the same value that map returned as s.
                observer.onSuccess(room.getId());
            }

            @Override
            public void onFail(cn.aldevia.api.model.common.Error error, Throwable e) {
                observer.onFail(error, e);
            }
        });

    }

    /**
     * Editing sends the name and background first, then replaces the room's full device set with
     * operation type 3, so the list passed is the complete final set rather than additions.
     */
    public void modifyRoomWithDevices(final String homeId, final SHRoom room, final DefaultApiObserver<String> observer) {

        HomeApiRepository.getInstance().putHomeRoomModify(homeId, room.getId(), room.getName(), room.getBackgroundUrl())
                .flatMap(new Function<ResponseHomeRoomModify, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(ResponseHomeRoomModify modifyRet) throws Exception {
                        // The id returned by the server overwrites the room's id and is then used
                        // for the device call and as the result.
                        room.setId(modifyRet.id);
                        // A null device list skips the device call. The room's existing devices
                        // are then left as they are; an empty list clears them.
                        if (room.getDeviceIds() == null) {
                            return Observable.just(modifyRet.id);
                        }
                        List<Integer> ids = new ArrayList<>();
                        for (String id : room.getDeviceIds()) {
                            ids.add(Integer.valueOf(id));
                        }

                        // 操作类型 3：更换房间设备
                        return HomeApiRepository.getInstance().postHomeRoomModifyDevices(homeId
                                , modifyRet.id
                                , 3
                                , ids
                        );
                    }
                })
                .flatMap(new Function<String, ObservableSource<ResponseHomeDetail>>() {
                    @Override
                    public ObservableSource<ResponseHomeDetail> apply(String s) throws Exception {
                        // As in creation, the home is reloaded only after the edit and device
                        // steps succeed, so the cached rooms are refreshed from the server.
                        return HomeApiRepository.getInstance().getHomeDetail(homeId);
                    }
                }).map(new Function<ResponseHomeDetail, String>() {
            @Override
            public String apply(ResponseHomeDetail detail) throws Exception {
                // 成功后 则 缓存更新 房间列表
                List<SHRoom> shRooms = EntityConverter.getConverter(SHRoomConverter.class).convertList(detail.rooms);
                RoomCacheManager.getInstance().getRoomCacheHelper().replace(shRooms);
                return room.getId();
            }
        }).subscribe(new DefaultApiObserver<String>() {
            @Override
            public void onSuccess(String s) {
                observer.onSuccess(room.getId());
            }

            @Override
            public void onFail(cn.aldevia.api.model.common.Error error, Throwable e) {
                observer.onFail(error, e);
            }
        });
    }

}
