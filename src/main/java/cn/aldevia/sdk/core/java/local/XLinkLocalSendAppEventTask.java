/*
 * Serves as the base for tasks that send app events to a device over the local encrypted MQTT
 * session. Subclasses supply the TLV event frames. provideRequest wraps them in an event packet
 * stamped with the current time in seconds and publishes it to the session's app/event topic,
 * encrypting with the session key for the device tag. There is no response topic and onResponse
 * does nothing, so when needResponse is false the task completes from the publish outcome alone.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVFrameNewPacket;
import cn.aldevia.sdk.core.java.model.local.EventPacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

import java.util.List;

public abstract  class XLinkLocalSendAppEventTask extends XLinkLocalEncryptMQTTTask<Boolean> {
    private static final String TAG = "XLinkLocalApp2DeviceTask"; //日志标签
    private int messageId = TaskConfig.getInstance().getMessageId(); //消息ID

    protected XLinkLocalSendAppEventTask(Builder builder) {
        super(builder);
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        String sessionId = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());
        if (StringUtil.isEmpty(sessionId)) {
            // A missing session is reported as error 400312 before null is returned.
            setError(new XLinkCoreException("local session is empty", 400312));
            return null;
        }

        List<TLVFrameNewPacket> tlvFrameNewPackets = createEventFrames();
        // The timestamp is whole seconds since the epoch, cast to int.
        byte[] payload = ModelActionManager.packetModel2Bytes(new EventPacket()
                .setTimestamp((int) (System.currentTimeMillis() / 1000))
                .setEventFrame(tlvFrameNewPackets));
        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildSessionTopic("$xlink/device/{session_id}/app/event", sessionId);
        request.payload = payload;
        return request;
    }

    /**
     * Called from provideRequest to get the frames that are placed in the event packet.
     */
    protected abstract List<TLVFrameNewPacket> createEventFrames();

    @Override
    protected String responseTopic() {
        return null;
    }

    @Override
    protected void onResponse(byte[] data) {

    }

    @Override
    protected void onPublishResult(boolean successful, Throwable error) {
        super.onPublishResult(successful, error);

        // With needResponse false, the default, the publish outcome ends the task: success gives
        // true, and failure passes on the publish error.
        if (!((Builder)getBuilder()).needResponse) {
            XLog.d(TAG, error, "task send request result:" + successful);
            if (successful) {
                setResult(true);
            } else {
                setError(error);
            }
        }
    }

    @Override
    protected byte[] getEncryptorKey() {
        return CoreDeviceHelper.getSessionKey(getCoreDevice().getDeviceTag());
    }

    public static abstract class Builder<T extends XLinkLocalSendAppEventTask, B extends Builder> extends XLinkLocalEncryptMQTTTask.Builder<T, B, Boolean> {
        /**
         * False unless set.
         */
        private boolean needResponse; //是否需要设备回应

        public B setNeedResponse(boolean needResponse) {
            this.needResponse = needResponse;
            // Returns the builder as its own subtype for chained calls; B must be the concrete
            // builder class.
            return (B)this;
        }
    }
}
