/*
 * Holds one device found by the local network scan, with its address, identifiers, firmware and
 * binding flags plus the raw scan text in original. Two instances count as the same device when
 * their MAC strings match, and hashCode follows the same rule, so sets and maps keyed by these
 * objects keep one entry per MAC. isIotAlpha reads with a default, unlike the other plain
 * accessors.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi;

import android.text.TextUtils;

import java.io.Serializable;

public class WiFiScanDevice implements Serializable {

    private int version;
    private String mac;
    private String ip;
    private int port;
    private String feedid;
    private String productuuid;
    private String devkey;
    private int lancon;
    private int trantype;
    private String CID;
    private String firmwareVersion;
    private String modelCode;
    private int state;
    private int devtype;
    private int protocol;
    private String parentmac;
    /**
     * Returned and replaced as the same object, with no copy made by the getter or setter.
     */
    private DeviceIdt d_idt;
    private String devSn;
    private String joySdkVersion;
    private String devAuthValue;
    /**
     * Int flags such as batchBind, noSnapshot and subNoSnapshot read as 0 until set.
     */
    private int batchBind;
    private int noSnapshot;
    private int subNoSnapshot;
    /**
     * Stored exactly as set, null or empty included; only the getter substitutes "0".
     */
    private String isIotAlpha;
    /**
     * Kept beside the parsed fields and printed in full by toString.
     */
    private String original;// 局扫原始数据

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getFeedid() {
        return feedid;
    }

    public void setFeedid(String feedid) {
        this.feedid = feedid;
    }

    public String getProductuuid() {
        return productuuid;
    }

    public void setProductuuid(String productuuid) {
        this.productuuid = productuuid;
    }

    public String getDevkey() {
        return devkey;
    }

    public void setDevkey(String devkey) {
        this.devkey = devkey;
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

    public String getCID() {
        return CID;
    }

    public void setCID(String CID) {
        this.CID = CID;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getDevtype() {
        return devtype;
    }

    public void setDevtype(int devtype) {
        this.devtype = devtype;
    }

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public String getParentmac() {
        return parentmac;
    }

    public void setParentmac(String parentmac) {
        this.parentmac = parentmac;
    }

    public DeviceIdt getD_idt() {
        return d_idt;
    }

    public void setD_idt(DeviceIdt d_idt) {
        this.d_idt = d_idt;
    }

    public String getDevSn() {
        return devSn;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }

    public String getJoySdkVersion() {
        return joySdkVersion;
    }

    public void setJoySdkVersion(String joySdkVersion) {
        this.joySdkVersion = joySdkVersion;
    }

    public String getDevAuthValue() {
        return devAuthValue;
    }

    public void setDevAuthValue(String devAuthValue) {
        this.devAuthValue = devAuthValue;
    }

    public int getBatchBind() {
        return batchBind;
    }

    public void setBatchBind(int batchBind) {
        this.batchBind = batchBind;
    }

    public int getNoSnapshot() {
        return noSnapshot;
    }

    public void setNoSnapshot(int noSnapshot) {
        this.noSnapshot = noSnapshot;
    }

    public int getSubNoSnapshot() {
        return subNoSnapshot;
    }

    public void setSubNoSnapshot(int subNoSnapshot) {
        this.subNoSnapshot = subNoSnapshot;
    }

    /**
     * Null and empty both read as "0"; any other value, including whitespace, is returned as
     * stored.
     */
    public String isIotAlpha() {
        return !TextUtils.isEmpty(isIotAlpha) ? isIotAlpha : "0";
    }

    public void setIotAlpha(String iotAlpha) {
        this.isIotAlpha = iotAlpha;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality rests on mac alone: two results with the same MAC but different ip or port are
        // equal. The receiver's mac must be non-null, since mac.equals is called on it; a non-null
        // mac against a null one gives false.
        if (obj instanceof WiFiScanDevice) {
            return this.mac.equals(((WiFiScanDevice) obj).mac);
        }
        // Null and any other type go to Object.equals, which can only return false here since this
        // is a WiFiScanDevice.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing mac only; a null mac hashes to 0.
        return mac != null ? mac.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Prints the raw isIotAlpha field, so an unset value shows as null rather than the "0" the
        // getter returns.
        return "WiFiScanDevice{" +
                "version=" + version +
                ", mac='" + mac + '\'' +
                ", ip='" + ip + '\'' +
                ", port=" + port +
                ", feedid='" + feedid + '\'' +
                ", productuuid='" + productuuid + '\'' +
                ", devkey='" + devkey + '\'' +
                ", lancon=" + lancon +
                ", trantype=" + trantype +
                ", CID='" + CID + '\'' +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", modelCode='" + modelCode + '\'' +
                ", state=" + state +
                ", devtype=" + devtype +
                ", protocol=" + protocol +
                ", parentmac='" + parentmac + '\'' +
                ", d_idt=" + d_idt +
                ", devSn='" + devSn + '\'' +
                ", joySdkVersion='" + joySdkVersion + '\'' +
                ", devAuthValue='" + devAuthValue + '\'' +
                ", batchBind=" + batchBind +
                ", noSnapshot=" + noSnapshot +
                ", subNoSnapshot=" + subNoSnapshot +
                ", isIotAlpha='" + isIotAlpha + '\'' +
                ", original='" + original + '\'' +
                '}';
    }
}
