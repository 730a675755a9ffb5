/*
 * Gson maps an OTA status response onto this class. It reads snake_case keys for the current and
 * firmware versions and names, an upgrade flag, an upgrade type and update text. Every numeric
 * field is a primitive int, so a missing key yields 0 and cannot be told apart from a real 0.
 */
package com.aldevia.smartcloud.cloud.response;

import com.google.gson.annotations.SerializedName;

public class DeviceOtaInfoRsp {

    /**
     * Not annotated, so the JSON key is "status".
     */
    private int status;
    /**
     * Declared as int, so Gson needs a JSON number or a numeric string here; any other value fails
     * the parse. The same key is a String in DeviceUpgradeInfoRsp.
     */
    @SerializedName("current_version")
    private int currentVersion;
    @SerializedName("current_name")
    private String currentName;
    /**
     * Kept as the raw int from the server rather than a boolean. An absent key reads as 0.
     */
    @SerializedName("need_upgrade")
    private int needUpgrade;
    @SerializedName("upgrade_type")
    private int upgradeType;
    @SerializedName("update_info")
    private String updateInfo;
    @SerializedName("firm_version")
    private int firmVersion;
    @SerializedName("firm_name")
    private String firmName;

    public int getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(int currentVersion) {
        this.currentVersion = currentVersion;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCurrentName() {
        return currentName;
    }

    public void setCurrentName(String currentName) {
        this.currentName = currentName;
    }

    public int getNeedUpgrade() {
        return needUpgrade;
    }

    public void setNeedUpgrade(int needUpgrade) {
        this.needUpgrade = needUpgrade;
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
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


}
