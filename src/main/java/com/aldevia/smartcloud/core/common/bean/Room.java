/*
 * Models a room by id, name, device count, an int seq and its devices. It can be deep-copied with
 * copy() and passed between components as a Parcelable. copy() starts from Object.clone(), which
 * shares the device list, then replaces that list with one built from each device's copy(). This
 * way, changing the copy's list leaves the original's list alone.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Room implements Cloneable, Parcelable {

    private Long roomId;
    private String roomName;
    private int deviceCount;
    private int seq;
    private List<Device> devices;

    public Room() {
    }

    /**
     * Leaves deviceCount and seq at 0 and devices null.
     */
    public Room(Long roomId, String roomName) {
        this.roomId = roomId;
        this.roomName = roomName;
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

    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public List<Device> getDevices() {
        return devices;
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }

    /**
     * Id of the "all devices" tab, which stands for no real room.
     */
    public static final Long ALL_ROOM_ID = -1L;

    /**
     * A null devices list stays null in the copy, while an empty one becomes a new empty
     * ArrayList. A null entry in the list would throw NullPointerException at device.copy(). The
     * null return is reached only if clone() throws.
     */
    public Room copy() {
        try {
            Room room = (Room) clone();
            if (devices != null) {
                List<Device> list = new java.util.ArrayList<>();
                for (Device device : devices) {
                    list.add(device.copy());
                }
                room.devices = list;
            }
            return room;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used because roomId is a boxed Long that may be null. The matching
        // readValue in the constructor gives that null back.
        dest.writeValue(this.roomId);
        dest.writeString(this.roomName);
        dest.writeInt(this.deviceCount);
        dest.writeInt(this.seq);
        // Each Device is written through its own writeToParcel. A null list comes back as null
        // from createTypedArrayList in the constructor.
        dest.writeTypedList(this.devices);
    }

    protected Room(Parcel in) {
        this.roomId = (Long) in.readValue(Long.class.getClassLoader());
        this.roomName = in.readString();
        this.deviceCount = in.readInt();
        this.seq = in.readInt();
        this.devices = in.createTypedArrayList(Device.CREATOR);
    }

    public static final Creator<Room> CREATOR = new Creator<Room>() {
        @Override
        public Room createFromParcel(Parcel source) {
            return new Room(source);
        }

        @Override
        public Room[] newArray(int size) {
            return new Room[size];
        }
    };
}
