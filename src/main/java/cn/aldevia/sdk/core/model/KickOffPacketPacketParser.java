/*
 * Reads and writes the same six-byte kick-off layout as KickOffPacket, but works on plain byte
 * arrays.
 */
package cn.aldevia.sdk.core.model;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class KickOffPacketPacketParser {
    public static final KickOffPacket parse(byte[] msg) {
        KickOffPacket obj = new KickOffPacket();
        parse(msg, obj);
        return obj;
    }

    public static final int parse(byte[] msg, KickOffPacket obj) {
        // The wrapped buffer uses ByteBuffer's default big-endian order.
        ByteBuffer buffer = ByteBuffer.wrap(msg, 0, msg.length-0);
        // A short array stops the read at the first field that does not fit. With three bytes,
        // flag is read, getInt fails without moving, and parse returns 1 with id and reason
        // unchanged.
        try {
            obj.flag = buffer.get();
            obj.id = buffer.getInt();
            obj.reason = buffer.get();
        } catch (BufferUnderflowException e) {
            // short input: keep the fields read so far
        }
        return buffer.position();
    }

    public static final byte[] toBytes(KickOffPacket obj) {
        // Allocates exactly six bytes, so array() returns the whole packet with no extra space.
        ByteBuffer buffer = ByteBuffer.allocate(parseLen(obj));
        buffer.put(obj.flag);
        buffer.putInt(obj.id);
        buffer.put(obj.reason);
        return buffer.array();
    }

    public static final int parseLen(KickOffPacket obj) {
        return 1 + 4 + 1;
    }
}
