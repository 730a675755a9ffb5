/*
 * Filters decoded UDP packets down to device notifications and passes the matching ones to a
 * subclass callback. A handler built with both mac and pid empty accepts every notification.
 * Otherwise the packet's hex-encoded mac and its pid must both equal the stored values. Any other
 * packet is reported as not handled by returning false.
 */
package cn.aldevia.sdk.core.advertiser;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.core.java.model.local.TlvDeviceNotify;
import cn.aldevia.sdk.core.java.xlinkpro.UdpDataHandler;

public abstract class DeviceNotifyHandler implements UdpDataHandler {

    private String mac;
    private String pid;

    public DeviceNotifyHandler(String mac, String pid){
        this.mac = mac;
        this.pid = pid;
    }

    @Override
    public boolean handleUdpData(short protocol, String host, int port, Object model) {
        // 2 为设备通知包
        if (protocol == 2){
            TlvDeviceNotify deviceNotify = (TlvDeviceNotify) model;
            if (deviceNotify.deviceNotify != null){
                // The match below needs the stored mac in the same hex text form that bytesToHex
                // produces.
                String mac = ByteUtil.bytesToHex(deviceNotify.deviceNotify.mac);
                String pid = StringUtil.getStringEmptyDefault(deviceNotify.deviceNotify.pid);
                if (StringUtil.isEmpty(this.mac) && StringUtil.isEmpty(this.pid)){
                    return onDeviceNotify(mac, pid, host, port, deviceNotify);
                }else if (mac.equals(this.mac) && pid.equals(this.pid)) {
                    return onDeviceNotify(mac, pid, host, port, deviceNotify);
                }
            }
        }
        return false;
    }

    /**
     * 收到匹配设备的通知时回调，返回值即handleUdpData的结果
     */
    protected abstract boolean onDeviceNotify(String mac, String pid, String host, int port, TlvDeviceNotify deviceNotify);

}
