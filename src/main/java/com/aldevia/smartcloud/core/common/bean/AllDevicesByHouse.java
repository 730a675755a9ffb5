/*
 * Groups a house id, a room id and a list of rooms, and passes them between components as a
 * Parcelable.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AllDevicesByHouse implements Parcelable {

    private Long houseId;
    private Long roomId;
    private List<Room> rooms;

    public AllDevicesByHouse() {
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

    public List<Room> getRooms() {
        return rooms;
    }

    public void setRooms(List<Room> rooms) {
        this.rooms = rooms;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two Long ids use writeValue so that null stays null; this order must match the
        // Parcel constructor.
        dest.writeValue(this.houseId);
        dest.writeValue(this.roomId);
        // Each Room is written through its own writeToParcel with no class name, which is why
        // reading needs Room.CREATOR; a null list comes back as null.
        dest.writeTypedList(this.rooms);
    }

    protected AllDevicesByHouse(Parcel in) {
        this.houseId = (Long) in.readValue(Long.class.getClassLoader());
        this.roomId = (Long) in.readValue(Long.class.getClassLoader());
        this.rooms = in.createTypedArrayList(Room.CREATOR);
    }

    public static final Creator<AllDevicesByHouse> CREATOR = new Creator<AllDevicesByHouse>() {
        @Override
        public AllDevicesByHouse createFromParcel(Parcel source) {
            return new AllDevicesByHouse(source);
        }

        @Override
        public AllDevicesByHouse[] newArray(int size) {
            return new AllDevicesByHouse[size];
        }
    };
}
