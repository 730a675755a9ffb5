/*
 * Receives either the parsed token or the raw failure response text.
 */
package com.jd.smartcloudmobilesdk.authorize;

public interface AuthTokenCallback {

    void onSuccess(AuthToken authToken);

    void onFailure(String response);
}
