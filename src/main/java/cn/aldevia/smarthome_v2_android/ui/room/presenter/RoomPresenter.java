/*
 * Presents a home's rooms to a RoomContract view by calling HomeApiRepository and keeping the
 * shared room cache from RoomCacheManager in step with the server. Loads rebuild the cached room
 * list and its sort order from the home detail. Deletes and device moves patch one cache entry,
 * while create and edit re-read the whole home detail into the cache. Backgrounds are served from
 * the cache when it has entries and fetched otherwise. Every asynchronous callback checks
 * isViewValid before touching the view, because a response can arrive after the view is gone.
 */
package cn.aldevia.smarthome_v2_android.ui.room.presenter;

import android.text.TextUtils;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.model.common.Error;
import cn.aldevia.api.model.homeapi.HomeRoomBackground;
import cn.aldevia.api.model.homeapi.response.ResponseHomeDetail;
import cn.aldevia.api.model.homeapi.response.ResponseHomeRoomCreate;
import cn.aldevia.api.model.homeapi.response.ResponseHomeRoomModify;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.cache.room.RoomCacheHelper;
import cn.aldevia.cache.room.RoomCacheManager;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.modules.home.HomeApiRepository;
import cn.aldevia.smarthome_v2_android.api.converter.RoomBackgroundConverter;
import cn.aldevia.smarthome_v2_android.api.converter.SHRoomConverter;
import cn.aldevia.smarthome_v2_android.entity.room.RoomBackground;
import cn.aldevia.smarthome_v2_android.entity.room.SHRoom;
import cn.aldevia.smarthome_v2_android.ui.room.RoomContract;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class RoomPresenter extends BasePresenter<RoomContract.View> implements RoomContract.Presenter {

    /**
     * Taken once at construction. The background methods, transferDeviceToDefaultRoom and
     * removeRoom use this helper, while getRooms and createOrModifyRoomWithDevices look the helper
     * up from RoomCacheManager on each call.
     */
    private RoomCacheHelper mRoomCacheHelper = RoomCacheManager.getInstance().getRoomCacheHelper();

    public RoomPresenter(RoomContract.ViewImpl view) {
        super(view);
    }

    /**
     * Fetches the home detail for hid and converts its rooms to SHRoom on the stream. On success
     * it stores the server's room order and the rooms in the cache, then hands the list to the
     * view as a Result.
     */
    @Override
    public void getRooms(String hid) {

        HomeApiRepository
                .getInstance()
                .getHomeDetail(hid)
                .map(new Function<ResponseHomeDetail, List<SHRoom>>() {
                    @Override
                    public List<SHRoom> apply(ResponseHomeDetail responseHomeDetail) throws Exception {
                        return EntityConverter.getConverter(SHRoomConverter.class).convertList(responseHomeDetail.rooms);
                    }
                })
                .subscribe(new DefaultApiObserver<List<SHRoom>>() {
                    @Override
                    public void onSuccess(List<SHRoom> list) {
                        // The ids keep the server's order, so rooms A, B, C give the sort order
                        // [A, B, C].
                        ArrayList<String> sortList = new ArrayList<>(list.size());

                        for (SHRoom room : list) {
                            sortList.add(room.getId());
                        }
                        // The sort order is set before replace, and both run even when the view is
                        // gone, so the cache reflects the latest load whatever the UI state.
                        RoomCacheManager.getInstance().getRoomCacheHelper().setSortOrderByList(sortList);
                        RoomCacheManager.getInstance().getRoomCacheHelper().replace(list);

                        if (isViewValid()) {
                            getView().getRoomsResult(new Result<>(list));
                        }
                    }

                    @Override
                    public void onFail(Error apiError, Throwable error) {
                        // A failed load does not clear the cache. It only flags the refresh as
                        // failed, and the view receives a Result carrying the API error.
                        RoomCacheManager.getInstance().getRoomCacheHelper().markRefreshDataFailed();
                        if (isViewValid()) {
                            getView().getRoomsResult(new Result<List<SHRoom>>(apiError));
                        }
                    }
                });
    }

    /**
     * An empty or null room id selects the create path and any other id the edit path. The single
     * value emitted is the room id after the cache refresh, and API failures reach the view as
     * code and message.
     */
    @Override
    public void addEditRoom(String hid, final SHRoom room) {
        Observable<String> observable = createOrModifyRoomWithDevices(!TextUtils.isEmpty(room.getId()), hid, room);
        observable.subscribe(new DefaultApiObserver<String>() {
            @Override
            public void onSuccess(String s) {
                if (isViewValid()) {
                    getView().addEditRoom(s);
                }
            }

            @Override
            public void onFail(Error apiError, Throwable error) {
                if (isViewValid()) {
                    getView().onFailed(apiError.code, apiError.msg);

                }
            }
        });
    }

    @Override
    public void setRoomBg(SHRoom room) {
        // Answers straight from the cached backgrounds when there are any. An empty list triggers
        // getRoomBg, whose result reaches the view asynchronously.
        List<RoomBackground> list = mRoomCacheHelper.getRoomBackgroundList();
        if (list.isEmpty()) {
            getRoomBg();
        } else {
            getView().getRoomBg(list);
        }
    }

    @Override
    public void getRoomBg() {
        HomeApiRepository
                .getInstance()
                .getRoomBackgrounds()
                .subscribe(new DefaultApiObserver<List<HomeRoomBackground>>() {
                    @Override
                    public void onSuccess(List<HomeRoomBackground> homeRoomBackgroundList) {
                        // Conversion and caching happen only while the view is valid, so a
                        // response arriving after the view is gone leaves the cached background
                        // list unchanged.
                        if (isViewValid()) {
                            List<RoomBackground> roomBackgrounds = EntityConverter.getConverter(RoomBackgroundConverter.class).convertList(homeRoomBackgroundList);
                            mRoomCacheHelper.setRoomBackgroundList(roomBackgrounds);
                            getView().getRoomBg(roomBackgrounds);
                        }
                    }

                    @Override
                    public void onFail(Error apiError, Throwable error) {
                        if (isViewValid()) {
                            getView().onFailed(apiError.code, apiError.msg);
                        }
                    }
                });
    }

    /**
     * Moves the given devices into the first cached room flagged as default. The ids are sent as
     * integers in one request, and the default room's device collection is extended and written
     * back to the cache only after the server accepts it.
     */
    @Override
    public void transferDeviceToDefaultRoom(String hid, Set<String> deviceIds) {
        List<SHRoom> rooms = mRoomCacheHelper.getCloneListData();
        SHRoom defaultRoom = null;
        if (rooms != null) {
            for (SHRoom room : rooms) {
                if (room.isDefault()) {
                    defaultRoom = room;
                    break;
                }
            }
        }
        // With no cached rooms, or none flagged default, the view gets a fixed failure code and
        // message and no request is made.
        if (defaultRoom == null) {
            getView().onFailed(123, "没有默认房间");
            return;
        }
        final SHRoom finalDefaultRoom = defaultRoom;
        // Each id must parse as an int. A non-numeric id makes Integer.valueOf throw
        // NumberFormatException here, before any request is sent.
        List<Integer> integerList = new ArrayList<>();
        for (String deviceId : deviceIds) {
            integerList.add(Integer.valueOf(deviceId));
        }

        HomeApiRepository
                .getInstance()
                .postHomeRoomModifyDevices(hid, defaultRoom.getId(), 1, integerList)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Extending the room's own id collection and calling update keeps the
                        // cache in step without reloading the home; this runs even if the view is
                        // gone.
                        Collection<String> moveSet = finalDefaultRoom.getDeviceIds();
                        moveSet.addAll(deviceIds);
                        mRoomCacheHelper.update(finalDefaultRoom);
                        if (isViewValid()) {
                            getView().transferDeviceToDefaultRoom();
                        }
                    }

                    @Override
                    public void onFail(Error apiError, Throwable error) {
                        if (isViewValid()) {
                            getView().onFailed(apiError.code, apiError.msg);
                        }
                    }
                });
    }

    @Override
    public void removeRoom(String hid, final String roomId) {
        HomeApiRepository
                .getInstance()
                .deleteHomeRoomDelete(hid, roomId)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The cache entry is dropped only while the view is valid, so a delete
                        // that completes after the view is gone leaves the room cached.
                        if (isViewValid()) {
                            mRoomCacheHelper.removeByKey(roomId);
                            getView().removeRoom(roomId);
                        }
                    }

                    @Override
                    public void onFail(Error apiError, Throwable error) {
                        if (isViewValid()) {
                            getView().onFailed(apiError.code, apiError.msg);
                        }
                    }
                });
    }

    /**
     * Reports a change when the names differ or the device ids differ; nameChange and deviceChange
     * are true when the values match, so the result negates them. Two null or empty names count as
     * equal, and device ids compare by size plus containment, ignoring order: old {1,2} against
     * new {2,1} gives false, and {1,2} against {1,3} gives true.
     */
    @Override
    public boolean isRoomChanged(SHRoom old, SHRoom newRoom) {
        boolean nameChange = (TextUtils.isEmpty(old.getName()) && TextUtils.isEmpty(newRoom.getName()))
                || Objects.equals(old.getName(), newRoom.getName());
        boolean deviceChange = (old.getDeviceIds().size() == newRoom.getDeviceIds().size()
                && old.getDeviceIds().containsAll(newRoom.getDeviceIds()));
        return !nameChange || !deviceChange;
    }

    /**
     * Builds a chain, without subscribing to it, that saves the room, assigns its devices,
     * re-reads the home detail into the cache and emits the room id. Server ids are written into
     * room through setId, so the caller's SHRoom is mutated.
     */
    public Observable<String> createOrModifyRoomWithDevices(boolean isEdit, final String hid, final SHRoom room) {
        Observable<String> observable;

        if (isEdit) {
            // For the default room the chain starts from the room as it is, so it keeps its id.
            // Other rooms go through putHomeRoomModify first.
            Observable<SHRoom> shRoomObservable = Observable.just(room);
            //判断是否默认房间,默认房间不修改名字
            if (!room.isDefault()) {
                //编辑
                shRoomObservable = HomeApiRepository
                        .getInstance()
                        .putHomeRoomModify(hid, room.getId(), room.getName(), room.getBackgroundUrl())
                        .flatMap(new Function<ResponseHomeRoomModify, ObservableSource<SHRoom>>() {
                            @Override
                            public ObservableSource<SHRoom> apply(ResponseHomeRoomModify rshr) throws Exception {
                                // The modify response's id replaces the room's id before the
                                // device step, which then sends the devices under that id.
                                room.setId(rshr.id);
                                return Observable.just(room);
                            }
                        });
            }
            observable = shRoomObservable
                    .flatMap(new Function<SHRoom, ObservableSource<String>>() {
                        @Override
                        public ObservableSource<String> apply(SHRoom shr) throws Exception {

                            // With no device ids, the device request is skipped and the room id is
                            // emitted directly. Otherwise the ids are parsed to integers and sent
                            // with the value 3.
                            if (shr.getDeviceIds().isEmpty()) {
                                return Observable.just(shr.getId());
                            } else {
                                List<Integer> devices = new ArrayList<>();
                                for (String id : shr.getDeviceIds()) {
                                    devices.add(Integer.valueOf(id));
                                }
                                return HomeApiRepository
                                        .getInstance()
                                        .postHomeRoomModifyDevices(hid, shr.getId(), 3, devices);
                            }
                        }
                    });
        } else {
            //添加
            observable = HomeApiRepository
                    .getInstance()
                    .postHomeRoomCreate(hid, room.getName(), room.getBackgroundUrl())
                    .flatMap(new Function<ResponseHomeRoomCreate, ObservableSource<String>>() {
                        @Override
                        public ObservableSource<String> apply(ResponseHomeRoomCreate rshr) throws Exception {
                            // The new id is stored on room first so the final map can return it.
                            // Any devices are then posted under that id with the value 1.
                            room.setId(rshr.id);

                            if (room.getDeviceIds().isEmpty()) {
                                return Observable.just(rshr.id);
                            } else {
                                List<Integer> devices = new ArrayList<>();
                                for (String id : room.getDeviceIds()) {
                                    devices.add(Integer.valueOf(id));
                                }
                                return HomeApiRepository
                                        .getInstance()
                                        .postHomeRoomModifyDevices(hid, rshr.id, 1, devices);
                            }
                        }
                    });
        }

        // Whatever string the save step emits is ignored. The home detail is fetched again and the
        // whole cached room list replaced, so a new or renamed room appears in the cache before
        // the caller sees success.
        observable = observable
                .flatMap(new Function<String, ObservableSource<ResponseHomeDetail>>() {
                    @Override
                    public ObservableSource<ResponseHomeDetail> apply(String s) throws Exception {
                        return HomeApiRepository
                                .getInstance()
                                .getHomeDetail(hid);
                    }
                })
                .map(new Function<ResponseHomeDetail, String>() {
                    @Override
                    public String apply(ResponseHomeDetail responseHomeDetail) throws Exception {
                        List<SHRoom> rooms = EntityConverter.getConverter(SHRoomConverter.class).convertList(responseHomeDetail.rooms);
                        RoomCacheManager.getInstance().getRoomCacheHelper().replace(rooms);
                        // Returns the id held on room, which the create or modify response set
                        // earlier; an unchanged default room keeps the id it came in with.
                        return room.getId();
                    }
                });
        return observable;
    }
}
