/*
 * Exposes house, room, member, address and weather, and manager-transfer operations by forwarding
 * each call to the shared SmartCloudAPIManager instance and returning its result unchanged. Every
 * public operation here except isLoggedIn first runs the login assertion from the BaseCloudAPI
 * passed to the constructor, so a missing token ends the call with CloudException before any
 * request. Nothing here catches exceptions, so manager failures reach the caller as thrown.
 */
package com.aldevia.smartcloud.cloud.smartcloud;

import com.aldevia.smartcloud.cloud.CloudException;
import com.aldevia.smartcloud.cloud.house.IHouseAPI;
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

/**
 * user house service api
 */
public class HouseAPI implements IHouseAPI {

    /**
     * Source of login state for every check in this class.
     */
    private final BaseCloudAPI baseCloudAPI;

    public HouseAPI(BaseCloudAPI baseCloudAPI) {
        this.baseCloudAPI = baseCloudAPI;
    }

    /**
     * Throws the no-authorize CloudException when the token is null or empty; every operation
     * below calls it first.
     */
    private void isLoggedInAssertionError() throws CloudException {
        baseCloudAPI.isLoggedInAssertionError();
    }

    /**
     * Plain token test with no exception, for callers that want to branch rather than fail.
     */
    @Override
    public boolean isLoggedIn() {
        return baseCloudAPI.isLoggedIn();
    }

    /**
     * The user id is forwarded as given; the list returned comes straight from the manager.
     */
    @Override
    public List<HousesBean> getHousesAndRooms(Long userId) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().getHousesAndRooms(userId);
    }

    /**
     * Paging values pass through without a range check.
     */
    @Override
    public List<HouseInfoBean> getHousesInfoList(int pageNum, int pageSize) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().getHousesInfoList(pageNum, pageSize);
    }

    /**
     * The house name goes out unchecked; the create response is returned as is.
     */
    @Override
    public CreateHouseRsp createHouse(String houseName) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().createHouse(houseName);
    }

    /**
     * isShowDevice is forwarded with the house id; this class does not act on it.
     */
    @Override
    public HouseDetailRsp getHouseDetail(Long houseId, boolean isShowDevice) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().getHouseDetail(houseId, isShowDevice);
    }

    @Override
    public List<RoomBean> getHousesRoomList(Long houseId) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().getHousesRoomList(houseId);
    }

    /**
     * Returns the manager's share response for the house unchanged.
     */
    @Override
    public ShareHouseRsp shareHouse(Long houseId) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().shareHouse(houseId);
    }

    /**
     * The share code is passed through exactly as given.
     */
    @Override
    public JoinHouseRsp joinHouse(String shareCode) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().joinHouse(shareCode);
    }

    @Override
    public HouseAddressAndWeatherInfoRsp getHouseAddressAndWeatherInfo(Long houseId) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().getHouseAddressAndWeatherInfo(houseId);
    }

    /**
     * House id and new name are forwarded together in one call.
     */
    @Override
    public ModifyHouseNameRsp modifyHouseName(Long houseId, String houseName) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().modifyHouseName(houseId, houseName);
    }

    /**
     * The device list goes out with the room name in one call; a null or empty list is not handled
     * here.
     */
    @Override
    public CreateRoomRsp createRoom(Long houseId, String roomName, List<EditRoomDeviceReq> deviceIds) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().createRoom(houseId, roomName, deviceIds);
    }

    /**
     * Both ids, the new name and the device list are forwarded in that order.
     */
    @Override
    public EditRoomRsp editRoom(Long houseId, Long roomId, String roomName, List<EditRoomDeviceReq> deviceIds) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().editRoom(houseId, roomId, roomName, deviceIds);
    }

    /**
     * Returns nothing; a failed delete shows up only as a thrown CloudException.
     */
    @Override
    public void deleteRoom(Long houseId, Long roomId) throws CloudException {
        isLoggedInAssertionError();
        SmartCloudAPIManager.getInstance().deleteRoom(houseId, roomId);
    }

    /**
     * Ends in the manager's delHouseMember call, passing userId.
     */
    @Override
    public DelHouseMemberRsp userAbortHouse(Long houseId, Long userId) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().delHouseMember(userId);
    }

    @Override
    public DelUserHousesRsp deleteUserHouse(Long houseId) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().deleteUserHouse(houseId);
    }

    /**
     * Passes the house id to the manager's delHouseMember.
     */
    @Override
    public DelHouseMemberRsp delHouseMember(Long houseId) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().delHouseMember(houseId);
    }

    @Override
    public ModifyHouseMemberInfoRsp modifyHouseMemberInfo(Long houseId, String houseNickName) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().modifyHouseMemberInfo(houseId, houseNickName);
    }

    /**
     * The ordering beans are sent whole with the house id; no sorting happens here.
     */
    @Override
    public void saveRoomListSeq(Long houseId, List<RoomListSeqReqBean> roomListSeqReqBeans) throws CloudException {
        isLoggedInAssertionError();
        SmartCloudAPIManager.getInstance().saveRoomListSeq(houseId, roomListSeqReqBeans);
    }

    /**
     * Takes no arguments; the login check is the only step before the request.
     */
    @Override
    public ProvincesRsp getAllCityDistrictCodes() throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().getAllCityDistrictCodes();
    }

    /**
     * Maps to the manager's getDistrictCodeByLongitudeAndLatitude, keeping longitude first and
     * latitude second.
     */
    @Override
    public DistrictCodeBean getDistrictCodeByLngAndLat(double longitude, double latitude) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().getDistrictCodeByLongitudeAndLatitude(longitude, latitude);
    }

    /**
     * The request object is forwarded whole; nothing is read from it here.
     */
    @Override
    public void saveHouseAddressAndWeatherConfig(HouseAddressAndWeatherReq houseAddressAndWeatherReq) throws CloudException {
        isLoggedInAssertionError();
        SmartCloudAPIManager.getInstance().saveHouseAddressAndWeatherConfig(houseAddressAndWeatherReq);
    }

    /**
     * Forwards the house id and target account; compare housesManagerTransferCommon below, which
     * takes the same arguments.
     */
    @Override
    public void housesManagerTransfer(Long houseId, String userAccount) throws CloudException {
        isLoggedInAssertionError();
        SmartCloudAPIManager.getInstance().housesManagerTransfer(houseId, userAccount);
    }

    /**
     * Same arguments as housesManagerTransfer, sent to the manager's separate common-transfer
     * method.
     */
    @Override
    public void housesManagerTransferCommon(Long houseId, String userAccount) throws CloudException {
        isLoggedInAssertionError();
        SmartCloudAPIManager.getInstance().housesManagerTransferCommon(houseId, userAccount);
    }

    /**
     * The records list comes back from the manager unchanged.
     */
    @Override
    public List<HousesManagerRecordsBean> getHousesManagerTransferRecords(Long houseId) throws CloudException {
        isLoggedInAssertionError();
        return SmartCloudAPIManager.getInstance().getHousesManagerTransferRecords(houseId);
    }
}
