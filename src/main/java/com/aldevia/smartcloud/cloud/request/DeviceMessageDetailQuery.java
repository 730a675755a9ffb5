package com.aldevia.smartcloud.cloud.request;

import cn.aldevia.api.model.common.RequestQuery;

import java.util.Map;

/**
 * 消息列表设备消息请求参数bean
 */

public class DeviceMessageDetailQuery extends RequestQuery<DeviceMessageDetailQuery> {

    /**
     * 排序字段
     */
    public Map<String, Object> sort;
}
