/*
 * Models the kind of upgrade as an enum that can be parceled. getDeviceOtaUpgradeType maps codes 1
 * and 2 to normal and force, and anything else to Unknown. Parcels carry the ordinal rather than
 * the type code.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public enum DeviceOtaUpgradeType implements Parcelable {
    Unknown(-1),
    normal(1),
    force(2);

    private final int type;

    DeviceOtaUpgradeType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * For example, 2 returns force, while 0 or 3 return Unknown.
     */
    public static DeviceOtaUpgradeType getDeviceOtaUpgradeType(int type) {
        for (DeviceOtaUpgradeType upgradeType : DeviceOtaUpgradeType.values()) {
            if (upgradeType.getType() == type) {
                return upgradeType;
            }
        }
        return Unknown;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ordinal, so Unknown (type -1) is written as 0, normal as 1 and force as 2.
        // The constants must keep this order for earlier parcels to decode the same way.
        dest.writeInt(this.ordinal());
    }

    public static final Parcelable.Creator<DeviceOtaUpgradeType> CREATOR = new Parcelable.Creator<DeviceOtaUpgradeType>() {
        @Override
        public DeviceOtaUpgradeType createFromParcel(Parcel source) {
            // An int outside 0..2 throws ArrayIndexOutOfBoundsException.
            return DeviceOtaUpgradeType.values()[source.readInt()];
        }

        @Override
        public DeviceOtaUpgradeType[] newArray(int size) {
            return new DeviceOtaUpgradeType[size];
        }
    };
}
