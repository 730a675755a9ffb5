/*
 * Holds the SDK settings on top of the core config: the cloud, user, data, TML, event and
 * device-state listeners, the send and data point policies, the stored user and the interceptor
 * provider. The values live in the builder. Each getter casts the core builder back to BaseBuilder
 * and reads its field. BaseBuilder can copy these settings from another config or builder, and it
 * adds the user and both policies to the JSON output. Builder supplies the default interceptor
 * provider.
 */
package cn.aldevia.sdk.v5.module.main;

import cn.aldevia.restful.XLinkApiConfig;
import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.json.JSONObject;
import cn.aldevia.sdk.core.XLinkCoreConfig;
import cn.aldevia.sdk.task.TaskConfig;
import cn.aldevia.sdk.v5.listener.XLinkCloudListener;
import cn.aldevia.sdk.v5.listener.XLinkDataListener;
import cn.aldevia.sdk.v5.listener.XLinkDeviceEventListener;
import cn.aldevia.sdk.v5.listener.XLinkDeviceStateListener;
import cn.aldevia.sdk.v5.listener.XLinkDeviceTMLListener;
import cn.aldevia.sdk.v5.listener.XLinkUserListener;
import cn.aldevia.sdk.v5.manager.XLinkDataPointPolicy;
import cn.aldevia.sdk.v5.manager.XLinkSendDataPolicy;
import cn.aldevia.sdk.v5.manager.XLinkUser;

public class XLinkConfig extends XLinkCoreConfig {

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Creates a fresh builder on each call, so every default config is a separate object with the
     * default policies and a new XLinkUser.
     */
    public static XLinkConfig defaultConfig() {
        return XLinkConfig.newBuilder().build();
    }

    public XLinkConfig(BaseCoreBuilder baseBuilder) {
        super(baseBuilder);
    }

    /**
     * Not read from the builder: each call returns TaskConfig.defaultConfig(). getXLinkApiConfig
     * likewise returns the API defaults.
     */
    public TaskConfig getTaskConfig() {
        return TaskConfig.defaultConfig();
    }

    public XLinkApiConfig getXLinkApiConfig() {
        return XLinkApiConfig.defaultConfig();
    }

    public XLinkCloudListener getXLinkCloudListener() {
        return getXLinkConfigBuilder().mXLinkCloudListener;
    }

    public XLinkUserListener getUserListener() {
        return getXLinkConfigBuilder().mUserListener;
    }

    public XLinkSendDataPolicy getSendDataPolicy() {
        return getXLinkConfigBuilder().mSendDataPolicy;
    }

    public XLinkDataPointPolicy getDataPointPolicy() {
        return getXLinkConfigBuilder().mDataPointPolicy;
    }

    public XLinkDataListener getDataListener() {
        return getXLinkConfigBuilder().mDataListener;
    }

    public XLinkDeviceTMLListener getDeviceTMLListener() {
        return getXLinkConfigBuilder().mDeviceTMLListener;
    }

    public XLinkDeviceEventListener getEventListener() {
        return getXLinkConfigBuilder().mDeviceEventListener;
    }

    public XLinkDeviceStateListener getDeviceStateListener() {
        return getXLinkConfigBuilder().mDeviceStateListener;
    }

    public InterceptorProvider getInterpcetorProvider() {
        return getXLinkConfigBuilder().mInterceptorProvider;
    }

    public XLinkUser getXLinkUser() {
        // Hands out clone() of the stored user rather than the builder's own reference. The cast
        // relies on that clone being an XLinkUser.
        return (XLinkUser) getXLinkConfigBuilder().mXLinkUser.clone();
    }

    /**
     * Precondition: mBuilder must be a BaseBuilder. The constructor accepts any BaseCoreBuilder,
     * and every listener, policy and user getter throws ClassCastException otherwise.
     */
    private BaseBuilder getXLinkConfigBuilder() {
        return (BaseBuilder) mBuilder;
    }

    /**
     * B is the concrete builder type, so chained setters return the subclass. C is the config type
     * it builds.
     */
    public abstract static class BaseBuilder<B extends BaseBuilder, C extends XLinkConfig> extends BaseCoreBuilder<B, C> {

        public static final String JSON_FIELD_USER = "xlink_user";
        public static final String JSON_FIELD_SEND_DATA_POLICY = "send_data_policy";
        public static final String JSON_FIELD_DATA_POINT_POLICY = "data_point_policy";

        private XLinkCloudListener mXLinkCloudListener;
        private XLinkUserListener mUserListener;

        private XLinkUser mXLinkUser = new XLinkUser();
        private XLinkSendDataPolicy mSendDataPolicy = XLinkSendDataPolicy.AUTO;
        private XLinkDataPointPolicy mDataPointPolicy = XLinkDataPointPolicy.NOTIFY_ALL;
        private XLinkDataListener mDataListener;
        private XLinkDeviceTMLListener mDeviceTMLListener;
        private XLinkDeviceEventListener mDeviceEventListener;
        private XLinkDeviceStateListener mDeviceStateListener;
        private InterceptorProvider mInterceptorProvider;


