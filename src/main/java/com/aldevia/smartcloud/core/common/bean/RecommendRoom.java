/*
 * Holds a single room name and parcels it as one string, so writeToParcel and the Parcel
 * constructor each handle only that value.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推荐房间
 */

public class RecommendRoom implements Parcelable {

    private String roomName;

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    /**
     * Leaves roomName null. A null name survives parceling as null, because writeString and
     * readString carry null through.
     */
    public RecommendRoom() {
    }

    protected RecommendRoom(Parcel in) {
        roomName = in.readString();
    }

    public static final Creator<RecommendRoom> CREATOR = new Creator<RecommendRoom>() {
        @Override
        public RecommendRoom createFromParcel(Parcel in) {
            return new RecommendRoom(in);
        }

        @Override
        public RecommendRoom[] newArray(int size) {
            return new RecommendRoom[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(roomName);
    }
}
