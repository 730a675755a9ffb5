package cn.aldevia.api.model.userapi.message.request;

/**
 * desc   :  RequestUserSendP2PMessage
 */
public class RequestUserSendP2PMessage {
    /**
     * 接收者的uid
     */
    public int receiver;

    /**
     * 内容
     */
    public String content;
}
