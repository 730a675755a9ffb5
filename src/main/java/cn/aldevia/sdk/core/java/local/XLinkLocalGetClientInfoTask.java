/*
 * Asks a locally connected client, found by its address, for its device info over the local MQTT
 * broker, and turns the reply into an XLinkCoreDevice. provideRequest, responseTopic and
 * onResponse each resolve the address to a broker client id, and both topics are built from that
 * id. The reply must echo the request's message id. The task is keyed by address rather than by
 * device, so the constructor turns off the base device check, and onStart fails instead when no
 * address was given.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.local.DeviceInfoRequestPacket;
import cn.aldevia.sdk.core.java.model.local.DeviceInfoResponsePacket;
import cn.aldevia.sdk.core.java.model.local.DeviceInfoWithVersionRequestPacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkLocalMqttBroker;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.core.protocol.ProtocolManager;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskConfig;

public class XLinkLocalGetClientInfoTask extends XLinkLocalMQTTTask<XLinkCoreDevice> {

    private static final String TAG3 = "XLinkLocalGetClientInfoTask";

    /**
     * Taken once per task and sent as a short. A reply matches only if its unsigned 16-bit msgId
     * equals this int, so an id outside 0..65535 could never match.
     */
    private int messageId = TaskConfig.defaultConfig().getMessageId();
    private String clientAddress;

    protected XLinkLocalGetClientInfoTask(Builder builder) {
        super(builder);
        this.clientAddress = builder.clientAddress;
        setDisableCheckDevice(true);
        setTaskName(TAG3);
    }

    public String getClientAddress() {
        return clientAddress;
    }

    protected int getCurrentMsgId() {
        return messageId;
    }

    @Override
    public void onStart(Task<XLinkCoreDevice> task) {
        super.onStart(task);
        // Checked after super.onStart. With the device check disabled, the base does not fail on a
        // missing device, so the address is the only required input.
        if (this.clientAddress == null) {
            setError(new XLinkCoreException("client address is null", 400201));
        }
    }

    @Override
    protected Request provideRequest() {
        // Returns null when the broker knows no client id for this address, so no request is
        // built.
        String clientId = XLinkLocalMqttBroker.getInstance().getClientId(this.clientAddress);
        if(StringUtil.isEmpty(clientId)){
            return null;
        }

        byte[] request = null;
        // At protocol version 5 or lower the plain info request is sent. At 6 and up, for example
        // 6, the packet also carries the local protocol version.
        if (ProtocolManager.getInstance().getProtocolVersion() <= 5) {
            request = ModelActionManager.packetModel2Bytes(new DeviceInfoRequestPacket().setMsgId((short) messageId));
        } else {
            request = ModelActionManager.packetModel2Bytes(new DeviceInfoWithVersionRequestPacket().setMsgId((short) messageId).setProtocolVersion(ProtocolManager.getInstance().getProtocolVersion()));
        }

        Request result = new Request();
        result.qos = MQTTQoS.AT_LEAST_ONCE;
        result.retain = false;
        result.topic = ProtocolConstant.buildClientTopic("$xlink/device/{client_id}/info/get", clientId);
        result.payload = request;
        return result;

    }

    @Override
    protected String responseTopic() {
        String clientId = XLinkLocalMqttBroker.getInstance().getClientId(this.clientAddress);
        if(StringUtil.isEmpty(clientId)){
            return null;
        }

        return ProtocolConstant.buildClientTopic("$xlink/device/{client_id}/info/get/result", clientId);
    }

    @Override
    protected void onResponse(byte[] payload) {
        XLinkCoreDevice coreDevice = parseDeviceFromResponse(payload);
        if(coreDevice!=null){
            //sub fix topic when protocol >= 6.
            if(coreDevice.getProtocolVersion()>=6){
                // These subscriptions are issued before setResult. A reply from a device at
                // version 5 skips both and only sets the result.
                ProtocolManager.getInstance().localSubscribedFixTopics(
                        clientAddress,
                        "TOPIC_TYPE_CLIENT",
                        XLinkLocalMqttBroker.getInstance().getClientId(this.clientAddress));

                //handle disconnect
                String topic = ProtocolConstant.buildClientTopic("$xlink/device/{client_id}/disconnect",
                        XLinkLocalMqttBroker.getInstance().getClientId(this.clientAddress));
                getMQTTClientTask().subscribeTopic(new String[]{topic}, MQTTQoS.AT_LEAST_ONCE, null);
            }
            setResult(coreDevice);
        }
    }

    protected XLinkCoreDevice parseDeviceFromResponse(byte[] payload) {
        XLinkCoreDevice device = null;
        try {
            DeviceInfoResponsePacket deviceInfoResponsePacket = ModelActionManager.parseBytes(DeviceInfoResponsePacket.class, payload);
            // The mask undoes the sign of the short id. An id of 40000 goes out as -25536, and &
            // 0xFFFF turns it back into 40000 for the comparison.
            if (deviceInfoResponsePacket != null && (deviceInfoResponsePacket.msgId & 0xFFFF) == messageId) {
                device = CoreDeviceHelper.parseDeviceInfo(deviceInfoResponsePacket);
            }
        } catch (Exception e) {
            // A parse failure is logged and yields null, so onResponse sets no result for that
            // payload.
            e.printStackTrace();
        }
        return device;
    }

    public int getMsgId() {
        return messageId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkLocalMQTTTask.Builder<XLinkLocalGetClientInfoTask, Builder, XLinkCoreDevice> {

        /**
         * Stays null unless setClientAddress is called, which makes onStart fail the task with
         * 400201.
         */
        private String clientAddress = null;
        Builder(){
        }

        @Deprecated
        @Override
        public Builder setCoreDevice(XLinkCoreDevice coreDevice) {
            return super.setCoreDevice(coreDevice);
        }

        public Builder setClientAddress(String clientAddress){
            this.clientAddress = clientAddress;
            return this;
        }

        @Override
        public XLinkLocalGetClientInfoTask build() {
            return new XLinkLocalGetClientInfoTask(this);
        }
    }
}
