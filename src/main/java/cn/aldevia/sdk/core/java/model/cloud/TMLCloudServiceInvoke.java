/*
 * Thing-model cloud packet whose own code only sets its packet type; all encoding comes from
 * ThingModelCloudPacket.
 */
package cn.aldevia.sdk.core.java.model.cloud;

import cn.aldevia.sdk.core.protocol.ProtocolConstant;

public class TMLCloudServiceInvoke extends ThingModelCloudPacket<TMLCloudServiceInvoke> {

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_CLOUD_THING_SERVICE_INVOKE;
    }
}
