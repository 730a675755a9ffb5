/*
 * Converts between the cloud layer's request and response beans, the app's core beans and a few
 * SDK types, using stateless static methods that copy fields one at a time. Nested responses are
 * built by composition: the house mapper calls the room mapper, which calls the device mapper, and
 * the province mapper feeds cities and then districts. Integer or string codes from the server
 * become enum values or booleans, either by lookup or by comparison with a fixed value. Many
 * optional lists are replaced with fresh empty lists, and a smaller group of methods turns core
 * beans back into request beans. No method keeps state, so calls may run in any order.
 */
package com.aldevia.smartcloud.core.base;

import android.text.TextUtils;

import cn.aldevia.lib.android.foundation.utils.XObjectUtils;

import com.annimon.stream.Stream;
import com.jd.smartcloudmobilesdk.authorize.AuthToken;
import com.jd.smartcloudmobilesdk.confignet.ble.base.BleDevice;
import com.jd.smartcloudmobilesdk.gateway.GatewayDevice;
import com.jd.smartcloudmobilesdk.gateway.GatewaySubDevice;
import com.aldevia.smartcloud.cloud.request.AuthorizeInfoBean;
import com.aldevia.smartcloud.cloud.request.EditRoomDeviceReq;
import com.aldevia.smartcloud.cloud.request.HouseAddressAndWeatherReq;
import com.aldevia.smartcloud.cloud.request.RoomListSeqReqBean;
import com.aldevia.smartcloud.cloud.response.ActivateBindDeviceRsp;
import com.aldevia.smartcloud.cloud.response.AllDevicesByHouseRsp;
import com.aldevia.smartcloud.cloud.response.AllRoomBean;
import com.aldevia.smartcloud.cloud.response.AuthorizeInfoSetRsp;
import com.aldevia.smartcloud.cloud.response.BrandBean;
import com.aldevia.smartcloud.cloud.response.CategoryBean;
import com.aldevia.smartcloud.cloud.response.CategoryListRsp;
import com.aldevia.smartcloud.cloud.response.CidSubDeviceTypeBean;
import com.aldevia.smartcloud.cloud.response.CitiesBean;
import com.aldevia.smartcloud.cloud.response.ConfigDescBean;
import com.aldevia.smartcloud.cloud.response.CreateHouseRsp;
import com.aldevia.smartcloud.cloud.response.CreateRoomRsp;
import com.aldevia.smartcloud.cloud.response.DelHouseMemberRsp;
import com.aldevia.smartcloud.cloud.response.DelUserHousesRsp;
import com.aldevia.smartcloud.cloud.response.DeviceCardBean;
import com.aldevia.smartcloud.cloud.response.DeviceCardCategoryBean;
import com.aldevia.smartcloud.cloud.response.DeviceCardListRsp;
import com.aldevia.smartcloud.cloud.response.DeviceInfoRsp;
import com.aldevia.smartcloud.cloud.response.DeviceMessageDetailBean;
import com.aldevia.smartcloud.cloud.response.DeviceMessageReq;
import com.aldevia.smartcloud.cloud.response.DeviceOtaInfoRsp;
import com.aldevia.smartcloud.cloud.response.DeviceOtaTipsRsp;
import com.aldevia.smartcloud.cloud.response.DevicePlatformBean;
import com.aldevia.smartcloud.cloud.response.DevicePropertiesRsp;
import com.aldevia.smartcloud.cloud.response.DeviceSharedTokenRsp;
import com.aldevia.smartcloud.cloud.response.DeviceStreamAliasRsp;
import com.aldevia.smartcloud.cloud.response.DeviceUpgradeInfoRsp;
import com.aldevia.smartcloud.cloud.response.DevicesBean;
import com.aldevia.smartcloud.cloud.response.DistrictCodeBean;
import com.aldevia.smartcloud.cloud.response.DistrictsBean;
import com.aldevia.smartcloud.cloud.response.EditRoomRsp;
import com.aldevia.smartcloud.cloud.response.HouseAddressAndWeatherInfoRsp;
import com.aldevia.smartcloud.cloud.response.HouseAddressBean;
import com.aldevia.smartcloud.cloud.response.HouseDetailRsp;
import com.aldevia.smartcloud.cloud.response.HouseInfoBean;
import com.aldevia.smartcloud.cloud.response.HouseMemberBean;
import com.aldevia.smartcloud.cloud.response.HousesBean;
import com.aldevia.smartcloud.cloud.response.HousesManagerRecordsBean;
import com.aldevia.smartcloud.cloud.response.JDUserAvatarBean;
import com.aldevia.smartcloud.cloud.response.JoinHouseRsp;
import com.aldevia.smartcloud.cloud.response.MessageCenterInfoRsp;
import com.aldevia.smartcloud.cloud.response.MessageCenterInfoTypeBean;
import com.aldevia.smartcloud.cloud.response.ModifyHouseMemberInfoRsp;
import com.aldevia.smartcloud.cloud.response.ModifyHouseNameRsp;
import com.aldevia.smartcloud.cloud.response.OtaProgressRsp;
import com.aldevia.smartcloud.cloud.response.ProductBean;
import com.aldevia.smartcloud.cloud.response.ProductDescRsp;
import com.aldevia.smartcloud.cloud.response.ProductManualRsp;
import com.aldevia.smartcloud.cloud.response.ProductOrBrandRsp;
import com.aldevia.smartcloud.cloud.response.ProductRsp;
import com.aldevia.smartcloud.cloud.response.ProvincesBean;
import com.aldevia.smartcloud.cloud.response.RecommendRoomBean;
import com.aldevia.smartcloud.cloud.response.RoomBean;
import com.aldevia.smartcloud.cloud.response.SceneMessageCenterBean;
import com.aldevia.smartcloud.cloud.response.ShareHouseRsp;
import com.aldevia.smartcloud.cloud.response.SingleTokenBean;
import com.aldevia.smartcloud.cloud.response.StreamAliasBean;
import com.aldevia.smartcloud.cloud.response.SubDeviceBindStatusInfoBean;
import com.aldevia.smartcloud.cloud.response.SubDeviceTypeBean;
import com.aldevia.smartcloud.cloud.response.SubDevicesRsp;
import com.aldevia.smartcloud.cloud.response.TertiaryCategoryRsp;
import com.aldevia.smartcloud.cloud.response.UserAuthInfoRsp;
import com.aldevia.smartcloud.cloud.response.UserNoticeMessageBean;
import com.aldevia.smartcloud.cloud.response.WeatherInfoBean;
import com.aldevia.smartcloud.core.common.bean.AbortHouse;
import com.aldevia.smartcloud.core.common.bean.ActivateBindDevice;
import com.aldevia.smartcloud.core.common.bean.AllDevicesByHouse;
import com.aldevia.smartcloud.core.common.bean.AllRoom;
import com.aldevia.smartcloud.core.common.bean.AuthorizeInfo;
import com.aldevia.smartcloud.core.common.bean.AuthorizeInfoPlatform;
import com.aldevia.smartcloud.core.common.bean.AuthorizeInfoSet;
import com.aldevia.smartcloud.core.common.bean.Category;
import com.aldevia.smartcloud.core.common.bean.CategoryList;
import com.aldevia.smartcloud.core.common.bean.CidSubDeviceType;
import com.aldevia.smartcloud.core.common.bean.Cities;
import com.aldevia.smartcloud.core.common.bean.ConfigDesc;
import com.aldevia.smartcloud.core.common.bean.CreateHouse;
import com.aldevia.smartcloud.core.common.bean.CreateRoom;
import com.aldevia.smartcloud.core.common.bean.DelUserHouses;
import com.aldevia.smartcloud.core.common.bean.Device;
import com.aldevia.smartcloud.core.common.bean.DeviceBindStatus;
import com.aldevia.smartcloud.core.common.bean.DeviceCard;
import com.aldevia.smartcloud.core.common.bean.DeviceCardCategory;
import com.aldevia.smartcloud.core.common.bean.DeviceCardImageUrl;
import com.aldevia.smartcloud.core.common.bean.DeviceCardList;
import com.aldevia.smartcloud.core.common.bean.DeviceInfo;
import com.aldevia.smartcloud.core.common.bean.DeviceMessageDetail;
import com.aldevia.smartcloud.core.common.bean.DeviceOnlineStatus;
import com.aldevia.smartcloud.core.common.bean.DeviceOtaInfo;
import com.aldevia.smartcloud.core.common.bean.DeviceOtaStatus;
import com.aldevia.smartcloud.core.common.bean.DeviceOtaTips;
import com.aldevia.smartcloud.core.common.bean.DeviceOtaUpgradeType;
import com.aldevia.smartcloud.core.common.bean.DevicePlatform;
import com.aldevia.smartcloud.core.common.bean.DeviceProperties;
import com.aldevia.smartcloud.core.common.bean.DeviceSharedToken;
import com.aldevia.smartcloud.core.common.bean.DeviceSnapshot;
import com.aldevia.smartcloud.core.common.bean.DeviceStreamAlias;
import com.aldevia.smartcloud.core.common.bean.DeviceUnreadMessage;
import com.aldevia.smartcloud.core.common.bean.DeviceUpgradeInfo;
import com.aldevia.smartcloud.core.common.bean.DeviceUpgradeInfoDisplay;
import com.aldevia.smartcloud.core.common.bean.DistrictCode;
import com.aldevia.smartcloud.core.common.bean.Districts;
import com.aldevia.smartcloud.core.common.bean.EditRoom;
import com.aldevia.smartcloud.core.common.bean.HouseAddress;
import com.aldevia.smartcloud.core.common.bean.HouseAddressAndWeather;
import com.aldevia.smartcloud.core.common.bean.HouseAddressAndWeatherInfo;
import com.aldevia.smartcloud.core.common.bean.HouseDetail;
import com.aldevia.smartcloud.core.common.bean.HouseInfo;
import com.aldevia.smartcloud.core.common.bean.HouseLabel;
import com.aldevia.smartcloud.core.common.bean.HouseMember;
import com.aldevia.smartcloud.core.common.bean.Houses;
import com.aldevia.smartcloud.core.common.bean.HousesManagerRecords;
import com.aldevia.smartcloud.core.common.bean.JDUserAvatar;
import com.aldevia.smartcloud.core.common.bean.JoinHouse;
import com.aldevia.smartcloud.core.common.bean.MemberRole;
import com.aldevia.smartcloud.core.common.bean.MessageCenterInfo;
import com.aldevia.smartcloud.core.common.bean.MessageCenterInfoType;
import com.aldevia.smartcloud.core.common.bean.ModifyHouseMemberInfo;
import com.aldevia.smartcloud.core.common.bean.ModifyHouseName;
import com.aldevia.smartcloud.core.common.bean.OtaProgress;
import com.aldevia.smartcloud.core.common.bean.OtaProgressStatus;
import com.aldevia.smartcloud.core.common.bean.Product;
import com.aldevia.smartcloud.core.common.bean.ProductDesc;
import com.aldevia.smartcloud.core.common.bean.ProductManual;
import com.aldevia.smartcloud.core.common.bean.ProductOrBrand;
import com.aldevia.smartcloud.core.common.bean.ProductOrBrandOnBrand;
import com.aldevia.smartcloud.core.common.bean.ProductOrBrandOnProduct;
import com.aldevia.smartcloud.core.common.bean.ProductOrBrandType;
import com.aldevia.smartcloud.core.common.bean.Provinces;
import com.aldevia.smartcloud.core.common.bean.RecommendRoom;
import com.aldevia.smartcloud.core.common.bean.Room;
import com.aldevia.smartcloud.core.common.bean.RoomListSeq;
import com.aldevia.smartcloud.core.common.bean.SceneMessageCenter;
import com.aldevia.smartcloud.core.common.bean.ShareHouse;
import com.aldevia.smartcloud.core.common.bean.SingleToken;
import com.aldevia.smartcloud.core.common.bean.StreamAlias;
import com.aldevia.smartcloud.core.common.bean.SubDeviceBindStatusInfo;
import com.aldevia.smartcloud.core.common.bean.SubDeviceType;
import com.aldevia.smartcloud.core.common.bean.SubDevices;
import com.aldevia.smartcloud.core.common.bean.TertiaryCategory;
import com.aldevia.smartcloud.core.common.bean.UserAuthInfo;
import com.aldevia.smartcloud.core.common.bean.UserNoticeMessage;
import com.aldevia.smartcloud.core.common.bean.UserNoticeMessageState;
import com.aldevia.smartcloud.core.common.bean.UserNoticeMessageType;
import com.aldevia.smartcloud.core.common.bean.WeatherInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The class has no fields and is used only through its static methods. Mapping methods create a
 * new target object on every call and fill it from their argument's getters. The three code
 * lookups instead return existing enum constants, and they differ in what they return when no code
 * matches.
 */
