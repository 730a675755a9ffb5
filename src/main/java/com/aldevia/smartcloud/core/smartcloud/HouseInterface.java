/*
 * Adapts the house cloud API to the core house interface. Every method calls the IHouseAPI taken
 * from CloudAPIManager at construction, and every returned value is converted from API beans to
 * core beans through CloudDataTransform. Requests that carry core beans, such as room device
 * lists, room order and address settings, are converted the other way before the call. Two methods
 * add logic of their own: getHousesRoomList reorders rooms locally, and saveRoomListSeq drops
 * rooms without an id. A CloudException from the API passes through unchanged, and the only state
 * held is the API reference.
 */
package com.aldevia.smartcloud.core.smartcloud;

import cn.aldevia.lib.android.foundation.utils.XObjectUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.aldevia.smartcloud.cloud.CloudAPIManager;
import com.aldevia.smartcloud.cloud.CloudException;
import com.aldevia.smartcloud.cloud.house.IHouseAPI;
import com.aldevia.smartcloud.core.base.CloudDataTransform;
import com.aldevia.smartcloud.core.base.house.IHouseInterface;
import com.aldevia.smartcloud.core.common.bean.AbortHouse;
import com.aldevia.smartcloud.core.common.bean.CreateHouse;
import com.aldevia.smartcloud.core.common.bean.CreateRoom;
import com.aldevia.smartcloud.core.common.bean.DelUserHouses;
import com.aldevia.smartcloud.core.common.bean.Device;
import com.aldevia.smartcloud.core.common.bean.DistrictCode;
import com.aldevia.smartcloud.core.common.bean.EditRoom;
import com.aldevia.smartcloud.core.common.bean.HouseAddressAndWeather;
import com.aldevia.smartcloud.core.common.bean.HouseAddressAndWeatherInfo;
import com.aldevia.smartcloud.core.common.bean.HouseDetail;
import com.aldevia.smartcloud.core.common.bean.HouseInfo;
import com.aldevia.smartcloud.core.common.bean.Houses;
import com.aldevia.smartcloud.core.common.bean.HousesManagerRecords;
import com.aldevia.smartcloud.core.common.bean.JoinHouse;
import com.aldevia.smartcloud.core.common.bean.ModifyHouseMemberInfo;
import com.aldevia.smartcloud.core.common.bean.ModifyHouseName;
import com.aldevia.smartcloud.core.common.bean.Provinces;
import com.aldevia.smartcloud.core.common.bean.Room;
import com.aldevia.smartcloud.core.common.bean.RoomListSeq;
import com.aldevia.smartcloud.core.common.bean.ShareHouse;

import java.util.ArrayList;
import java.util.List;

public class HouseInterface implements IHouseInterface {


    /**
     * Final and set once, so all calls share one house API.
     */
    private final IHouseAPI houseAPI;

    public HouseInterface(CloudAPIManager cloudAPIManager) {
        this.houseAPI = cloudAPIManager.houseAPI();
    }

    @Override
    public List<Houses> getHousesAndRooms(Long houseId) throws CloudException {// 获取用户下的房间列表
        // Each API entry becomes one Houses bean in the same order; unlike getHousesRoomList, no
        // sorting or filtering is applied.
        return Stream.of(houseAPI.getHousesAndRooms(houseId))
                .map(CloudDataTransform::getHouses)
                .toList();
    }

    @Override
    public List<HouseInfo> getHousesInfoList(int page, int pageSize) throws CloudException {
        return Stream.of(houseAPI.getHousesInfoList(page, pageSize)).map(CloudDataTransform::getHouseInfo).toList();
    }

    @Override
    public CreateHouse createHouse(String houseName) throws CloudException {
        return CloudDataTransform.getCreateHouse(houseAPI.createHouse(houseName));
    }

    @Override
    public HouseDetail getHouseDetail(Long houseId, boolean all) throws CloudException {
        return CloudDataTransform.getHouseDetail(houseAPI.getHouseDetail(houseId, all));
    }

    @Override
    public List<Room> getHousesRoomList(Long houseId) throws CloudException {
        // Rooms without an id come first, rooms with an id follow in ascending seq, and two
        // id-less rooms compare equal. Example: A (id null), B (id 5, seq 2) and C (id 7, seq 1)
        // sort to A, C, B, because A against either gives -1 and C's seq 1 is below B's seq 2.
        return Stream.of(houseAPI.getHousesRoomList(houseId)).map(CloudDataTransform::getRoom).sorted((o1, o2) -> {
            Long roomId = o1.getRoomId();
            Long roomId1 = o2.getRoomId();
            if (roomId != null && roomId1 != null) {
                // seq decides the order only when both rooms have an id; the id values themselves
                // are never compared.
                return Integer.compare(o1.getSeq(), o2.getSeq());
            } else if (roomId == null && roomId1 == null) {
                return 0;
            } else {
                // When only one room has an id, the room without one sorts first, whichever side
                // of the comparison it is on.
                return roomId == null ? -1 : 1;
            }
        }).toList();
    }

    @Override
    public ShareHouse shareHouse(Long houseId) throws CloudException {
        return CloudDataTransform.getShareHouse(houseAPI.shareHouse(houseId));
    }

