/*
 * A request body holding a house id and a room order list, built from the same pair that
 * saveRoomListSeq accepts.
 */
package com.aldevia.smartcloud.cloud.request;

import java.util.List;

public class RoomListSeqReq {

    /**
     * The constructor does not set this, so it stays 2 unless setSeqType is called.
     */
    private int seqType = 2;
    private Long houseId;

    private List<RoomListSeqReqBean> seqArray;

    public RoomListSeqReq(Long houseId, List<RoomListSeqReqBean> seqArray) {
        this.houseId = houseId;
        this.seqArray = seqArray;
    }

    public int getSeqType() {
        return seqType;
    }

    public void setSeqType(int seqType) {
        this.seqType = seqType;
    }

    public Long getHouseId() {
        return houseId;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }

    public List<RoomListSeqReqBean> getSeqArray() {
        return seqArray;
    }

    public void setSeqArray(List<RoomListSeqReqBean> seqArray) {
        this.seqArray = seqArray;
    }
}