public class CloudDataTransform {

    /**
     * Builds a house with its recommended rooms, address and room list. Each room goes through
     * getRoom, so its devices are mapped as well. The room list is then sorted: rooms without a
     * room id come first, and rooms that have an id are ordered by ascending seq. For example,
     * rooms (id 7, seq 2), (no id, seq 9) and (id 3, seq 1) end up as the room with no id, then id
     * 3, then id 7. The argument and its address are read without null checks.
     */
    public static Houses getHouses(HousesBean housesBean) {
        Houses houses = new Houses();
        houses.setAdmin(housesBean.isAdmin());
        houses.setRecommendRoomList(Stream.of(housesBean.getRecommendRoomList()).map(CloudDataTransform::getRecommendRoom).toList());
        houses.setHouseId(housesBean.getHouseId());
        houses.setHouseName(housesBean.getHouseName());
        houses.setHouseAddress(getHouseAddress(housesBean.getHouseAddress()));
        houses.setRoomList(Stream.of(housesBean.getRoomList()).map(CloudDataTransform::getRoom).sorted((o1, o2) -> {
            Long roomId = o1.getRoomId();
            Long roomId2 = o2.getRoomId();
            // When both ids exist, the ids themselves are never compared, only seq. Two numbered
            // rooms with equal seq therefore compare as equal.
            if (roomId != null && roomId2 != null) {
                return Integer.compare(o1.getSeq(), o2.getSeq());
            }
            // Two rooms that both lack an id compare as equal, whatever their seq values.
            if (roomId == null && roomId2 == null) {
                return 0;
            }
            // Exactly one id is null at this point. The null side ranks lower, so rooms lacking an
            // id sort ahead of every numbered room.
            return roomId == null ? -1 : 1;
        }).toList());
        return houses;
    }

    /**
     * Copies the summary counts of a house. isNew is true only when the server sends exactly 1, so
     * 0, 2 or any other value reads as not new. The label code is resolved by getHouseLabel and
     * can end up null.
     */
    public static HouseInfo getHouseInfo(HouseInfoBean houseInfoBean) {
        HouseInfo houseInfo = new HouseInfo();
        houseInfo.setHouseName(houseInfoBean.getHouseName());
        houseInfo.setNew(houseInfoBean.getIsNew() == 1);
        houseInfo.setHouseLabel(getHouseLabel(houseInfoBean.getHouseLabel()));
        houseInfo.setRoomNum(houseInfoBean.getRoomNum());
        houseInfo.setTotalDeviceNum(houseInfoBean.getTotalDeviceNum());
        houseInfo.setHouseId(houseInfoBean.getHouseId());
        return houseInfo;
    }

    /**
     * Scans the HouseLabel constants in declaration order and returns the first one whose label
     * equals the code. An unknown code yields null rather than a default, so code that reads the
     * label of a HouseInfo or HouseDetail must allow for null.
     */
    public static HouseLabel getHouseLabel(int label) {
        for (HouseLabel value : HouseLabel.values()) {
            if (value.getLabel() == label) {
                return value;
            }
        }
        return null;
    }

    /**
     * Uses the same linear scan over the MemberRole constants, matching on the role code; it
     * serves both getHouseDetail and getHouseMember. A role code with no matching constant returns
     * null.
     */
    public static MemberRole getMemberRole(int role) {
        for (MemberRole value : MemberRole.values()) {
            if (value.getRole() == role) {
                return value;
            }
        }
        return null;
    }


    /**
     * Only the room name is carried over, so a recommended room in the result has no id, seq or
     * device list.
     */
    public static RecommendRoom getRecommendRoom(RecommendRoomBean recommendRoomBean) {
        RecommendRoom recommendRoom = new RecommendRoom();
        recommendRoom.setRoomName(recommendRoomBean.getRoomName());
        return recommendRoom;
    }

    /**
     * Converts one room together with its devices. seq is copied unchanged and is the key
     * getHouses sorts on. deviceCount is taken from the response rather than counted from the
     * mapped device list.
     */
    public static Room getRoom(RoomBean roomBean) {
        Room room = new Room();
        room.setRoomId(roomBean.getRoomId());
        room.setRoomName(roomBean.getRoomName());
        room.setDeviceCount(roomBean.getDeviceCount());
        room.setSeq(roomBean.getSeq());
        // When XObjectUtils.isEmpty reports no devices, a new empty list is stored so that callers
        // can iterate the room's devices without a null check. Otherwise each device goes through
        // getDevice.
        if (XObjectUtils.isEmpty(roomBean.getDevices())) {
            room.setDevices(new ArrayList<>());
        } else {
            room.setDevices(Stream.of(roomBean.getDevices()).map(CloudDataTransform::getDevice).toList());
        }
        return room;
    }

    /**
     * Copies the fields of one device unchanged. roomId and houseId link the device back to its
     * room and house. deviceId, skillId and isWeiLian are the three fields that
     * getEditRoomDeviceReq later reads from the core Device.
     */
    public static Device getDevice(DevicesBean devicesBean) {
        Device device = new Device();
        device.setDeviceName(devicesBean.getDeviceName());
        device.setCategoryName(devicesBean.getCategoryName());
        device.setCategoryLogo(devicesBean.getCategoryLogo());
        device.setIsWeiLian(devicesBean.getIsWeiLian());
        device.setRoomId(devicesBean.getRoomId());
        device.setDeviceId(devicesBean.getDeviceId());
        device.setSkillId(devicesBean.getSkillId());
        device.setAppPicUrl(devicesBean.getAppPicUrl());
        device.setHouseId(devicesBean.getHouseId());
        return device;
    }

    /**
     * Unlike the house-label and role lookups, an unmatched status code falls back to
     * DeviceBindStatus.Error instead of null. Results built through this lookup therefore carry a
     * non-null status.
     */
    public static DeviceBindStatus getDeviceBindStatus(int status) {
        for (DeviceBindStatus value : DeviceBindStatus.values()) {
            if (value.getStatus() == status) {
                return value;
            }
        }
        return DeviceBindStatus.Error;
    }

    /**
     * Copies the province, city and district names. The argument's getters are called directly, so
     * it must be non-null; getHouses passes its address in without a check.
     */
    public static HouseAddress getHouseAddress(HouseAddressBean houseAddressBean) {
        HouseAddress houseAddress = new HouseAddress();
        houseAddress.setCity(houseAddressBean.getCity());
        houseAddress.setDistrict(houseAddressBean.getDistrict());
        houseAddress.setProvince(houseAddressBean.getProvince());
        return houseAddress;
    }

