/*
 * Single-method callback that is given a logout type code and an error message.
 */
package cn.aldevia.home.sdk.module.user;

public interface LogoutObserver {
    void onUserLogout(int type, String errorMessage);
}
