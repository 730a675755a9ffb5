/*
 * List query for home inbox messages that adds no fields to RequestQuery.
 */
package cn.aldevia.api.model.homeapi.request;

import cn.aldevia.api.model.common.RequestQuery;

/**
 * 获取家庭内信件消息列表
 */

public class RequestHomeGetInboxMessages extends RequestQuery {
    public RequestHomeGetInboxMessages(){}

    /**
     * Reuses an existing query by passing it to the superclass constructor.
     */
    public RequestHomeGetInboxMessages(RequestQuery query){
        super(query);
    }
}
