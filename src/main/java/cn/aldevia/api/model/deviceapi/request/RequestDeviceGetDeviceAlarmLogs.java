/*
 * Alarm log query that reuses RequestQuery without adding any fields.
 */
package cn.aldevia.api.model.deviceapi.request;

import cn.aldevia.api.model.common.RequestQuery;

public class RequestDeviceGetDeviceAlarmLogs extends RequestQuery {
    public RequestDeviceGetDeviceAlarmLogs() {
        super();
    }

    /**
     * Hands the given query to RequestQuery's constructor, which decides what is carried over.
     */
    public RequestDeviceGetDeviceAlarmLogs(RequestQuery query) {
        super(query);
    }
}
