package cn.aldevia.sdk.core.java.model;

import static org.junit.Assert.assertEquals;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.core.java.model.gateway.CategoryRemoveDeviceResponsePacket;
import cn.aldevia.sdk.core.java.model.gateway.GatewayNTPResponsePacket;
import cn.aldevia.sdk.core.java.model.gateway.GetSubDeviceTicketResponsePacket;
import cn.aldevia.sdk.core.java.model.gateway.TriggerUpdateResponsePacket;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;

import org.junit.Test;

/** The bytes of the SDK's gateway and pairing packets. */
public class PacketWireFormatTest {

    private static short typeOf(PacketAction packet) {
        return ByteUtil.byteToShort(ModelActionManager.packetModel2Bytes(packet));
    }

    @Test
    public void gatewayRepliesCarryTheTypeTheirTaskAwaits() {
        assertEquals(GatewayProtocol.PACKET_TYPE_GATEWAY_CATEGORY_DEVICE_REMOVE_RESULT, typeOf(new CategoryRemoveDeviceResponsePacket()));
        assertEquals(GatewayProtocol.PACKET_TYPE_GATEWAY_SET_TIME_RESULT, typeOf(new GatewayNTPResponsePacket()));
        assertEquals(GatewayProtocol.PACKET_TYPE_GATEWAY_DEVICES_TICKET_GET_RESULT, typeOf(new GetSubDeviceTicketResponsePacket()));
        assertEquals(GatewayProtocol.PACKET_TYPE_GATEWAY_TRIGGER_UPDATE_RESULT, typeOf(new TriggerUpdateResponsePacket()));
    }
}
