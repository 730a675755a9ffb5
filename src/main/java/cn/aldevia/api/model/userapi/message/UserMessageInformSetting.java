/*
 * Pairs a message type with whether notification is enabled for it.
 */
package cn.aldevia.api.model.userapi.message;

/**
 * 告警设置
 */
public class UserMessageInformSetting {
    public int type;

    /**
     * 是否开启消息通知
     */
    public boolean enable;
}
