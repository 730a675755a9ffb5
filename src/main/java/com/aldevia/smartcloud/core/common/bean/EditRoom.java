/*
 * Extends CreateRoom with a device list and places its parcel data after the parent's.
 * writeToParcel calls the parent first and then appends the list. The Parcel constructor mirrors
 * this by calling super(in) before reading the list.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EditRoom extends CreateRoom {

    private List<Device> deviceList;

    public List<Device> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<Device> deviceList) {
        this.deviceList = deviceList;
    }

    public EditRoom() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must be written first, because super(in) consumes them before the
        // list is read.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.deviceList);
    }

    protected EditRoom(Parcel in) {
        super(in);
        // Rebuilds the list with Device.CREATOR. A null list that was written comes back as null.
        this.deviceList = in.createTypedArrayList(Device.CREATOR);
    }

    public static final Parcelable.Creator<EditRoom> CREATOR = new Parcelable.Creator<EditRoom>() {
        @Override
        public EditRoom createFromParcel(Parcel source) {
            return new EditRoom(source);
        }

        @Override
        public EditRoom[] newArray(int size) {
            return new EditRoom[size];
        }
    };
}
