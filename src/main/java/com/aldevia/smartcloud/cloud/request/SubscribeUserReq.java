/*
 * Request values pin, extras and appid, all set by the constructor and stored as given, without
 * checks.
 */
package com.aldevia.smartcloud.cloud.request;

public class SubscribeUserReq {

    private String pin;
    private String extras;
    /**
     * appid is a primitive int, so unlike the two strings it can never be null.
     */
    private int appid;

    public SubscribeUserReq(String pin, String extras, int appid) {
        this.pin = pin;
        this.extras = extras;
        this.appid = appid;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public int getAppid() {
        return appid;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }
}
