/*
 * Count query for home event messages that adds nothing to the RequestQuery parameters.
 */
package cn.aldevia.api.model.homeapi.request;

import cn.aldevia.api.model.common.RequestQuery;

/**
 * 获取家庭内事件消息总数
 */

public class RequestHomeGetEventMessageCount extends RequestQuery {
    public RequestHomeGetEventMessageCount(){}

    /**
     * Builds the request from an existing query by handing it to the RequestQuery constructor.
     */
    public RequestHomeGetEventMessageCount(RequestQuery requestQuery){
        super(requestQuery);
    }
}
