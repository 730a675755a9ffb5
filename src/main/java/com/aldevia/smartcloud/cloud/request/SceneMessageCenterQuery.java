package com.aldevia.smartcloud.cloud.request;

import cn.aldevia.api.model.common.RequestQuery;

import java.util.Map;

/**
 * 消息列表请求参数 通知中心
 */

public class SceneMessageCenterQuery extends RequestQuery<SceneMessageCenterQuery> {

    /**
     * 排序字段
     */
    public Map<String, Object> sort;
}
