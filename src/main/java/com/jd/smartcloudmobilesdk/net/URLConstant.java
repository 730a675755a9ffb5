/*
 * Holds the endpoint addresses used by the SDK. Each is one base address with a path appended;
 * URLConfig picks that base once from Constant.IS_INNER and Constant.SERVER_ADDRESS. There is also
 * a fixed socket host and port.
 */
package com.jd.smartcloudmobilesdk.net;

import com.jd.smartcloudmobilesdk.utils.Constant;

/**
 * 网络请求接口url
 */

public class URLConstant {

    /**
     * Set once when the class loads, before the constants below, which are built from it in the
     * same static initialization. Reassigning URL later changes none of them. A constant moved
     * above this line would read null and produce "null" followed by its path.
     */
    public static String URL = URLConfig.getUrl(Constant.IS_INNER, Constant.SERVER_ADDRESS);
    /**
     * The socket host and port are fixed literals and do not come from URL, so they stay the same
     * when the environment switch changes.
     */
    public static final String SOCKET_IP = "live.iotvendor.example";
    public static final int SOCKET_PORT = 2000;
    /**
     * Certificate lookups go through this alias of URL, so their base can be changed on this line
     * alone.
     */
    private static final String URL_CERT = URL;
    /**
     * Package-private, unlike most entries, so only code in the net package can read it.
     */
    static final String URL_OPEN = URL + "/endpoint";
    /*        server                    */
    static final String URL_GET_CERTIFICATE = URL_CERT + "/c/service/getLastCertificateByDomainV3";

