/*
 * Caches rooms keyed by id on top of the generic CacheHelper and keeps each device id in at most
 * one room. Every put or update first strips the incoming room's device ids from all other rooms,
 * and only then are observers notified, once. Removing a non-default room hands its device ids to
 * the default room. Lookups map device ids to rooms, and rooms to device objects, using the device
 * cache given at construction. It also holds a room background list that clearAll empties along
 * with the keyed data.
 */
package cn.aldevia.cache.room;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.utils.CloneUtil;
import cn.aldevia.cache.CacheCloneable;
import cn.aldevia.cache.CacheHelper;
import cn.aldevia.cache.device.DeviceCacheHelper;
import cn.aldevia.cache.sys.XMutableLiveData;
import cn.aldevia.smarthome_v2_android.entity.room.RoomBackground;
import cn.aldevia.smarthome_v2_android.entity.room.SHRoom;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class RoomCacheHelper extends CacheHelper<String, SHRoom> {

    /**
     * Registered as a source of the cache's map result. Each DeviceRemoved value it carries makes
     * DeviceRemovedObserver drop that device's id from every room.
     */
    private XMutableLiveData<DeviceRemoved> mDeviceRemovedTrigger;
    /**
     * 房间背景 列表
     */
    private List<RoomBackground> mRoomBackgroundList;
    /**
     * Supplies the device list that getRoomDevices filters by a room's device ids.
     */
    private DeviceCacheHelper mDeviceCacheHelper;

    public RoomCacheHelper(DeviceCacheHelper deviceCacheHelper) {
        mDeviceRemovedTrigger = new XMutableLiveData<>();
        mDeviceCacheHelper = deviceCacheHelper;
        mRoomBackgroundList = new ArrayList<>();
        initMapDeviceRemoveObserver();
        // Puts the default room ahead of the others. Two non-default rooms compare as 0, which
        // leaves their relative order to the sort.
        setDefaultValueComparator(new Comparator<SHRoom>() {
            @Override
            public int compare(SHRoom room, SHRoom otherRoom) {
                if (room.isDefault()) {
                    return -1;
                }
                if (otherRoom.isDefault()) {
                    return 1;
                }
                return 0;
            }
        });
    }

    /**
     * The source registration is handed to the UI thread through the application's runOnUiThread
     * instead of running inline in the constructor.
     */
    private void initMapDeviceRemoveObserver() {
        BaseApplication.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mMapResult.addSource(mDeviceRemovedTrigger, new DeviceRemovedObserver());
            }
        });
    }

    @Override
    public String getKeyFromValue(SHRoom value) {
        return value.getId();
    }

    @Override
    protected CacheCloneable<SHRoom> createCacheCloneable() {
        return new CacheCloneable<SHRoom>() {
            @Override
            public SHRoom clone(SHRoom value) {
                // Clones go through a Parcelable deep copy of the room.
                return CloneUtil.deepCopyParcelable(value);
            }
        };
    }

    @Override
    public void clearAll() {
        super.clearAll();
        // The background list is not part of the keyed data, so it has to be emptied here
        // alongside the base cache.
        mRoomBackgroundList.clear();
    }

    @Override
    public boolean removeByKey(String key) {
        // Before the room goes, a non-default room's device ids are appended to the default room's
        // source object. For example, removing room R holding [d1, d2] leaves the default room
        // with its old ids plus d1 and d2. Removing the default room itself, or a missing key,
        // moves nothing.
        SHRoom rawRoom = getSourceDataByKey(key);
        if (rawRoom != null && !rawRoom.isDefault()) {
            SHRoom defaultRoom = getDefaultRoom();
            if (defaultRoom != null) {
                defaultRoom.getDeviceIds().addAll(rawRoom.getDeviceIds());
            }
        }
        return super.removeByKey(key);
    }

    @Override
    protected void internalPutData(String key, SHRoom value, boolean isNotifyObserver, String source) {
        // The base put runs without notifying, so observers are told only after device ids have
        // been made unique across rooms.
        super.internalPutData(key, value, false, source);
        updateRoomDeviceIds(value);
        if (isNotifyObserver) {
            notifyMapResult();
        }
    }

    @Override
    protected boolean internalUpdateData(String key, SHRoom newData, boolean isNotifyObserver, String source) {
        // As in internalPutData, notification waits until the new data's device ids are removed
        // from other rooms. The returned flag is the base class's change result.
        boolean isChanged = super.internalUpdateData(key, newData, false, source);
        updateRoomDeviceIds(newData);
        if (isNotifyObserver) {
            notifyMapResult();
        }
        return isChanged;
    }

    public void removeRoomDeviceId(String deviceId) {
        // Edits every room's source object in place, then hands the whole list to update. With no
        // list, nothing is updated.
        List<SHRoom> roomList = getSourceListData();
        if (roomList == null) {
            return;
        }
        for (SHRoom room : roomList) {
            if (room != null) {
                room.getDeviceIds().remove(deviceId);
            }
        }
        update(roomList);
    }

    public List<SHRoom> getRoomsByDeviceIds(Collection<String> deviceIds, boolean isCloneValue) {
        List<SHRoom> rooms = getSourceListData();
        if (rooms != null) {
            List<SHRoom> groupedRooms = new ArrayList<>(rooms.size());
            List<SHRoom> ungroupedRooms = new ArrayList<>(rooms);
            // For each device id, takes the first not-yet-grouped room that lists it and drops
            // that room from the candidates. Each room therefore appears at most once, and the
            // result follows the order of deviceIds. For example, ids [d1, d2] where only room A
            // holds both yields [A].
            for (String deviceId : deviceIds) {
                Iterator<SHRoom> iterator = ungroupedRooms.iterator();
                while (iterator.hasNext()) {
                    SHRoom room = iterator.next();
                    // Rooms with a null device id list are skipped.
                    if (room.getDeviceIds() != null && room.getDeviceIds().contains(deviceId)) {
                        groupedRooms.add(isCloneValue ? internalGetCloneValue(room) : room);
                        iterator.remove();
                        break;
                    }
                }
            }
            return groupedRooms;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Returns the first room in source list order whose ids include deviceId, or null when none
     * does or the cache holds no list.
     */
    public SHRoom getRoomByDeviceId(String deviceId, boolean isCloneValue) {
        List<SHRoom> rooms = getSourceListData();
        if (rooms != null) {
            for (SHRoom room : rooms) {
                if (room != null && room.getDeviceIds() != null && room.getDeviceIds().contains(deviceId)) {
                    return isCloneValue ? internalGetCloneValue(room) : room;
                }
            }
        }
        return null;
    }

    public SHRoom getCloneRoomByDeviceId(String deviceId) {
        return getRoomByDeviceId(deviceId, true);
    }

    public void updateDeviceId2NewRoom(String deviceId, String roomId) {
        // The target's source object gets the id added in place before update is called. An
        // unknown roomId changes nothing.
        SHRoom room = getSourceDataByKey(roomId);
        if (room != null) {
            room.getDeviceIds().add(deviceId);
            update(room);
        }
    }

    public List<SHBaseDevice> getRoomDevices(String roomId) {
        List<SHBaseDevice> roomDeviceList = new ArrayList<>();
        // Only the clone's id list is read. The devices returned are the objects from the device
        // cache, kept in that cache's list order.
        SHRoom room = getCloneDataByKey(roomId);
        if (room != null && room.getDeviceIds() != null) {
            List<SHBaseDevice> deviceList = mDeviceCacheHelper.getUserDeviceList();
            for (SHBaseDevice device : deviceList) {
                if (room.getDeviceIds().contains(device.getDeviceId())) {
                    roomDeviceList.add(device);
                }
            }
        }
        return roomDeviceList;
    }

    public List<RoomBackground> getRoomBackgroundList() {
        // Returns the held list itself, so changes made by callers alter the cached backgrounds.
        return mRoomBackgroundList;
    }

    public void setRoomBackgroundList(List<RoomBackground> roomBackgroundList) {
        // Replaces the reference, so clearAll later clears whichever list was set here.
        mRoomBackgroundList = roomBackgroundList;
    }

    /**
     * Scans source rooms in list order and returns the first one flagged default, uncloned, so
     * edits to it write straight into the cache.
     */
    public SHRoom getDefaultRoom() {
        List<SHRoom> roomList = getSourceListData();
        if (roomList != null) {
            for (SHRoom room : roomList) {
                if (room.isDefault()) {
                    return room;
                }
            }
        }
        return null;
    }

    /**
     * Keeps a device id in at most one room. Every other room loses any id that newRoom lists,
     * while the room sharing newRoom's id is skipped. For example, putting room B with [d3] while
     * room A holds [d1, d3] leaves A with [d1].
     */
    private void updateRoomDeviceIds(SHRoom newRoom) {
        List<SHRoom> roomList = getSourceListData();
        if (roomList != null) {
            for (SHRoom room : roomList) {
                if (TextUtils.equals(room.getId(), newRoom.getId())) {
                    continue;
                }
                room.getDeviceIds().removeAll(newRoom.getDeviceIds());
            }
        }
    }

    /**
     * Handles each DeviceRemoved value by removing that device's id from all rooms through
     * removeRoomDeviceId.
     */
    private class DeviceRemovedObserver implements Observer<DeviceRemoved> {

        @Override
        public void onChanged(DeviceRemoved deviceRemoved) {
            removeRoomDeviceId(deviceRemoved.device.getDeviceId());
        }
    }

    private class DeviceRemoved {
        private SHBaseDevice device;

        DeviceRemoved(SHBaseDevice device) {
            this.device = device;
        }
    }
}
