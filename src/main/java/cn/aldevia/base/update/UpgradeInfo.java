/*
 * A plain holder filled through setters, with no checks on the values. isNeedUpgrade hands the
 * offered version string and the installed version name to CommonUtil.versionCompareTo, and a
 * positive result means an upgrade is due.
 */
package cn.aldevia.base.update;

import cn.aldevia.base.utils.CommonUtil;

/**
 * The newest app version the server offers.
 */
public class UpgradeInfo {

    private String url;
    private String version;
    private String upgradeDescription;
    /**
     * False unless set; isForeUpgrade returns it unchanged.
     */
    private boolean foreUpgrade;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpgradeDescription() {
        return upgradeDescription;
    }

    public void setUpgradeDescription(String upgradeDescription) {
        this.upgradeDescription = upgradeDescription;
    }

    /**
     * Whether the user must upgrade before going on.
     */
    public boolean isForeUpgrade() {
        return foreUpgrade;
    }

    public void setForeUpgrade(boolean foreUpgrade) {
        this.foreUpgrade = foreUpgrade;
    }

    /**
     * True when this version is newer than the installed one.
     */
    public boolean isNeedUpgrade(String currentVersionName) {
        return CommonUtil.versionCompareTo(version, currentVersionName) > 0;
    }
}
