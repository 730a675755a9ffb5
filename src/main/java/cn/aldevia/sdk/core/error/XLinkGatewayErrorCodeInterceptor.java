package cn.aldevia.sdk.core.error;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Lookup table of the gateway task error codes of {@link XLinkGatewayErrorCodes}: each has a
 * name and a description, and every failure code (one not ending in 00) is fatal.
 */
public final class XLinkGatewayErrorCodeInterceptor implements ErrorCodeInterceptor {

    private final Set<Integer> fatalErrorCodes = new HashSet<>();
    private final Map<Integer, XLinkErrorDesc> errorDescs = new HashMap<>();

    public XLinkGatewayErrorCodeInterceptor() {
        put(XLinkGatewayErrorCodes.CATEGORY_GET_LIST_SUCCESS, "CATEGORY_GET_LIST_SUCCESS", "获取种类列表任务成功");
        put(XLinkGatewayErrorCodes.CATEGORY_GET_LIST_FAIL_PARAM_INVALID, "CATEGORY_GET_LIST_FAIL_PARAM_INVALID", "获取种类列表任务失败：param invalid");
        put(XLinkGatewayErrorCodes.CATEGORY_ADD_SUCCESS, "CATEGORY_ADD_SUCCESS", "添加种类任务成功");
        put(XLinkGatewayErrorCodes.CATEGORY_ADD_FAIL_PARENT_ID_NOT_EXIST, "CATEGORY_ADD_FAIL_PARENT_ID_NOT_EXIST", "添加种类任务失败：parent id not exist");
        put(XLinkGatewayErrorCodes.CATEGORY_ADD_FAIL_REACH_CATEGORY_LIMIT, "CATEGORY_ADD_FAIL_REACH_CATEGORY_LIMIT", "添加种类任务失败：reach category limit");
        put(XLinkGatewayErrorCodes.CATEGORY_ADD_FAIL_DATA_INVALID, "CATEGORY_ADD_FAIL_DATA_INVALID", "添加种类任务失败：data invalid");
        put(XLinkGatewayErrorCodes.CATEGORY_ADD_FAIL_PARENT_ID_INVALID, "CATEGORY_ADD_FAIL_PARENT_ID_INVALID", "添加种类任务失败：parent id invalid");
        put(XLinkGatewayErrorCodes.CATEGORY_ADD_FAIL_NAME_NOT_EXIST_OR_INVALID, "CATEGORY_ADD_FAIL_NAME_NOT_EXIST_OR_INVALID", "添加种类任务失败：name not exist or invalid");
        put(XLinkGatewayErrorCodes.CATEGORY_ADD_DEVICE_SUCCESS, "CATEGORY_ADD_DEVICE_SUCCESS", "设置设备种类任务成功");
        put(XLinkGatewayErrorCodes.CATEGORY_ADD_DEVICE_FAIL, "CATEGORY_ADD_DEVICE_FAIL", "设置设备种类任务失败");
        put(XLinkGatewayErrorCodes.CATEGORY_REMOVE_DEVICE_SUCCESS, "CATEGORY_REMOVE_DEVICE_SUCCESS", "删除设备种类任务成功");
        put(XLinkGatewayErrorCodes.CATEGORY_REMOVE_DEVICE_FAIL, "CATEGORY_REMOVE_DEVICE_FAIL", "删除设备种类任务失败");
        put(XLinkGatewayErrorCodes.CATEGORY_UPDATE_SUCCESS, "CATEGORY_UPDATE_SUCCESS", "更新种类任务成功");
        put(XLinkGatewayErrorCodes.CATEGORY_UPDATE_FAIL_CATEGORY_ID_NOT_EXIST, "CATEGORY_UPDATE_FAIL_CATEGORY_ID_NOT_EXIST", "更新种类任务失败，category id not exist");
        put(XLinkGatewayErrorCodes.CATEGORY_UPDATE_FAIL_NAME_NOT_EXIST_OR_INVALID, "CATEGORY_UPDATE_FAIL_NAME_NOT_EXIST_OR_INVALID", "更新种类任务失败，name not exist or invalid");
        put(XLinkGatewayErrorCodes.CATEGORY_REMOVE_SUCCESS, "CATEGORY_REMOVE_SUCCESS", "移除种类任务成功");
        put(XLinkGatewayErrorCodes.CATEGORY_REMOVE_FAIL_CATEGORY_ID_NOT_EXIST, "CATEGORY_REMOVE_FAIL_CATEGORY_ID_NOT_EXIST", "移除种类任务失败：category id not exist");
        put(XLinkGatewayErrorCodes.CATEGORY_REMOVE_FAIL_DATA_INVALID, "CATEGORY_REMOVE_FAIL_DATA_INVALID", "移除种类任务失败：data invalid");
        put(XLinkGatewayErrorCodes.CATEGORY_REMOVE_FAIL_PARENT_ID_INVALID, "CATEGORY_REMOVE_FAIL_PARENT_ID_INVALID", "移除种类任务失败：parent id invalid");
        put(XLinkGatewayErrorCodes.CATEGORY_REMOVE_FAIL_UNKNOWN, "CATEGORY_REMOVE_FAIL_UNKNOWN", "移除种类任务失败：unknown");
        put(XLinkGatewayErrorCodes.CATEGORY_GET_DEVICE_LIST_SUCCESS, "CATEGORY_GET_DEVICE_LIST_SUCCESS", "获取设备列表任务成功");
        put(XLinkGatewayErrorCodes.CATEGORY_GET_DEVICE_LIST_FAIL, "CATEGORY_GET_DEVICE_LIST_FAIL", "获取设备列表任务失败");
        put(XLinkGatewayErrorCodes.CATEGORY_SET_DATAPOINT_SUCCESS, "CATEGORY_SET_DATAPOINT_SUCCESS", "写种类数据点任务成功");
        put(XLinkGatewayErrorCodes.CATEGORY_SET_DATAPOINT_FAIL, "CATEGORY_SET_DATAPOINT_FAIL", "写种类数据点任务失败");
        put(XLinkGatewayErrorCodes.GET_DEVICE_ATTRIBUTE_SUCCESS, "GET_DEVICE_ATTRIBUTE_SUCCESS", "获取设备属性任务成功");
        put(XLinkGatewayErrorCodes.SET_DEVICE_ATTRIBUTE_SUCCESS, "SET_DEVICE_ATTRIBUTE_SUCCESS", "设置设备属性值任务成功");
        put(XLinkGatewayErrorCodes.GET_DEVICE_STATUS_SUCCESS, "GET_DEVICE_STATUS_SUCCESS", "获取设备状态任务成功");
        put(XLinkGatewayErrorCodes.PAIRING_SUB_DEVICE_SUCCESS, "PAIRING_SUB_DEVICE_SUCCESS", "配对子设备成功");
        put(XLinkGatewayErrorCodes.PAIRING_SUB_DEVICE_FAIL_REACH_PAIRING_LIMIT, "PAIRING_SUB_DEVICE_FAIL_REACH_PAIRING_LIMIT", "配对子设备失败：reach pairing limit");
        put(XLinkGatewayErrorCodes.PAIRING_SUB_DEVICE_FAIL_DEVICE_NOT_EXIST, "PAIRING_SUB_DEVICE_FAIL_DEVICE_NOT_EXIST", "配对子设备失败：device not exist");
        put(XLinkGatewayErrorCodes.PAIRING_SUB_DEVICE_FAIL_DEVICE_OFFLINE, "PAIRING_SUB_DEVICE_FAIL_DEVICE_OFFLINE", "配对子设备失败：device offline");
        put(XLinkGatewayErrorCodes.SEARCH_SUB_DEVICE_SUCCESS, "SEARCH_SUB_DEVICE_SUCCESS", "搜索周边可配对的子设备任务成功");
        put(XLinkGatewayErrorCodes.SESSION_HANDSHAKE_SUB_DEVICE_SUCCESS, "SESSION_HANDSHAKE_SUB_DEVICE_SUCCESS", "session握手任务成功");
        put(XLinkGatewayErrorCodes.SESSION_HANDSHAKE_SUB_DEVICE_FAIL_MAC_INVALID, "SESSION_HANDSHAKE_SUB_DEVICE_FAIL_MAC_INVALID", "session握手任务失败：mac invalid");
        put(XLinkGatewayErrorCodes.SESSION_HANDSHAKE_SUB_DEVICE_FAIL_DEVICE_OFFLINE, "SESSION_HANDSHAKE_SUB_DEVICE_FAIL_DEVICE_OFFLINE", "session握手任务失败：device offline");
        put(XLinkGatewayErrorCodes.UNPAIRING_SUB_DEVICE_SUCCESS, "UNPAIRING_SUB_DEVICE_SUCCESS", "解绑子设备任务成功");
        put(XLinkGatewayErrorCodes.UNPAIRING_SUB_DEVICE_FAIL_DEVICE_NOT_EXIST, "UNPAIRING_SUB_DEVICE_FAIL_DEVICE_NOT_EXIST", "解绑子设备任务失败:device not exist");
        put(XLinkGatewayErrorCodes.GET_SUB_DEVICE_LIST_SUCCESS, "GET_SUB_DEVICE_LIST_SUCCESS", "获取网关子设备列表任务成功");
        put(XLinkGatewayErrorCodes.TRIGGER_ADD_SUCCESS, "TRIGGER_ADD_SUCCESS", "添加触发任务成功");
        put(XLinkGatewayErrorCodes.TRIGGER_ADD_FAIL, "TRIGGER_ADD_FAIL", "添加触发任务失败");
        put(XLinkGatewayErrorCodes.TRIGGER_REMOVE_SUCCESS, "TRIGGER_REMOVE_SUCCESS", "删除触发任务成功");
        put(XLinkGatewayErrorCodes.TRIGGER_REMOVE_FAIL_ID_INVALID, "TRIGGER_REMOVE_FAIL_ID_INVALID", "删除触发任务失败：id invalid");
        put(XLinkGatewayErrorCodes.TRIGGER_REMOVE_FAIL_UNKNOWN, "TRIGGER_REMOVE_FAIL_UNKNOWN", "删除触发任务失败：unknown");
        put(XLinkGatewayErrorCodes.TRIGGER_UPDATE_SUCCESS, "TRIGGER_UPDATE_SUCCESS", "更新触发任务成功");
        put(XLinkGatewayErrorCodes.TRIGGER_UPDATE_FAIL_ID_INVALID, "TRIGGER_UPDATE_FAIL_ID_INVALID", "更新触发任务失败：id invalid");
        put(XLinkGatewayErrorCodes.TRIGGER_EXECUTE_SUCCESS, "TRIGGER_EXECUTE_SUCCESS", "执行触发成功");
        put(XLinkGatewayErrorCodes.TRIGGER_EXECUTE_FAIL_ID_INVALID, "TRIGGER_EXECUTE_FAIL_ID_INVALID", "执行触发失败：trigger id invalid");
        put(XLinkGatewayErrorCodes.TRIGGER_EXECUTE_FAIL_NOT_ENABLED, "TRIGGER_EXECUTE_FAIL_NOT_ENABLED", "执行触发失败：trigger not enabled");
        put(XLinkGatewayErrorCodes.TRIGGER_GET_LIST_SUCCESS, "TRIGGER_GET_LIST_SUCCESS", "获取触发列表任务执行成功");
        put(XLinkGatewayErrorCodes.TRIGGER_GET_LIST_FAIL, "TRIGGER_GET_LIST_FAIL", "获取触发列表任务执行失败");
        put(XLinkGatewayErrorCodes.TRIGGER_BATCH_ADD_SUCCESS, "TRIGGER_BATCH_ADD_SUCCESS", "批量添加触发任务添加成功");
        put(XLinkGatewayErrorCodes.TRIGGER_BATCH_ADD_PARAMS_INVALID, "TRIGGER_BATCH_ADD_PARAMS_INVALID", "批量添加触发任务添加失败,batch params is invalid");
        put(XLinkGatewayErrorCodes.TRIGGER_BATCH_REMOVE_SUCCESS, "TRIGGER_BATCH_REMOVE_SUCCESS", "批量删除触发任务删除成功");
        put(XLinkGatewayErrorCodes.TRIGGER_BATCH_REMOVE_FAIL, "TRIGGER_BATCH_REMOVE_FAIL", "批量删除触发任务删除失败");
        put(XLinkGatewayErrorCodes.TRIGGER_BATCH_UPDATE_SUCCESS, "TRIGGER_BATCH_UPDATE_SUCCESS", "批量更新触发任务更新成功");
        put(XLinkGatewayErrorCodes.TRIGGER_BATCH_UPDATE_FAIL, "TRIGGER_BATCH_UPDATE_FAIL", "批量更新触发任务更新失败");
        put(XLinkGatewayErrorCodes.SEND_PASSTHROUGH_SUCCESS, "SEND_PASSTHROUGH_SUCCESS", "直连的第三方设备将PassThrough消息中转给设备端的任务执行成功");
        put(XLinkGatewayErrorCodes.GET_SUB_DEVICE_TICKET_SUCCESS, "GET_SUB_DEVICE_TICKET_SUCCESS", "获取子设备一次性MQTT票据成功");
        put(XLinkGatewayErrorCodes.GET_SUB_DEVICE_TICKET_FAIL_UNKNOWN_TICKET_TYPE, "GET_SUB_DEVICE_TICKET_FAIL_UNKNOWN_TICKET_TYPE", "获取子设备一次性MQTT票据：不支持该种票据类型");
        put(XLinkGatewayErrorCodes.GET_SUB_DEVICE_TICKET_FAIL_UNKNOWN_DEVICE, "GET_SUB_DEVICE_TICKET_FAIL_UNKNOWN_DEVICE", "获取子设备一次性MQTT票据：不认识的设备");
        put(XLinkGatewayErrorCodes.REQUEST_GATEWAY_TIME_SUCCESS, "REQUEST_GATEWAY_TIME_SUCCESS", "请求网关时间（timestamp/timestamp millis）成功");
        put(XLinkGatewayErrorCodes.REQUEST_GATEWAY_TIME_FAIL_FLAG_INVALID, "REQUEST_GATEWAY_TIME_FAIL_FLAG_INVALID", "请求网关时间（timestamp/timestamp millis）失败：不合法的拆包标记");
        put(XLinkGatewayErrorCodes.REQUEST_GATEWAY_TIME_FAIL_NOT_SUPPORT, "REQUEST_GATEWAY_TIME_FAIL_NOT_SUPPORT", "请求网关时间（timestamp/timestamp millis）失败：不支持");
        put(XLinkGatewayErrorCodes.SYNC_GATEWAY_TIME_SUCCESS, "SYNC_GATEWAY_TIME_SUCCESS", "同步网关时间成功");
        put(XLinkGatewayErrorCodes.SYNC_GATEWAY_TIME_FAIL_FLAG_INVALID, "SYNC_GATEWAY_TIME_FAIL_FLAG_INVALID", "同步网关时间失败：不合法的拆包标记");
    }

    private void put(int code, String name, String desc) {
        errorDescs.put(code, new XLinkErrorDesc(name, desc));
        if (code % 100 != 0) {
            fatalErrorCodes.add(code);
        }
    }

    @Override
    public boolean containsErrorCode(int code) {
        return errorDescs.containsKey(code);
    }

    @Override
    public XLinkErrorDesc getErrorDesc(int code) {
        return errorDescs.get(code);
    }

    /**
     * Codes listed in ignoredCodes are never fatal.
     */
    @Override
    public boolean isFatalErrorCode(int errorCode, int[] ignoredCodes) {
        if (ignoredCodes != null) {
            for (int ignoredCode : ignoredCodes) {
                if (ignoredCode == errorCode) {
                    return false;
                }
            }
        }
        return fatalErrorCodes.contains(errorCode);
    }
}
