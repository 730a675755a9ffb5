/*
 * A model that reports its frame length and payload length and writes itself into a ByteBuffer.
 */
package cn.aldevia.sdk.core.java.model;

import java.nio.ByteBuffer;

public interface PacketAction {
    /**
     * 数据帧总长
     */
    int getPacketLength();

    /**
     * 载荷长度
     */
    int getPayloadLength();

    void packet(ByteBuffer buffer);
}
