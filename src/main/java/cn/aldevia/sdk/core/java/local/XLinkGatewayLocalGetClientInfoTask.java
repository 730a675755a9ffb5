/*
 * Fetches a gateway's own client information through the local client-info task and changes only
 * how the reply is read. The bytes are parsed as a DeviceGatewayInfoResponsePacket and converted
 * by XLinkGatewayDeviceHelper.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.DeviceGatewayInfoResponsePacket;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.task.TaskListener;
import cn.aldevia.sdk.v5.util.XLinkGatewayDeviceHelper;

/**
 * use for gateway
 */

public class XLinkGatewayLocalGetClientInfoTask extends XLinkLocalGetClientInfoTask {
    private static final String TAG = "XLinkGatewayLocalGetClientInfoTask";

    private XLinkGatewayLocalGetClientInfoTask(Builder builder) {
        super(builder);
        setTaskName(TAG);
    }

    @Override
    protected XLinkCoreDevice parseDeviceFromResponse(byte[] responsePayload) {
        // Returns null when parsing throws or when the masked message id differs from the id this
        // task sent. Only a matching reply yields a device.
        try {
            DeviceGatewayInfoResponsePacket packet = ModelActionManager.parseBytes(DeviceGatewayInfoResponsePacket.class, responsePayload);
            if ((packet.msgId & 0xffff) == getCurrentMsgId()) {
                return XLinkGatewayDeviceHelper.parseDeviceInfo(packet);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkLocalGetClientInfoTask.Builder {

        private Builder() {
        }

        /**
         * Each override only narrows the return type by casting the parent's result. Chained
         * builder calls therefore keep this Builder type and reach the gateway build().
         */
        @Override
        public Builder setClientAddress(String clientAddress) {
            return (Builder) super.setClientAddress(clientAddress);
        }

        @Override
        public Builder setListener(TaskListener<XLinkCoreDevice> listener) {
            return (Builder) super.setListener(listener);
        }

        @Override
        public Builder setTimeout(int timeout) {
            return (Builder) super.setTimeout(timeout);
        }

        @Override
        public XLinkGatewayLocalGetClientInfoTask build() {
            return new XLinkGatewayLocalGetClientInfoTask(this);
        }
    }
}
