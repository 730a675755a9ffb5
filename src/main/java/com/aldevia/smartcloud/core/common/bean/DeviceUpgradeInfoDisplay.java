/*
 * Says whether upgrade info should be displayed, as an enum that can be parceled. Codes map to
 * constants through getDeviceUpgradeInfoDisplay. Parcels carry the ordinal, which here equals the
 * code: NO_DISPLAY is 0 and DISPLAY is 1.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public enum DeviceUpgradeInfoDisplay implements Parcelable {
    NO_DISPLAY(0),
    DISPLAY(1);

    final int display;

    DeviceUpgradeInfoDisplay(int display) {
        this.display = display;
    }

    public int getDisplay() {
        return display;
    }

    /**
     * Unrecognised codes such as 2 or -1 fall back to NO_DISPLAY, which makes
     * DeviceUpgradeInfo.isShowOTA return false.
     */
    public static DeviceUpgradeInfoDisplay getDeviceUpgradeInfoDisplay(int display) {
        for (DeviceUpgradeInfoDisplay display1 : DeviceUpgradeInfoDisplay.values()) {
            if (display1.getDisplay() == display) {
                return display1;
            }
        }
        return NO_DISPLAY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal and the display code coincide only while the constants keep this order.
        dest.writeInt(this.ordinal());
    }

    public static final Parcelable.Creator<DeviceUpgradeInfoDisplay> CREATOR = new Parcelable.Creator<DeviceUpgradeInfoDisplay>() {
        @Override
        public DeviceUpgradeInfoDisplay createFromParcel(Parcel source) {
            // An int other than 0 or 1 throws ArrayIndexOutOfBoundsException.
            return DeviceUpgradeInfoDisplay.values()[source.readInt()];
        }

        @Override
        public DeviceUpgradeInfoDisplay[] newArray(int size) {
            return new DeviceUpgradeInfoDisplay[size];
        }
    };
}
