/*
 * Holds a sort position plus an optional house id and room id, and parcels them in the order seq,
 * houseId, roomId. The ids are boxed Longs that may be null, so each one is preceded by a presence
 * byte. The Parcel constructor checks that byte before reading the long.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 排序房间列表
 */

public class RoomListSeq implements Parcelable {
    private int seq;
    /**
     * Boxed so that null can mean absent. writeLong cannot carry null, which is why writeToParcel
     * adds a marker byte before each id.
     */
    private Long houseId;
    private Long roomId;

    public RoomListSeq() {
        super();
    }

    public RoomListSeq(int seq, Long houseId, Long roomId) {
        super();
        this.seq = seq;
        this.houseId = houseId;
        this.roomId = roomId;
    }

    protected RoomListSeq(Parcel in) {
        seq = in.readInt();
        // Byte 0 means the writer had null and wrote no long, so nothing more is read for this
        // field. Any other byte is followed by the long value.
        if (in.readByte() == 0) {
            houseId = null;
        } else {
            houseId = in.readLong();
        }
        if (in.readByte() == 0) {
            roomId = null;
        } else {
            roomId = in.readLong();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: seq 3, houseId 10 and roomId null are written as int 3, byte 1, long 10, byte
        // 0. The reader then gets back seq 3, houseId 10 and roomId null.
        dest.writeInt(seq);
        if (houseId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(houseId);
        }
        if (roomId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(roomId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<RoomListSeq> CREATOR = new Creator<RoomListSeq>() {
        @Override
        public RoomListSeq createFromParcel(Parcel in) {
            return new RoomListSeq(in);
        }

        @Override
        public RoomListSeq[] newArray(int size) {
            return new RoomListSeq[size];
        }
    };

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public Long getHouseId() {
        return houseId;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }
}
