/*
 * Gives crash reporting a device description, a storage directory and file names. The directory
 * comes from an optional relative path. It is placed under external storage when that is mounted
 * and under the app cache otherwise, and it is created in the constructor, which throws if
 * creation fails. Crash file names join the package name, the caller's name part and a "_crash"
 * suffix.
 */
package cn.aldevia.wrapper;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.crash.CrashInfoProviderable;

import java.io.File;

/**
 * 实现系统环境获取和输出日志文件存储路径
 */

public class XLinkCrashInfoProvider implements CrashInfoProviderable {

    private String mPackName;
    private String mStoragePath;

    public XLinkCrashInfoProvider(Context context) {
        this(context, null);
    }

    public XLinkCrashInfoProvider(Context context, String storagePath) {
        // The absolute directory is resolved before delegating; a null or empty path selects the
        // default "/xlink/crash".
        this(context.getPackageName(), getFilePath(context, storagePath));
    }

    public XLinkCrashInfoProvider(String packName, String storagePath) {
        mStoragePath = storagePath;
        mPackName = packName;
        File file = new File(mStoragePath);
        // Throws only when the path is missing and mkdirs fails; a path that already exists
        // passes, even if it is a regular file.
        if (!file.exists() ? !file.mkdirs() : false) {
            throw new IllegalArgumentException("can't create storage directory,is file path enabled?" + mStoragePath);
        }
    }

    @Override
    public String provideEnvironment() {
        return dumpDeviceRomInfo();
    }

    @Override
    public String provideCrashFileStoragePath() {
        return mStoragePath;
    }

    @Override
    public String provideCrashFileName(String fileSecName) {
        if (mPackName != null) {
            // Example: package "com.app" with part "_A" gives "com.app_A_crash", with no separator
            // added. If mPackName is null, only the part and the suffix remain.
            return mPackName.concat(fileSecName).concat("_crash");
        } else {
            return fileSecName.concat("_crash");
        }
    }

    /**
     * 获取系统版本信息
     */
    public static String dumpDeviceRomInfo() {
        // Builds one "KEY:value" line for each of thirteen Build fields, joined by newlines; 500
        // is only the builder's starting capacity.
        StringBuilder builder = new StringBuilder(500);
        builder.append("MODEL:").append(Build.MODEL)
                .append("\nRELEASE:").append(Build.VERSION.RELEASE)
                .append("\nPRODUCT:").append(Build.PRODUCT)
                .append("\nDISPLAY:").append(Build.DISPLAY)
                .append("\nBRAND:").append(Build.BRAND)
                .append("\nDEVICE:").append(Build.DEVICE)
                .append("\nCODENAME:").append(Build.VERSION.CODENAME)
                .append("\nSDK_INT:").append(Build.VERSION.SDK_INT)
                .append("\nCPU_ABI:").append(Build.CPU_ABI)
                .append("\nHARDWARE:").append(Build.HARDWARE)
                .append("\nHOST:").append(Build.HOST)
                .append("\nID:").append(Build.ID)
                .append("\nMANUFACTURER:").append(Build.MANUFACTURER);
        return builder.toString();
    }

    /**
     * 获取日志输出文件夹位置
     */
    public static String getFilePath(Context context, String path) {
        if (StringUtil.isEmpty(path)) {
            path = "/xlink/crash";
        } else if (!path.startsWith("/")) {
            // Example: "logs" becomes "/logs" so it can be appended straight onto the base
            // directory below.
            path = "/" + path;
        }
        String state = Environment.getExternalStorageState();
        // With storage mounted, "/logs" ends up under the external storage directory; otherwise it
        // goes under the app's cache directory.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory() + path;
        } else {
            path = context.getCacheDir() + path;
        }
        return path;
    }
}
