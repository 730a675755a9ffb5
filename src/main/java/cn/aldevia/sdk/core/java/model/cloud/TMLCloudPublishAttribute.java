package cn.aldevia.sdk.core.java.model.cloud;

/**
 * All fields and the layout come from ThingModelCloudPacket; only the type code differs.
 */
public class TMLCloudPublishAttribute extends ThingModelCloudPacket<TMLCloudPublishAttribute> {

    @Override
    protected short initPacketType() {
        return 0x30;
    }
}
