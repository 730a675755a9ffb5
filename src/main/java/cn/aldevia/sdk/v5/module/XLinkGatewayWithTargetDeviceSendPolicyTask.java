/*
 * Adds to the gateway send-policy builder a target sub-device, kept apart from the builder's main
 * device and read back through getTargetDevice.
 */
package cn.aldevia.sdk.v5.module;

import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.sdk.v5.util.DeviceHelper;

public abstract class XLinkGatewayWithTargetDeviceSendPolicyTask<T> extends XLinkGatewaySendPolicyTask<T> {

    public XLinkGatewayWithTargetDeviceSendPolicyTask(Builder builder) {
        super(builder);
    }

    public static abstract class Builder<
            T extends XLinkGatewayWithTargetDeviceSendPolicyTask<V>,
            B extends Builder,
            V>
            extends XLinkGatewaySendPolicyTask.Builder<T, B, V> {

        XDevice mSubDevice;

        protected Builder() {
        }

        public XDevice getTargetDevice() {
            return mSubDevice;
        }

        /**
         * The device is passed through DeviceHelper.getDeviceIfExistInDeviceMgr before it is
         * stored, so the stored instance may differ from the one given. The unchecked cast to B
         * keeps the setter chainable on subclass builders.
         */
        public B setTargetDevice(XDevice device) {
            mSubDevice = DeviceHelper.getDeviceIfExistInDeviceMgr(device);
            return (B) this;
        }
    }
}
