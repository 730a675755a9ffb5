/*
 * Plain holder for a sub-device hardware state change, with length-prefixed MAC and product id
 * bytes and a state byte; the getters give the MAC as hex and the product id as text.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;

/**
 * 有关子设备状态的改变事件对象。
 */

public class XLinkSubDeviceHardwareStateChangeEvent {

    public byte macLen;

    public byte[] mac;

    public byte pidLen;

    public byte[] pid;

    public byte deviceState;

    public String getMacAddress(){
        return ByteUtil.bytesToHex(mac);
    }

    public String getPid(){
        return StringUtil.getStringEmptyDefault(pid);
    }

    @Override
    public String toString() {
        // Prints MAC and product id as hex run together with no separator between them.
        return "{" +
                "mac:" + ByteUtil.bytesToHex(mac) + ByteUtil.bytesToHex(pid) +
                "state:" + deviceState +
                '}';
    }
}
