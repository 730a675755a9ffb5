/*
 * Checks the bytes of the SDK's gateway and pairing packets through ModelActionManager, which both
 * serializes packet models and parses bytes back into them. Reply packets are checked for the type
 * each one writes in its leading two bytes. A pass-through reply built byte by byte is parsed and
 * written back unchanged. The query parameters for categories and a pairing handshake request are
 * also checked, the request by a write and read-back.
 */
package cn.aldevia.sdk.core.java.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.gateway.CategoryAddDeviceResponsePacket;
import cn.aldevia.sdk.core.java.model.gateway.CategoryRemoveDeviceResponsePacket;
import cn.aldevia.sdk.core.java.model.gateway.GatewayNTPResponsePacket;
import cn.aldevia.sdk.core.java.model.gateway.GetSubDeviceTicketResponsePacket;
import cn.aldevia.sdk.core.java.model.gateway.PassThroughG2SResponsePacket;
import cn.aldevia.sdk.core.java.model.gateway.TriggerUpdateResponsePacket;
import cn.aldevia.sdk.core.java.model.local.PairingHandshakeRequestPacket;
import cn.aldevia.sdk.core.model.GatewayQueryParams;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;

import org.junit.Test;

import java.nio.ByteBuffer;

/** The bytes of the SDK's gateway and pairing packets. */
public class PacketWireFormatTest {

    private static short typeOf(PacketAction packet) {
        // A packet starts with its two-byte type, so reading a short from the first bytes gives
        // the type.
        return ByteUtil.byteToShort(ModelActionManager.packetModel2Bytes(packet));
    }

    @Test
    public void gatewayRepliesCarryTheTypeTheirTaskAwaits() {
        // Each reply must write the type constant its task waits for, or the reply would not be
        // matched.
        assertEquals(GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_DEVICE_ADD_RESULT, typeOf(new CategoryAddDeviceResponsePacket()));
        assertEquals(GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_DEVICE_REMOVE_RESULT, typeOf(new CategoryRemoveDeviceResponsePacket()));
        assertEquals(GatewayProtocol.PACKET_TYPE_GATEWAY_SET_TIME_RESULT, typeOf(new GatewayNTPResponsePacket()));
        assertEquals(GatewayProtocol.PACKET_TYPE_GATEWAY_DEVICES_TICKET_GET_RESULT, typeOf(new GetSubDeviceTicketResponsePacket()));
        assertEquals(GatewayProtocol.PACKET_TYPE_GATEWAY_TRIGGER_UPDATE_RESULT, typeOf(new TriggerUpdateResponsePacket()));
        assertEquals(GatewayProtocol.PACKET_TYPE_GATEWAY_PASS_THROUGH_FROM_SDK_RESULT, typeOf(new PassThroughG2SResponsePacket()));
    }

    @Test
    public void passThroughReplyFromGatewayHasItsHeader() {
        // the gateway's reply to an SDK pass-through: type, length 7, timestamp, msgId, ret
        byte[] wire = ByteBuffer.allocate(11).putShort(GatewayProtocol.PACKET_TYPE_GATEWAY_PASS_THROUGH_FROM_SDK_RESULT)
                .putShort((short) 7).putInt(1700000000).putShort((short) 42).put((byte) 1).array();
        PassThroughG2SResponsePacket reply = ModelActionManager.parseBytes(PassThroughG2SResponsePacket.class, wire);
        assertEquals(1700000000, reply.timestamp);
        assertEquals(42, reply.msgId);
        assertEquals(1, reply.ret);
        // Writing the parsed reply back must reproduce all 11 input bytes.
        assertArrayEquals(wire, ModelActionManager.packetModel2Bytes(reply));
    }

    @Test
    public void categoryQueryBeforeATimeSetsTheBeforeBit() {
        // the query a category request carries: create time on (bit 0) and before (bit 1), in seconds
        GatewayQueryParams before = new GatewayQueryParams().setQueryCreateTimeBefore(1500000L);
        // 0b11 is 3: bit 0 for the create-time filter and bit 1 for before.
        assertEquals(0b11, before.toCategoryJson().getInt(GatewayQueryParams.FIELD_FLAG));
        // The given time is divided by 1000 in the JSON, so 1500000 becomes 1500.
        assertEquals(1500, before.toCategoryJson().getLong(GatewayQueryParams.FIELD_CREATE_DATE));
        assertTrue(before.isParamsQueryCreateTimeBefore());
        // A query for after a time leaves the before bit clear.
        assertFalse(new GatewayQueryParams().setQueryCreateTimeAfter(1500000L).isParamsQueryCreateTimeBefore());
    }

    @Test
    public void pairingHandshakeRequestReadsBackWhatItSends() {
        PairingHandshakeRequestPacket sent = new PairingHandshakeRequestPacket()
                .setMsgId((short) 7)
                .setTimestamp(1700000000)
                .setDHParamP(new byte[] {1, 2, 3})
                .setDHParamG((byte) 2)
                .setAppPairingHandshakePubKey(new byte[] {4, 5});
        // The request is written and parsed back, and the fields read must equal those set.
        PairingHandshakeRequestPacket read = ModelActionManager.parseBytes(PairingHandshakeRequestPacket.class,
                ModelActionManager.packetModel2Bytes(sent));
        assertEquals(7, read.msgId);
        assertEquals(1700000000, read.timestamp);
        assertArrayEquals(new byte[] {4, 5}, read.appPairingHandshakePubKey);
    }
}
