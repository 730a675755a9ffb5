/*
 * Holds the kick-off payload: a flag byte, a four-byte id and a reason byte, six bytes in all.
 * packet and parse move these fields in the same order and in the buffer's byte order.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.core.java.model.PacketAction;
import cn.aldevia.sdk.core.java.model.ParseAction;

import java.nio.ByteBuffer;

/**
 * 业务包裹踢下线载荷
 */
public class KickOffPacket implements PacketAction, ParseAction {
    /**
     * Compared against the reason byte by matchReason.
     */
    public static final int REASON_SINGLE_LOGIN = 0x01; // 单设入网顶下线
    public static final int FLAG_ID_SOURCE_APP = 0x40; // id来源于App
    public static final int FLAG_ID_SOURCE_DEVICE = 0x80; // id来源于设备id
    /**
     * 踢下线载荷其他标志位
     * <ul>
     *     <li>0x40: 下线ID类型为APP类型</li>
     *     <li>0x80: 下线ID类型为设备类型</li>
     * </ul>
     */
    public byte flag;
    public int id;
    public byte reason;

    @Override
    public int getPacketLength() {
        return getPayloadLength();
    }

    @Override
    public void packet(ByteBuffer buffer) {
        // Needs six bytes remaining in the buffer, or ByteBuffer throws BufferOverflowException.
        buffer.put(flag).putInt(id).put(reason);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        // Needs six bytes remaining in the buffer, or ByteBuffer throws BufferUnderflowException
        // partway through.
        flag = buffer.get();
        id = buffer.getInt();
        reason = buffer.get();
    }

    public boolean matchReason(int reason) {
        // The reason byte is sign-extended, so a stored 0x01 matches 1, while a stored 0xFF
        // matches only -1.
        return reason == this.reason;
    }

    public boolean matchSource(int source) {
        // Tests whether any of the given bits are set in the flag. With flag 0x40,
        // matchSource(FLAG_ID_SOURCE_APP) is true and matchSource(FLAG_ID_SOURCE_DEVICE) is false.
        return (source & flag) != 0;
    }

    @Override
    public int getPayloadLength() {
        // flag(1) + id(4) + reason(1)
        return 6;
    }
}
