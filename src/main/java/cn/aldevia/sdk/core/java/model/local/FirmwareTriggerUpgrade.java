/*
 * Asks for a firmware upgrade of one firmware type, encoded as a single byte with no header, so
 * the packet length and payload length are both 1.
 */
package cn.aldevia.sdk.core.java.model.local;

import cn.aldevia.sdk.core.java.model.PacketAction;
import cn.aldevia.sdk.core.java.model.ParseAction;

import java.nio.ByteBuffer;

public class FirmwareTriggerUpgrade implements PacketAction, ParseAction {

    public byte firmwareType;

    @Override
    public int getPacketLength() {
        return getPayloadLength();
    }

    @Override
    public int getPayloadLength() {
        return 1;
    }

    @Override
    public void packet(ByteBuffer buffer) {
        // packet payload
        buffer.put(firmwareType);
    }

    @Override
    public void parse(ByteBuffer buffer) {
        firmwareType = buffer.get();
    }

    /**
     * Returns this so the type can be set inline while the message is being built.
     */
    public FirmwareTriggerUpgrade setFirmwareType(byte type){
        firmwareType = type;
        return this;
    }
}
