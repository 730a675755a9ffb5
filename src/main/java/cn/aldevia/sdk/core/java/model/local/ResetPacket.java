/*
 * Defines the reset packet as packet type 0x000A with an empty body, so only the inherited header
 * is sent.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.core.java.model.TLVHeaderNewPacket;

/**
 * Desc: 重置包 0x000A
 */
public class ResetPacket extends TLVHeaderNewPacket {

    @Override
    public int getPayloadLength() {
        return 0;
    }

    @Override
    protected short initPacketType() {
        return 0x000A;
    }
}
