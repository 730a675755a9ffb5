// Stand-in for the Paho MQTT-SN gateway library (not served): a control event for a client's handler.
package org.eclipse.paho.mqttsn.gateway.messages.control;

public class ControlMessage {
    /** The client sent nothing within its keep-alive time; its connection is closed. */
    public static final int KEEP_ALIVE_TIMEOUT = 1;

    private int msgType;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
}
