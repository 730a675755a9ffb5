/*
 * Holds the activation payload that write2Device serialises with Gson and sends to the device
 * inside a command. The field names are the JSON keys, so renaming a field changes the payload,
 * and null fields are left out under Gson's default settings. write2Device fills lancon, mac,
 * feedid, the keys, the server lists and the token fields from the activate-and-bind response, and
 * never sets opt or productuuid.
 */
package com.jd.smartcloudmobilesdk.activate;

import java.io.Serializable;
import java.util.List;

/***
 * 设备激活结果数据。
 *
 */
public class ActivateData implements Serializable {
    /**
     * write2Device always sets this to 1.
     */
    private int lancon;
    private String mac;
    private String opt;
    private String feedid;
    private String accesskey;
    /**
     * The MD5 of accesskey, computed by write2Device rather than taken from the server.
     */
    private String localkey;
    private String productuuid; //产品类型id
    /**
     * Copied from ActiveResult.server_ip; tcpaes is copied from aes_server_ip.
     */
    private List<String> server;
    private List<String> tcpaes;
    /**
     * joylink_server, javs_server, opengw_server and router_server stay null, and so are absent
     * from the JSON, when the response lacks them.
     */
    private List<String> joylink_server;
    private List<String> javs_server;
    private List<String> opengw_server;
    private List<String> router_server;
    /**
     * The token strings come from the auth part of the response and are set only when non-empty.
     */
    private String token_type; //TOKEN类型
    private String refresh_token;
    private String access_token;
    /**
     * Set whenever auth is present and otherwise left at 0; because it is a primitive, Gson always
     * writes it.
     */
    private long expire_in;


    public int getLancon() {
        return lancon;
    }

    public void setLancon(int lancon) {
        this.lancon = lancon;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getOpt() {
        return opt;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }

    public String getFeedid() {
        return feedid;
    }

    public void setFeedid(String feedid) {
        this.feedid = feedid;
    }

    public String getAccesskey() {
        return accesskey;
    }

    public void setAccesskey(String accesskey) {
        this.accesskey = accesskey;
    }

    public String getLocalkey() {
        return localkey;
    }

    public void setLocalkey(String localkey) {
        this.localkey = localkey;
    }

    public String getProductuuid() {
        return productuuid;
    }

    public void setProductuuid(String productuuid) {
        this.productuuid = productuuid;
    }

    public List<String> getServer() {
        return server;
    }

    public void setServer(List<String> server) {
        this.server = server;
    }

    public List<String> getTcpaes() {
        return tcpaes;
    }

    public void setTcpaes(List<String> tcpaes) {
        this.tcpaes = tcpaes;
    }

    public List<String> getJoylink_server() {
        return joylink_server;
    }

    public void setJoylink_server(List<String> joylink_server) {
        this.joylink_server = joylink_server;
    }

    public List<String> getJavs_server() {
        return javs_server;
    }

    public void setJavs_server(List<String> javs_server) {
        this.javs_server = javs_server;
    }

    public List<String> getOpengw_server() {
        return opengw_server;
    }

    public void setOpengw_server(List<String> opengw_server) {
        this.opengw_server = opengw_server;
    }

    public List<String> getRouter_server() {
        return router_server;
    }

    public void setRouter_server(List<String> router_server) {
        this.router_server = router_server;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public long getExpire_in() {
        return expire_in;
    }

    public void setExpire_in(long expire_in) {
        this.expire_in = expire_in;
    }

    /**
     * Prints every field, including accesskey, localkey and the tokens.
     */
    @Override
    public String toString() {
        return "ActivateData{" +
                "lancon=" + lancon +
                ", mac='" + mac + '\'' +
                ", opt='" + opt + '\'' +
                ", feedid='" + feedid + '\'' +
                ", accesskey='" + accesskey + '\'' +
                ", localkey='" + localkey + '\'' +
                ", productuuid='" + productuuid + '\'' +
                ", server=" + server +
                ", tcpaes=" + tcpaes +
                ", joylink_server=" + joylink_server +
                ", javs_server=" + javs_server +
                ", opengw_server=" + opengw_server +
                ", router_server=" + router_server +
                ", token_type='" + token_type + '\'' +
                ", refresh_token='" + refresh_token + '\'' +
                ", access_token='" + access_token + '\'' +
                ", expire_in=" + expire_in +
                '}';
    }
}
