/*
 * Query parameters for fetching point-to-point messages, inheriting every field from RequestQuery.
 */
package cn.aldevia.api.model.userapi.message.request;

import cn.aldevia.api.model.common.RequestQuery;

/**
 * desc   :  用户获取点对点信息 请求参数
 */
public class RequestUserGetMessageP2P extends RequestQuery {
    public RequestUserGetMessageP2P() {
        super();
    }

    /**
     * Delegates to the RequestQuery constructor that takes an existing query.
     */
    public RequestUserGetMessageP2P(RequestQuery query) {
        super(query);
    }
}
