/*
 * Holds a device's mac and pid, each written as a one-byte length followed by the bytes, with no
 * header of its own, so getPacketLength equals getPayloadLength. The setters derive each length
 * from its array, and packet and parse both handle mac first, then pid.
 */
package cn.aldevia.sdk.core.java.model.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.PacketAction;
import cn.aldevia.sdk.core.java.model.ParseAction;
import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;

public class DeviceIdentifier implements PacketAction, ParseAction {
    public byte macLen;
    public byte[] mac;
    public byte pidLen;
    public byte[] pid;

    public DeviceIdentifier() {
        super();
    }


    @Override
    public int getPayloadLength() {
        // For example, a 6-byte mac and a 10-byte pid give 1 + 6 + 1 + 10 = 18.
        return 1
                + macLen
                + 1
                + pidLen;
    }

    @Override
    public int getPacketLength() {
        return getPayloadLength();
    }


    @Override
    public void packet(@NotNull ByteBuffer buffer) {
        buffer.put(macLen);
        ByteUtil.putBytes(buffer, mac);
        buffer.put(pidLen);
        ByteUtil.putBytes(buffer, pid);
    }

    @Override
    public void parse(@NotNull ByteBuffer buffer) {
        macLen = buffer.get();
        mac = ByteUtil.getBytes(buffer, macLen);
        pidLen = buffer.get();
        pid = ByteUtil.getBytes(buffer, pidLen);
    }

    public DeviceIdentifier setMac(byte[] mac) {
        this.mac = mac;
        // The length comes from ByteUtil.getBytesLength and is narrowed to a byte through
        // ByteUtil.intSubLastByte; setPid does the same for pid.
        this.macLen = ByteUtil.intSubLastByte(ByteUtil.getBytesLength(this.mac));
        return this;
    }

    public DeviceIdentifier setPid(byte[] pid) {
        this.pid = pid;
        this.pidLen = ByteUtil.intSubLastByte(ByteUtil.getBytesLength(this.pid));
        return this;
    }


}
