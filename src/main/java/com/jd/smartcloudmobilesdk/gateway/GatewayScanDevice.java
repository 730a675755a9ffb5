/*
 * Holds one device entry reported by a gateway scan, with network address, identifiers, type and
 * state values, an identity block and the raw JSON text it was parsed from. Instances are filled
 * by Gson from the scan reply and then completed by the scanner. Equality is keyed on the MAC
 * address alone, and toString prints every field for logging.
 */
package com.jd.smartcloudmobilesdk.gateway;

import java.io.Serializable;

public class GatewayScanDevice implements Serializable {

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
     * Identity block parsed from the reply; the scanner writes the scan's own random value into it
     * after parsing, so it carries both device and app data.
     */
    private GatewayDeviceIdt d_idt;

    private String devAuthValue;

    /**
     * Raw JSON text of this device's element in the scan reply, set by the scanner from the same
     * array index Gson used, so it keeps any keys this class does not map.
     */
    private String original;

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

    public GatewayDeviceIdt getD_idt() {
        return d_idt;
    }

    public void setD_idt(GatewayDeviceIdt d_idt) {
        this.d_idt = d_idt;
    }

    public String getDevAuthValue() {
        return devAuthValue;
    }

    public void setDevAuthValue(String devAuthValue) {
        this.devAuthValue = devAuthValue;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    /**
     * Two scan entries count as the same device when their mac strings match, whatever the other
     * fields hold.
     */
    @Override
    public boolean equals(Object o) {
        // A null or any other type skips this branch; Object.equals then compares identity, which
        // is false here because o is not a GatewayScanDevice.
        if (o instanceof GatewayScanDevice) {
            return this.mac.equals(((GatewayScanDevice) o).mac);
        }
        return super.equals(o);
    }

    @Override
    public String toString() {
        return "GatewayScanDevice{" +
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
                ", devAuthValue='" + devAuthValue + '\'' +
                ", original='" + original + '\'' +
                '}';
    }
}
