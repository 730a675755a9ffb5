/*
 * Defines the integer result codes that gateway tasks return for categories, sub-device pairing
 * and sessions, device attributes and status, triggers, passthrough, tickets and gateway time.
 * Each operation owns its own block of one hundred codes. The code ending in 00 reports success,
 * and the other codes in that block report a specific failure; 99 marks an unknown one where it
 * appears. For example, 605402 shares 6054 with CATEGORY_ADD_SUCCESS (605400 / 100 = 6054) but has
 * remainder 2 rather than 0, so it marks a failed category add.
 */
package cn.aldevia.sdk.core.error;

/**
 * Holds nothing but public static final int constants, so callers compare results against them
 * with ==. Because they are compile-time constants, Java copies their values into the calling
 * classes, which must be recompiled if a value here changes. A code's meaning rests only on its
 * number, and no two names here share a value, so a result maps back to exactly one operation and
 * outcome.
 */
public class XLinkGatewayErrorCodes {

    /**
     * 获取种类列表任务成功
     */
    public static final int CATEGORY_GET_LIST_SUCCESS = 605800;

    /**
     * 获取种类列表任务失败：param invalid
     */
    public static final int CATEGORY_GET_LIST_FAIL_PARAM_INVALID = 605801;

    /**
     * 添加种类任务成功
     */
    public static final int CATEGORY_ADD_SUCCESS = 605400;

    /**
     * 添加种类任务失败：parent id not exist
     */
    public static final int CATEGORY_ADD_FAIL_PARENT_ID_NOT_EXIST = 605401;

    /**
     * 添加种类任务失败：reach category limit
     */
    public static final int CATEGORY_ADD_FAIL_REACH_CATEGORY_LIMIT = 605402;

    /**
     * 添加种类任务失败：data invalid
     */
    public static final int CATEGORY_ADD_FAIL_DATA_INVALID = 605403;

    /**
     * 添加种类任务失败：parent id invalid
     */
    public static final int CATEGORY_ADD_FAIL_PARENT_ID_INVALID = 605404;

    /**
     * 添加种类任务失败：name not exist or invalid
     */
    public static final int CATEGORY_ADD_FAIL_NAME_NOT_EXIST_OR_INVALID = 605405;

    /**
     * 设置设备种类任务成功
     */
    public static final int CATEGORY_ADD_DEVICE_SUCCESS = 606400;

    /**
     * 设置设备种类任务失败
     */
    public static final int CATEGORY_ADD_DEVICE_FAIL = 606401;

    /**
     * 删除设备种类任务成功
     */
    public static final int CATEGORY_REMOVE_DEVICE_SUCCESS = 606600;

    /**
     * 删除设备种类任务失败
     */
    public static final int CATEGORY_REMOVE_DEVICE_FAIL = 606601;

    /**
     * 更新种类任务成功
     */
    public static final int CATEGORY_UPDATE_SUCCESS = 606000;

    /**
     * 更新种类任务失败，category id not exist
     */
    public static final int CATEGORY_UPDATE_FAIL_CATEGORY_ID_NOT_EXIST = 606001;

    /**
     * 更新种类任务失败，name not exist or invalid
     */
    public static final int CATEGORY_UPDATE_FAIL_NAME_NOT_EXIST_OR_INVALID = 606005;

    /**
     * 移除种类任务成功
     */
    public static final int CATEGORY_REMOVE_SUCCESS = 605600;

    /**
     * 移除种类任务失败：category id not exist
     */
    public static final int CATEGORY_REMOVE_FAIL_CATEGORY_ID_NOT_EXIST = 605601;

    /**
     * 移除种类任务失败：data invalid
     */
    public static final int CATEGORY_REMOVE_FAIL_DATA_INVALID = 605603;

    /**
     * 移除种类任务失败：parent id invalid
     */
    public static final int CATEGORY_REMOVE_FAIL_PARENT_ID_INVALID = 605604;

    /**
     * 移除种类任务失败：unknown
     */
    public static final int CATEGORY_REMOVE_FAIL_UNKNOWN = 605699;

    /**
     * 获取设备列表任务成功
     */
    public static final int CATEGORY_GET_DEVICE_LIST_SUCCESS = 606800;

    /**
     * 获取设备列表任务失败
     */
    public static final int CATEGORY_GET_DEVICE_LIST_FAIL = 606801;

    /**
     * 写种类数据点任务成功
     */
    public static final int CATEGORY_SET_DATAPOINT_SUCCESS = 607000;

    /**
     * 写种类数据点任务失败
     */
    public static final int CATEGORY_SET_DATAPOINT_FAIL = 607001;


    /**
     * 获取设备属性任务成功
     */
    public static final int GET_DEVICE_ATTRIBUTE_SUCCESS = 602700;

    /**
     * 设置设备属性值任务成功
     */
    public static final int SET_DEVICE_ATTRIBUTE_SUCCESS = 602900;


    /**
     * 获取设备状态任务成功
     */
    public static final int GET_DEVICE_STATUS_SUCCESS = 603100;


    /**
     * 配对子设备成功
     */
    public static final int PAIRING_SUB_DEVICE_SUCCESS = 602100;

    /**
     * 配对子设备失败：reach pairing limit
     */
    public static final int PAIRING_SUB_DEVICE_FAIL_REACH_PAIRING_LIMIT = 602101;

    /**
     * 配对子设备失败：device not exist
     */
    public static final int PAIRING_SUB_DEVICE_FAIL_DEVICE_NOT_EXIST = 602102;

