/*
 * Defines one asynchronous step in the login flow: process takes a data map and a user-info map
 * and emits a Boolean, alongside five string constants for key names.
 */
package cn.aldevia.user.interceptor;

import io.reactivex.Observable;

import java.util.Map;

public interface ILoginInterceptor {

    String KEY_XLINK_USER_ID = "KEY_USER_ID";
    String KEY_XLINK_ACCESS_TOKEN = "KEY_XLINK_ACCESS_TOKEN";
    String KEY_XLINK_REFRESH_TOKEN = "KEY_XLINK_REFRESH_TOKEN";
    String KEY_XLINK_RESOURCE = "KEY_XLINK_RESOURCE";
    String KEY_XLINK_AUTHORIZED_CODE = "KEY_XLINK_AUTHORIZED_CODE";


    /**
     * 登录拦截
     */
    Observable<Boolean> process(Map<String, Object> data, Map<String, Object> userInfo);
}
