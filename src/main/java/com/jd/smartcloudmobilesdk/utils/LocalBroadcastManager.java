/*
 * Wraps androidx's local broadcast manager and exposes only sending.
 */
package com.jd.smartcloudmobilesdk.utils;

import android.content.Context;
import android.content.Intent;

/**
 * In-process broadcasts; hands on to androidx's LocalBroadcastManager.
 */
public class LocalBroadcastManager {

    private final androidx.localbroadcastmanager.content.LocalBroadcastManager mManager;

    private LocalBroadcastManager(Context context) {
        mManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context);
    }

    public static LocalBroadcastManager getInstance(Context context) {
        // Builds a new wrapper on every call, but androidx's getInstance returns one shared
        // manager per process, so receivers registered anywhere in the app still get the intents.
        return new LocalBroadcastManager(context);
    }

    public boolean sendBroadcast(Intent intent) {
        return mManager.sendBroadcast(intent);
    }
}
