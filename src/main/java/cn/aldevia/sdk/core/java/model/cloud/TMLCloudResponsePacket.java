/*
 * Inherits all encoding from raw ThingModelCloudPacket and reports packet type 0.
 */
package cn.aldevia.sdk.core.java.model.cloud;

public class TMLCloudResponsePacket extends ThingModelCloudPacket {

    @Override
    protected short initPacketType() {
        return 0;
    }

}
