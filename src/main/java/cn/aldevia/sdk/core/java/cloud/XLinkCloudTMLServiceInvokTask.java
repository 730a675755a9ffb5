/*
 * Invokes a named service on a device through the cloud thing-model channel. It plugs the service
 * name into the "$b5" request topic and the "$b6" response topic, which share the same device id.
 * The parent class handles the rest, and an empty service name fails the task in onStart.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.core.java.model.cloud.TMLCloudServiceInvoke;
import cn.aldevia.sdk.core.java.model.cloud.ThingModelCloudPacket;
import cn.aldevia.sdk.core.model.XLinkTMLServiceInvoke;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

public class XLinkCloudTMLServiceInvokTask extends XLinkCloudTMLRequestTask<XLinkTMLServiceInvoke>{

    private String serviceName;

    private XLinkCloudTMLServiceInvokTask(Builder builder) {
        super(builder);
        this.serviceName = builder.serviceName;
    }

    @Override
    protected boolean isParamsInValid() {
        // An empty service name would leave a blank segment in both topics, so the task is
        // rejected before sending.
        return StringUtil.isEmpty(serviceName);
    }

    @Override
    protected ThingModelCloudPacket createRequestPacket() {
        return new TMLCloudServiceInvoke();
    }

    @Override
    protected XLinkTMLServiceInvoke createResultModel() {
        return new XLinkTMLServiceInvoke();
    }

    @Override
    protected String createRequestTopic() {
        return ProtocolConstant.buildThingServiceTopic("$b5/{device_id}/{service_name}",
                String.valueOf(getCoreDevice().getDeviceId()), serviceName);
    }

    @Override
    protected String createResponseTopic() {
        // Uses the same device id and service name as the request topic, so only replies for this
        // service are awaited.
        return ProtocolConstant.buildThingServiceTopic("$b6/{device_id}/{service_name}",
                String.valueOf(getCoreDevice().getDeviceId()), serviceName);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends XLinkCloudTMLRequestTask.Builder<XLinkCloudTMLServiceInvokTask, Builder, XLinkTMLServiceInvoke> {

        private String serviceName;

        public Builder setServiceName(String serviceName) {
            this.serviceName = serviceName;
            return this;
        }

        @Override
        public XLinkCloudTMLServiceInvokTask build() {
            return new XLinkCloudTMLServiceInvokTask(this);
        }
    }
}
