/*
 * Carries one device's firmware-upgrade record: version details, download url and crc, the OTA
 * status and display enums, and a needUpgrade flag. isShowOTA combines status and display to
 * decide visibility. Parceling writes fifteen fields in a fixed order, nesting the two enums
 * through writeParcelable so each writes its own ordinal. The Parcel constructor reads everything
 * back in that same order.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceUpgradeInfo implements Parcelable {

    private String currentVersion;
    /**
     * Kept as a raw int code. DeviceOtaUpgradeType.getDeviceOtaUpgradeType can map it, with
     * unknown codes becoming Unknown.
     */
    private int upgradeType;
    /**
     * Null until set. See isShowOTA for how a null status is treated.
     */
    private DeviceOtaStatus status;
    private String deviceId;
    private DeviceUpgradeInfoDisplay display;
    private int firmVersion;
    private String appPicUrl;
    private String feedId;
    private String url;
    private String productUuid;
    private long crc;
    private String updateInfo;
    private String displayVersionName;
    private String firmName;

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public boolean isNeedUpgrade() {
        return needUpgrade;
    }

    public void setNeedUpgrade(boolean needUpgrade) {
        this.needUpgrade = needUpgrade;
    }

    /**
     * Declared after its accessors but parceled last, as a single byte.
     */
    private boolean needUpgrade;

    /**
     * Returns true only when display is DISPLAY and status is anything other than NotSupport. A
     * null status counts as not NotSupport, so a null status with DISPLAY still shows, while a
     * null display always hides. For example, ExistsUpgrade with DISPLAY gives true, and NoUpgrade
     * with NO_DISPLAY gives false.
     */
    public boolean isShowOTA() {
        if (status != DeviceOtaStatus.NotSupport && display == DeviceUpgradeInfoDisplay.DISPLAY) {
            return true;
        } else {
            return false;
        }
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
    }

    public DeviceOtaStatus getStatus() {
        return status;
    }

    public void setStatus(DeviceOtaStatus status) {
        this.status = status;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public DeviceUpgradeInfoDisplay getDisplay() {
        return display;
    }

    public void setDisplay(DeviceUpgradeInfoDisplay display) {
        this.display = display;
    }

    public int getFirmVersion() {
        return firmVersion;
    }

    public void setFirmVersion(int firmVersion) {
        this.firmVersion = firmVersion;
    }

    public String getAppPicUrl() {
        return appPicUrl;
    }

    public void setAppPicUrl(String appPicUrl) {
        this.appPicUrl = appPicUrl;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getProductUuid() {
        return productUuid;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public long getCrc() {
        return crc;
    }

    public void setCrc(long crc) {
        this.crc = crc;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public String getDisplayVersionName() {
        return displayVersionName;
    }

    public void setDisplayVersionName(String displayVersionName) {
        this.displayVersionName = displayVersionName;
    }

    public DeviceUpgradeInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.currentVersion);
        dest.writeInt(this.upgradeType);
        // writeParcelable records the class name and then lets the enum write its ordinal. A null
        // status is written as a null marker and read back as null.
        dest.writeParcelable(this.status, flags);
        dest.writeString(this.deviceId);
        dest.writeParcelable(this.display, flags);
        dest.writeInt(this.firmVersion);
        dest.writeString(this.appPicUrl);
        dest.writeString(this.feedId);
        dest.writeString(this.url);
        dest.writeString(this.productUuid);
        dest.writeLong(this.crc);
        dest.writeString(this.updateInfo);
        dest.writeString(this.displayVersionName);
        dest.writeString(this.firmName);
        // The boolean becomes one byte, 1 or 0, and the constructor maps any nonzero byte back to
        // true.
        dest.writeByte(this.needUpgrade ? (byte) 1 : (byte) 0);
    }

    protected DeviceUpgradeInfo(Parcel in) {
        this.currentVersion = in.readString();
        this.upgradeType = in.readInt();
        // Uses the enum's own class loader so the nested Parcelable can be resolved by the class
        // name stored in the parcel.
        this.status = in.readParcelable(DeviceOtaStatus.class.getClassLoader());
        this.deviceId = in.readString();
        this.display = in.readParcelable(DeviceUpgradeInfoDisplay.class.getClassLoader());
        this.firmVersion = in.readInt();
        this.appPicUrl = in.readString();
        this.feedId = in.readString();
        this.url = in.readString();
        this.productUuid = in.readString();
        this.crc = in.readLong();
        this.updateInfo = in.readString();
        this.displayVersionName = in.readString();
        this.firmName = in.readString();
        // This must remain the last read, matching the final writeByte.
        this.needUpgrade = in.readByte() != 0;
    }

    public static final Creator<DeviceUpgradeInfo> CREATOR = new Creator<DeviceUpgradeInfo>() {
        @Override
        public DeviceUpgradeInfo createFromParcel(Parcel source) {
            return new DeviceUpgradeInfo(source);
        }

        @Override
        public DeviceUpgradeInfo[] newArray(int size) {
            return new DeviceUpgradeInfo[size];
        }
    };
}
