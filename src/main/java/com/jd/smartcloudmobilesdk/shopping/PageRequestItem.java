/*
 * A plain request bean of six strings: the SKU, the function id, the device id, the client IP, the
 * sequence and the session id. Even the sequence is held as text. The no-argument constructor
 * leaves every field null, and each setter overwrites only its own field, so a caller sets just
 * the fields one request needs and the rest stay null.
 */
package com.jd.smartcloudmobilesdk.shopping;

public class PageRequestItem {

    private String sku;
    private String functionId;
    private String deviceId;
    private String clientIp;
    private String sequence;
    private String sessionId;

    public PageRequestItem() {
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
