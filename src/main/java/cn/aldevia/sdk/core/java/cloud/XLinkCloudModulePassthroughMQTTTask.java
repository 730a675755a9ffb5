/*
 * Base for passthrough tasks whose requests go to "$r/{device_id}" with the short value 27 and
 * whose responses come from "$s/{device_id}" with 28. The device id comes from the core device set
 * on the builder.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.core.protocol.ProtocolConstant;

abstract class XLinkCloudModulePassthroughMQTTTask<T> extends XLinkCloudPassthroughMQTTTask<T> {

    protected XLinkCloudModulePassthroughMQTTTask(Builder builder) {
        super(builder);
    }

    @Override
    protected PassThroughInfo passThroughResponseInfo() {
        String topic = ProtocolConstant.buildDeviceTopic("$s/{device_id}", getCoreDevice().getDeviceId());
        return new PassThroughInfo(topic, (short) 28);
    }

    @Override
    protected PassThroughInfo passThroughRequestInfo() {
        // Only this request side differs from the device passthrough base, which uses "$q" and 26;
        // a core device must be set, or getCoreDevice() returns null here.
        String topic = ProtocolConstant.buildDeviceTopic("$r/{device_id}", getCoreDevice().getDeviceId());
        return new PassThroughInfo(topic, (short) 27);
    }

    public static abstract class Builder<T extends XLinkCloudModulePassthroughMQTTTask<V>, B extends Builder, V> extends XLinkCloudPassthroughMQTTTask.Builder<T, B, V> {

    }
}
