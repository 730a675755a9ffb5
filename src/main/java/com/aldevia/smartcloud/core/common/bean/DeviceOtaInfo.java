/*
 * Bundles a device's update details: a current version and name, a firm version and name, update
 * text, an update status, an upgrade type and a needUpgrade flag. The bundle travels as a Parcel.
 * The two enum-typed fields go as nested Parcelables and the boolean as one byte. The read and
 * write orders are kept identical.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceOtaInfo implements Parcelable {

    private int currentVersion;
    private String currentName;
    private String updateInfo;
    private int firmVersion;
    private String firmName;
    private DeviceOtaStatus status;
    private DeviceOtaUpgradeType upgradeType;
    private boolean needUpgrade;

    public DeviceOtaInfo() {
    }

    /**
     * Must mirror writeToParcel: an int and two strings, then an int and a string, then status,
     * upgradeType and the flag byte.
     */
    protected DeviceOtaInfo(Parcel in) {
        currentVersion = in.readInt();
        currentName = in.readString();
        updateInfo = in.readString();
        firmVersion = in.readInt();
        firmName = in.readString();
        // readParcelable returns null if null was written, so status and upgradeType may come back
        // null.
        status=in.readParcelable(DeviceOtaStatus.class.getClassLoader());
        upgradeType=in.readParcelable(DeviceOtaUpgradeType.class.getClassLoader());
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        needUpgrade=in.readByte()!=0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(currentVersion);
        dest.writeString(currentName);
        dest.writeString(updateInfo);
        dest.writeInt(firmVersion);
        dest.writeString(firmName);
        // Each enum is written with its class name, so the reader can find its CREATOR through the
        // given class loader.
        dest.writeParcelable(status, flags);
        dest.writeParcelable(upgradeType, flags);
        dest.writeByte((byte) (needUpgrade ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeviceOtaInfo> CREATOR = new Creator<DeviceOtaInfo>() {
        @Override
        public DeviceOtaInfo createFromParcel(Parcel in) {
            return new DeviceOtaInfo(in);
        }

        @Override
        public DeviceOtaInfo[] newArray(int size) {
            return new DeviceOtaInfo[size];
        }
    };

    public int getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(int currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getCurrentName() {
        return currentName;
    }

    public void setCurrentName(String currentName) {
        this.currentName = currentName;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public int getFirmVersion() {
        return firmVersion;
    }

    public void setFirmVersion(int firmVersion) {
        this.firmVersion = firmVersion;
    }

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public DeviceOtaStatus getStatus() {
        return status;
    }

    public void setStatus(DeviceOtaStatus status) {
        this.status = status;
    }

    public DeviceOtaUpgradeType getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeType(DeviceOtaUpgradeType upgradeType) {
        this.upgradeType = upgradeType;
    }

    /**
     * Returns the stored flag only. It is not derived from currentVersion or firmVersion.
     */
    public boolean isNeedUpgrade() {
        return needUpgrade;
    }

    public void setNeedUpgrade(boolean needUpgrade) {
        this.needUpgrade = needUpgrade;
    }
}
