/*
 * Declares the house and room calls a cloud client offers on top of ICloudAPI. These cover region
 * and district lookup, address and weather settings, creating, listing, renaming and deleting
 * houses, room create, edit, delete and ordering, member edits, ownership transfer and its
 * records, and joining, sharing or leaving a house. Ids are boxed Long values throughout, and
 * every method declares CloudException for failure.
 */
package com.aldevia.smartcloud.cloud.house;

import com.aldevia.smartcloud.cloud.CloudException;
import com.aldevia.smartcloud.cloud.ICloudAPI;
import com.aldevia.smartcloud.cloud.request.EditRoomDeviceReq;
import com.aldevia.smartcloud.cloud.request.HouseAddressAndWeatherReq;
import com.aldevia.smartcloud.cloud.request.RoomListSeqReqBean;
import com.aldevia.smartcloud.cloud.response.CreateHouseRsp;
import com.aldevia.smartcloud.cloud.response.CreateRoomRsp;
import com.aldevia.smartcloud.cloud.response.DelHouseMemberRsp;
import com.aldevia.smartcloud.cloud.response.DelUserHousesRsp;
import com.aldevia.smartcloud.cloud.response.DistrictCodeBean;
import com.aldevia.smartcloud.cloud.response.EditRoomRsp;
import com.aldevia.smartcloud.cloud.response.HouseAddressAndWeatherInfoRsp;
import com.aldevia.smartcloud.cloud.response.HouseDetailRsp;
import com.aldevia.smartcloud.cloud.response.HouseInfoBean;
import com.aldevia.smartcloud.cloud.response.HousesBean;
import com.aldevia.smartcloud.cloud.response.HousesManagerRecordsBean;
import com.aldevia.smartcloud.cloud.response.JoinHouseRsp;
import com.aldevia.smartcloud.cloud.response.ModifyHouseMemberInfoRsp;
import com.aldevia.smartcloud.cloud.response.ModifyHouseNameRsp;
import com.aldevia.smartcloud.cloud.response.ProvincesRsp;
import com.aldevia.smartcloud.cloud.response.RoomBean;
import com.aldevia.smartcloud.cloud.response.ShareHouseRsp;

import java.util.List;

public interface IHouseAPI extends ICloudAPI {
    /**
     * 获取所有地区信息
     * @return
     * @throws CloudException
     */
    ProvincesRsp getAllCityDistrictCodes() throws CloudException;

    /**
     * Longitude comes first, then latitude, both as doubles; swapping them still compiles without
     * any warning.
     */
    DistrictCodeBean getDistrictCodeByLngAndLat(double lng, double lat) throws CloudException;
    HouseAddressAndWeatherInfoRsp getHouseAddressAndWeatherInfo(Long hid) throws CloudException;
    /**
     * Pairs with getHouseAddressAndWeatherInfo: that method reads by house id, while this one
     * writes a whole request object and returns nothing.
     */
    void saveHouseAddressAndWeatherConfig(HouseAddressAndWeatherReq req) throws CloudException;

    CreateHouseRsp createHouse(String houseName) throws CloudException;

    /**
     * Paged like the device catalog calls, but returns a bare list.
     */
    List<HouseInfoBean> getHousesInfoList(int page, int pageSize) throws CloudException;

    HouseDetailRsp getHouseDetail(Long hid, boolean getDeviceInfo) throws CloudException;

    ModifyHouseNameRsp modifyHouseName(Long hid, String hname) throws CloudException;

    /**
     * Deletes by house id alone and returns a response object, unlike deleteRoom, which returns
     * void.
     */
    DelUserHousesRsp deleteUserHouse(Long hid) throws CloudException;

    /**
     * 房间列表
     * @return
     * @throws CloudException
     */
    List<RoomBean> getHousesRoomList(Long houseId) throws CloudException;

    /**
     * check_devices holds EditRoomDeviceReq entries, each with a device id, a skill id and an int
     * flag. editRoom takes the same list type plus the room id.
     */
    CreateRoomRsp createRoom(Long houseId, String roomName, List<EditRoomDeviceReq> check_devices) throws CloudException;

    EditRoomRsp editRoom(Long houseId, Long roomId, String roomName, List<EditRoomDeviceReq> check_devices) throws CloudException;

    void deleteRoom(Long houseId, Long roomId) throws CloudException;

    /**
     * 家庭 房间 设备
     * @param houseId  非必填，如果为null，则查出默认家庭
     * @return
     * @throws CloudException
     */
    List<HousesBean> getHousesAndRooms(Long houseId) throws CloudException;

    /**
     * Takes the same house id and seqArray that the RoomListSeqReq constructor accepts; that
     * request also carries a seqType that defaults to 2.
     */
    void saveRoomListSeq(Long houseId, List<RoomListSeqReqBean> seqArray) throws CloudException;

    /**
     * Removes a member by member id (hmid), whereas userAbortHouse works from a house id; both
     * return DelHouseMemberRsp.
     */
    DelHouseMemberRsp delHouseMember(Long hmid) throws CloudException;

    /**
     *
     * @param hmid
     * @param nickname
     * @return
     * @throws CloudException
     */
    ModifyHouseMemberInfoRsp modifyHouseMemberInfo(Long hmid, String nickname) throws CloudException;

    /**
     * 家庭转移
     * @param hid
     * @param appid
     * @throws CloudException
     */
    void housesManagerTransfer(Long hid, String appid) throws CloudException;


    /**
     * 家庭转移普通接口
     * @param hid
     * @param appid
     * @throws CloudException
     */
    void housesManagerTransferCommon(Long hid, String appid) throws CloudException;

    /**
     * 家庭转移操作记录
     * @param hid
     * @return
     * @throws CloudException
     */
    List<HousesManagerRecordsBean> getHousesManagerTransferRecords(Long hid) throws CloudException;

    /**
     * 加入家庭
     * @param invite_code
     * @return
     * @throws CloudException
     */
    JoinHouseRsp joinHouse(String invite_code) throws CloudException;

    /**
     * 小孩退出传家 / 使用者退出共享家, 有退出权限的, 均可自己退出
     * @param hid
     * @throws CloudException
     */
    DelHouseMemberRsp userAbortHouse(Long hid, Long to_memberid) throws CloudException;

    /**
     * 家庭分享
     * @param hid
     * @return
     * @throws CloudException
     */
    ShareHouseRsp shareHouse(Long hid) throws CloudException;


}
