/*
 * Settings body with two lists: per-type receive switches under setting and per-type notification
 * switches under inform.
 */
package cn.aldevia.api.model.userapi.message.request;

import cn.aldevia.api.model.userapi.message.UserMessageInformSetting;
import cn.aldevia.api.model.userapi.message.UserMessageReceiveSetting;

import java.util.List;

/**
 * desc   :  请求消息设置实体类
 */
public class RequestUserSetMessageSetting {
    public List<UserMessageReceiveSetting> setting;
    public List<UserMessageInformSetting> inform;
}
