/*
 * Converts a sub-device hardware state change event to and from bytes laid out as MAC length, MAC,
 * pid length, pid and a hardware state byte. parse reads the fields in that order from the start
 * of the array and returns the bytes consumed. toBytes writes them in the same order into a buffer
 * sized by parseLen.
 */
package cn.aldevia.sdk.core.java.model.parse.model;

import cn.aldevia.sdk.core.model.XLinkSubDeviceHardwareStateChangeEvent;

import java.nio.ByteBuffer;

public class XLinkSubDeviceHardwareStateChangeEventPacketParser {

    public static final XLinkSubDeviceHardwareStateChangeEvent parse(byte[] primitiveData) throws Exception {
        XLinkSubDeviceHardwareStateChangeEvent result = new XLinkSubDeviceHardwareStateChangeEvent();
        parse(primitiveData, result);
        return result;
    }

    public static int parse(byte[] primitiveData, XLinkSubDeviceHardwareStateChangeEvent result) throws Exception {
        ByteBuffer byteBuffer = ByteBuffer.wrap(primitiveData, 0, primitiveData.length - 0);

        result.macLen = byteBuffer.get(); // 子设备的MAC地址长度
        // A negative length byte throws NegativeArraySizeException here, and a zero length leaves
        // mac unset; the pid below follows the same rule.
        byte mac[] = new byte[result.macLen]; // Mac地址
        if (result.macLen > 0) {
            byteBuffer.get(mac);
            result.mac = mac;
        }
        result.pidLen = byteBuffer.get(); // 子设备pid长度
        byte pid[] = new byte[result.pidLen]; // 子设备的pid
        if (result.pidLen > 0) {
            byteBuffer.get(pid);
            result.pid = pid;
        }
        result.deviceState = byteBuffer.get(); // 设备硬件状态

        return byteBuffer.position();
    }

    public static byte[] toBytes(XLinkSubDeviceHardwareStateChangeEvent obj) throws Exception{
        if(obj == null){return null;}
        ByteBuffer byteBuffer = ByteBuffer.allocate(parseLen(obj));

        //自定义格式 -- 开始
        byteBuffer.put(obj.macLen); // 子设备的MAC地址长度
        if(obj.mac != null && obj.mac.length != 0) {
            byteBuffer.put(obj.mac); // Mac地址
        }else{
            // A missing MAC or pid is padded with zeros of its stated length, so the state byte
            // stays at the offset parseLen expects.
            byteBuffer.put(new byte[obj.macLen]);
        }
        byteBuffer.put(obj.pidLen); // 子设备pid长度
        if(obj.pid != null && obj.pid.length != 0) {
            byteBuffer.put(obj.pid); // 子设备的pid
        }else{
            byteBuffer.put(new byte[obj.pidLen]);
        }
        byteBuffer.put(obj.deviceState); // 设备硬件状态

        //自定义格式 -- 结束

        return byteBuffer.array();
    }

    public static int parseLen(XLinkSubDeviceHardwareStateChangeEvent obj){
        if(obj == null){return 0;}
        int packetLen = 0;
        packetLen += 1;
        packetLen += obj.macLen;
        packetLen += 1;
        packetLen += obj.pidLen;
        packetLen += 1;
        // For example, a 6-byte MAC and a 4-byte pid give 1+6+1+4+1 = 13.
        return packetLen;
    }
}
