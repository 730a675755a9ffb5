// Stand-in for the Tuya device SDK (not served): firmware state of a device.
package com.tuya.smart.android.device.bean;

public class UpgradeInfoBean {
    public static final int TYPE_MAIN = 0;

    private int upgradeStatus;
    private String version;
    private String currentVersion;
    private int type;

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public void setUpgradeStatus(int upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }

    public String getVersion() {
        return version;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public int getType() {
        return type;
    }
}
