/*
 * Converts a gateway event's raw value into one of three sub-device event objects by handing it to
 * the matching packet parser. Each method catches every exception, prints the stack trace and
 * returns null. That includes a null event, whose value is read inside the try. A null result
 * therefore means the value could not be turned into an event.
 */
package cn.aldevia.sdk.v5.module.notify;

import cn.aldevia.sdk.core.java.model.parse.model.XLinkSubDeviceConnectionStateChangeEventPacketParser;
import cn.aldevia.sdk.core.java.model.parse.model.XLinkSubDeviceHardwareStateChangeEventPacketParser;
import cn.aldevia.sdk.core.java.model.parse.model.XLinkSubDeviceOperationResultEventPacketParser;
import cn.aldevia.sdk.core.model.XLinkGatewayEvent;
import cn.aldevia.sdk.core.model.XLinkSubDeviceConnectionStateChangeEvent;
import cn.aldevia.sdk.core.model.XLinkSubDeviceHardwareStateChangeEvent;
import cn.aldevia.sdk.core.model.XLinkSubDeviceOperationResultEvent;

public class GatewayEventNotifyHelper {

    /**
     * Only the event's value bytes are used; no other field of the gateway event is read.
     */
    public static XLinkSubDeviceConnectionStateChangeEvent parseSubDeviceConnectionStateChangedEvent(XLinkGatewayEvent xLinkGatewayEvent) {
        try {
            return XLinkSubDeviceConnectionStateChangeEventPacketParser.parse(xLinkGatewayEvent.value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static XLinkSubDeviceHardwareStateChangeEvent parseSubDeviceHardwareStateChangedEvent(XLinkGatewayEvent xLinkGatewayEvent) {
        try {
            return XLinkSubDeviceHardwareStateChangeEventPacketParser.parse(xLinkGatewayEvent.value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static XLinkSubDeviceOperationResultEvent parseSubDeviceOperationResultEvent(XLinkGatewayEvent xLinkGatewayEvent) {
        try {
            return XLinkSubDeviceOperationResultEventPacketParser.parse(xLinkGatewayEvent.value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
