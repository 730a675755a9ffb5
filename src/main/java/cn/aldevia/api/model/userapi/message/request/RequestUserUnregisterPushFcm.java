/*
 * Body for unregistering the FCM push channel; it sends only app_id.
 */
package cn.aldevia.api.model.userapi.message.request;

import com.google.gson.annotations.SerializedName;

/**
 * desc   :  RequestUserUnregisterPushFcm
 */
public class RequestUserUnregisterPushFcm {
    @SerializedName("app_id")
    public String appId;
}
