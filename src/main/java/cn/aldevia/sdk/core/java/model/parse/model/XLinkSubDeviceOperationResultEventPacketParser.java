/*
 * Converts a sub-device operation result event to and from bytes in this order: MAC length and
 * MAC, pid length and pid, an operation type byte, a code byte, then a description length and the
 * description. parse reads the fields in that order and returns the bytes consumed. toBytes writes
 * the same order into a buffer sized by parseLen, so each stored length must match its array when
 * one is given.
 */
package cn.aldevia.sdk.core.java.model.parse.model;

import cn.aldevia.sdk.core.model.XLinkSubDeviceOperationResultEvent;

import java.nio.ByteBuffer;

public class XLinkSubDeviceOperationResultEventPacketParser {

    public static final XLinkSubDeviceOperationResultEvent parse(byte[] primitiveData) throws Exception {
        XLinkSubDeviceOperationResultEvent result = new XLinkSubDeviceOperationResultEvent();
        parse(primitiveData, result);
        return result;
    }

    public static int parse(byte[] primitiveData, XLinkSubDeviceOperationResultEvent result) throws Exception {
        // Reading past the end of the array throws BufferUnderflowException, and any fields read
        // before that point are already set in result.
        ByteBuffer byteBuffer = ByteBuffer.wrap(primitiveData, 0, primitiveData.length - 0);

        result.macLen = byteBuffer.get(); // 子设备的MAC地址长度
        // Each length byte is signed, so a value above 127 reads as negative and the array
        // allocation throws NegativeArraySizeException; a zero length leaves that field unset.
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
        // operationType and code are single bytes with no length prefix.
        result.operationType = byteBuffer.get();
        result.code = byteBuffer.get();
        result.descLen = byteBuffer.get(); // 状态码描述长度
        byte desc[] = new byte[result.descLen]; // 状态码描述
        if (result.descLen > 0) {
            byteBuffer.get(desc);
            result.desc = desc;
        }

        return byteBuffer.position();
    }

    public static byte[] toBytes(XLinkSubDeviceOperationResultEvent obj) throws Exception{
        if(obj == null){return null;}
        ByteBuffer byteBuffer = ByteBuffer.allocate(parseLen(obj));

        //自定义格式 -- 开始
        byteBuffer.put(obj.macLen); // 子设备的MAC地址长度
        if(obj.mac != null && obj.mac.length != 0) {
            byteBuffer.put(obj.mac); // Mac地址
        }else{
            // An absent MAC, pid or description is written as zeros of its stated length.
            byteBuffer.put(new byte[obj.macLen]);
        }
        byteBuffer.put(obj.pidLen); // 子设备pid长度
        if(obj.pid != null && obj.pid.length != 0) {
            byteBuffer.put(obj.pid); // 子设备的pid
        }else{
            byteBuffer.put(new byte[obj.pidLen]);
        }
        byteBuffer.put(obj.operationType);
        byteBuffer.put(obj.code);
        byteBuffer.put(obj.descLen); // 状态码描述长度
        if(obj.desc != null && obj.desc.length != 0) {
            byteBuffer.put(obj.desc); // 状态码描述
        }else{
            byteBuffer.put(new byte[obj.descLen]);
        }

        //自定义格式 -- 结束

        return byteBuffer.array();
    }

    public static int parseLen(XLinkSubDeviceOperationResultEvent obj){
        if(obj == null){return 0;}
        int packetLen = 0;
        packetLen += 1;
        packetLen += obj.macLen;
        packetLen += 1;
        packetLen += obj.pidLen;
        packetLen += 1;
        packetLen += 1;
        packetLen += 1;
        packetLen += obj.descLen;
        // For example, a 6-byte MAC, a 4-byte pid and a 5-byte description give 1+6+1+4+1+1+1+5 =
        // 20.
        return packetLen;
    }
}
