/*
 * Gson maps a per-device upgrade response onto this class. It covers the firmware version and
 * name, a display name, the current version, an upgrade flag and type, a status, the device and
 * feed ids, the product uuid, a download url, a crc value and a display int. Keys are mostly
 * snake_case, while "crc", "display", "status" and "url" use the bare field names. Primitive
 * fields default to 0 and strings to null when their keys are missing.
 */
package com.aldevia.smartcloud.cloud.response;

import com.google.gson.annotations.SerializedName;

public class DeviceUpgradeInfoRsp {

    /**
     * An int here, while currentVersion is a String. Comparing the two therefore needs an explicit
     * conversion, and the class does none.
     */
    @SerializedName("firm_version")
    private int firmVersion;
    @SerializedName("app_pic_url")
    private String appPicUrl;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("upgrade_type")
    private int upgradeType;
    /**
     * Stored as long, so values above 2147483647, up to 4294967295 for example, fit without
     * overflow.
     */
    private long crc;
    private int display;
    /**
     * The key is the all-lowercase "productuuid". DeviceInfoRsp instead reads the camelCase
     * "productUuid".
     */
    @SerializedName("productuuid")
    private String productUuid;
    private int status;
    @SerializedName("update_info")
    private String updateInfo;
    @SerializedName("display_version_name")
    private String displayVersionName;
    @SerializedName("firm_name")
    private String firmName;
    /**
     * A String here, unlike the int current_version in DeviceOtaInfoRsp, so it accepts non-numeric
     * text.
     */
    @SerializedName("current_version")
    private String currentVersion;
    /**
     * Kept as the raw int from the server. It is 0 when absent.
     */
    @SerializedName("need_upgrade")
    private int needUpgrade;
    @SerializedName("feed_id")
    private String feedId;
    private String url;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getDisplay() {
        return display;
    }

    public void setDisplay(int display) {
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

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public int getNeedUpgrade() {
        return needUpgrade;
    }

    public void setNeedUpgrade(int needUpgrade) {
        this.needUpgrade = needUpgrade;
    }

}
