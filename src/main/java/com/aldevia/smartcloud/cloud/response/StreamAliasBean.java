/*
 * Holds a stream's id, name, alias and current room for Gson to fill, using the camelCase field
 * names as JSON keys.
 */
package com.aldevia.smartcloud.cloud.response;

/**
 * {
 * "curRoomName": "Other",
 * "streamId": "0075",
 * "streamAlias": "传感器信息"
 * }
 */
public class StreamAliasBean {
    private String streamId;
    private String curRoomName;
    private String streamAlias;
    /**
     * A boxed Long, so it stays null rather than becoming 0 when curRoomId is absent. Callers that
     * unbox it must check for null first.
     */
    private Long curRoomId;
    private String streamName;

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public String getCurRoomName() {
        return curRoomName;
    }

    public void setCurRoomName(String curRoomName) {
        this.curRoomName = curRoomName;
    }

    public String getStreamAlias() {
        return streamAlias;
    }

    public void setStreamAlias(String streamAlias) {
        this.streamAlias = streamAlias;
    }

    public Long getCurRoomId() {
        return curRoomId;
    }

    public void setCurRoomId(Long curRoomId) {
        this.curRoomId = curRoomId;
    }

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }
}
