// Stand-in for AppUpdate 3.x (not served): version lookups and removal of an already installed downloaded APK.
package com.azhon.appupdate.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

public final class ApkUtil {
    private ApkUtil() {
    }

    public static long getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    public static boolean deleteOldApk(Context context, String downloadApkPath) {
        File apk = new File(downloadApkPath);
        if (!apk.exists()) {
            return false;
        }
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(downloadApkPath, 0);
        if (info == null || info.getLongVersionCode() <= getVersionCode(context)) {
            return apk.delete();
        }
        return false;
    }
}
