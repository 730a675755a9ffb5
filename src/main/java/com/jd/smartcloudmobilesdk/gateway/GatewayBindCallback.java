/*
 * Reports a bind outcome in one of three ways: success or error, each with the scanned device, or
 * failure with the raw response text.
 */
package com.jd.smartcloudmobilesdk.gateway;

public interface GatewayBindCallback {

    void onSuccess(GatewayScanDevice scanDevice);

    void onError(GatewayScanDevice scanDevice, GatewayBindError bindError);

    void onFailure(String response);
}
