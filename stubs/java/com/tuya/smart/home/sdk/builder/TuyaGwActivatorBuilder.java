// Stand-in for the Tuya home SDK (not served): settings of a wired-gateway provisioning.
package com.tuya.smart.home.sdk.builder;

import android.content.Context;

import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;

public class TuyaGwActivatorBuilder {
    private String token;
    private long timeOut;
    private Context context;
    private ITuyaSmartActivatorListener listener;

    public TuyaGwActivatorBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public TuyaGwActivatorBuilder setTimeOut(long timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public TuyaGwActivatorBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public TuyaGwActivatorBuilder setListener(ITuyaSmartActivatorListener listener) {
        this.listener = listener;
        return this;
    }

    public ITuyaSmartActivatorListener getListener() {
        return listener;
    }
}
