/*
 * A single-method callback that carries one string reply back to the page.
 */
package com.jd.smartcloudmobilesdk.devicecontrol;

/**
 * Answers one call of a page through the JavaScript bridge.
 */
public interface WVJBResponseCallback {

    void callback(String data);
}
