/*
 * Builds the endpoint addresses and naming constants for the smart cloud client. Each endpoint in
 * the nested URL holder appends a service path to the SDK's base address. As a result, all of them
 * use whatever host URLConstant.URL holds when the holder class initializes. The outer class also
 * keeps a default request timeout value. APISpace groups string identifiers ending in "_response"
 * for a few house operations.
 */
package com.aldevia.smartcloud.cloud.smartcloud;

import com.jd.smartcloudmobilesdk.net.URLConstant;

public class SmartCloudAPIConstants {

    public static final int DEFAULT_REQUEST_TIMEOUT = 30000;

    public static class URL {
        /**
         * This value is read once, at class initialization, and every constant below is
         * concatenated from it. Later changes to URLConstant.URL therefore do not reach any of the
         * strings here.
         */
        public static final String SMART_CLOUD_BASE_URL = URLConstant.URL;
        public static final String URL_HOUSES_INFO_LIST = SMART_CLOUD_BASE_URL+"/s/service/getHouseList";
        public static final String URL_HOUSES_AND_ROOMS = SMART_CLOUD_BASE_URL +"/s/service/getHousesAndRooms";
        /**
         * The houseroom/v1 segment is written into each path string itself. Pointing these calls
         * at another version means editing every such constant; changing the base address leaves
         * that segment unchanged.
         */
        public static final String URL_GET_ALL_DEVICES_BY_HOUSE = SMART_CLOUD_BASE_URL +"/s/service/houseroom/v1/getAllDevicesByHouseForAlphaApp";
        public static final String URL_CREATE_HOUSES = SMART_CLOUD_BASE_URL +"/s/service/createNewHouse";
        public static final String URL_HOUSES_ALL_ROOMS = SMART_CLOUD_BASE_URL +"/s/service/houseroom/v1/getRoomsByHouseForAlphaApp";
        public static final String URL_SHARE_HOUSE = SMART_CLOUD_BASE_URL +"/s/service/inviteHouseMember";
        public static final String URL_JOIN_HOUSE = SMART_CLOUD_BASE_URL +"/s/service/joinHouse";
        public static final String URL_GET_HOUSE_ADDRESS_AND_WEATHER_INFO = SMART_CLOUD_BASE_URL + "/s/service/getHouseAddressAndWeatherInfo";
        public static final String URL_SAVE_HOUSE_ADDRESS_AND_WEATHER = SMART_CLOUD_BASE_URL + "/s/service/saveHouseAddressAndWeatherConfig";
        public static final String URL_MODIFY_HOUSE_NAME = SMART_CLOUD_BASE_URL + "/s/service/saveUserHouseName";
        @Deprecated public static final String URL_HOUSE_DETAIL = SMART_CLOUD_BASE_URL + "/s/service/getHouseDetail";
        public static final String URL_HOUSE_DETAIL_COMMON = SMART_CLOUD_BASE_URL + "/s/service/getHouseDetailCommon";
        public static final String URL_SAVE_ROOM_SETTING = SMART_CLOUD_BASE_URL + "/s/service/houseroom/v1/saveRoomSettingForAlphaApp";
        public static final String URL_DELETE_USER_HOUSE = SMART_CLOUD_BASE_URL+"/s/service/deleteUserHouse";
        public static final String URL_DELETE_HOUSE_MEMBER = SMART_CLOUD_BASE_URL + "/s/service/delHouseMember";
        public static final String URL_DELETE_ROOM = SMART_CLOUD_BASE_URL+"/s/service/deleteRoomForWeilian";
        public static final String URL_MODIFY_HOUSE_MEMBER_INFO = SMART_CLOUD_BASE_URL + "/s/service/modifyHouseMemberInfo";
        public static final String URL_SAVE_ROOM_LIST_SEQ = SMART_CLOUD_BASE_URL + "/s/service/saveBizListSeq";

        /*=====用户相关====*/
        public static final String URL_HOUSES_MANAGER_TRANSFER = SMART_CLOUD_BASE_URL+"/c/service/transferHouse";
        /**
         * These transfer and record endpoints use the /c/service prefix rather than /s/service.
         * The prefix is hard-coded in each string, so both prefixes hang off the same base
         * address.
         */
        public static final String URL_HOUSES_MANAGER_TRANSFER_COMMON = SMART_CLOUD_BASE_URL+"/c/service/transferHouseCommon";
        public static final String URL_HOUSES_MANAGER_TRANSFER_RECORDS = SMART_CLOUD_BASE_URL + "/c/service/getRecordsByFamilyId";
        /*=====产品相关====*/
        public static final String URL_GET_PRODUCT_MANUAL = SMART_CLOUD_BASE_URL+"/c/service/getProductManual";
        public static final String URL_GET_PRODUCT_OTA_INFO = SMART_CLOUD_BASE_URL+"/c/service/devmanager/v1/getProductOtaInfos";
        public static final String URL_CHECK_DEVICE_UPGRADE_INFO = SMART_CLOUD_BASE_URL+"/c/service/integration/v1/queryFirmware_v1";
        public static final String URL_SEARCH_TERTIARY_CATEGORY = SMART_CLOUD_BASE_URL+"/c/service/searchTertiaryCategory";
        public static final String URL_GET_DEVICE_STREAM_ALIAS = SMART_CLOUD_BASE_URL+"/s/service/getUserDeviceStreamAliasList";
        public static final String URL_SET_DEVICE_STREAM_ALIAS =SMART_CLOUD_BASE_URL+"/s/service/setUserDeviceStreamAlias";

    }

    /**
     * APISpace is a non-static inner class, yet its fields can be read as
     * SmartCloudAPIConstants.APISpace.NAME without an instance. This works because they are
     * compile-time constant strings.
     */
    public class APISpace {
        public static final String HOUSES_INFO_LIST = "jd_iot_app_house_list_response";
        public static final String HOUSE_DETAIL = "jd_iot_app_house_detail_response";
        public static final String CREATE_HOUSES = "jd_iot_app_house_new_response";
        public static final String SHARE_HOUSE = "jd_iot_inviteHouseMember_response";
    }

}
