/*
 * Serializable holder for one int and seven string values, each with a getter and setter, which
 * can be turned into an org.json JSONObject through Gson or into a readable string. Scan devices
 * expose one through getD_idt, and the QR-code flow sets app_rand on it after parsing.
 */
package com.jd.smartcloudmobilesdk.gateway;

import com.google.gson.Gson;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class GatewayDeviceIdt implements Serializable {

    private int t;
    private String d_p;
    private String d_s;
    private String d_r;
    private String d_as;
    private String f_s;
    private String f_p;
    private String app_rand;

    public int getT() {
        return t;
    }

    public void setT(int t) {
        this.t = t;
    }

    public String getD_p() {
        return d_p;
    }

    public void setD_p(String d_p) {
        this.d_p = d_p;
    }

    public String getD_s() {
        return d_s;
    }

    public void setD_s(String d_s) {
        this.d_s = d_s;
    }

    public String getD_r() {
        return d_r;
    }

    public void setD_r(String d_r) {
        this.d_r = d_r;
    }

    public String getD_as() {
        return d_as;
    }

    public void setD_as(String d_as) {
        this.d_as = d_as;
    }

    public String getF_s() {
        return f_s;
    }

    public void setF_s(String f_s) {
        this.f_s = f_s;
    }

    public String getF_p() {
        return f_p;
    }

    public void setF_p(String f_p) {
        this.f_p = f_p;
    }

    public String getApp_rand() {
        return app_rand;
    }

    public void setApp_rand(String app_rand) {
        this.app_rand = app_rand;
    }

    /**
     * Round-trips through Gson text, so unset (null) strings are left out of the JSON rather than
     * written as null, while the primitive t always appears, as 0 if never set. A JSONException is
     * printed and null is returned, so callers must check for null.
     */
    public JSONObject toJSONObject() {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(this);
            return new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String toString() {
        // Null fields print inside the quotes, e.g. d_p='null'.
        return "GatewayDeviceIdt{" +
                "t=" + t +
                ", d_p='" + d_p + '\'' +
                ", d_s='" + d_s + '\'' +
                ", d_r='" + d_r + '\'' +
                ", d_as='" + d_as + '\'' +
                ", f_s='" + f_s + '\'' +
                ", f_p='" + f_p + '\'' +
                ", app_rand='" + app_rand + '\'' +
                '}';
    }
}
