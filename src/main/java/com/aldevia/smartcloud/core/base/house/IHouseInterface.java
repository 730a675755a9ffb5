/*
 * Declares the blocking house and room operations. Each method returns its result directly and
 * reports failure by throwing the checked CloudException. The calls list houses by page, create,
 * rename and delete a house, and read its detail. They also share a house, hand over its
 * management, and manage members, joining and leaving. The rest store and read address and weather
 * settings, resolve district codes, and create, edit, order and list rooms. Most calls identify
 * their house by a boxed Long id, so the type itself admits null.
 */
package com.aldevia.smartcloud.core.base.house;

import com.aldevia.smartcloud.cloud.CloudException;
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

import java.util.List;

public interface IHouseInterface {

    /**
     * 获取房屋列表
     * @param pageIndex
     * @param pageSize
     * @return
     */
    List<HouseInfo> getHousesInfoList(int pageIndex, int pageSize) throws CloudException;

    /**
     * Only a name goes in, so the id that later calls need has to come from the returned
     * CreateHouse or from a later listing.
     */
    CreateHouse createHouse(String houseName) throws CloudException;

    ModifyHouseName modifyHouseName(Long houseId, String houseName) throws CloudException;

    DelUserHouses deleteUserHouse(Long houseId) throws CloudException;

    HouseDetail getHouseDetail(Long houseId, boolean isWithMember) throws CloudException;

    ShareHouse shareHouse(Long houseId) throws CloudException;

    /**
     * The two transfer calls have the same shape and differ only in the name of the String
     * argument. Both return nothing, so success shows only as the absence of a CloudException.
     */
    void housesManagerTransfer(Long houseId, String authInfo) throws CloudException;

    void housesManagerTransferCommon(Long houseId, String authToken) throws CloudException;

    List<HousesManagerRecords> getHousesManagerTransferRecords(Long houseId) throws CloudException;

    void delHouseMember(Long houseId) throws CloudException;

    ModifyHouseMemberInfo modifyHouseMemberInfo(Long houseId, String memberName) throws CloudException;

    /**
     * The suppression keeps inspections quiet when callers ignore the returned JoinHouse, and the
     * same holds for AbortHouse below.
     */
    @SuppressWarnings({"unused", "UnusedReturnValue"})
    JoinHouse joinHouse(String token) throws CloudException;

    @SuppressWarnings({"unused", "UnusedReturnValue"})
    AbortHouse userAbortHouse(Long houseId, Long houseMemberID) throws CloudException;

    /**
     * No house id parameter accompanies the config, unlike the getter below, which reads by
     * houseId.
     */
    void saveHouseAddressAndWeatherConfig(HouseAddressAndWeather houseAddressAndWeather) throws CloudException;

    HouseAddressAndWeatherInfo getHouseAddressAndWeatherInfo(Long houseId) throws CloudException;

    /**
     * Longitude comes first, then latitude. Passing them in the common lat/lng order still
     * compiles, because both are doubles, but it names a different point.
     */
    DistrictCode getDistrictCodeByLngAndLat(double lng, double lat) throws CloudException;

    List<Provinces> getAllCityDistrictCodes() throws CloudException;

    /**
     * A single houseId still yields a List of Houses, so callers read the entries rather than
     * expect one object.
     */
    List<Houses> getHousesAndRooms(Long houseId) throws CloudException;

    CreateRoom createRoom(Long houseId, String region, List<Device> devices) throws CloudException;

    /**
     * Takes the same arguments as createRoom plus regionId. deleteRoom names a room by the same
     * houseId and regionId pair.
     */
    EditRoom editRoom(Long houseId, Long regionId, String region, List<Device> devices) throws CloudException;

    void deleteRoom(Long houseId, Long regionId) throws CloudException;

    void saveRoomListSeq(Long houseId, List<RoomListSeq> roomListSeqs) throws CloudException;

    List<Room> getHousesRoomList(Long houseId) throws CloudException;
}
