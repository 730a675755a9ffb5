/*
 * Has a single method, so callers may pass a lambda for it.
 */
package com.jd.smartcloudmobilesdk.authorize;

public interface AuthorizeCallback {

    /**
     * The code the login page returned and the state the flow was started with.
     */
    void onResponse(String authCode, String state);
}