        protected BaseBuilder(InterceptorProvider provider) {
            super(provider);
            // The provider is kept here as well as passed to the core builder, so
            // getInterpcetorProvider can return it typed as InterceptorProvider.
            this.mInterceptorProvider = provider;
        }

        @Override
        protected void putJson(JsonBuilder json) {
            super.putJson(json);

            // Only the user and the two policies are added after the core fields. Listeners and
            // the interceptor provider are not written to JSON.
            json
                    .put(JSON_FIELD_USER, new JSONObject(mXLinkUser.toJson()))
                    .put(JSON_FIELD_SEND_DATA_POLICY, mSendDataPolicy)
                    .put(JSON_FIELD_DATA_POINT_POLICY, mDataPointPolicy);
        }

        @Override
        public B withXlinkConfig(XLinkCoreConfig config) {
            // An XLinkConfig's builder carries the SDK fields, so it goes through withBuilder. Any
            // other core config gets only the core handling.
            if (XLinkConfig.class.isInstance(config)) {
                return withBuilder(((XLinkConfig) config).mBuilder);
            } else {
                return super.withXlinkConfig(config);
            }
        }

        @Override
        public B withBuilder(BaseCoreBuilder builder) {
            // Copies each listener, the user and both policies, but not mInterceptorProvider,
            // which keeps the value from this builder's constructor. The user is assigned by
            // reference, so both builders share one XLinkUser object afterwards.
            if (BaseBuilder.class.isInstance(builder)) {
                BaseBuilder configBuilder = (BaseBuilder) builder;
                mXLinkCloudListener = configBuilder.mXLinkCloudListener;
                mUserListener = configBuilder.mUserListener;
                mXLinkUser = configBuilder.mXLinkUser;
                mSendDataPolicy = configBuilder.mSendDataPolicy;
                mDeviceStateListener = configBuilder.mDeviceStateListener;
                mDataListener = configBuilder.mDataListener;
                mDeviceEventListener = configBuilder.mDeviceEventListener;
                mDeviceTMLListener = configBuilder.mDeviceTMLListener;
                mDataPointPolicy = configBuilder.mDataPointPolicy;
            }
            // Runs for every builder type, so the core fields are copied even when the source is
            // not a BaseBuilder.
            return super.withBuilder(builder);
        }

        public B setXLinkCloudListener(XLinkCloudListener listener) {
            mXLinkCloudListener = listener;
            return (B) this;
        }

        public B setDataListener(XLinkDataListener listener) {
            mDataListener = listener;
            return (B) this;
        }

        public B setDeviceTMLListener(XLinkDeviceTMLListener listener) {
            mDeviceTMLListener = listener;
            return (B) this;
        }

        public B setEventListener(XLinkDeviceEventListener listener) {
            mDeviceEventListener = listener;
            return (B) this;
        }

        public B setUserListener(XLinkUserListener listener) {
            mUserListener = listener;
            return (B) this;
        }

        public B setSendDataPolicy(XLinkSendDataPolicy policy) {
            // A null policy is ignored, so AUTO or the earlier policy stays.
            if (policy != null) {
                mSendDataPolicy = policy;
            }
            return (B) this;
        }

        public B setDeviceStateListener(XLinkDeviceStateListener listener) {
            mDeviceStateListener = listener;
            return (B) this;
        }

        /**
         * If the provided {@link XLinkUser} is null, the stored user login info is cleared.
         */
        @Deprecated
        public B setXLinkUser(XLinkUser user) {
            // A non-null user replaces the reference without copying it. A null user clears fields
            // on the current object in place, and any builder sharing that object through
            // withBuilder sees the change too.
            if (user != null) {
                mXLinkUser = user;
            } else {
                mXLinkUser.setAccessToken(null);
                mXLinkUser.setRefreshToken(null);
                mXLinkUser.setAuthString(null);
                mXLinkUser.setExpiredTime(0);
                mXLinkUser.setUid(0);
            }
            return (B) this;
        }

        public B setDataPointPolicy(XLinkDataPointPolicy policy) {
            // There is no null check here, unlike setSendDataPolicy, so after setting null
            // getDataPointPolicy returns null.
            mDataPointPolicy = policy;
            return (B) this;
        }

    }

    public static class Builder extends BaseBuilder<Builder, XLinkConfig> {

        public Builder() {
            // Wires in the default provider, which creates the SDK's own interceptor
            // implementations.
            super(new XLinkCoreInterceptorProvider());
        }

        @Override
        public XLinkConfig build() {
            return new XLinkConfig(this);
        }
    }

}
