/*
 * Success gets the opened path, failure the path and an error code; the boolean from onUpgrade
 * decides whether the newer version is used.
 */
package com.norbetor.android.map.event;

import com.norbetor.android.map.FMMapUpgradeInfo;

/**
 * Result of opening a map; onUpgrade returns false to skip a newer map version.
 */
public interface OnFMMapInitListener {
    void onMapInitSuccess(String path);

    void onMapInitFailure(String path, int errorCode);

    boolean onUpgrade(FMMapUpgradeInfo upgradeInfo);
}
