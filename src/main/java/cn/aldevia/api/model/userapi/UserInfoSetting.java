/*
 * Holds a user's message preferences as two lists, one for receive settings and one for inform
 * settings, nested inside UserInfo.setting.
 */
package cn.aldevia.api.model.userapi;

import cn.aldevia.api.model.userapi.message.UserMessageInformSetting;
import cn.aldevia.api.model.userapi.message.UserMessageReceiveSetting;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserInfoSetting {
    /**
     * The singular key "message" maps to a list, so the JSON value must be an array.
     */
    @SerializedName("message")
    public List<UserMessageReceiveSetting> messages;
    @SerializedName("message_inform")
    public List<UserMessageInformSetting> messageInforms;
}
