/*
 * Turns push parameters, given as a JSON string or a string map, into typed fields by unwrapping
 * nested JSON strings. The config string holds action_type and action_param, and action_param
 * holds msg_type and msg. All parsing happens once, in the private constructor. Any level that
 * fails to parse leaves its own fields and deeper ones unset but keeps what was already read, and
 * the has methods report which levels were found.
 */
package cn.aldevia.push.model;

import android.text.TextUtils;

import cn.aldevia.base.utils.LogUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushXLinkMessageParams {

    private JSONObject msgJson;// msg JSON 结构
    private JSONObject paramsJson;// action_param JSON 结构
    private String type;// 消息类型
    private String config;// 消息转义配置
    private String actionType;// action_type
    private String actionParam;// action_param
    private String msgType;// action_param 的 msg_type
    private String msg;// action_param 的 msg

    /**
     * A null, empty or malformed string all give an empty JSON object, so every string field reads
     * as empty and no JSON field is set.
     */
    public static PushXLinkMessageParams createPushParams(String xParam) {
        JSONObject json;
        if (TextUtils.isEmpty(xParam)) {
            json = new JSONObject();
        } else {
            try {
                json = new JSONObject(xParam);
            } catch (JSONException e) {
                json = new JSONObject();
            }
        }
        return new PushXLinkMessageParams(json);
    }

    /**
     * Each map entry becomes a string member of the JSON object, and a null map is treated like an
     * empty one.
     */
    public static PushXLinkMessageParams createPushParams(Map<String, String> params) {
        JSONObject json;
        if (params == null) {
            json = new JSONObject();
        } else {
            json = new JSONObject(params);
        }
        return new PushXLinkMessageParams(json);
    }

    /**
     * Returns the msg object only when msg_type is non-empty, equals msgType, and msg parsed as
     * JSON. Otherwise it returns null, including when msgType is null or empty. For example,
     * msg_type "a" with msg "{}" and msgType "a" returns an empty object.
     */
    public static JSONObject getActionParamsMsgIfMatchType(PushXLinkMessageParams messageParams, String msgType) {
        if (messageParams.hasActionParamsMsgType()
                && TextUtils.equals(messageParams.getActionParamsMsgType(), msgType)
                && messageParams.hasJsonActionParamMsg()) {
            return messageParams.getActionParamsMsgAsJson();
        }
        return null;
    }

    private PushXLinkMessageParams(JSONObject xMessageParamsJson) {
        LogUtil.e("push params:" + xMessageParamsJson.toString());
        // optString returns an empty string rather than null for a missing key, so type and config
        // are never null.
        type = xMessageParamsJson.optString("type");
        config = xMessageParamsJson.optString("config");

        // 消息转义配置
        if (!TextUtils.isEmpty(config)) {
            try {
                JSONObject configJson = new JSONObject(config);
                actionType = configJson.optString("action_type");
                actionParam = configJson.optString("action_param");


                try {
                    // If action_param is empty or not JSON, paramsJson stays null. If only msg
                    // fails to parse, paramsJson, msgType and msg stay set but msgJson stays null.
                    paramsJson = new JSONObject(actionParam);
                    msgType = paramsJson.optString("msg_type");
                    msg = paramsJson.optString("msg");

                    msgJson = new JSONObject(msg);
                } catch (JSONException | NullPointerException e) {
                    // action_param 或 msg 不是 JSON 时保留已解析的部分
                }
            } catch (JSONException e1) {
                // config 不是 JSON 时不解析转义字段
            }
        }
    }

    // 消息内部参数是否有效
    public boolean isValidMessageParams() {
        // Needs only a non-empty type and config; config does not have to parse as JSON.
        return !TextUtils.isEmpty(type) && !TextUtils.isEmpty(config);
    }

    // action_param 是否 Json数据
    public boolean hasJsonActionParams() {
        return paramsJson != null;
    }

    // 是否有消息类型
    public boolean hasActionParamsMsgType() {
        return !TextUtils.isEmpty(msgType);
    }

    // 判断消息类型
    public boolean isActionParamsMsgType(String realType) {
        return TextUtils.equals(realType, msgType);
    }

    // action_param 的 msg 是否 Json数据
    public boolean hasJsonActionParamMsg() {
        return msgJson != null;
    }

    // 消息类型
    public String getType() {
        return type;
    }

    // 消息内部参数
    public String getConfig() {
        return config;
    }

    // 消息转义字段类型
    public String getActionType() {
        return actionType;
    }

    // 消息转义字段参数
    public String getActionParam() {
        return actionParam;
    }

    // 消息类型
    public String getActionParamsMsgType() {
        return msgType;
    }

    // 消息体
    public String getActionParamsMsg() {
        return msg;
    }

    // 消息转义参数 JSON 化
    public JSONObject getActionParamsAsJson() {
        return paramsJson;
    }

    // 消息体 JSON 化
    public JSONObject getActionParamsMsgAsJson() {
        return msgJson;
    }

}
