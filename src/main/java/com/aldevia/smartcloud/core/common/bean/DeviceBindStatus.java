/*
 * Lists device bind states, each with an int code that may differ from its ordinal. The states
 * travel through Parcels by ordinal.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public enum  DeviceBindStatus implements Parcelable {
    Error(-1),
    Bindable(0),
    BindBySelf(1),
    BindByOther(2);
    int status;
    DeviceBindStatus(int status){
        this.status=status;
    }

    public static final Creator<DeviceBindStatus> CREATOR = new Creator<DeviceBindStatus>() {
        @Override
        public DeviceBindStatus createFromParcel(Parcel in) {
            // Indexes by ordinal, not by code. Error is ordinal 0 although its code is -1, and
            // BindByOther is ordinal 3 with code 2.
            return DeviceBindStatus.values()[in.readInt()];
        }

        @Override
        public DeviceBindStatus[] newArray(int size) {
            return new DeviceBindStatus[size];
        }
    };

    public int getStatus() {
        return status;
    }

    /**
     * Finds a constant by scanning for its code. Any unmatched code, for example 5, falls back to
     * Error.
     */
    public static DeviceBindStatus getDeviceBindStatus(int status){
        for (DeviceBindStatus deviceBindStatus:DeviceBindStatus.values()){
            if (deviceBindStatus.getStatus()==status){
                return deviceBindStatus;
            }
        }
        return Error;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ordinal, so the reader's values() order must match the writer's for a
        // constant to come back as itself.
        dest.writeInt(this.ordinal());
    }
}