    /**
     * Maps every room in the response through getRoom, so devices are included. Unlike getHouses,
     * it keeps the server's room order without sorting. The house id and room id are copied
     * alongside the room list.
     */
    public static AllDevicesByHouse getAllDevicesByHouse(AllDevicesByHouseRsp allDevicesByHouseRsp) {
        AllDevicesByHouse allDevicesByHouse = new AllDevicesByHouse();
        allDevicesByHouse.setHouseId(allDevicesByHouseRsp.getHouseId());
        allDevicesByHouse.setRoomId(allDevicesByHouseRsp.getRoomId());

        allDevicesByHouse.setRooms(Stream.of(allDevicesByHouseRsp.getRooms()).map(CloudDataTransform::getRoom).toList());
        return allDevicesByHouse;
    }

    /**
     * A create call returns only the new house id.
     */
    public static CreateHouse getCreateHouse(CreateHouseRsp createHouseRsp) {
        CreateHouse createHouse = new CreateHouse();
        createHouse.setHouseId(createHouseRsp.getHouseId());
        return createHouse;
    }

    /**
     * Converts the detail view of one house. The caller's role and the house label both go through
     * code lookups that return null for unknown codes. Each member goes through getHouseMember,
     * and memberId is copied next to the member list.
     */
    public static HouseDetail getHouseDetail(HouseDetailRsp houseDetailRsp) {
        HouseDetail houseDetail = new HouseDetail();
        houseDetail.setHouseName(houseDetailRsp.getHouseName());
        houseDetail.setMemberList(Stream.of(houseDetailRsp.getMemberList()).map(CloudDataTransform::getHouseMember).toList());
        houseDetail.setAddress(houseDetailRsp.getAddress());
        houseDetail.setHouseId(houseDetailRsp.getHouseId());
        houseDetail.setRole(getMemberRole(houseDetailRsp.getRole()));
        houseDetail.setRoomNum(houseDetailRsp.getRoomNum());
        houseDetail.setHouseLabel(getHouseLabel(houseDetailRsp.getHouseLabel()));
        houseDetail.setMemberId(houseDetailRsp.getMemberId());
        return houseDetail;
    }

    /**
     * Normalises the member uid and user pin: a null or empty value becomes "", so later string
     * comparisons on them need no null checks. Nickname, head url and remarks are copied as they
     * are and may still be null. The role goes through getMemberRole.
     */
    public static HouseMember getHouseMember(HouseMemberBean houseMemberBean) {
        HouseMember houseMember = new HouseMember();
        houseMember.setUid(TextUtils.isEmpty(houseMemberBean.getUid()) ? "" : houseMemberBean.getUid());
        houseMember.setUserPin(TextUtils.isEmpty(houseMemberBean.getUserPin()) ? "" : houseMemberBean.getUserPin());
        houseMember.setRole(getMemberRole(houseMemberBean.getRole()));
        houseMember.setNickname(houseMemberBean.getNickname());
        houseMember.setHeadUrl(houseMemberBean.getHeadUrl());
        houseMember.setId(houseMemberBean.getId());
        houseMember.setRemarks(houseMemberBean.getRemarks());
        return houseMember;
    }

    /**
     * Carries the share token and its expiredSeconds value unchanged.
     */
    public static ShareHouse getShareHouse(ShareHouseRsp shareHouseRsp) {
        ShareHouse shareHouse = new ShareHouse();
        shareHouse.setToken(shareHouseRsp.getToken());
        shareHouse.setExpiredSeconds(shareHouseRsp.getExpiredSeconds());
        return shareHouse;
    }

    /**
     * Only the id of the joined house is kept.
     */
    public static JoinHouse getJoinHouse(JoinHouseRsp joinHouseRsp) {
        JoinHouse joinHouse = new JoinHouse();
        joinHouse.setHouseId(joinHouseRsp.getHouseId());
        return joinHouse;
    }

    /**
     * Combines the address parts, including nation, with a WeatherInfo that getWeatherInfo folds
     * from the response's list of weather entries.
     */
    public static HouseAddressAndWeatherInfo getHouseAddressAndWeatherInfo(HouseAddressAndWeatherInfoRsp houseAddressAndWeatherInfoRsp) {
        HouseAddressAndWeatherInfo houseAddressAndWeatherInfo = new HouseAddressAndWeatherInfo();
        houseAddressAndWeatherInfo.setProvince(houseAddressAndWeatherInfoRsp.getProvince());
        houseAddressAndWeatherInfo.setDistrict(houseAddressAndWeatherInfoRsp.getDistrict());
        houseAddressAndWeatherInfo.setNation(houseAddressAndWeatherInfoRsp.getNation());
        houseAddressAndWeatherInfo.setCity(houseAddressAndWeatherInfoRsp.getCity());
        houseAddressAndWeatherInfo.setWeatherInfo(getWeatherInfo(houseAddressAndWeatherInfoRsp.getWeatherInfo()));
        return houseAddressAndWeatherInfo;
    }

    /**
     * Folds a list of typed entries into one WeatherInfo. Each entry's type string picks which
     * group of three fields it fills. If the list holds two entries of the same type, the later
     * one overwrites the earlier. Types outside the three cases are skipped, which leaves those
     * fields at WeatherInfo's defaults. An empty list returns a WeatherInfo with nothing set.
     */
    public static WeatherInfo getWeatherInfo(List<WeatherInfoBean> weatherInfoBeanList) {
        WeatherInfo weatherInfo = new WeatherInfo();
        for (WeatherInfoBean bean : weatherInfoBeanList) {
            String type = bean.getType();
            // Switching on a String throws NullPointerException when an entry has a null type. A
            // null list already fails at the for-each loop above.
            switch (type) {
                case "0"://温度
                    // An empty or null value becomes 0. Any other text must parse as a float: for
                    // example, "23.5" gives 23.5f, while "n/a" throws NumberFormatException out of
                    // the method.
                    weatherInfo.setTemperatureValue(TextUtils.isEmpty(bean.getValue()) ? 0 : Float.parseFloat(bean.getValue()));
                    // A value counts as shown only when isShow is exactly "1"; null, "0" or any
                    // other text means hidden. The two branches below apply the same rule.
                    weatherInfo.setTemperatureShow(TextUtils.equals(bean.getIsShow(), "1"));
                    weatherInfo.setTemperatureShowText(bean.getShowText());
                    break;
                case "1"://湿度
                    weatherInfo.setHumidityValue(TextUtils.isEmpty(bean.getValue()) ? 0 : Float.parseFloat(bean.getValue()));
                    weatherInfo.setHumidityShow(TextUtils.equals(bean.getIsShow(), "1"));
                    weatherInfo.setHumidityShowText(bean.getShowText());
                    break;
                case "2"://PM2.5
                    weatherInfo.setPm_2_5Value(TextUtils.isEmpty(bean.getValue()) ? 0 : Float.parseFloat(bean.getValue()));
                    weatherInfo.setPM_2_5Show(TextUtils.equals(bean.getIsShow(), "1"));
                    weatherInfo.setPm_2_5ShowText(bean.getShowText());
                    break;
            }
        }
        return weatherInfo;
    }

    /**
     * Copies the house id and the house name from the rename response.
     */
    public static ModifyHouseName getModifyHouseName(ModifyHouseNameRsp modifyHouseNameRsp) {
        ModifyHouseName modifyHouseName = new ModifyHouseName();
        modifyHouseName.setHouseId(modifyHouseNameRsp.getHouseId());
        modifyHouseName.setHouseName(modifyHouseNameRsp.getHouseName());
        return modifyHouseName;
    }


    /**
     * Built from a DelHouseMemberRsp; only preHouseId is kept.
     */
    public static AbortHouse getAbortHouse(DelHouseMemberRsp delHouseMemberRsp) {
        AbortHouse abortHouse = new AbortHouse();
        abortHouse.setPreHouseId(delHouseMemberRsp.getPreHouseId());
        return abortHouse;
    }

    /**
     * Copies the single preHouseId field, as getAbortHouse does, but from a DelUserHousesRsp.
     */
    public static DelUserHouses getDelUserHouses(DelUserHousesRsp delUserHousesRsp) {
        DelUserHouses delUserHouses = new DelUserHouses();
        delUserHouses.setPreHouseId(delUserHousesRsp.getPreHouseId());
        return delUserHouses;
    }

    /**
     * Copies the member id and the remark returned after a member edit.
     */
    public static ModifyHouseMemberInfo getModifyHouseMemberInfo(ModifyHouseMemberInfoRsp modifyHouseMemberInfoRsp) {
        ModifyHouseMemberInfo modifyHouseMemberInfo = new ModifyHouseMemberInfo();
        modifyHouseMemberInfo.setMemberId(modifyHouseMemberInfoRsp.getMemberId());
        modifyHouseMemberInfo.setRemarks(modifyHouseMemberInfoRsp.getRemarks());
        return modifyHouseMemberInfo;
    }

    /**
     * Copies the house id, room id and room name of the newly created room.
     */
    public static CreateRoom getCreateRoom(CreateRoomRsp createRoomRsp) {
        CreateRoom createRoom = new CreateRoom();
        createRoom.setHouseId(createRoomRsp.getHouseId());
        createRoom.setRoomId(createRoomRsp.getRoomId());
        createRoom.setRoomName(createRoomRsp.getRoomName());
        return createRoom;
    }

    /**
     * Copies the same three fields as getCreateRoom, but from an edit response.
     */
    public static EditRoom getEditRoom(EditRoomRsp editRoomRsp) {
        EditRoom editRoom = new EditRoom();
        editRoom.setHouseId(editRoomRsp.getHouseId());
        editRoom.setRoomId(editRoomRsp.getRoomId());
        editRoom.setRoomName(editRoomRsp.getRoomName());
        return editRoom;
    }

