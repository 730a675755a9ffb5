/*
 * Entry-point singleton that holds the application Context the rest of the SDK reads through
 * getContext, and routes configuration into static fields of Constant. init keeps only the
 * application context, so a passed Activity is not retained. It then sets the server, records the
 * app key in AppManager and starts validation; validation and the key-derived storage read that
 * key and context, so this order matters. After release, getContext returns null until init runs
 * again, and getInstance builds a fresh instance.
 */
package com.jd.smartcloudmobilesdk.init;

import android.content.Context;

import com.jd.smartcloudmobilesdk.authorize.ValidateManager;
import com.jd.smartcloudmobilesdk.utils.Constant;
import com.jd.smartcloudmobilesdk.utils.JLog;

import java.util.Objects;

public class JDSmartSDK {

    private static JDSmartSDK instance;
    private Context context;

    private JDSmartSDK() {

    }

    public static JDSmartSDK getInstance() {
        if (instance == null) {
            synchronized (JDSmartSDK.class) {
                if (instance == null) {
                    instance = new JDSmartSDK();
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void init(Context context, String appKey) {
        // Reuses the current Constant.SERVER_ADDRESS, so a setServer call made before init stays
        // in effect.
        init(context, appKey, Constant.SERVER_ADDRESS);
    }

    public void init(Context context, String appKey, int serverAddress) {
        // A null context fails here before any shared state is touched.
        Objects.requireNonNull(context, "context == null");
        this.context = context.getApplicationContext();

        setServer(serverAddress);
        AppManager.getInstance().setAppKey(appKey);
        ValidateManager.validateApp(true);
    }

    public void release() {
        context = null;
        if (instance != null) {
            instance = null;
        }
    }

    public void setDebug(boolean isDebug) {
        JLog.setOpenDebug(isDebug);
    }

    public void setServer(int serverAddress) {
        // Static and process-wide: it affects every later request, not just this instance.
        Constant.SERVER_ADDRESS = serverAddress;
    }

    public void setLocalServerUrl(String url) {
        Constant.LOCAL_SERVER_URL = url;
    }

    public String getVersion() {
        return "1.6.3";
    }
}
