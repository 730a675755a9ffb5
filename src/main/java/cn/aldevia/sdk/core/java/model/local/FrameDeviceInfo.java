/*
 * Builds and reads the device info frame. It carries a product ID and, only when the inherited
 * packetType is the PID-and-MAC type, a MAC address, each behind a two-byte length. setMac chooses
 * that packetType by whether the MAC yields any bytes. packet, parse and getPayloadLength all test
 * hasMac, so the MAC part is counted, written and read together. These fields follow the header
 * handled by the superclass.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.core.java.model.TLVFrameHeaderNewPacket;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.nio.ByteBuffer;

/**
 * Desc: 发送设备信息 0x0001
 */
public class FrameDeviceInfo extends TLVFrameHeaderNewPacket {


    /**
     * 产品ID长度
     */
    public short pidLen;
    /**
     * 产品ID
     */
    public byte[] pid;
    /**
     * 设备MAC地址长度
     */
    public short macLen;
    /**
     * 设备MAC地址
     */
    public byte[] mac;

    @Override
    protected byte initFrameType() {
        return ProtocolConstant.XLINK_FRAME_TYPE_DISCOVER_PID_AND_MAC;
    }

    @Override
    public int getPayloadLength() {
        // For example, a 10-byte PID with a MAC of 6 bytes gives 2 + 10 + 2 + 6 = 20. Without the
        // MAC frame type it gives 2 + 10 = 12.
        int len = 2 + pidLen;
        if (hasMac()) {
            len += 2 + macLen;
        }
        return len;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        // The superclass part goes first, and the PID length and bytes follow it.
        super.packet(buffer);
        buffer.putShort(pidLen);
        ByteUtil.putBytes(buffer, pid);
        if (hasMac()) {
            buffer.putShort(macLen);
            ByteUtil.putBytes(buffer, mac);
        }
    }

    @Override
    public void parse(ByteBuffer buffer) {
        // The superclass part is read first. hasMac below then tests packetType to decide whether
        // MAC bytes follow the PID.
        super.parse(buffer);
        pidLen = buffer.getShort();
        pid = ByteUtil.getBytes(buffer, pidLen);
        if (hasMac()) {
            macLen = buffer.getShort();
            mac = ByteUtil.getBytes(buffer, macLen);
        }
    }

    @Override
    public String toString() {
        return JsonBuilder.newJsonBuilder()
                .put("pid", StringUtil.getStringEmptyDefault(pid))
                .put("mac", ByteUtil.bytesToHex(mac))
                .toString();
    }

    public boolean hasMac() {
        // 当包类型为 0x01 时才存在
        return packetType == ProtocolConstant.XLINK_FRAME_TYPE_DISCOVER_PID_AND_MAC;
    }

    public FrameDeviceInfo setMac(String mac) {
        this.mac = ByteUtil.hexToBytes(mac);
        macLen = ByteUtil.getBytesLengthForShort(this.mac);
        // A MAC that yields no bytes switches the frame to PID-only, so no MAC length or bytes are
        // written or counted.
        if (macLen <= 0) {
            packetType = ProtocolConstant.XLINK_FRAME_TYPE_DISCOVER_PID_ONLY;
        } else {
            packetType = ProtocolConstant.XLINK_FRAME_TYPE_DISCOVER_PID_AND_MAC;
        }
        return this;
    }

    public FrameDeviceInfo setPid(String pid) {
        this.pid = StringUtil.getBytes(pid);
        // The length is kept in step with the byte form of the PID, so the prefix written by
        // packet matches the bytes.
        pidLen = ByteUtil.getBytesLengthForShort(this.pid);
        return this;
    }
}
