/*
 * Paging values for a message-center request: offset and limit are set in the constructor and
 * stored as given, without range checks.
 */
package com.aldevia.smartcloud.cloud.request;

public class DeviceMessageCenterReq {

    private int offset;
    private int limit;

    public DeviceMessageCenterReq(int offset, int limit) {
        this.offset = offset;
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
