// Stand-in for the Aliyun IoT login SDK (not served): sign-in service; nobody can sign in here.
package com.aliyun.iot.aep.sdk.login;

public final class LoginBusiness {
    private LoginBusiness() {
    }

    /**
     * Always false in this stub, unlike the Aliyun login SDK, which reports whether a user session
     * is open.
     */
    public static boolean isLogin() {
        return false;
    }

    /** No session exists, so there is nothing to end. */
    public static void logout(ILogoutCallback callback) {
        // Reports success at once and never calls onLogoutFailed in this stub, unlike the Aliyun
        // login SDK, which ends the session with its server.
        callback.onLogoutSuccess();
    }
}
