/*
 * Reads facts about the host app through the context held by the JDSmartSDK singleton. These are
 * the package name, the label, the version name and code, and digests of the signing certificate.
 * It also keeps a random installation id in SharedPreferences through SpUtils. A lookup failure
 * gives an empty string or 0 rather than an exception.
 */
package com.jd.smartcloudmobilesdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.jd.smartcloudmobilesdk.init.JDSmartSDK;

import java.security.MessageDigest;
import java.util.UUID;

/**
 * Facts about the app the SDK runs in, read from its package.
 */
public class PackageUtil {

    /**
     * The preferences file and key that hold the installation id. Renaming either makes
     * getDeviceUUID create and store a new id.
     */
    private static final String SP_NAME = "jd_smart_device";
    private static final String KEY_UUID = "device_uuid";

    /**
     * Every method depends on the context that JDSmartSDK holds.
     */
    private static Context context() {
        return JDSmartSDK.getInstance().getContext();
    }

    private static PackageInfo packageInfo(int flags) {
        try {
            return context().getPackageManager().getPackageInfo(context().getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getPackageName() {
        return context().getPackageName();
    }

    public static String getAppName() {
        ApplicationInfo info = context().getApplicationInfo();
        // String.valueOf turns the label CharSequence into text, and gives "null" only if the
        // label itself is null.
        return String.valueOf(context().getPackageManager().getApplicationLabel(info));
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo(0);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo(0);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Lower-case hex SHA-1 of the first signing certificate; "" when unsigned.
     */
    public static String getAppSignature() {
        return signatureDigest("SHA-1");
    }

    /**
     * Lower-case hex MD5 of the first signing certificate; "" when unsigned.
     */
    public static String getAppDigest() {
        return signatureDigest("MD5");
    }

    private static String signatureDigest(String algorithm) {
        // GET_SIGNATURES returns the signing certificates. Only the first one is hashed, so with
        // several signers the result depends on their order.
        PackageInfo info = packageInfo(PackageManager.GET_SIGNATURES);
        Signature[] signatures = info == null ? null : info.signatures;
        if (signatures == null || signatures.length == 0) {
            return "";
        }
        try {
            // A 20-byte SHA-1 digest gives 40 hex characters, and a 16-byte MD5 digest gives 32.
            return Hex.lower(MessageDigest.getInstance(algorithm).digest(signatures[0].toByteArray()));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A random id made on first use and kept for this installation.
     */
    public static String getDeviceUUID() {
        String uuid = SpUtils.get(context(), SP_NAME, KEY_UUID, "");
        // The empty default marks that no id exists yet. After the first call, the same id comes
        // back until the app's data is cleared.
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            SpUtils.put(context(), SP_NAME, KEY_UUID, uuid);
        }
        return uuid;
    }
}
