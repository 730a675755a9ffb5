/*
 * Gives an error code and the newest version together; read the version only when errorCode is 0.
 */
package com.norbetor.android.map.event;

/**
 * Result of a map data version check; errorCode 0 means the check ran.
 */
public interface OnFMMapDataVersionCheckListener {
    void onMapDataCheck(int errorCode, int newestVersion);
}
