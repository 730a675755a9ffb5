package cn.aldevia.api.model.homeapi.request;

/**
 * 发送信件给家庭成员
 */
public class RequestHomeSendInboxMessage {

    /**
     * 消息类型
     */
    public int type;

    /**
     * 消息标题
     */
    public String title;

    /**
     * 消息内容
     */
    public String content;
}
