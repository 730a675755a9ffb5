// Stand-in for the Aliyun OpenAccount SDK (not served): sign-in service; every sign-in fails here.
package com.alibaba.sdk.android.openaccount;

import android.content.Context;

import com.alibaba.sdk.android.openaccount.callback.LoginCallback;

public final class OpenAccountSDK {
    public static final int ERROR_NOT_AVAILABLE = -1;

    private OpenAccountSDK() {
    }

    public static <T> T getService(Class<T> type) {
        if (type == OpenAccountService.class) {
            return type.cast(new OpenAccountService() {
                @Override
                public void authCodeLogin(Context context, String authCode, LoginCallback callback) {
                    // Every sign-in fails in this stub, unlike the real SDK, which signs in with
                    // the auth code.
                    callback.onFailure(ERROR_NOT_AVAILABLE, "Aliyun OpenAccount sign-in not available");
                }
            });
        }
        return null;
    }
}
