/*
 * List query for home event messages, with all parameters inherited from RequestQuery.
 */
package cn.aldevia.api.model.homeapi.request;

import cn.aldevia.api.model.common.RequestQuery;

/**
 * 获取家庭内事件消息列表
 */

public class RequestHomeGetEventMessages extends RequestQuery {
    public RequestHomeGetEventMessages() {
    }

    /**
     * Lets a caller reuse an existing query by passing it to the superclass constructor.
     */
    public RequestHomeGetEventMessages(RequestQuery query) {
        super(query);
    }
}