    /**
     * 配对子设备失败：device offline
     */
    public static final int PAIRING_SUB_DEVICE_FAIL_DEVICE_OFFLINE = 602103;

    /**
     * 搜索周边可配对的子设备任务成功
     */
    public static final int SEARCH_SUB_DEVICE_SUCCESS = 601900;

    /**
     * session握手任务成功
     */
    public static final int SESSION_HANDSHAKE_SUB_DEVICE_SUCCESS = 602300;

    /**
     * session握手任务失败：mac invalid
     */
    public static final int SESSION_HANDSHAKE_SUB_DEVICE_FAIL_MAC_INVALID = 602301;

    /**
     * session握手任务失败：device offline
     */
    public static final int SESSION_HANDSHAKE_SUB_DEVICE_FAIL_DEVICE_OFFLINE = 602302;

    /**
     * 解绑子设备任务成功
     */
    public static final int UNPAIRING_SUB_DEVICE_SUCCESS = 602500;

    /**
     * 解绑子设备任务失败:device not exist
     */
    public static final int UNPAIRING_SUB_DEVICE_FAIL_DEVICE_NOT_EXIST = 602502;

    /**
     * 获取网关子设备列表任务成功
     */
    public static final int GET_SUB_DEVICE_LIST_SUCCESS = 603400;

    /**
     * 添加触发任务成功
     */
    public static final int TRIGGER_ADD_SUCCESS = 608400;

    /**
     * 添加触发任务失败
     */
    public static final int TRIGGER_ADD_FAIL = 608401;

    /**
     * 删除触发任务成功
     */
    public static final int TRIGGER_REMOVE_SUCCESS = 608600;

    /**
     * 删除触发任务失败：id invalid
     */
    public static final int TRIGGER_REMOVE_FAIL_ID_INVALID = 608601;

    /**
     * 删除触发任务失败：unknown
     */
    public static final int TRIGGER_REMOVE_FAIL_UNKNOWN = 608699;

    /**
     * 更新触发任务成功
     */
    public static final int TRIGGER_UPDATE_SUCCESS = 608800;

    /**
     * 更新触发任务失败：id invalid
     */
    public static final int TRIGGER_UPDATE_FAIL_ID_INVALID = 608801;

    /**
     * 执行触发成功
     */
    public static final int TRIGGER_EXECUTE_SUCCESS = 609200;

    /**
     * 执行触发失败：trigger id invalid
     */
    public static final int TRIGGER_EXECUTE_FAIL_ID_INVALID = 609201;

    /**
     * 执行触发失败：trigger not enabled
     */
    public static final int TRIGGER_EXECUTE_FAIL_NOT_ENABLED = 609202;

    /**
     * 获取触发列表任务执行成功
     */
    public static final int TRIGGER_GET_LIST_SUCCESS = 609000;

    /**
     * 获取触发列表任务执行失败
     */
    public static final int TRIGGER_GET_LIST_FAIL = 609001;

    /**
     * 批量添加触发任务添加成功
     */
    public static final int TRIGGER_BATCH_ADD_SUCCESS = 609400;

    /**
     * 批量添加触发任务添加失败,batch params is invalid
     */
    public static final int TRIGGER_BATCH_ADD_PARAMS_INVALID = 609401;

    /**
     * 批量删除触发任务删除成功
     */
    public static final int TRIGGER_BATCH_REMOVE_SUCCESS = 609600;

    /**
     * 批量删除触发任务删除失败
     */
    public static final int TRIGGER_BATCH_REMOVE_FAIL = 609601;

    /**
     * 批量更新触发任务更新成功
     */
    public static final int TRIGGER_BATCH_UPDATE_SUCCESS = 609800;

    /**
     * 批量更新触发任务更新失败
     */
    public static final int TRIGGER_BATCH_UPDATE_FAIL = 609801;

    /**
     * 直连的第三方设备将PassThrough消息中转给设备端的任务执行成功
     */
    public static final int SEND_PASSTHROUGH_SUCCESS = 610500;

    /**
     * 获取子设备一次性MQTT票据成功
     */
    public static final int GET_SUB_DEVICE_TICKET_SUCCESS = 603600;

    /**
     * 获取子设备一次性MQTT票据：不支持该种票据类型
     */
    public static final int GET_SUB_DEVICE_TICKET_FAIL_UNKNOWN_TICKET_TYPE = 603601;

    /**
     * 获取子设备一次性MQTT票据：不认识的设备
     */
    public static final int GET_SUB_DEVICE_TICKET_FAIL_UNKNOWN_DEVICE = 603602;

    /**
     * 请求网关时间（timestamp/timestamp millis）成功
     */
    public static final int REQUEST_GATEWAY_TIME_SUCCESS = 610700;

    /**
     * 请求网关时间（timestamp/timestamp millis）失败：不合法的拆包标记
     */
    public static final int REQUEST_GATEWAY_TIME_FAIL_FLAG_INVALID = 610701;

    /**
     * 请求网关时间（timestamp/timestamp millis）失败：不支持
     */
    public static final int REQUEST_GATEWAY_TIME_FAIL_NOT_SUPPORT = 610702;

    /**
     * 同步网关时间成功
     */
    public static final int SYNC_GATEWAY_TIME_SUCCESS = 610900;

    /**
     * 同步网关时间失败：不合法的拆包标记
     */
    public static final int SYNC_GATEWAY_TIME_FAIL_FLAG_INVALID = 610901;

}
