/*
 * Static entry point of the map SDK, where init must run first. init keeps the application context
 * and builds the ResourceManager, and both stay shared across the process. The identity methods
 * read the package name and the certificate digest from that context. getCacheDirectory makes an
 * fmsdk folder under the app's files directory. The ResourceManager loads bitmaps by resource id
 * and drawables from assets.
 */
package com.norbetor.android;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Entry of the map SDK: holds the application context, the SDK key, the app identity and the
 * SDK's drawable resources (read from assets).
 */
public final class FMMapSDK {
    /**
     * The storage permissions the host app is expected to request; nothing in this class checks
     * them.
     */
    public static final String[] SDK_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Set by init. getPackageName and getSha1Value return "" while it is null, but
     * getCacheDirectory needs init to have run.
     */
    private static Context context;
    private static ResourceManager resourceManager;

    private FMMapSDK() {
    }

    public static void init(Context ctx) {
        // Keeps the application context, so passing an Activity does not hold on to it.
        context = ctx.getApplicationContext();
        resourceManager = new ResourceManager(context);
    }

    /** The licence key; no key is configured here, so the map server and data checks refuse. */
    public static String getSDKKey() {
        return "";
    }

    public static String getPackageName() {
        return context != null ? context.getPackageName() : "";
    }

    /** SHA1 of the app's signing certificate, as colon-separated hex. */
    public static String getSha1Value() {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            Signature signature = info.signatures[0];
            // The 20-byte SHA1 digest becomes 20 upper-case pairs joined by 19 colons, 59
            // characters in all.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signature.toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                // The 0xff mask stops sign extension, so byte -1 prints FF, not FFFFFFFF.
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getCacheDirectory() {
        // Created on first call under the app's private files directory, and the same path comes
        // back on every later call.
        File dir = new File(context.getFilesDir(), "fmsdk");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Null until init has run.
     */
    public static ResourceManager getFMResourceManager() {
        return resourceManager;
    }

    /**
     * Bitmaps by resource id and drawables by asset path; a missing asset gives a plain grey
     * placeholder (darker for pressed states).
     */
    public static final class ResourceManager {
        private final Context context;

        ResourceManager(Context context) {
            this.context = context;
        }

        public Bitmap getBitmap(int resId) {
            return BitmapFactory.decodeResource(context.getResources(), resId);
        }

        public Drawable getDrawable(String assetPath) {
            // try-with-resources closes the asset stream on every path, including when decoding
            // fails.
            try (InputStream in = context.getAssets().open(assetPath)) {
                Drawable d = Drawable.createFromStream(in, assetPath);
                if (d != null) {
                    return d;
                }
            } catch (Exception ignored) {
            }
            // Reached when the asset is missing or cannot be decoded. For example, a path holding
            // "press" gives GRAY and any other path gives LTGRAY.
            return new ColorDrawable(assetPath.contains("press") ? Color.GRAY : Color.LTGRAY);
        }
    }
}
