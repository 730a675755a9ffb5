/*
 * Holds product settings as plain serializable fields, each with a getter and setter that store
 * and return the value unchanged, with no checks.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi;

import java.io.Serializable;

/**
 * Every field is a String, int or boolean, so Java serialization can write the whole object
 * without further work.
 */
public class ProductModel implements Serializable {
    /**
     * String fields stay null until set, so any String getter can return null.
     */
    private String img_url;
    private String product_id;
    private String config_type;
    private String description;
    private String name;
    private String protocol_version;
    private String product_uuid;
    private String is_iot_alpha;
    /**
     * The int fields default to 0 and the boolean to false when never set. A stored zero or false
     * cannot be told apart from a value that was never set.
     */
    private int lancon;
    private int trantype;
    private boolean is_support;
    private String device_type;
    private int main_sub_type;
    private String secret_key;
    private int newdesc;
    private String cid;
    private String version;
    private String challenge_c2d;
    private String soft_apname;
    private String token;
    private String devicegw_server;
    private int device_activate_type;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getConfig_type() {
        return config_type;
    }

    public void setConfig_type(String config_type) {
        this.config_type = config_type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProtocol_version() {
        return protocol_version;
    }

    public void setProtocol_version(String protocol_version) {
        this.protocol_version = protocol_version;
    }

    public String getProduct_uuid() {
        return product_uuid;
    }

    public void setProduct_uuid(String product_uuid) {
        this.product_uuid = product_uuid;
    }

    public String getIs_iot_alpha() {
        return is_iot_alpha;
    }

    public void setIs_iot_alpha(String is_iot_alpha) {
        this.is_iot_alpha = is_iot_alpha;
    }

    public int getLancon() {
        return lancon;
    }

    public void setLancon(int lancon) {
        this.lancon = lancon;
    }

    public int getTrantype() {
        return trantype;
    }

    public void setTrantype(int trantype) {
        this.trantype = trantype;
    }

    /**
     * The boolean getter follows the "is" prefix convention for the field is_support, which
     * produces the doubled name isIs_support.
     */
    public boolean isIs_support() {
        return is_support;
    }

    public void setIs_support(boolean is_support) {
        this.is_support = is_support;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public int getMain_sub_type() {
        return main_sub_type;
    }

    public void setMain_sub_type(int main_sub_type) {
        this.main_sub_type = main_sub_type;
    }

    public String getSecret_key() {
        return secret_key;
    }

    public void setSecret_key(String secret_key) {
        this.secret_key = secret_key;
    }

    public int getNewdesc() {
        return newdesc;
    }

    public void setNewdesc(int newdesc) {
        this.newdesc = newdesc;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getChallenge_c2d() {
        return challenge_c2d;
    }

    public void setChallenge_c2d(String challenge_c2d) {
        this.challenge_c2d = challenge_c2d;
    }

    public String getSoft_apname() {
        return soft_apname;
    }

    public void setSoft_apname(String soft_apname) {
        this.soft_apname = soft_apname;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDevicegw_server() {
        return devicegw_server;
    }

    public void setDevicegw_server(String devicegw_server) {
        this.devicegw_server = devicegw_server;
    }

    public int getDevice_activate_type() {
        return device_activate_type;
    }

    public void setDevice_activate_type(int device_activate_type) {
        this.device_activate_type = device_activate_type;
    }
}
