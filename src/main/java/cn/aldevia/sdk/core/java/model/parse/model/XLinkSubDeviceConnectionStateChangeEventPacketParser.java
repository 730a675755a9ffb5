/*
 * Converts a sub-device connection state change event to and from bytes: a MAC length byte, that
 * many MAC bytes, then a connection state byte. parse fills an event from a byte array and returns
 * how many bytes it consumed. parseLen sizes the buffer that toBytes fills in the same field
 * order.
 */
package cn.aldevia.sdk.core.java.model.parse.model;

import cn.aldevia.sdk.core.model.XLinkSubDeviceConnectionStateChangeEvent;

import java.nio.ByteBuffer;

public class XLinkSubDeviceConnectionStateChangeEventPacketParser {

    public static final XLinkSubDeviceConnectionStateChangeEvent parse(byte[] primitiveData) throws Exception {
        XLinkSubDeviceConnectionStateChangeEvent result = new XLinkSubDeviceConnectionStateChangeEvent();
        parse(primitiveData, result);
        return result;
    }

    public static int parse(byte[] primitiveData, XLinkSubDeviceConnectionStateChangeEvent result) throws Exception {
        // Reading past the end of the array throws BufferUnderflowException, and any fields read
        // before that point are already set in result.
        ByteBuffer byteBuffer = ByteBuffer.wrap(primitiveData, 0, primitiveData.length - 0);

        result.macLen = byteBuffer.get(); // 目标设备mac地址长度
        // Length bytes are signed, so a length above 127 reads as negative and this allocation
        // throws NegativeArraySizeException; with a length of 0, mac is left unset.
        byte mac[] = new byte[result.macLen]; // Mac地址
        if (result.macLen > 0) {
            byteBuffer.get(mac);
            result.mac = mac;
        }
        result.connectionState = byteBuffer.get(); // 子设备上下线的状态

        // This returns the number of bytes consumed, for example 8 for a 6-byte MAC.
        return byteBuffer.position();
    }

    public static byte[] toBytes(XLinkSubDeviceConnectionStateChangeEvent obj) throws Exception{
        if(obj == null){return null;}
        ByteBuffer byteBuffer = ByteBuffer.allocate(parseLen(obj));

        //自定义格式 -- 开始
        byteBuffer.put(obj.macLen); // 目标设备mac地址长度
        // With no MAC, macLen zero bytes are written so the layout still matches parseLen;
        // otherwise the MAC must be exactly macLen bytes long.
        if(obj.mac != null && obj.mac.length != 0) {
            byteBuffer.put(obj.mac); // Mac地址
        }else{
            byteBuffer.put(new byte[obj.macLen]);
        }
        byteBuffer.put(obj.connectionState); // 子设备上下线的状态

        //自定义格式 -- 结束

        return byteBuffer.array();
    }

    public static int parseLen(XLinkSubDeviceConnectionStateChangeEvent obj){
        if(obj == null){return 0;}
        int packetLen = 0;
        packetLen += 1;
        packetLen += obj.macLen;
        packetLen += 1;
        return packetLen;
    }
}