    /**
     * Works in the opposite direction: it builds a request bean from a core RoomListSeq, carrying
     * seq together with its room id and house id.
     */
    public static RoomListSeqReqBean getRoomListSeqReq(RoomListSeq roomListSeq) {
        RoomListSeqReqBean roomListSeqReqBean = new RoomListSeqReqBean();
        roomListSeqReqBean.setSeq(roomListSeq.getSeq());
        roomListSeqReqBean.setRoomId(roomListSeq.getRoomId());
        roomListSeqReqBean.setHouseId(roomListSeq.getHouseId());
        return roomListSeqReqBean;
    }

    /**
     * Copies every field of a house management record one to one; no field is converted or given a
     * default.
     */
    public static HousesManagerRecords getHousesManagerRecords(HousesManagerRecordsBean housesManagerRecordsBean) {
        HousesManagerRecords housesManagerRecords = new HousesManagerRecords();
        housesManagerRecords.setGmtCreate(housesManagerRecordsBean.getGmtCreate());
        housesManagerRecords.setJdPin(housesManagerRecordsBean.getJdPin());
        housesManagerRecords.setFamilyId(housesManagerRecordsBean.getFamilyId());
        housesManagerRecords.setFamilyName(housesManagerRecordsBean.getFamilyName());
        housesManagerRecords.setDeviceNum(housesManagerRecordsBean.getDeviceNum());
        housesManagerRecords.setUserPin(housesManagerRecordsBean.getUserPin());
        housesManagerRecords.setAppKey(housesManagerRecordsBean.getAppKey());
        housesManagerRecords.setRoomNum(housesManagerRecordsBean.getRoomNum());
        return housesManagerRecords;
    }

    /**
     * Forms the top of a three-level region tree. Each province maps its cities through getCities,
     * which in turn maps districts through setDistricts. An empty city list becomes a new empty
     * list, so the tree has no null lists at this level.
     */
    public static Provinces getProvinces(ProvincesBean provincesBean) {
        Provinces provinces = new Provinces();
        provinces.setProvinceName(provincesBean.getProvinceName());
        provinces.setCities(XObjectUtils.isEmpty(provincesBean.getCities()) ? new ArrayList<>() :
                Stream.of(provincesBean.getCities()).map(CloudDataTransform::getCities).toList());
        return provinces;
    }

    /**
     * Middle level of the region tree: a city with its districts, each mapped by setDistricts,
     * with a new empty list when none are reported.
     */
    public static Cities getCities(CitiesBean citiesBean) {
        Cities cities = new Cities();
        cities.setCityName(citiesBean.getCityName());
        cities.setDistricts(XObjectUtils.isEmpty(citiesBean.getDistricts()) ? new ArrayList<>() :
                Stream.of(citiesBean.getDistricts()).map(CloudDataTransform::setDistricts).toList());
        return cities;
    }

    /**
     * Leaf mapper of the region tree, called from getCities. It returns a new Districts holding
     * the code and the name.
     */
    public static Districts setDistricts(DistrictsBean districtsBean) {
        Districts districts = new Districts();
        districts.setCode(districtsBean.getCode());
        districts.setDistrictsName(districtsBean.getDistrictsName());
        return districts;
    }

    /**
     * The bean's code field is stored as the result's city code, alongside the province, city and
     * district names.
     */
    public static DistrictCode getDistrictCode(DistrictCodeBean districtCodeBean) {
        DistrictCode districtCode = new DistrictCode();
        districtCode.setCityCode(districtCodeBean.getCode());
        districtCode.setDistrictName(districtCodeBean.getDistrictName());
        districtCode.setProvinceName(districtCodeBean.getProvinceName());
        districtCode.setCityName(districtCodeBean.getCityName());
        return districtCode;
    }

