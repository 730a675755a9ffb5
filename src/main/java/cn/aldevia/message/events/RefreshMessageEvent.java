/*
 * Carries which message type changed and its source; InfoManager.refreshMessageState posts one on
 * the default EventBus with the server message id as the source.
 */
package cn.aldevia.message.events;

/**
 * 刷新消息界面的事件
 */
public class RefreshMessageEvent
{
    /**
     * 消息类型
     * @see cn.aldevia.message.manager.InfoManager#TYPE_HOME_ADVERTISEMENT
     * @see cn.aldevia.message.manager.InfoManager#TYPE_HOME_SOCIAL_NOTICE
     * @see cn.aldevia.message.manager.InfoManager#TYPE_CENTER_SOCIAL_NOTICE
     */
    public int type;

    /**
     * 消息来源,可能是消息的子类型，用来具体定位某类消息
     */
    public String from;

    public RefreshMessageEvent(int type, String from)
    {
        this.type = type;
        this.from = from;
    }
}
