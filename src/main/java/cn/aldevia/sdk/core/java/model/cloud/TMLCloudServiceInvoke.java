package cn.aldevia.sdk.core.java.model.cloud;

/**
 * All fields and the layout come from ThingModelCloudPacket; only the type code is set here.
 */
public class TMLCloudServiceInvoke extends ThingModelCloudPacket<TMLCloudServiceInvoke> {

    @Override
    protected short initPacketType() {
        return 0x34;
    }
}
