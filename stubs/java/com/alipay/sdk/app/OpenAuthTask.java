// Stand-in for the Alipay SDK (not served): sign-in service; no Alipay here, so every authorisation fails.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public class OpenAuthTask {
    public static final int NOT_AVAILABLE = 4001;

    private final Activity activity;

    public OpenAuthTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Every argument is ignored and the failure comes back at once, where Alipay's SDK opens
     * Alipay to authorise.
     */
    public void execute(String bizId, BizType bizType, Map<String, String> params, Callback callback, boolean showLoading) {
        callback.onResult(NOT_AVAILABLE, "Alipay not available", new Bundle());
    }

    public enum BizType {
        AccountAuth
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }
}
