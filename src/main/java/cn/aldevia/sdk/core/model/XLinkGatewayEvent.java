/*
 * Holds one raw gateway event as a type code, declared length and payload bytes; the listed type
 * codes skip 4 and 5.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.ByteUtil;

public class XLinkGatewayEvent {

    public static final int TYPE_ATTRIBUTE_CHANGED = 1;
    public static final int TYPE_CONNECTION_STATE_CHANGED = 2;
    public static final int TYPE_SUB_DEVICE_CONNECTION_STATE_CHANGED = 3;
    public static final int TYPE_SUB_DEVICE_HARDWARE_STATE_CHANGED = 6;
    public static final int TYPE_SUB_DEVICE_OPERATION_RESULT = 7;

    public int type;
    public int len;
    public byte[] value;

    public XLinkGatewayEvent(int type, int len, byte[] value) {
        this.type = type;
        this.len = len;
        this.value = value;
    }

    @Override
    public String toString() {
        // Renders the payload through ByteUtil.bytesToHex so binary values stay readable in logs.
        return "XLinkGatewayEvent{" +
                "type=" + type +
                ", len=" + len +
                ", value=" + ByteUtil.bytesToHex(value) +
                '}';
    }
}
