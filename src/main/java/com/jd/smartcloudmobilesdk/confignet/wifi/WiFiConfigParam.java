/*
 * Carries everything one provisioning session needs: the Wi‑Fi credentials, product UUID and
 * device MAC set by WiFiConfigManager, plus read-only values taken from the ProductModel fetched
 * from the server. Each product-backed getter falls back to a default when no ProductModel was
 * given.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi;

import android.text.TextUtils;

import java.io.Serializable;

public class WiFiConfigParam implements Serializable {

    /**
     * Starts at 1 and changes only through setBindType.
     */
    private int bindType = 1;// 绑定设备类型
    private ProductModel product;
    private String wifiSSID;
    private String wifiPwd;
    private String productUuid;
    private String deviceMac;

    /**
     * The product may be null; every getter below that reads it checks for that.
     */
    public WiFiConfigParam(ProductModel product) {
        this.product = product;
    }

    public int getBindType() {
        return bindType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public String getWifiSSID() {
        return wifiSSID;
    }

    public void setWifiSSID(String wifiSSID) {
        this.wifiSSID = wifiSSID;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }

    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }

    public String getProductUuid() {
        return productUuid;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getConfigType() {
        return null != product ? product.getConfig_type() : "";
    }

    public String getSecretKey() {
        String secretKey = null != product ? product.getSecret_key() : "";
        // A null product, or a product whose key is null or empty, yields the same fixed
        // 16-character fallback, so this getter never returns null or empty.
        return TextUtils.isEmpty(secretKey) ? "1234567812345678" : secretKey;
    }

    public String getChallengeC2d() {
        return null != product ? product.getChallenge_c2d() : "";
    }

    public String isIotAlpha() {
        return null != product ? product.getIs_iot_alpha() : "";
    }

    public String getSoftApName() {
        return null != product ? product.getSoft_apname() : "";
    }

    public String getToken() {
        return null != product ? product.getToken() : "";
    }

    public String getUrl() {
        return null != product ? product.getDevicegw_server() : "";
    }

    public int getDeviceActivateType() {
        // Without a product the activate type is 2; with one, the product's own value is returned
        // unchanged.
        return null != product ? product.getDevice_activate_type() : 2;
    }

    @Override
    public String toString() {
        // Values come through the getters, so the secret key shown is the resolved one, fallback
        // included.
        return "WiFiConfigParam{" +
                "wifiSSID='" + wifiSSID + '\'' +
                ", wifiPwd='" + wifiPwd + '\'' +
                ", productUuid='" + productUuid + '\'' +
                ", configType='" + getConfigType() + '\'' +
                ", secretKey='" + getSecretKey() + '\'' +
                ", challengeC2d='" + getChallengeC2d() + '\'' +
                '}';
    }
}
