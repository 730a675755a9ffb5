/*
 * Base for gateway send-policy tasks whose builder presets a total timeout of 15000, which through
 * the parent builder also sets the per-attempt timeout to 15100.
 */
package cn.aldevia.sdk.v5.module;

public abstract class XLinkGatewaySendPolicyTask<T> extends XLinkSendPolicyTask<T> {

    public XLinkGatewaySendPolicyTask(Builder builder) {
        super(builder);
    }

    public static abstract class Builder<
            T extends XLinkGatewaySendPolicyTask<V>,
            B extends Builder,
            V>
            extends XLinkSendPolicyTask.Builder<T, B, V> {

        protected Builder() {
            setTotalTimeout(15000);
        }
    }
}
