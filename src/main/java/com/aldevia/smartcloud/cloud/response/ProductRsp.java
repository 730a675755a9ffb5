/*
 * Holds one product record that Gson builds from a JSON object. Each field comes from the key in
 * its @SerializedName annotation or, where none is given, from the field's own name. Gson writes
 * the private fields directly, so the setters only matter for code that edits a record after
 * parsing. Primitive fields keep 0 or false when their key is absent, so a missing value cannot be
 * told apart from a real zero.
 */
package com.aldevia.smartcloud.cloud.response;

import com.google.gson.annotations.SerializedName;

/**
 * The sample block below shows challenge_c2d as the boolean false, but the field is a String.
 * Gson's string adapter turns a JSON boolean or number into its text, so the field then holds
 * "false". Likewise, device_type 1 and protocol_version 2 become the strings "1" and "2".
 */
public class ProductRsp {

    /**
     * challenge_c2d : false
     * lancon : wifi
     * product_id : 2
     * transtype : 0
     * is_iot_alpha : 0
     * device_type : 1
     * config_type : 1
     * main_sub_type : 0
     * device_activate_type : getsnbykey
     * protocol_version : 2
     * version : 1
     * firmware_version : V1.00.00
     * description : description
     * name : MCS_R1
     * ble_protocol : string
     * script_url : string
     * is_support : true
     * config_app_type : 1
     * soft_apname : name
     * cid : 8
     * newdesc : string
     * public_flag : 1
     */

    @SerializedName("challenge_c2d")
    private String challengeC2d;
    /**
     * config_app_id does not appear in the sample block above. Neither do img_url, token,
     * model_code, soft_appassword, config_app_sdk, supportMiniProgram or devicegw_server, so that
     * block is not a complete list of keys.
     */
    @SerializedName("config_app_id")
    private String configAppId;
    @SerializedName("img_url")
    private String imgUrl;
    @SerializedName("lancon")
    private String lancon;
    /**
     * Read as a long. Gson also accepts the number quoted as a string, as in "2", and throws on
     * text that is not a whole number.
     */
    @SerializedName("product_id")
    private long productId;
    @SerializedName("transtype")
    private int transType;
    @SerializedName("is_iot_alpha")
    private int isIotAlpha;
    @SerializedName("device_type")
    private String deviceType;
    @SerializedName("config_type")
    private int configType;
    @SerializedName("main_sub_type")
    private int mainSubType;
    @SerializedName("device_activate_type")
    private String deviceActivateType;
    @SerializedName("protocol_version")
    private String protocolVersion;
    /**
     * No annotation, so the JSON key is just version. The token, description, name and cid fields
     * below are mapped the same way.
     */
    private String version;
    @SerializedName("firmware_version")
    private String firmwareVersion;
    private String token;
    private String description;
    private String name;
    @SerializedName("ble_protocol")
    private String bleProtocol;
    @SerializedName("model_code")
    private String modelCode;
    @SerializedName("script_url")
    private String scriptUrl;
    /**
     * Defaults to false when is_support is missing. Gson's boolean adapter also accepts the quoted
     * text "true" and reads any other quoted text as false.
     */
    @SerializedName("is_support")
    private boolean isSupport;
    @SerializedName("soft_apname")
    private String softAPName;
    @SerializedName("config_app_type")
    private int configAppType;
    @SerializedName("soft_appassword")
    private String softAPPassword;
    private long cid;
    @SerializedName("config_app_sdk")
    private String configAppSdk;
    @SerializedName("newdesc")
    private String newDesc;
    @SerializedName("public_flag")
    private int publicFlag;
    /**
     * The only int here with no annotation. Its key is supportMiniProgram exactly as spelled, so a
     * snake_case support_mini_program key would be ignored.
     */
    private int supportMiniProgram;

    @SerializedName("devicegw_server")
    private String deviceGwServer;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getChallengeC2d() {
        return challengeC2d;
    }

    public void setChallengeC2d(String challengeC2d) {
        this.challengeC2d = challengeC2d;
    }

    public String getConfigAppId() {
        return configAppId;
    }

    public void setConfigAppId(String configAppId) {
        this.configAppId = configAppId;
    }

    public String getLancon() {
        return lancon;
    }

    public void setLancon(String lancon) {
        this.lancon = lancon;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getIsIotAlpha() {
        return isIotAlpha;
    }

    /**
     * Setter parameters such as is_iot_alpha keep the JSON key spelling, but they are only names
     * and do not affect the mapping.
     */
    public void setIsIotAlpha(int is_iot_alpha) {
        this.isIotAlpha = is_iot_alpha;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public int getConfigType() {
        return configType;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    public int getMainSubType() {
        return mainSubType;
    }

    public void setMainSubType(int mainSubType) {
        this.mainSubType = mainSubType;
    }

    public String getDeviceActivateType() {
        return deviceActivateType;
    }

    public void setDeviceActivateType(String deviceActivateType) {
        this.deviceActivateType = deviceActivateType;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public String getBleProtocol() {
        return bleProtocol;
    }

    public void setBleProtocol(String ble_protocol) {
        this.bleProtocol = ble_protocol;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String model_code) {
        this.modelCode = model_code;
    }

    public String getScriptUrl() {
        return scriptUrl;
    }

    public void setScriptUrl(String script_url) {
        this.scriptUrl = script_url;
    }

    /**
     * Named isSupport rather than getIsSupport, with setSupport as its setter. Gson uses neither
     * and reads the field isSupport from the key is_support.
     */
    public boolean isSupport() {
        return isSupport;
    }

    public void setSupport(boolean support) {
        isSupport = support;
    }

    public String getSoftAPName() {
        return softAPName;
    }

    public void setSoftAPName(String soft_apname) {
        this.softAPName = soft_apname;
    }

    public int getConfigAppType() {
        return configAppType;
    }

    public void setConfigAppType(int config_app_type) {
        this.configAppType = config_app_type;
    }

    public int getTransType() {
        return transType;
    }

    public void setTransType(int transtype) {
        this.transType = transtype;
    }

    public String getSoftAPPassword() {
        return softAPPassword;
    }

    public void setSoftAPPassword(String soft_appassword) {
        this.softAPPassword = soft_appassword;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public String getConfigAppSdk() {
        return configAppSdk;
    }

    public void setConfigAppSdk(String config_app_sdk) {
        this.configAppSdk = config_app_sdk;
    }

    public String getNewDesc() {
        return newDesc;
    }

    public void setNewDesc(String newdesc) {
        this.newDesc = newdesc;
    }

    public int getPublicFlag() {
        return publicFlag;
    }

    public void setPublicFlag(int public_flag) {
        this.publicFlag = public_flag;
    }

    public int getSupportMiniProgram() {
        return supportMiniProgram;
    }

    public void setSupportMiniProgram(int support_miniProgram) {
        this.supportMiniProgram = support_miniProgram;
    }

    public String getDeviceGwServer() {
        return deviceGwServer;
    }

    /**
     * Last of the accessors. The value comes from the devicegw_server key, which has no underscore
     * between device and gw.
     */
    public void setDeviceGwServer(String deviceGwServer) {
        this.deviceGwServer = deviceGwServer;
    }
}
