package cn.aldevia.api.model.homeapi.response;

import cn.aldevia.api.model.homeapi.HomeInboxMessage;

/**
 * 发送信件给家庭成员
 */

public class ResponseHomeSendInboxMessage extends HomeInboxMessage {
}
