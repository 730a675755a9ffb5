/*
 * Subclasses must handle both outcomes of a request, and each outcome receives the response as a
 * string.
 */
package com.jd.smartcloudmobilesdk.net;

/**
 * Result of one cloud request; onStart and onFinish bracket it and do nothing unless overridden.
 */
public abstract class ResponseCallback {

    public void onStart() {
    }

    public abstract void onSuccess(String response);

    public abstract void onFailure(String response);

    public void onFinish() {
    }
}
