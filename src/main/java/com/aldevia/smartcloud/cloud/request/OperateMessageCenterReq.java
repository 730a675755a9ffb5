/*
 * A request body naming a message-center action by integer type and operation codes, optionally
 * with a feed id.
 */
package com.aldevia.smartcloud.cloud.request;

import com.google.gson.annotations.SerializedName;

public class OperateMessageCenterReq {

    private int type;
    private int operation;
    /**
     * Gson reads and writes this field under the JSON key feed_id rather than the field name.
     */
    @SerializedName("feed_id")
    private String feedId;

    /**
     * Leaves feedId null; the three-argument constructor sets it as well.
     */
    public OperateMessageCenterReq(int type, int operation) {
        this.type = type;
        this.operation = operation;
    }

    public OperateMessageCenterReq(int type, int operation, String feedId) {
        this.type = type;
        this.operation = operation;
        this.feedId = feedId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }
}