    /*        sdk                    */
    public static final String URL_VALIDATE_APP = URL + "/validate/validateApp";
    /**
     * The value is computed at class load rather than being a compile-time constant, so callers
     * read it at run time and it is not inlined into their code.
     */
    public static final String URL_AUTHORIZE = URL + "/oauth/authorize";
    /**
     * With serverAddress 3, URL equals Constant.LOCAL_SERVER_URL, and this entry becomes that
     * value followed by its path. Every other entry built from URL moves the same way.
     */
    public static final String URL_GET_PRODUCT_DESC = URL + "/c/service/integration/v1/getProductDesc_v1";
    public static final String URL_ACTIVE_AND_BIND = URL + "/c/service/integration/v1/activeAndBindCommon";
    public static final String URL_GET_DEVICE_BY_TOKEN = URL + "/c/service/getDeviceByToken";
    public static final String URL_LOG_REPORT = URL + "/c/service/logreport";
    public static final String URL_CHECK_JAVS = URL + "/c/service/device/v1/javsDeviceOnlineState";
    public static final String URL_REMOVEBIND_AND_AUTH = URL + "/c/service/integration/v1/removebindAndAuthCommon";
    public static final String URL_GET_BIND_STATUS = URL + "/c/service/getBindStatus";
    //获取产品信息
    public static final String URL_GET_PRODUCT_INFO = URL + "/c/service/integration/v1/getProductByPuid";
    /**
     * The /f/service and /c/service prefixes are only part of each string; nothing in this class
     * groups or switches them separately.
     */
    public static final String URL_GET_DEVICE_PROPERTY = URL + "/f/service/listDeviceAttributes";
    public static final String URL_LIST_CARDS = URL + "/c/service/devmanager/v2/getDevicesAndCategory";
    public static final String URL_CONTROL_CARD = URL + "/c/service/integration/v1/controlDeviceCard";
    public static final String URL_ADD_CARD = URL + "/c/service/addCard";
    public static final String URL_DELETE_CARD = URL + "/c/service/deleteCard";
    public static final String URL_ORDER_BY_CARDS = URL + "/c/service/orderByCards";
    public static final String URL_GET_POPULAR_CATEGORY_LIST = URL + "/c/service/getPopularCategoryList";
    public static final String URL_GET_PRODUCT_OR_BRAND = URL + "/c/service/getProductOrBrand";
    public static final String URL_GET_PRODUCT_INFOS = URL + "/c/service/getProductInfos";
    /**
     * Each entry holds its full path after the base, so changing a shared segment such as the
     * integration version means editing every entry that contains it.
     */
    public static final String URL_GET_DEVICE_LIST = URL + "/c/service/integration/v1/getDeviceListCommon";
    public static final String URL_GET_STREAMS_H5 = URL + "/c/service/devmanager/v1/getDeviceDetailsCommon";
    public static final String URL_CONTROL_DEVICE = URL + "/c/service/integration/v1/controlDeviceCommon";
    /*获取流地址和截图地址*/
    public static final String URL_GET_STREAMS_NEW = URL + "/f/service/getStreamSnapshot";
    //代理地址
    public static final String URL_HTTP_PROXY = URL + "/s/";
    //获取userId
    public static final String URL_GET_USERID = URL + "/c/service/getUserNewUId";
    //WiFi插座获取历史数据
    public static final String URL_GET_WIFI_HISTORY = URL + "/f/service/getHistoryData";
    //获取历史记录
    public static final String URL_DEVICE_HISTORY_DATA = URL + "/c/service/getDeviceHistoryData";
    //获取事件联动信息
    public static final String URL_POST_GET_IFTTT_INFO = URL + "/f/service/getIftttInfoByDeviceInfo";
    //清空门锁历史记录
    public static final String URL_POST_CLEAR_DEVICE_HISTORY = URL + "/c/service/cleanDeviceHistoryData";
    //门锁获取开锁用户列表
    public static final String URL_POST_GET_KEYS = URL + "/f/service/getKeyUsers";
    //绑定或者修改门锁
    public static final String URL_POST_BIND_KEYS = URL + "/f/service/writeAliasOfKey";
    //解绑门锁
    public static final String URL_POST_UNBIND_KEYS = URL + "/f/service/unbindKeys";
    //开门历史记录
    public static final String URL_POST_GET_KEYS_HISTORY = URL + "/f/service/getSmartLockRecords";
    //删除门锁开门记录
    public static final String URL_POST_DELETE_KEYS_HISTORY = URL + "/f/service/deleteSmartLockRecords";
    //清空门锁列表
    public static final String URL_POST_CLEAR_KEYS_HISTORY = URL + "/f/service/clearKeysHistory";
    //WIFI插座倒计时接口
    public static final String URL_GETDEVICE_TIMEDTASKINFO = URL + "/s/service/getDeviceTimedTaskInfo";
    //解绑设备
    public static final String URL_UNBIND_DEVICE = URL + "/f/service/unbindDevice";
    //修改设备名称
    public static final String URL_RENAME_DEVICE = URL + "/c/service/devmanager/v1/renameDevice";
    //WIFI插座数据上报
    public static final String URL_UPLOAD_DEVICE_DATA = URL + "/c/service/operation";
    //获取子设备列表
    public static final String URL_GET_SUB_DEVICES = URL + "/f/service/querySubdeviceTypesSupported";
    //获取zigbee产品说明书
    public static final String URL_GET_PRODUCT_MANUAL = URL + "/c/service/getProductManual";
    //zigbee设备批量激活接口
    public static final String URL_BATCH_ACTIVE = URL + "/f/service/batchActiveSig";
    //zigbee设备批量绑定接口
    public static final String URL_BATCH_BIND = URL + "/f/service/batchBind";
    /**
     * 分享设备
     */
    public static final String URL_GENERATE_TOKEN = URL + "/c/service/integration/generateSharedQrForOpen";
    /**
     * URL_GET_SHARE_DEVICE_LIST uses a plain /c/service path, while the other sharing entries use
     * /c/service/integration. There is no common sharing prefix to change in one place.
     */
    public static final String URL_BIND_SHARE_DEVICE = URL + "/c/service/integration/bindShareDeviceForOpen";
    public static final String URL_UNSHARED_DEVICE = URL + "/c/service/integration/unsharedDeviceForOpen";
    public static final String URL_GET_SHARE_DEVICE_LIST = URL + "/c/service/getShareUserDevicesByUid";
    public static final String URL_GET_SHARE_DEVICE_INFO = URL + "/c/service/integration/v1/getShareDeviceInfo_v1";
    /**
     * 查询固件版本
     */
    public static final String URL_FRIM_UPDATE = URL + "/c/service/integration/v1/queryFirmware_v1";
    /**
     * 开始固件升级
     */
    public static final String URL_START_FRIM_UPDATE = URL + "/c/service/triggerOtaUpdate";
    /**
     * 获取固件升级进度
     */
    public static final String URL_GET_FRIM_UPDATE_PROGRESS = URL + "/c/service/getOtaProgress";
    /**
     * 获取批量固件升级信息
     */
    public static final String URL_GETPRODUCT_OTA_INFOS = URL + "/c/service/devmanager/v1/getProductOtaInfos";
    /**
     * 激活智能场景
     */
    public static final String URL_ACTIVE_SCENE = URL + "/c/service/integration/v1/activeSceneCommon";
    /**
     * 取消激活智能场景
     */
    public static final String URL_CANCEL_SCENE = URL + "/c/service/integration/v1/cancelScene_v1";
    /**
     * 获取场景列表
     */
    public static final String URL_GET_SCENE_LIST_V2 = URL + "/c/service/integration/v1/getSceneListPageCommon";
    /**
     * 获取事件设备列表
     */
    public static final String URL_LIST_IFTTT_DEVICES = URL + "/c/service/integration/v1/listIftttDevicesCommon";
    //获取场景设备列表
    public static final String URL_GET_IFTTT_DEVICE_LIST_V1 = URL + "/c/service/integration/v1/getIftttDeviceListCommon";
    //验证场景名称
    public static final String URL_CHECK_SCENE_NAME = URL + "/c/service/integration/v1/checkSceneNameCommon";
    //新建场景
    public static final String URL_ADD_SCENE_V3 = URL + "/c/service/integration/v1/addSceneCommon";
    //删除场景
    public static final String URL_DELETE_SCENE_NEW = URL + "/c/service/integration/v1/deleteScene_v1";
    //获取场景执行记录列表
    public static final String URL_LIST_SCENE_LOGS_V1 = URL + "/c/service/integration/v1/listSceneLogsCommon";
    //获取场景日志详情
    public static final String URL_GET_SCENE_LOG_DETAIL = URL + "/c/service/integration/v1/getSceneLogDetail";
    //获取天气省市地区编码
    public static final String URL_GET_ALL_CITY_DISTRICT_CODES = URL + "/c/service/getWeatherArea";
    //根据经纬度获取天气地区编码
    public static final String URL_GET_DISTRICT_CODE_BY_LONGITUDE_AND_LATITUDE = URL + "/c/service/getlocalWeatherArea";
    //获取场景执行状态
    public static final String URL_GET_SCENE_EXECUTING_STATUS = URL + "/c/service/integration/v1/getSceneStatus";
    //启用逻辑场景
    public static final String URL_ENABLE_LOGIC_SCENE = URL + "/c/service/integration/v1/enableLogic_v2";
    //停用逻辑场景
    public static final String URL_DISABLE_LOGIC_SCENE = URL + "/c/service/integration/v1/disableLogic_v2";
    //获取房型列表
    public static final String URL_LIST_HOUSE = URL + "/s/service/getHouseList";
    /**
     * 虚拟场景h5
     */
    public static final String VIRTUAL_SCENE_URL = "https://static.iotvendor.example/nsng/common/wholehouse/virtualscene/index.html?theme=light";

}
