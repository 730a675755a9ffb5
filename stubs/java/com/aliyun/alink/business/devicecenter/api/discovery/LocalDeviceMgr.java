// Stand-in for the Aliyun device-center SDK (not served): LAN discovery of Aliyun devices; there are none to find here.
package com.aliyun.alink.business.devicecenter.api.discovery;

import android.content.Context;

public final class LocalDeviceMgr {
    private static final LocalDeviceMgr INSTANCE = new LocalDeviceMgr();

    private IDiscoveryListener listener;

    private LocalDeviceMgr() {
    }

    public static LocalDeviceMgr getInstance() {
        return INSTANCE;
    }

    public void startDiscovery(Context context, IDiscoveryListener listener) {
        this.listener = listener;
    }

    public void stopDiscovery() {
        listener = null;
    }

    public void getDeviceToken(String productKey, String deviceName, int timeoutMillis, IOnDeviceTokenGetListener listener) {
        listener.onFail("device " + productKey + "/" + deviceName + " not available");
    }
}
