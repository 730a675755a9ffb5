/*
 * Models a device's firmware-upgrade state as an enum that can be parceled, with two codings.
 * getDeviceOtaStatus maps a numeric status code to a constant. Parceling writes and reads the
 * constant's ordinal instead of that code.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public enum DeviceOtaStatus implements Parcelable {

    NotSupport(-1), //不支持升级
    NoUpgrade(0),       //无升级
    ExistsUpgrade(1),   //存在升级
    FirmwareUpgrading(2);   //正在升级中

    DeviceOtaStatus(int status) {
        this.status = status;
    }

    private final int status;

    public int getStatus() {
        return status;
    }

    /**
     * Scans values() in declaration order. Any code that matches no constant, such as 5 or -2,
     * yields NotSupport, so callers cannot tell an unknown code from a real -1.
     */
    public static DeviceOtaStatus getDeviceOtaStatus(int status) {
        for (DeviceOtaStatus statusType : DeviceOtaStatus.values()) {
            if (statusType.getStatus() == status) {
                return statusType;
            }
        }
        return NotSupport;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ordinal, so NotSupport travels as 0 even though its status is -1. Reordering
        // or inserting constants changes what existing parcels decode to.
        dest.writeInt(this.ordinal());
    }

    public static final Parcelable.Creator<DeviceOtaStatus> CREATOR = new Parcelable.Creator<DeviceOtaStatus>() {
        @Override
        public DeviceOtaStatus createFromParcel(Parcel source) {
            // Indexes values() by the ordinal read back. An int outside 0..3 throws
            // ArrayIndexOutOfBoundsException.
            return DeviceOtaStatus.values()[source.readInt()];
        }

        @Override
        public DeviceOtaStatus[] newArray(int size) {
            return new DeviceOtaStatus[size];
        }
    };
}
