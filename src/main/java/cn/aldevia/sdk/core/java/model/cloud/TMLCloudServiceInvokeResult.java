/*
 * Thing-model cloud packet whose own code only supplies its packet type; all encoding comes from
 * ThingModelCloudPacket.
 */
package cn.aldevia.sdk.core.java.model.cloud;

import cn.aldevia.sdk.core.protocol.ProtocolConstant;

public class TMLCloudServiceInvokeResult extends ThingModelCloudPacket<TMLCloudServiceInvokeResult> {

    @Override
    protected short initPacketType() {
        return ProtocolConstant.PACKET_TYPE_CLOUD_THING_SERVICE_INVOKE_RESULT;
    }
}
