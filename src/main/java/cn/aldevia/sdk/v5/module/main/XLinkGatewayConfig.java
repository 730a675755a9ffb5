/*
 * Configuration for gateway mode. A Builder gathers a gateway event listener and a passthrough
 * listener on top of the base settings. build() turns the Builder into a config whose getters read
 * those listeners back from it. Every Builder starts with the gateway interceptor provider, flags
 * its JSON output as gateway, and can copy state from another builder.
 */
package cn.aldevia.sdk.v5.module.main;

import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.core.XLinkCoreConfig;
import cn.aldevia.sdk.v5.listener.XLinkGatewayEventListener;
import cn.aldevia.sdk.v5.listener.XLinkPassthroughListener;

import org.jetbrains.annotations.NotNull;

public class XLinkGatewayConfig extends XLinkConfig {

    protected XLinkGatewayConfig(Builder builder) {
        super(builder);
    }

    /**
     * Casts the stored builder to the gateway Builder, the only type the constructor accepts;
     * returns null when no listener was set.
     */
    public XLinkGatewayEventListener getGatewayEventListener() {
        return ((Builder)mBuilder).mGatewayEventListener;
    }

    public XLinkPassthroughListener getPassThroughListener() {
        return ((Builder)mBuilder).mPassthroughListener;
    }

    public static class Builder extends BaseBuilder<Builder, XLinkGatewayConfig> {

        public static final String JSON_FIELD_GATEWAY = "xlink_gateway";

        private XLinkGatewayEventListener mGatewayEventListener;
        private XLinkPassthroughListener mPassthroughListener;

        /**
         * Takes the no-argument defaults first, then copies from the given builder; a null builder
         * keeps those defaults.
         */
        public Builder(BaseBuilder builder) {
            this();
            if (builder != null) {
                withBuilder(builder);
            }
        }

        public Builder() {
            super(new XLinkGatewayInterceptorProvider());
        }

        @Override
        protected void putJson(@NotNull JsonBuilder builder) {
            super.putJson(builder);
            // Written after the base fields, so the JSON always carries the gateway flag as true.
            builder.put(JSON_FIELD_GATEWAY, true);
        }

        @Override
        public Builder withBuilder(XLinkCoreConfig.BaseCoreBuilder builder) {
            super.withBuilder(builder);
            // Base fields come from super; the listeners are copied only when the source is also a
            // gateway Builder, otherwise they keep their current values.
            if (Builder.class.isInstance(builder)) {
                Builder b = (Builder) builder;
                mGatewayEventListener = b.mGatewayEventListener;
                mPassthroughListener = b.mPassthroughListener;
            }
            return this;
        }

        public Builder setGatewayEventListener(XLinkGatewayEventListener gatewayEventListener) {
            mGatewayEventListener = gatewayEventListener;
            return this;
        }

        public Builder setPassthroughListener(XLinkPassthroughListener listener) {
            mPassthroughListener = listener;
            return this;
        }

        @NotNull
        @Override
        public XLinkGatewayConfig build() {
            return new XLinkGatewayConfig(this);
        }

    }

}
