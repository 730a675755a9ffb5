/*
 * Query parameters for fetching broadcast messages, inheriting every field from RequestQuery.
 */
package cn.aldevia.api.model.userapi.message.request;

import cn.aldevia.api.model.common.RequestQuery;

/**
 * desc   :  RequestUserGetMessagesBroadcast
 */
public class RequestUserGetMessagesBroadcast extends RequestQuery {
    public RequestUserGetMessagesBroadcast() {
        super();
    }

    /**
     * Delegates to the RequestQuery constructor that takes an existing query.
     */
    public RequestUserGetMessagesBroadcast(RequestQuery query) {
        super(query);
    }
}
