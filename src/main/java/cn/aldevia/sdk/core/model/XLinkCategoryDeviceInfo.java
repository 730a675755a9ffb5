/*
 * Holds a category's device entry as a type byte, mac bytes and product id, and
 * fromCategoryDeviceInfo builds one from a CategoryDeviceInfoFrame, taking its packet type, its
 * device id frame's mac array by reference, and its pid through StringUtil.getStringEmptyDefault.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.core.java.model.gateway.CategoryDeviceInfoFrame;

public class XLinkCategoryDeviceInfo {
    public byte type;
    public byte[] mac;
    public String pid;
    public XLinkCategoryDeviceInfo(byte type,byte[] mac,String pid){
        this.type = type;
        this.mac = mac;
        this.pid = pid;
    }
    public static XLinkCategoryDeviceInfo fromCategoryDeviceInfo(CategoryDeviceInfoFrame info){
        return new XLinkCategoryDeviceInfo(info.packetType,info.deviceIdFrame.mac, StringUtil.getStringEmptyDefault(info.deviceIdFrame.pid));
    }

}
