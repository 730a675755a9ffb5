/*
 * Success gets the theme path; failure gets the path and an error code.
 */
package com.norbetor.android.map.event;

/**
 * Result of loading a map theme.
 */
public interface OnFMMapThemeListener {
    void onSuccess(String path);

    void onFailure(String path, int errorCode);
}
