/*
 * Builds the folder paths for cached map and theme data under the SDK cache directory, and checks
 * connectivity. Subclasses supply the storage and download operations, each keyed by a data id
 * string.
 */
package com.norbetor.android.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.norbetor.android.FMMapSDK;

import java.io.File;

/**
 * Base of the map and theme data managers: local storage folders and the data operations.
 */
public abstract class FMDataManager {

    /** Folder of map data, ending with a separator. */
    public static String getFMMapResourceDirectory() {
        // With cache directory /c this gives /c/map/ when the separator is a slash; the trailing
        // separator lets callers append a file name directly.
        return FMMapSDK.getCacheDirectory() + File.separator + "map" + File.separator;
    }

    /** Folder of theme data, ending with a separator. */
    public static String getFMThemeResourceDirectory() {
        return FMMapSDK.getCacheDirectory() + File.separator + "theme" + File.separator;
    }

    /**
     * Gives false when the connectivity service is missing or there is no active network, and true
     * only when the active network reports itself connected.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public abstract File getLocalData(String dataId);

    public abstract void deleteLocalData(String dataId);

    public abstract void deleteAllLocalData();

    public abstract void cancelAllDownloadTask();

    public abstract void cancelDownloadTask(String dataId);
}