    @Override
    public JoinHouse joinHouse(String joinCode) throws CloudException {
        return CloudDataTransform.getJoinHouse(houseAPI.joinHouse(joinCode));
    }

    @Override
    public HouseAddressAndWeatherInfo getHouseAddressAndWeatherInfo(Long houseId) throws CloudException {
        return CloudDataTransform.getHouseAddressAndWeatherInfo(houseAPI.getHouseAddressAndWeatherInfo(houseId));
    }

    @Override
    public ModifyHouseName modifyHouseName(Long houseId, String name) throws CloudException {
        return CloudDataTransform.getModifyHouseName(houseAPI.modifyHouseName(houseId, name));
    }

    @Override
    public CreateRoom createRoom(Long houseId, String name, List<Device> deviceIds) throws CloudException {
        // Each core Device is turned into a room device request with getEditRoomDeviceReq, the
        // converter editRoom also uses, so both calls send devices in the same format and in list
        // order.
        return CloudDataTransform.getCreateRoom(
                houseAPI.createRoom(houseId, name,
                        Stream.of(deviceIds)
                                .map(CloudDataTransform::getEditRoomDeviceReq)
                                .toList()));
    }

    @Override
    public EditRoom editRoom(Long houseId, Long roomId, String name, List<Device> deviceIds) throws CloudException {
        // Same device conversion as createRoom, plus the roomId that picks the room being changed.
        return CloudDataTransform.getEditRoom(
                houseAPI.editRoom(houseId, roomId, name,
                        Stream.of(deviceIds)
                                .map(CloudDataTransform::getEditRoomDeviceReq)
                                .toList())
        );
    }

    @Override
    public void deleteRoom(Long houseId, Long roomId) throws CloudException {
        houseAPI.deleteRoom(houseId, roomId);
    }

    @Override
    public AbortHouse userAbortHouse(Long houseId, Long userId) throws CloudException {
        return CloudDataTransform.getAbortHouse(houseAPI.userAbortHouse(houseId, userId));
    }

    @Override
    public DelUserHouses deleteUserHouse(Long houseId) throws CloudException {
        return CloudDataTransform.getDelUserHouses(houseAPI.deleteUserHouse(houseId));
    }

    @Override
    public void delHouseMember(Long userId) throws CloudException {
        houseAPI.delHouseMember(userId);
    }

    @Override
    public ModifyHouseMemberInfo modifyHouseMemberInfo(Long userId, String name) throws CloudException {
        return CloudDataTransform.getModifyHouseMemberInfo(houseAPI.modifyHouseMemberInfo(userId, name));
    }

    @Override
    public void saveRoomListSeq(Long houseId, List<RoomListSeq> roomListSeqs) throws CloudException {
        // Entries whose room id XObjectUtils.isEmpty reports as empty are dropped before
        // conversion, so only rooms with an id are sent. For example, [(id null, seq 0), (id 12,
        // seq 1)] sends only room 12. These are the id-less rooms that getHousesRoomList sorts to
        // the front.
        houseAPI.saveRoomListSeq(houseId,
                Stream.of(roomListSeqs)
                        .filter(it -> !XObjectUtils.isEmpty(it.getRoomId()))
                        .map(CloudDataTransform::getRoomListSeqReq)
                        .toList());
    }

    /**
     * The two transfer methods differ only in which API method they call; this layer adds nothing
     * to either.
     */
    @Override
    public void housesManagerTransfer(Long houseId, String userId) throws CloudException {
        houseAPI.housesManagerTransfer(houseId, userId);
    }

    @Override
    public void housesManagerTransferCommon(Long houseId, String userId) throws CloudException {
        houseAPI.housesManagerTransferCommon(houseId, userId);
    }

    @Override
    public List<HousesManagerRecords> getHousesManagerTransferRecords(Long houseId) throws CloudException {
        // null or empty result yields an empty list
        return Optional.ofNullable(houseAPI.getHousesManagerTransferRecords(houseId))
                .map(housesManagerTransferRecords -> Stream.of(housesManagerTransferRecords).map(CloudDataTransform::getHousesManagerRecords).toList())
                .orElse(new ArrayList<>());
    }

    /**
     * The Optional wraps only the provinces list read from the response through getProvinces(),
     * not the response itself; each province is converted in order.
     */
    @Override
    public List<Provinces> getAllCityDistrictCodes() throws CloudException {
        // null or empty result yields an empty list
        return Optional.ofNullable(houseAPI.getAllCityDistrictCodes().getProvinces())
                .map(provinces -> Stream.of(provinces).map(CloudDataTransform::getProvinces).toList())
                .orElse(new ArrayList<>());
    }

    @Override
    public DistrictCode getDistrictCodeByLngAndLat(double lng, double lat) throws CloudException {
        return CloudDataTransform.getDistrictCode(houseAPI.getDistrictCodeByLngAndLat(lng, lat));
    }

    @Override
    public void saveHouseAddressAndWeatherConfig(HouseAddressAndWeather addressAndWeather) throws CloudException {
        // The core HouseAddressAndWeather is converted to the API bean before sending, and nothing
        // comes back to convert.
        houseAPI.saveHouseAddressAndWeatherConfig(CloudDataTransform.getHouseAddressAndWeather(addressAndWeather));
    }

}
