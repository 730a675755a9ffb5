/*
 * A mutable holder of a seq value with a house id and a room id, filled through setters after the
 * empty constructor.
 */
package com.aldevia.smartcloud.cloud.request;

public class RoomListSeqReqBean {

    private int seq;
    /**
     * The boxed ids stay null until set, while seq defaults to 0.
     */
    private Long houseId;
    private Long roomId;

    public RoomListSeqReqBean() {
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public Long getHouseId() {
        return houseId;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }
}
