/*
 * Logout notice with a reason taken from the three LogoutReason constants declared here.
 */
package cn.aldevia.sdk.v5.listener;

/**
 * Told when the user is logged out, with the reason.
 */
public interface XLinkUserListener {

    enum LogoutReason {
        USER_LOGOUT,
        SINGLE_SIGN_KICK_OFF,
        TOKEN_EXPIRED
    }

    void onUserLogout(LogoutReason reason);
}
