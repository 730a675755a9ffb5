/*
 * Pairs a nullable room id with a name and parcels the two in the order id, then name.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A room a stream can be put in; two are equal when their room ids are.
 */
public class AllRoom implements Parcelable {

    private Long roomId;
    private String roomName;

    public AllRoom() {
    }

    public AllRoom(Long roomId) {
        this.roomId = roomId;
    }

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return java.util.Objects.equals(roomId, ((AllRoom) o).roomId);
    }

    @Override
    public int hashCode() {
        return roomId != null ? roomId.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null roomId distinct from 0 across the parcel.
        dest.writeValue(this.roomId);
        dest.writeString(this.roomName);
    }

    protected AllRoom(Parcel in) {
        this.roomId = (Long) in.readValue(Long.class.getClassLoader());
        this.roomName = in.readString();
    }

    public static final Creator<AllRoom> CREATOR = new Creator<AllRoom>() {
        @Override
        public AllRoom createFromParcel(Parcel source) {
            return new AllRoom(source);
        }

        @Override
        public AllRoom[] newArray(int size) {
            return new AllRoom[size];
        }
    };
}
