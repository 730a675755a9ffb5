/*
 * Base for passthrough tasks whose requests go to "$q/{device_id}" with the short value 26 and
 * whose responses come from "$s/{device_id}" with 28. The device id comes from the core device set
 * on the builder.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.core.protocol.ProtocolConstant;

abstract class XLinkCloudDevicePassthroughMQTTTask<T> extends XLinkCloudPassthroughMQTTTask<T> {

    protected XLinkCloudDevicePassthroughMQTTTask(Builder builder) {
        super(builder);
    }

    @Override
    protected PassThroughInfo passThroughResponseInfo() {
        // Requires a core device set through the builder; without one, getCoreDevice() returns
        // null here.
        String topic = ProtocolConstant.buildDeviceTopic("$s/{device_id}", getCoreDevice().getDeviceId());
        return new PassThroughInfo(topic, (short) 28);
    }

    @Override
    protected PassThroughInfo passThroughRequestInfo() {
        // Only this request side differs from the module passthrough base, which uses "$r" and 27;
        // both share the "$s" response with 28.
        String topic = ProtocolConstant.buildDeviceTopic("$q/{device_id}", getCoreDevice().getDeviceId());
        return new PassThroughInfo(topic, (short) 26);
    }

    public static abstract class Builder<T extends XLinkCloudDevicePassthroughMQTTTask<V>, B extends Builder, V> extends XLinkCloudPassthroughMQTTTask.Builder<T, B, V> {

    }
}
