/*
 * Registration body holding app_id and device_token; RequestUserRegisterPushAli extends it with
 * more fields.
 */
package cn.aldevia.api.model.userapi.message.request;

import com.google.gson.annotations.SerializedName;

/**
 * desc   :  RequestUserRegisterPushFcm
 */
public class RequestUserRegisterPushFcm {
    @SerializedName("app_id")
    public String appId;

    @SerializedName("device_token")
    public String deviceToken;
}
