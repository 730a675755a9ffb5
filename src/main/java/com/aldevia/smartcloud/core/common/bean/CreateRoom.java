/*
 * Carries a house id, a room id and a room name as a Parcelable, in that order.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateRoom implements Parcelable {

    private Long houseId;
    private Long roomId;
    private String roomName;

    public CreateRoom() {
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

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both ids are nullable Longs sent with writeValue, which tags each value so that null
        // survives and readValue can cast it back to Long.
        dest.writeValue(this.houseId);
        dest.writeValue(this.roomId);
        dest.writeString(this.roomName);
    }

    protected CreateRoom(Parcel in) {
        this.houseId = (Long) in.readValue(Long.class.getClassLoader());
        this.roomId = (Long) in.readValue(Long.class.getClassLoader());
        this.roomName = in.readString();
    }

    public static final Creator<CreateRoom> CREATOR = new Creator<CreateRoom>() {
        @Override
        public CreateRoom createFromParcel(Parcel source) {
            return new CreateRoom(source);
        }

        @Override
        public CreateRoom[] newArray(int size) {
            return new CreateRoom[size];
        }
    };
}
