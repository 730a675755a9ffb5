/*
 * This is the element type of DeviceMessageCenterRsp's "list". Each entry holds a feedId, a count
 * and one nested DeviceMessageBean under "msg".
 */
package com.aldevia.smartcloud.cloud.response;

public class DeviceMessageReq {

    private String feedId;

    /**
     * A primitive int, so it reads as 0 when the key is missing.
     */
    private int count;

    private DeviceMessageBean msg;

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public DeviceMessageBean getMsg() {
        return msg;
    }

    public void setMsg(DeviceMessageBean msg) {
        this.msg = msg;
    }
}
