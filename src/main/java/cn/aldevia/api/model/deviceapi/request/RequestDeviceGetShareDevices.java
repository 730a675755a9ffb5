/*
 * Share-device listing query that reuses RequestQuery without adding any fields.
 */
package cn.aldevia.api.model.deviceapi.request;

import cn.aldevia.api.model.common.RequestQuery;

public class RequestDeviceGetShareDevices extends RequestQuery {
    public RequestDeviceGetShareDevices() {
        super();
    }

    /**
     * Hands the given query to RequestQuery's constructor, which decides what is carried over.
     */
    public RequestDeviceGetShareDevices(RequestQuery query) {
        super(query);
    }
}
