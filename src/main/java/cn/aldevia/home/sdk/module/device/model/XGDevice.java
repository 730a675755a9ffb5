/*
 * Plain device holder. Source, id, mac, productId and the gateway and online flags are fixed by
 * the constructor. The connection states, gateway id, serial, name, authority and extra are set
 * afterwards and stay null until then. Only id, mac and extra can be read back.
 */
package cn.aldevia.home.sdk.module.device.model;

import cn.aldevia.sdk.v5.model.XDevice;

/**
 * 对外的设备模型；source 表示设备来自哪个平台，extra 保存该平台的原始设备对象
 */
public class XGDevice {
    private final String source;
    private final String id;
    private final String mac;
    private final String productId;
    private final boolean isGateway;
    private final boolean isOnline;
    /**
     * Cloud and local connection states are tracked separately, so one can be set while the other
     * is still null.
     */
    private XDevice.State cloudConnectState;
    private XDevice.State localConnectState;
    private String gatewayId;
    private String sn;
    private String name;
    private String authority;
    /**
     * Held as Object, so a reader of getExtra must cast it to whatever type the producer stored.
     */
    private Object extra;

    public XGDevice(String source, String id, String mac, String productId, boolean isGateway, boolean isOnline) {
        this.source = source;
        this.id = id;
        this.mac = mac;
        this.productId = productId;
        this.isGateway = isGateway;
        this.isOnline = isOnline;
    }

    public String getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void setCloudConnectState(XDevice.State cloudConnectState) {
        this.cloudConnectState = cloudConnectState;
    }

    public void setLocalConnectState(XDevice.State localConnectState) {
        this.localConnectState = localConnectState;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }
}
