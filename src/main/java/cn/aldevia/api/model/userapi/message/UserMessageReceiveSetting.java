/*
 * Pairs a message type with whether its messages are received.
 */
package cn.aldevia.api.model.userapi.message;

/**
 * 接受消息设置类
 */
public class UserMessageReceiveSetting {
    public int type;

    /**
     * 是否接收消息
     */
    public boolean receive;
}
