/*
 * Holds a flat record of string, int, long and boolean properties, with a getter and setter for
 * each, and can be passed between Android components as a Parcelable. writeToParcel flattens the
 * fields into a Parcel in a fixed sequence. The Parcel constructor, reached through CREATOR, reads
 * them back in that same sequence, so the two lists together form the wire format. Nothing is
 * validated or derived: every value is stored and parceled exactly as it was set. Adding, removing
 * or reordering a field means editing writeToParcel and the Parcel constructor together, or every
 * later value is read from the wrong position.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 设备型号
 */

public class Product implements Parcelable {

    /**
     * String fields start as null until set. Parcel.writeString and readString carry null through,
     * so a null here is still null after a round trip.
     */
    private String imgUrl;
    private String challengeC2d;
    private String configAppId;
    private String lancon;
    /**
     * productId and cid are the only long fields and are parceled with writeLong and readLong.
     * Changing either to int means changing both the write and the read.
     */
    private long productId;
    /**
     * This flag and several others such as publicFlag and supportMiniProgram are ints rather than
     * booleans and are parceled with writeInt. Any int value survives a round trip unchanged, not
     * only 0 and 1.
     */
    private int isIotAlpha;
    private String deviceType;
    private int configType;
    private int mainSubType;
    private String deviceActivateType;
    private String protocolVersion;
    private String version;
    private String firmwareVersion;
    private String token;
    private String description;
    private String name;
    private String bleProtocol;
    private String modelCode;
    private String scriptUrl;
    /**
     * Unlike the int flags, this is a true boolean. It is sent through the Parcel as a single byte
     * rather than an int.
     */
    private boolean isSupport;
    private String softAPName;
    private int configAppType;
    private int transType;
    private String softAPPassword;
    private long cid;
    private String configAppSdk;
    private String newDesc;
    private int publicFlag;
    private int supportMiniProgram;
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

    public void setIsIotAlpha(int isIotAlpha) {
        this.isIotAlpha = isIotAlpha;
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

    public void setBleProtocol(String bleProtocol) {
        this.bleProtocol = bleProtocol;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getScriptUrl() {
        return scriptUrl;
    }

    public void setScriptUrl(String scriptUrl) {
        this.scriptUrl = scriptUrl;
    }

    public boolean isSupport() {
        return isSupport;
    }

    public void setSupport(boolean support) {
        isSupport = support;
    }

    public String getSoftAPName() {
        return softAPName;
    }

    public void setSoftAPName(String softAPName) {
        this.softAPName = softAPName;
    }

    public int getConfigAppType() {
        return configAppType;
    }

    public void setConfigAppType(int configAppType) {
        this.configAppType = configAppType;
    }

    public int getTransType() {
        return transType;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public String getSoftAPPassword() {
        return softAPPassword;
    }

    public void setSoftAPPassword(String softAPPassword) {
        this.softAPPassword = softAPPassword;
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

    public void setConfigAppSdk(String configAppSdk) {
        this.configAppSdk = configAppSdk;
    }

    public String getNewDesc() {
        return newDesc;
    }

    public void setNewDesc(String newDesc) {
        this.newDesc = newDesc;
    }

    public int getPublicFlag() {
        return publicFlag;
    }

    public void setPublicFlag(int publicFlag) {
        this.publicFlag = publicFlag;
    }

    public int getSupportMiniProgram() {
        return supportMiniProgram;
    }

    public void setSupportMiniProgram(int supportMiniProgram) {
        this.supportMiniProgram = supportMiniProgram;
    }

    public String getDeviceGwServer() {
        return deviceGwServer;
    }

    public void setDeviceGwServer(String deviceGwServer) {
        this.deviceGwServer = deviceGwServer;
    }

    /**
     * Leaves every String null, every int and long at 0 and isSupport false, for code that fills
     * the object through the setters.
     */
    public Product() {
    }

    /**
     * Values in a Parcel carry no field names and are consumed purely by position, so each read
     * here must match the write at the same place in writeToParcel. For example, if
     * firmwareVersion were written but not read, token would receive the firmware string and every
     * later field would shift by one value.
     */
    protected Product(Parcel in) {
        imgUrl = in.readString();
        challengeC2d = in.readString();
        configAppId = in.readString();
        lancon = in.readString();
        productId = in.readLong();
        isIotAlpha = in.readInt();
        deviceType = in.readString();
        configType = in.readInt();
        mainSubType = in.readInt();
        deviceActivateType = in.readString();
        protocolVersion = in.readString();
        version = in.readString();
        firmwareVersion = in.readString();
        token = in.readString();
        description = in.readString();
        name = in.readString();
        bleProtocol = in.readString();
        modelCode = in.readString();
        scriptUrl = in.readString();
        // Any nonzero byte becomes true. writeToParcel only ever writes 1 or 0 here.
        isSupport = in.readByte() != 0;
        softAPName = in.readString();
        configAppType = in.readInt();
        transType = in.readInt();
        softAPPassword = in.readString();
        cid = in.readLong();
        configAppSdk = in.readString();
        newDesc = in.readString();
        publicFlag = in.readInt();
        supportMiniProgram = in.readInt();
        deviceGwServer = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances. createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of the requested size filled with nulls.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in exactly the order the Parcel constructor reads them. The flags
     * argument, named i here, is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(imgUrl);
        dest.writeString(challengeC2d);
        dest.writeString(configAppId);
        dest.writeString(lancon);
        dest.writeLong(productId);
        dest.writeInt(isIotAlpha);
        dest.writeString(deviceType);
        dest.writeInt(configType);
        dest.writeInt(mainSubType);
        dest.writeString(deviceActivateType);
        dest.writeString(protocolVersion);
        dest.writeString(version);
        dest.writeString(firmwareVersion);
        dest.writeString(token);
        dest.writeString(description);
        dest.writeString(name);
        dest.writeString(bleProtocol);
        dest.writeString(modelCode);
        dest.writeString(scriptUrl);
        // true is written as byte 1 and false as byte 0, matching the readByte() != 0 check on the
        // reading side.
        dest.writeByte((byte) (isSupport ? 1 : 0));
        dest.writeString(softAPName);
        dest.writeInt(configAppType);
        dest.writeInt(transType);
        dest.writeString(softAPPassword);
        dest.writeLong(cid);
        dest.writeString(configAppSdk);
        dest.writeString(newDesc);
        dest.writeInt(publicFlag);
        dest.writeInt(supportMiniProgram);
        dest.writeString(deviceGwServer);
    }
}
