/*
 * Lists a device's online states, each with an int code. The states are parcelled by ordinal and
 * looked up from codes with offline as the fallback.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public enum DeviceOnlineStatus implements Parcelable {
    offline(0),
    cloudOnline(1),
    localOnline(2);
    int status;
    DeviceOnlineStatus(int status){
        this.status=status;
    }

    public static final Creator<DeviceOnlineStatus> CREATOR = new Creator<DeviceOnlineStatus>() {
        @Override
        public DeviceOnlineStatus createFromParcel(Parcel in) {
            // Decodes by ordinal. Here ordinals and codes coincide (0, 1, 2), but only the ordinal
            // is used.
            return DeviceOnlineStatus.values()[in.readInt()];
        }

        @Override
        public DeviceOnlineStatus[] newArray(int size) {
            return new DeviceOnlineStatus[size];
        }
    };

    public int getStatus() {
        return status;
    }

    /**
     * Scans the constants for a matching code. Any unmatched code, for example -1 or 3, yields
     * offline rather than null.
     */
    public static DeviceOnlineStatus getDeviceOnlineStatus(int status){
        for (DeviceOnlineStatus deviceOnlineStatus:DeviceOnlineStatus.values()){
            if (deviceOnlineStatus.getStatus()==status){
                return deviceOnlineStatus;
            }
        }
        return offline;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ordinal that CREATOR indexes into values() on the reading side.
        dest.writeInt(this.ordinal());
    }
}
