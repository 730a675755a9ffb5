/*
 * Describes a system event as a short type code and a byte payload, with int constants for the
 * known types and matchEventType to test an instance against one of them; it is Serializable and
 * its fields are public and mutable.
 */
package cn.aldevia.sdk.core.model;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 系统事件信息
 */
public class XLinkCoreSysEvent implements Serializable {
    /** 升级事件**/
    public static final int EVENT_TYPE_UPGRADE = 1;
    public static final int EVENT_TYPE_UPGRADE_COMPLETED = 2;

    public static final int EVENT_TYPE_REQUEST_TIME = 3;
    public static final int EVENT_TYPE_REPONSE_TIME = 4;

    public static final int EVENT_TYPE_KICK_OFF = 5;


    /** 事件类型**/
    public short eventType;
    /** 事件有效载荷**/
    public byte[] eventPayload;

    @Override
    public String toString() {
        return "XLinkCoreSysEvent{" +
                "eventType=" + eventType +
                ", eventPayload=" + Arrays.toString(eventPayload) +
                '}';
    }

    /**
     * The short field is widened to int before the comparison, so EVENT_TYPE_KICK_OFF (5) matches
     * an eventType of 5.
     */
    public boolean matchEventType(int eventType) {
        return this.eventType == eventType;
    }
}
