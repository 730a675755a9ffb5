package cn.aldevia.sdk.core.java.model.cloud;

/**
 * This is the result paired with TMLCloudServiceInvoke; the layout is shared and only the type
 * code differs.
 */
public class TMLCloudServiceInvokeResult extends ThingModelCloudPacket<TMLCloudServiceInvokeResult> {

    @Override
    protected short initPacketType() {
        return 0x35;
    }
}