    /**
     * Keeps only the device MAC and the product UUID from the response.
     */
    public static DeviceInfo getDeviceInfo(DeviceInfoRsp deviceInfoRsp) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setDeviceMac(deviceInfoRsp.getDeviceMac());
        deviceInfo.setProductUuid(deviceInfoRsp.getProductUuid());
        return deviceInfo;
    }

    /**
     * Builds the request that saves a house's address and weather display settings. The three show
     * flags are booleans in the core bean but integers in the request: true becomes 1 and false
     * becomes 0. This matches the "1" test that getWeatherInfo applies to isShow in the response.
     */
    public static HouseAddressAndWeatherReq getHouseAddressAndWeather(HouseAddressAndWeather houseAddressAndWeather) {
        HouseAddressAndWeatherReq houseAddressAndWeatherReq = new HouseAddressAndWeatherReq();
        houseAddressAndWeatherReq.setHouseId(houseAddressAndWeather.getHouseId());
        houseAddressAndWeatherReq.setNation(houseAddressAndWeather.getNation());
        houseAddressAndWeatherReq.setProvince(houseAddressAndWeather.getProvince());
        houseAddressAndWeatherReq.setCity(houseAddressAndWeather.getCity());
        houseAddressAndWeatherReq.setDistrict(houseAddressAndWeather.getDistrict());
        houseAddressAndWeatherReq.setCityCode(houseAddressAndWeather.getCityCode());
        houseAddressAndWeatherReq.setTempIsShow(houseAddressAndWeather.isTempIsShow() ? 1 : 0);
        houseAddressAndWeatherReq.setHumidityIsShow(houseAddressAndWeather.isHumidityIsShow() ? 1 : 0);
        houseAddressAndWeatherReq.setPmIsShow(houseAddressAndWeather.isPmIsShow() ? 1 : 0);
        return houseAddressAndWeatherReq;
    }

    /**
     * Copies every product field from the response one to one. Nothing is converted or given a
     * default, so type, version and flag fields keep the form the server sent.
     */
    public static Product getProduct(ProductRsp productRsp) {
        Product product = new Product();
        product.setImgUrl(productRsp.getImgUrl());
        product.setChallengeC2d(productRsp.getChallengeC2d());
        product.setConfigAppId(productRsp.getConfigAppId());
        product.setLancon(productRsp.getLancon());
        product.setProductId(productRsp.getProductId());
        product.setIsIotAlpha(productRsp.getIsIotAlpha());
        product.setDeviceType(productRsp.getDeviceType());
        product.setConfigType(productRsp.getConfigType());
        product.setMainSubType(productRsp.getMainSubType());
        product.setDeviceActivateType(productRsp.getDeviceActivateType());
        product.setProtocolVersion(productRsp.getProtocolVersion());
        product.setVersion(productRsp.getVersion());
        product.setFirmwareVersion(productRsp.getFirmwareVersion());
        product.setToken(productRsp.getToken());
        product.setDescription(productRsp.getDescription());
        product.setName(productRsp.getName());
        product.setBleProtocol(productRsp.getBleProtocol());
        product.setModelCode(productRsp.getModelCode());
        product.setScriptUrl(productRsp.getScriptUrl());
        product.setSupport(productRsp.isSupport());
        product.setSoftAPName(productRsp.getSoftAPName());
        product.setConfigAppType(productRsp.getConfigAppType());
        product.setTransType(productRsp.getTransType());
        product.setSoftAPPassword(productRsp.getSoftAPPassword());
        product.setCid(productRsp.getCid());
        product.setConfigAppSdk(productRsp.getConfigAppSdk());
        product.setNewDesc(productRsp.getNewDesc());
        product.setPublicFlag(productRsp.getPublicFlag());
        product.setSupportMiniProgram(productRsp.getSupportMiniProgram());
        product.setDeviceGwServer(productRsp.getDeviceGwServer());
        return product;
    }

    /**
     * Maps the three step lists, getSoftAP, getThunderConfig and getOnKeyConfig, each through
     * getConfigDesc. Any list reported empty is replaced by a new empty list, so all three are set
     * on the result. descVersion is copied as it comes.
     */
    public static ProductDesc getProductDesc(ProductDescRsp productDescRsp) {
        ProductDesc productDesc = new ProductDesc();
        productDesc.setDescVersion(productDescRsp.getDescVersion());
        productDesc.setSoftAP(XObjectUtils.isEmpty(productDescRsp.getSoftAP()) ? new ArrayList<>() :
                Stream.of(productDescRsp.getSoftAP()).map(CloudDataTransform::getConfigDesc).toList());
        productDesc.setThunderConfig(XObjectUtils.isEmpty(productDescRsp.getThunderConfig()) ? new ArrayList<>() :
                Stream.of(productDescRsp.getThunderConfig()).map(CloudDataTransform::getConfigDesc).toList());
        productDesc.setOnKeyConfig(XObjectUtils.isEmpty(productDescRsp.getOnKeyConfig()) ? new ArrayList<>() :
                Stream.of(productDescRsp.getOnKeyConfig()).map(CloudDataTransform::getConfigDesc).toList());
        return productDesc;
    }

    /**
     * Copies one step. Its seq is copied but nothing here sorts on it, so steps keep the
     * response's order.
     */
    public static ConfigDesc getConfigDesc(ConfigDescBean configDescBean) {
        ConfigDesc configDesc = new ConfigDesc();
        configDesc.setH5Url(configDescBean.getH5Url());
        configDesc.setDetail(configDescBean.getDetail());
        configDesc.setSeq(configDescBean.getSeq());
        configDesc.setUrl(configDescBean.getUrl());
        return configDesc;
    }

    /**
     * The numeric bind status goes through getDeviceBindStatus, so an unknown code becomes
     * DeviceBindStatus.Error. The feed id, MAC and name are copied.
     */
    public static ActivateBindDevice getActivateBindDevice(ActivateBindDeviceRsp activateBindDeviceRsp) {
        ActivateBindDevice activateBindDevice = new ActivateBindDevice();
        activateBindDevice.setBindStatus(getDeviceBindStatus(activateBindDeviceRsp.getBindStatus()));
        activateBindDevice.setFeedId(activateBindDeviceRsp.getFeedId());
        activateBindDevice.setDeviceMac(activateBindDeviceRsp.getDeviceMac());
        activateBindDevice.setDeviceName(activateBindDeviceRsp.getDeviceName());
        return activateBindDevice;
    }

    /**
     * Applies the same bind-status handling to a sub-device, which is identified by device id
     * instead of MAC.
     */
    public static SubDeviceBindStatusInfo getSubDeviceBindStatusInfo(SubDeviceBindStatusInfoBean subDeviceBindStatusInfoBean) {
        SubDeviceBindStatusInfo subDeviceBindStatusInfo = new SubDeviceBindStatusInfo();
        subDeviceBindStatusInfo.setBindStatus(getDeviceBindStatus(subDeviceBindStatusInfoBean.getBindStatus()));
        subDeviceBindStatusInfo.setFeedId(subDeviceBindStatusInfoBean.getFeedId());
        subDeviceBindStatusInfo.setDeviceId(subDeviceBindStatusInfoBean.getDeviceId());
        subDeviceBindStatusInfo.setDeviceName(subDeviceBindStatusInfoBean.getDeviceName());
        return subDeviceBindStatusInfo;
    }

    /**
     * Builds a bind result locally from a BLE device, with no server response involved. The status
     * is fixed to Bindable, and the MAC, name and feed id come from the device.
     */
    public static ActivateBindDevice getBindResultSuccess(BleDevice bleDevice) {
        ActivateBindDevice bindDevice = new ActivateBindDevice();
        bindDevice.setBindStatus(DeviceBindStatus.Bindable);
        bindDevice.setDeviceMac(bleDevice.getDeviceMac());
        bindDevice.setDeviceName(bleDevice.getDeviceName());
        bindDevice.setFeedId(bleDevice.getFeedId());
        return bindDevice;
    }

    /**
     * Builds an EditRoomDeviceReq from only deviceId, skillId and isWeiLian; the device's name and
     * room fields are not copied.
     */
    public static EditRoomDeviceReq getEditRoomDeviceReq(Device device) {
        EditRoomDeviceReq editRoomDeviceReq = new EditRoomDeviceReq();
        editRoomDeviceReq.setDeviceId(device.getDeviceId());
        editRoomDeviceReq.setSkillId(device.getSkillId());
        editRoomDeviceReq.setIsWeiLian(device.getIsWeiLian());
        return editRoomDeviceReq;
    }

    /**
     * Copies the house id, room id and room name of an edit response into a new CreateRoomRsp.
     */
    public static CreateRoomRsp getCreateRoomRsp(EditRoomRsp editRoomRsp) {
        CreateRoomRsp rsp = new CreateRoomRsp();
        rsp.setHouseId(editRoomRsp.getHouseId());
        rsp.setRoomId(editRoomRsp.getRoomId());
        rsp.setRoomName(editRoomRsp.getRoomName());
        return rsp;
    }

    /**
     * Maps the sub-device types in two forms. A flat list goes through getSubDeviceTypes, and a
     * list grouped by cid goes through getCidSubDeviceTypes, which maps its own inner list through
     * getSubDeviceTypes. Both lists become new empty lists when reported empty, and mainFeedId is
     * copied as is.
     */
    public static SubDevices getSubDevices(SubDevicesRsp subDevicesRsp) {
        SubDevices subDevices = new SubDevices();
        subDevices.setMainFeedId(subDevicesRsp.getMainFeedId());
        subDevices.setSubDeviceTypes(XObjectUtils.isEmpty(subDevicesRsp.getSubDeviceTypes()) ? new ArrayList<>() :
                Stream.of(subDevicesRsp.getSubDeviceTypes()).map(CloudDataTransform::getSubDeviceTypes).toList());
        subDevices.setCidSubDeviceTypes(XObjectUtils.isEmpty(subDevicesRsp.getCidSubDeviceTypes()) ? new ArrayList<>() :
                Stream.of(subDevicesRsp.getCidSubDeviceTypes()).map(CloudDataTransform::getCidSubDeviceTypes).toList());
        return subDevices;
    }

    /**
     * Private mapper for one cid group: image url, cid, cName and the group's own sub-device
     * types, with the same empty-list fallback.
     */
    private static CidSubDeviceType getCidSubDeviceTypes(CidSubDeviceTypeBean cidSubDeviceTypeBean) {
        CidSubDeviceType cidSubDeviceType = new CidSubDeviceType();
        cidSubDeviceType.setAppImgUrl(cidSubDeviceTypeBean.getAppImgUrl());
        cidSubDeviceType.setCid(cidSubDeviceTypeBean.getCid());
        cidSubDeviceType.setcName(cidSubDeviceTypeBean.getcName());
        cidSubDeviceType.setSubDeviceTypes(XObjectUtils.isEmpty(cidSubDeviceTypeBean.getSubDeviceTypes()) ? new ArrayList<>() :
                Stream.of(cidSubDeviceTypeBean.getSubDeviceTypes()).map(CloudDataTransform::getSubDeviceTypes).toList());
        return cidSubDeviceType;
    }

    /**
     * Private leaf mapper. productModels is a list of plain values, so it passes through Stream
     * with no mapping step and falls back to a new empty list when empty. The remaining fields are
     * copied unchanged.
     */
    private static SubDeviceType getSubDeviceTypes(SubDeviceTypeBean subDeviceTypeBean) {
        SubDeviceType subDeviceType = new SubDeviceType();
        subDeviceType.setSubAddType(subDeviceTypeBean.getSubAddType());
        subDeviceType.setImgUrl(subDeviceTypeBean.getImgUrl());
        subDeviceType.setProductUuid(subDeviceTypeBean.getProductUuid());
        subDeviceType.setProtocolType(subDeviceTypeBean.getProtocolType());
        subDeviceType.setProductId(subDeviceTypeBean.getProductId());
        subDeviceType.setProductName(subDeviceTypeBean.getProductName());
        subDeviceType.setProductModels(XObjectUtils.isEmpty(subDeviceTypeBean.getProductModels()) ? new ArrayList<>()
                : Stream.of(subDeviceTypeBean.getProductModels()).toList());
        subDeviceType.setCid(subDeviceTypeBean.getCid());
        return subDeviceType;
    }

    /**
     * Reuses getCategory for the categories list and getProductOrBrandOnProduct for
     * modelAndProduct. Each list gets the empty-list fallback.
     */
    public static TertiaryCategory getTertiaryCategory(TertiaryCategoryRsp tertiaryCategoryRsp) {
        TertiaryCategory tertiaryCategory = new TertiaryCategory();
        tertiaryCategory.setCategories(XObjectUtils.isEmpty(tertiaryCategoryRsp.getCategories()) ? new ArrayList<>() :
                Stream.of(tertiaryCategoryRsp.getCategories()).map(CloudDataTransform::getCategory).toList());
        tertiaryCategory.setModelAndProduct(XObjectUtils.isEmpty(tertiaryCategoryRsp.getModelAndProduct()) ? new ArrayList<>() :
                Stream.of(tertiaryCategoryRsp.getModelAndProduct()).map(CloudDataTransform::getProductOrBrandOnProduct).toList());
        return tertiaryCategory;
    }

    /**
     * Copies the name/value pair of one device property.
     */
    public static DeviceProperties getDeviceProperties(DevicePropertiesRsp devicePropertiesRsp) {
        DeviceProperties properties = new DeviceProperties();
        properties.setName(devicePropertiesRsp.getName());
        properties.setValue(devicePropertiesRsp.getValue());
        return properties;
    }

    /**
     * Copies the token together with both expireTime and expiredSeconds, unchanged.
     */
    public static DeviceSharedToken getDeviceSharedToken(DeviceSharedTokenRsp deviceSharedTokenRsp) {
        DeviceSharedToken token = new DeviceSharedToken();
        token.setToken(deviceSharedTokenRsp.getToken());
        token.setExpireTime(deviceSharedTokenRsp.getExpireTime());
        token.setExpiredSeconds(deviceSharedTokenRsp.getExpiredSeconds());
        return token;
    }

    /**
     * Maps cateList and popCateList, each through getCategory, and replaces either with a new
     * empty list when it is reported empty.
     */
    public static CategoryList getCategoryList(CategoryListRsp categoryListRsp) {
        CategoryList categoryList = new CategoryList();
        categoryList.setCateList(XObjectUtils.isEmpty(categoryListRsp.getCateList()) ? new ArrayList<>() :
                Stream.of(categoryListRsp.getCateList()).map(CloudDataTransform::getCategory).toList());
        categoryList.setPopCateList(XObjectUtils.isEmpty(categoryListRsp.getPopCateList()) ? new ArrayList<>() :
                Stream.of(categoryListRsp.getPopCateList()).map(CloudDataTransform::getCategory).toList());
        return categoryList;
    }

    /**
     * Copies the image url, cid, app picture and name of one category.
     */
    public static Category getCategory(CategoryBean categoryBean) {
        Category category = new Category();
        category.setImgUrl(categoryBean.getImgUrl());
        category.setCid(categoryBean.getCid());
        category.setAppPic(categoryBean.getAppPic());
        category.setCategoryName(categoryBean.getCategoryName());
        return category;
    }

    /**
     * The response's type decides which of the two lists is filled, and the other is set to a new
     * empty list. For a PRODUCT response, brand is empty and product holds the mapped items; a
     * BRAND response is the mirror case. Either way, readers of a result from a matched case can
     * use both lists without null checks.
     */
    public static ProductOrBrand getProductOrBrand(ProductOrBrandRsp productOrBrandRsp) {
        ProductOrBrand productOrBrand = new ProductOrBrand();
        // The case labels are constants of the response's own type enum and are translated to
        // ProductOrBrandType. A value outside both cases leaves the type and both lists unset. A
        // null type throws NullPointerException at the switch.
        switch (productOrBrandRsp.getType()) {
            case PRODUCT:
                productOrBrand.setType(ProductOrBrandType.PRODUCT);
                productOrBrand.setBrand(new ArrayList<>());
                productOrBrand.setProduct(XObjectUtils.isEmpty(productOrBrandRsp.getProduct()) ? new ArrayList<>() :
                        Stream.of(productOrBrandRsp.getProduct()).map(CloudDataTransform::getProductOrBrandOnProduct).toList());
                break;
            case BRAND:
                productOrBrand.setType(ProductOrBrandType.BRAND);
                productOrBrand.setProduct(new ArrayList<>());
                productOrBrand.setBrand(XObjectUtils.isEmpty(productOrBrandRsp.getBrand()) ? new ArrayList<>() :
                        Stream.of(productOrBrandRsp.getBrand()).map(CloudDataTransform::getProductOrBrandOnBrand).toList());
                break;
        }

        return productOrBrand;
    }

    /**
     * Maps one product entry. skuId and productModels are lists of plain values that pass through
     * Stream without mapping, and each falls back to a new empty list. The purchased flag and the
     * brand and category ids are copied directly.
     */
    public static ProductOrBrandOnProduct getProductOrBrandOnProduct(ProductBean productBean) {
        ProductOrBrandOnProduct productOrBrandOnProduct = new ProductOrBrandOnProduct();
        productOrBrandOnProduct.setImgUrl(productBean.getImgUrl());
        productOrBrandOnProduct.setPurchased(productBean.isPurchased());
        productOrBrandOnProduct.setProductUuid(productBean.getProductUuid());
        productOrBrandOnProduct.setConfigType(productBean.getConfigType());
        productOrBrandOnProduct.setcUrl(productBean.getcUrl());
        productOrBrandOnProduct.setName(productBean.getName());
        productOrBrandOnProduct.setBrandId(productBean.getBrandId());
        productOrBrandOnProduct.setSkuId(XObjectUtils.isEmpty(productBean.getSkuId()) ? new ArrayList<>() :
                Stream.of(productBean.getSkuId()).toList());

        productOrBrandOnProduct.setProductModels(XObjectUtils.isEmpty(productBean.getProductModels()) ? new ArrayList<>() :
                Stream.of(productBean.getProductModels()).toList());

        productOrBrandOnProduct.setCid(productBean.getCid());
        productOrBrandOnProduct.setcName(productBean.getcName());


        return productOrBrandOnProduct;
    }

    /**
     * Keeps the name, brand id and cid of one brand.
     */
    public static ProductOrBrandOnBrand getProductOrBrandOnBrand(BrandBean brandBean) {
        ProductOrBrandOnBrand brand = new ProductOrBrandOnBrand();
        brand.setName(brandBean.getName());
        brand.setBrandId(brandBean.getBrandId());
        brand.setCid(brandBean.getCid());
        return brand;

    }

    /**
     * Copies the manual's content and url.
     */
    public static ProductManual getProductManual(ProductManualRsp productManualRsp) {
        ProductManual productManual = new ProductManual();
        productManual.setContent(productManualRsp.getContent());
        productManual.setUrl(productManualRsp.getUrl());
        return productManual;
    }

    /**
     * Builds the SDK's GatewayDevice. The core gateway device supplies the feed id, device id,
     * name and product UUID, and the chosen SubDeviceType becomes the attached GatewaySubDevice.
     * The core bean has the same simple name as the SDK class, so it is written fully qualified in
     * the parameter list.
     */
    public static GatewayDevice getGatewayDevice(com.aldevia.smartcloud.core.common.bean.GatewayDevice gatewayDevice, SubDeviceType subDeviceType) {
        GatewayDevice device = new GatewayDevice();
        device.setFeed_id(gatewayDevice.getFeedId());
        device.setDevice_id(gatewayDevice.getDeviceId());
        device.setDevice_name(gatewayDevice.getDeviceName());
        device.setProduct_uuid(gatewayDevice.getProductUuid());

        GatewaySubDevice gatewaySubDevice = new GatewaySubDevice();
        gatewaySubDevice.setSub_add_type(subDeviceType.getSubAddType());
        gatewaySubDevice.setImg_url(subDeviceType.getImgUrl());
        // The product id is converted with String.valueOf before it reaches the SDK setter; for
        // example, 1024 becomes "1024".
        gatewaySubDevice.setProduct_id(String.valueOf(subDeviceType.getProductId()));
        gatewaySubDevice.setProduct_uuid(subDeviceType.getProductUuid());
        gatewaySubDevice.setProduct_name(subDeviceType.getProductName());

        device.setSubDevice(gatewaySubDevice);

        return device;
    }

    /**
     * The platform code is resolved by AuthorizeInfoPlatform.getAuthorizeInfoType. The
     * authorization details are copied by the overload of getAuthorizeInfo that turns a bean into
     * a core object.
     */
    public static AuthorizeInfoSet getAuthorizeInfoSet(AuthorizeInfoSetRsp authorizeInfoSetRsp) {
        AuthorizeInfoSet authorizeInfoSet = new AuthorizeInfoSet();
        authorizeInfoSet.setPlatform(AuthorizeInfoPlatform.getAuthorizeInfoType(authorizeInfoSetRsp.getPlatform()));
        authorizeInfoSet.setAuthorizeInfo(getAuthorizeInfo(authorizeInfoSetRsp.getAuthorizeInfo()));
        return authorizeInfoSet;
    }

    /**
     * Converts a bean into a core object. The overload below covers the same seven fields in the
     * other direction, so the two methods must be changed together when a field is added.
     */
    public static AuthorizeInfo getAuthorizeInfo(AuthorizeInfoBean authorizeInfo) {
        AuthorizeInfo tInAuthorizeInfo = new AuthorizeInfo();
        tInAuthorizeInfo.setUid(authorizeInfo.getUid());
        tInAuthorizeInfo.setAvatar(authorizeInfo.getAvatar());
        tInAuthorizeInfo.setUserNick(authorizeInfo.getUserNick());
        tInAuthorizeInfo.setTime(authorizeInfo.getTime());
        tInAuthorizeInfo.setExpiresIn(authorizeInfo.getExpiresIn());
        tInAuthorizeInfo.setAccessToken(authorizeInfo.getAccessToken());
        tInAuthorizeInfo.setRefreshToken(authorizeInfo.getRefreshToken());
        return tInAuthorizeInfo;
    }

    /**
     * Converts a core object into a bean, copying the same seven fields as the overload above.
     */
    public static AuthorizeInfoBean getAuthorizeInfo(AuthorizeInfo authorize) {
        AuthorizeInfoBean authorizeInfoBean = new AuthorizeInfoBean();
        authorizeInfoBean.setUid(authorize.getUid());
        authorizeInfoBean.setAvatar(authorize.getAvatar());
        authorizeInfoBean.setUserNick(authorize.getUserNick());
        authorizeInfoBean.setTime(authorize.getTime());
        authorizeInfoBean.setExpiresIn(authorize.getExpiresIn());
        authorizeInfoBean.setAccessToken(authorize.getAccessToken());
        authorizeInfoBean.setRefreshToken(authorize.getRefreshToken());
        return authorizeInfoBean;
    }

    /**
     * Builds core authorization data from the SDK AuthToken, whose public fields are read
     * directly. time and expiresIn arrive as strings and are parsed into long values, while the
     * remaining fields are copied as they are.
     */
    public static AuthorizeInfo getAuthorizeInfoByJDAuthToken(AuthToken token) {
        AuthorizeInfo authorize = new AuthorizeInfo();
        authorize.setUid(token.uid);
        authorize.setAvatar(token.avatar);
        authorize.setUserNick(token.userNick);
        // Long.parseLong throws NumberFormatException for null, empty or non-numeric text; for
        // example, "7200" parses but "" does not. The exception reaches the caller and no partial
        // result is returned.
        authorize.setTime(Long.parseLong(token.time));
        authorize.setExpiresIn(Long.parseLong(token.expiresIn));
        authorize.setAccessToken(token.accessToken);
        authorize.setRefreshToken(token.refreshToken);
        return authorize;
    }

    /**
     * needUpgrade is true only when the server sends 1. The status and upgrade type go through the
     * static lookups on DeviceOtaStatus and DeviceOtaUpgradeType.
     */
    public static DeviceOtaInfo getDeviceOtaInfo(DeviceOtaInfoRsp deviceOtaInfoRsp) {
        DeviceOtaInfo deviceOtaInfo = new DeviceOtaInfo();
        deviceOtaInfo.setCurrentVersion(deviceOtaInfoRsp.getCurrentVersion());
        deviceOtaInfo.setCurrentName(deviceOtaInfoRsp.getCurrentName());
        deviceOtaInfo.setUpdateInfo(deviceOtaInfoRsp.getUpdateInfo());
        deviceOtaInfo.setFirmVersion(deviceOtaInfoRsp.getFirmVersion());
        deviceOtaInfo.setFirmName(deviceOtaInfoRsp.getFirmName());
        deviceOtaInfo.setStatus(DeviceOtaStatus.getDeviceOtaStatus(deviceOtaInfoRsp.getStatus()));
        deviceOtaInfo.setUpgradeType(DeviceOtaUpgradeType.getDeviceOtaUpgradeType(deviceOtaInfoRsp.getUpgradeType()));
        deviceOtaInfo.setNeedUpgrade(deviceOtaInfoRsp.getNeedUpgrade() == 1);
        return deviceOtaInfo;
    }

    /**
     * The status and the display flag go through their enum lookups. upgradeType is copied as it
     * comes, whereas getDeviceOtaInfo converts its upgrade type to DeviceOtaUpgradeType.
     * needUpgrade again holds only when the server sends 1.
     */
    public static DeviceUpgradeInfo getDeviceUpgradeInfo(DeviceUpgradeInfoRsp deviceUpgradeInfoRsp) {
        DeviceUpgradeInfo deviceUpgradeInfo = new DeviceUpgradeInfo();
        deviceUpgradeInfo.setCurrentVersion(deviceUpgradeInfoRsp.getCurrentVersion());
        deviceUpgradeInfo.setUpgradeType(deviceUpgradeInfoRsp.getUpgradeType());
        deviceUpgradeInfo.setStatus(DeviceOtaStatus.getDeviceOtaStatus(deviceUpgradeInfoRsp.getStatus()));
        deviceUpgradeInfo.setDeviceId(deviceUpgradeInfoRsp.getDeviceId());
        deviceUpgradeInfo.setDisplay(DeviceUpgradeInfoDisplay.getDeviceUpgradeInfoDisplay(deviceUpgradeInfoRsp.getDisplay()));
        deviceUpgradeInfo.setFirmVersion(deviceUpgradeInfoRsp.getFirmVersion());
        deviceUpgradeInfo.setAppPicUrl(deviceUpgradeInfoRsp.getAppPicUrl());
        deviceUpgradeInfo.setFeedId(deviceUpgradeInfoRsp.getFeedId());
        deviceUpgradeInfo.setUrl(deviceUpgradeInfoRsp.getUrl());
        deviceUpgradeInfo.setProductUuid(deviceUpgradeInfoRsp.getProductUuid());
        deviceUpgradeInfo.setCrc(deviceUpgradeInfoRsp.getCrc());
        deviceUpgradeInfo.setUpdateInfo(deviceUpgradeInfoRsp.getUpdateInfo());
        deviceUpgradeInfo.setDisplayVersionName(deviceUpgradeInfoRsp.getDisplayVersionName());
        deviceUpgradeInfo.setFirmName(deviceUpgradeInfoRsp.getFirmName());
        deviceUpgradeInfo.setNeedUpgrade(deviceUpgradeInfoRsp.getNeedUpgrade() == 1);
        return deviceUpgradeInfo;
    }

    /**
     * Copies the three OTA tip texts: the tip, the reminder and the battery notice.
     */
    public static DeviceOtaTips getDeviceOtaTips(DeviceOtaTipsRsp deviceOtaTipsRsp) {
        DeviceOtaTips deviceOtaTips = new DeviceOtaTips();
        deviceOtaTips.setOtaTip(deviceOtaTipsRsp.getOtaTip());
        deviceOtaTips.setOtaReminder(deviceOtaTipsRsp.getOtaReminder());
        deviceOtaTips.setOtaBattery(deviceOtaTipsRsp.getOtaBattery());
        return deviceOtaTips;
    }

    /**
     * The progress value is copied unchanged, and the status goes through
     * OtaProgressStatus.getOtaProgressState.
     */
    public static OtaProgress getDeviceOtaProgress(OtaProgressRsp otaProgressRsp) {
        OtaProgress otaProgress = new OtaProgress();
        otaProgress.setProgress(otaProgressRsp.getProgress());
        otaProgress.setStatus(OtaProgressStatus.getOtaProgressState(otaProgressRsp.getStatus()));
        return otaProgress;
    }

    /**
     * Maps the platform list through getDevicePlatform, which also maps the nested cards, and the
     * category list through getDeviceCategory. Each list gets the empty-list fallback.
     */
    public static DeviceCardList getDeviceCardList(DeviceCardListRsp deviceCardListRsp) {
        DeviceCardList deviceCardList = new DeviceCardList();
        deviceCardList.setPlatformList(XObjectUtils.isEmpty(deviceCardListRsp.getPlatformList()) ? new ArrayList<>() :
                Stream.of(deviceCardListRsp.getPlatformList()).map(CloudDataTransform::getDevicePlatform).toList());
        deviceCardList.setCategory(XObjectUtils.isEmpty(deviceCardListRsp.getCategory()) ? new ArrayList<>() :
                Stream.of(deviceCardListRsp.getCategory()).map(CloudDataTransform::getDeviceCategory).toList());
        return deviceCardList;
    }

    /**
     * Besides the scalar fields, the result holds two lists: aliases mapped through getStreamAlias
     * and all rooms mapped through getAllRoom. aliasListSize is copied from the response, not
     * counted from the mapped list.
     */
    public static DeviceStreamAlias getDeviceStreamAlias(DeviceStreamAliasRsp deviceStreamAliasRsp) {
        DeviceStreamAlias deviceStreamAlias = new DeviceStreamAlias();
        deviceStreamAlias.setAliasListSize(deviceStreamAliasRsp.getAliasListSize());
        deviceStreamAlias.setCid(deviceStreamAliasRsp.getCid());
        deviceStreamAlias.setCname(deviceStreamAliasRsp.getCname());
        deviceStreamAlias.setProductId(deviceStreamAliasRsp.getProductId());
        deviceStreamAlias.setAliasList(XObjectUtils.isEmpty(deviceStreamAliasRsp.getAliasList()) ? new ArrayList<>() :
                Stream.of(deviceStreamAliasRsp.getAliasList()).map(CloudDataTransform::getStreamAlias).toList());
        deviceStreamAlias.setAllRoom(XObjectUtils.isEmpty(deviceStreamAliasRsp.getAllRoom()) ? new ArrayList<>() :
                Stream.of(deviceStreamAliasRsp.getAllRoom()).map(CloudDataTransform::getAllRoom).toList());
        return deviceStreamAlias;
    }

    /**
     * Core form of one stream alias. getStreamAliasBean below copies the same five fields back
     * into a bean.
     */
    public static StreamAlias getStreamAlias(StreamAliasBean streamAliasBean) {
        StreamAlias streamAlias = new StreamAlias();
        streamAlias.setStreamId(streamAliasBean.getStreamId());
        streamAlias.setCurRoomName(streamAliasBean.getCurRoomName());
        streamAlias.setStreamAlias(streamAliasBean.getStreamAlias());
        streamAlias.setCurRoomId(streamAliasBean.getCurRoomId());
        streamAlias.setStreamName(streamAliasBean.getStreamName());
        return streamAlias;
    }

    /**
     * Copies a room's id and name.
     */
    public static AllRoom getAllRoom(AllRoomBean allRoomBean) {
        AllRoom allRoom = new AllRoom();
        allRoom.setRoomId(allRoomBean.getRoomId());
        allRoom.setRoomName(allRoomBean.getRoomName());
        return allRoom;
    }

    /**
     * Reverse of getStreamAlias: it builds a StreamAliasBean from the core StreamAlias using the
     * same five fields.
     */
    public static StreamAliasBean getStreamAliasBean(StreamAlias streamAlias) {
        StreamAliasBean bean = new StreamAliasBean();
        bean.setStreamId(streamAlias.getStreamId());
        bean.setCurRoomName(streamAlias.getCurRoomName());
        bean.setStreamAlias(streamAlias.getStreamAlias());
        bean.setCurRoomId(streamAlias.getCurRoomId());
        bean.setStreamName(streamAlias.getStreamName());

        return bean;
    }

    /**
     * Maps one platform group with its count, skill id and sortSupport, plus its cards through
     * getDeviceCard and its categories through getDeviceCategory. Both lists fall back to new
     * empty lists.
     */
    public static DevicePlatform getDevicePlatform(DevicePlatformBean devicePlatformBean) {
        DevicePlatform devicePlatform = new DevicePlatform();
        devicePlatform.setCategoryLogo(devicePlatformBean.getCategoryLogo());
        devicePlatform.setCategoryName(devicePlatformBean.getCategoryName());
        devicePlatform.setCount(devicePlatformBean.getCount());
        devicePlatform.setIsWeiLian(devicePlatformBean.getIsWeiLian());
        devicePlatform.setSkillId(devicePlatformBean.getSkillId());
        devicePlatform.setSortSupport(devicePlatformBean.getSortSupport());
        devicePlatform.setCards(XObjectUtils.isEmpty(devicePlatformBean.getCards()) ? new ArrayList<>() :
                Stream.of(devicePlatformBean.getCards()).map(CloudDataTransform::getDeviceCard).toList());
        devicePlatform.setCategory(XObjectUtils.isEmpty(devicePlatformBean.getCategory()) ? new ArrayList<>() :
                Stream.of(devicePlatformBean.getCategory()).map(CloudDataTransform::getDeviceCategory).toList());
        return devicePlatform;
    }

    /**
     * Converts one device card. Two map-shaped response fields are flattened into lists of
     * key/value objects. streamTypeList, cardDesc and cardControl are set to new empty lists
     * whatever the response contains. The online status goes through
     * DeviceOnlineStatus.getDeviceOnlineStatus.
     */
    public static DeviceCard getDeviceCard(DeviceCardBean deviceCardBean) {
        DeviceCard deviceCard = new DeviceCard();
        deviceCard.setCategoryName(deviceCardBean.getCategoryName());
        deviceCard.setCreateTime(deviceCardBean.getCreateTime());
        deviceCard.setDeviceId(deviceCardBean.getDeviceId());
        deviceCard.setDetailType(deviceCardBean.getDetailType());
        deviceCard.setCname(deviceCardBean.getCname());
        deviceCard.setVersion(deviceCardBean.getVersion());
        deviceCard.setStreamTypeList(new ArrayList<>());
        deviceCard.setFeedId(deviceCardBean.getFeedId());
        if (XObjectUtils.isEmpty(deviceCardBean.getCardImageUrl())) {
            deviceCard.setCardImageUrl(new ArrayList<>());
        } else {
            List<DeviceCardImageUrl> urlList = new ArrayList<>();
            // Each element is a map, and every entry of every map becomes one DeviceCardImageUrl,
            // so [{a:u1},{b:u2,c:u3}] gives three items. Order within one map follows that map's
            // iteration order.
            Stream.of(deviceCardBean.getCardImageUrl()).forEach(item -> {
                for (Map.Entry<String, String> entry : item.entrySet()) {
                    urlList.add(new DeviceCardImageUrl(entry.getKey(), entry.getValue()));
                }
            });
            deviceCard.setCardImageUrl(urlList);
        }
        deviceCard.setRoomName(deviceCardBean.getRoomName());
        deviceCard.setProductUuid(deviceCardBean.getProductUuid());
        deviceCard.setCategoryId(deviceCardBean.getCategoryId());
        deviceCard.setProductId(deviceCardBean.getProductId());
        deviceCard.setCardName(deviceCardBean.getCardName());
        deviceCard.setRoomInSeq(deviceCardBean.getRoomInSeq());
        deviceCard.setConfigType(deviceCardBean.getConfigType());
        deviceCard.setCardDesc(new ArrayList<>());
        deviceCard.setSeq(deviceCardBean.getSeq());
        if (XObjectUtils.isEmpty(deviceCardBean.getSnapshot())) {
            deviceCard.setSnapshot(new ArrayList<>());
        } else {
            List<DeviceSnapshot> snapshotList = new ArrayList<>();
            // Creates one DeviceSnapshot per map entry, so a snapshot with two keys yields a list
            // of two.
            for (Map.Entry<String, String> entry : deviceCardBean.getSnapshot().entrySet()) {
                snapshotList.add(new DeviceSnapshot(entry.getKey(), entry.getValue()));
            }
            deviceCard.setSnapshot(snapshotList);
        }
        deviceCard.setCardControl(new ArrayList<>());
        deviceCard.setCid(deviceCardBean.getCid());
        deviceCard.setStatus(DeviceOnlineStatus.getDeviceOnlineStatus(deviceCardBean.getStatus()));
        return deviceCard;
    }

    /**
     * Copies the category id and the creation time of one card category.
     */
    public static DeviceCardCategory getDeviceCategory(DeviceCardCategoryBean deviceCardCategoryBean) {
        DeviceCardCategory deviceCardCategory = new DeviceCardCategory();
        deviceCardCategory.setCategoryId(deviceCardCategoryBean.getCategoryId());
        deviceCardCategory.setCategoryId(deviceCardCategoryBean.getCategoryId());
        deviceCardCategory.setCreateTime(deviceCardCategoryBean.getCreateTime());
        return deviceCardCategory;
    }

    /**
     * Copies the single value field.
     */
    public static UserAuthInfo getUserAuthInfo(UserAuthInfoRsp userAuthInfoRsp) {
        UserAuthInfo userAuthInfo = new UserAuthInfo();
        userAuthInfo.setValue(userAuthInfoRsp.getValue());
        return userAuthInfo;
    }

    /**
     * The open type and the read flag go through the enum lookups on UserNoticeMessageType and
     * UserNoticeMessageState. pushDate must be non-null, because getTime() is called on it
     * directly, and the result stores that getTime() value. Custom content and link url become ""
     * when null or empty.
     */
    public static UserNoticeMessage getUserNoticeMessage(UserNoticeMessageBean userNoticeMessageBean) {
        UserNoticeMessage userNoticeMessage = new UserNoticeMessage();
        userNoticeMessage.setId(userNoticeMessageBean.getId());
        userNoticeMessage.setTitle(userNoticeMessageBean.getTitle());
        userNoticeMessage.setContent(userNoticeMessageBean.getContent());
        userNoticeMessage.setType(UserNoticeMessageType.getUserNoticeMessageState(userNoticeMessageBean.getOpenType()));
        userNoticeMessage.setState(UserNoticeMessageState.getUserNoticeMessageState(userNoticeMessageBean.getReadFlag()));
        userNoticeMessage.setPushDate(userNoticeMessageBean.getPushDate().getTime());
        userNoticeMessage.setCustomContent(TextUtils.isEmpty(userNoticeMessageBean.getCustomContent()) ? "" : userNoticeMessageBean.getCustomContent());
        userNoticeMessage.setLinkUrl(TextUtils.isEmpty(userNoticeMessageBean.getUrl()) ? "" : userNoticeMessageBean.getUrl());
        return userNoticeMessage;
    }

    /**
     * Copies the avatar uid. The name and avatar url are normalised to "" when they are null or
     * empty.
     */
    public static JDUserAvatar getJDUserAvatar(JDUserAvatarBean JDUserAvatarBean) {
        JDUserAvatar JDUserAvatar = new JDUserAvatar();
        JDUserAvatar.setUid(JDUserAvatarBean.getUid());
        JDUserAvatar.setName(TextUtils.isEmpty(JDUserAvatarBean.getName()) ? "" : JDUserAvatarBean.getName());
        JDUserAvatar.setAvatarUrl(TextUtils.isEmpty(JDUserAvatarBean.getUrl()) ? "" : JDUserAvatarBean.getUrl());
        return JDUserAvatar;
    }

    /**
     * Copies the single token field.
     */
    public static SingleToken getSingleToken(SingleTokenBean singleTokenBean) {
        SingleToken singleToken = new SingleToken();
        singleToken.setToken(singleTokenBean.getToken());
        return singleToken;
    }

    /**
     * Takes the type from the type bean and the unread count from the response. The content is the
     * message's text when the response has a message with non-empty content; otherwise it is "".
     */
    public static MessageCenterInfo getMessageCenterInfo(MessageCenterInfoTypeBean messageCenterInfoTypeBean, MessageCenterInfoRsp messageCenterInfoRsp) {
        MessageCenterInfo messageCenterInfo = new MessageCenterInfo();
        // The isEmpty check on getMsg() comes first, so getContent() is called only when a message
        // exists.
        if (!XObjectUtils.isEmpty(messageCenterInfoRsp.getMsg()) && !TextUtils.isEmpty(messageCenterInfoRsp.getMsg().getContent())) {
            messageCenterInfo.setContent(messageCenterInfoRsp.getMsg().getContent());
        } else {
            messageCenterInfo.setContent("");
        }
        messageCenterInfo.setUnReadCount(messageCenterInfoRsp.getUnReadCount());
        messageCenterInfo.setType(MessageCenterInfoType.getMessageCenterInfoType(messageCenterInfoTypeBean.getType()));
        return messageCenterInfo;
    }

    /**
     * The feed id and the count are copied in every case. The name, icon, content and creation
     * time are set only when a message is present; otherwise they keep DeviceUnreadMessage's
     * defaults.
     */
    public static DeviceUnreadMessage getDeviceUnreadMessage(DeviceMessageReq bean) {
        DeviceUnreadMessage DeviceUnreadMessage = new DeviceUnreadMessage();
        DeviceUnreadMessage.setFeedId(bean.getFeedId());
        DeviceUnreadMessage.setCount(bean.getCount());
        if (!XObjectUtils.isEmpty(bean.getMsg())) {
            DeviceUnreadMessage.setDeviceName(TextUtils.isEmpty(bean.getMsg().getDeviceName()) ? "" : bean.getMsg().getDeviceName());
            DeviceUnreadMessage.setDeviceIconUrl(TextUtils.isEmpty(bean.getMsg().getDevicePicture()) ? "" : bean.getMsg().getDevicePicture());
            DeviceUnreadMessage.setContent(TextUtils.isEmpty(bean.getMsg().getContent()) ? "" : bean.getMsg().getContent());
            // A missing creation time becomes 0; otherwise the value from getTime() is stored.
            DeviceUnreadMessage.setCreateTime(XObjectUtils.isEmpty(bean.getMsg().getCreateTime()) ? 0 : bean.getMsg().getCreateTime().getTime());
        }
        return DeviceUnreadMessage;
    }

    /**
     * The family name becomes the home name, or "" when it is empty, and a missing creation time
     * becomes 0. The title and content are copied unchanged.
     */
    public static DeviceMessageDetail getDeviceMessageDetail(DeviceMessageDetailBean bean) {
        DeviceMessageDetail DeviceMessageDetail = new DeviceMessageDetail();
        DeviceMessageDetail.setFeedId(bean.getFeedId());
        DeviceMessageDetail.setHomeName(XObjectUtils.isEmpty(bean.getFamilyName()) ? "" : bean.getFamilyName());
        DeviceMessageDetail.setTitle(bean.getTitle());
        DeviceMessageDetail.setContent(bean.getContent());
        DeviceMessageDetail.setCreateTime(XObjectUtils.isEmpty(bean.getCreateTime()) ? 0 : bean.getCreateTime().getTime());
        return DeviceMessageDetail;
    }

    /**
     * Applies the same home-name and creation-time defaults as getDeviceMessageDetail. The id,
     * scene name, content and record id are copied unchanged.
     */
    public static SceneMessageCenter getSceneMessageCenter(SceneMessageCenterBean bean) {
        SceneMessageCenter SceneMessageCenter = new SceneMessageCenter();
        SceneMessageCenter.setId(bean.getId());
        SceneMessageCenter.setSceneName(bean.getSceneName());
        SceneMessageCenter.setContent(bean.getContent());
        SceneMessageCenter.setRecordId(bean.getRecordId());
        SceneMessageCenter.setHomeName(XObjectUtils.isEmpty(bean.getFamilyName()) ? "" : bean.getFamilyName());
        SceneMessageCenter.setCreateTime(XObjectUtils.isEmpty(bean.getCreateTime()) ? 0 : bean.getCreateTime().getTime());
        return SceneMessageCenter;
    }
}
