/*
 * Holds the SDK core settings as a configuration object that reads every setting from a mutable
 * builder it keeps by reference. The abstract builder carries the defaults and offers chained
 * setters, a few of which check or clamp their input. It can also copy all its settings from
 * another builder or config and write itself out as JSON for logging. The config constructor
 * rejects a builder that turns on automatic crash dumps without a crash info provider. Because the
 * config keeps the builder itself rather than a copy, any builder setter called afterwards,
 * including through updateAuthResource, changes what the getters return.
 */
package cn.aldevia.sdk.core;

import cn.aldevia.restful.NetworkClientProcessor;
import cn.aldevia.restful.api.plugin.PluginTypeEnum;
import cn.aldevia.sdk.common.BaseLog;
import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.common.crash.CrashInfoProviderable;
import cn.aldevia.sdk.common.http.HttpConfig;
import cn.aldevia.sdk.common.json.JSONObject;
import cn.aldevia.sdk.core.constant.CoreConstant;
import cn.aldevia.sdk.core.java.SSLFactoryProviderable;
import cn.aldevia.sdk.core.model.XLinkTransmittable;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Each getter below forwards to the matching builder field, so values are read live on every call
 * rather than fixed at construction.
 */
public abstract class XLinkCoreConfig implements CoreConfigContact.ConfigGetter {

    /**
     * The builder passed to the constructor is stored as the same object, not a copy, so the
     * config and whoever still holds the builder share one set of fields.
     */
    protected BaseCoreBuilder mBuilder;

    protected XLinkCoreConfig(BaseCoreBuilder builder) {
        // Only the combination of dumping enabled and no provider is rejected; a provider set
        // while dumping is off is accepted and kept.
        if (builder.mAutoDumpCrash && builder.mCrashInfoProviderable == null) {
            throw new IllegalArgumentException("when 'setAutoDumpCrash(true)'," +
                    "'setCrashInfoProviderable(obj)' the params can not be null");
        }
        mBuilder = builder;
    }

    @Override
    public boolean isNotifyAllUpdateEvent() {
        return mBuilder.mIsNotifyAllUpdateEvent;
    }

    @Override
    public boolean isNotifyCloudProbeResult() {
        return mBuilder.mIsNotifyCloudProbeResult;
    }

    @Override
    public boolean isDebug() {
        return mBuilder.mDebug;
    }

    @Override
    public boolean isEnableLocalNetworkAutoConnection() {
        return mBuilder.mEnabledLocalNetworkAutoConnection;
    }

    @Override
    public int getProtocolVersionSupportedFlags() {
        return mBuilder.mProtocolVersionSupportedFlags;
    }

    @Override
    public boolean isUseJavaHttp() {
        return mBuilder.mIsUseJavaHttp;
    }

    @Override
    public HttpConfig getHttpConfig() {
        return mBuilder.mHttpConfig;
    }

    @Override
    public BaseLog.Config getLogConfig() {
        return mBuilder.mLogConfig;
    }

    @Override
    public boolean isAutoDumpCrash() {
        return mBuilder.mAutoDumpCrash;
    }

    @Override
    public CrashInfoProviderable getCrashInfoProviderable() {
        return mBuilder.mCrashInfoProviderable;
    }

    @Override
    public String getServerAddress() {
        return mBuilder.mCloudServerUrl;
    }

    @Override
    public int getServerPort() {
        return mBuilder.mCloudServerPort;
    }

    @Override
    public String getApiServerUrl() {
        return mBuilder.mApiServerUrl;
    }

    @Override
    public int getApiServerPort() {
        return mBuilder.mApiServerPort;
    }

    @Override
    public NetworkClientProcessor getNetworkClientProcessor() {
        return mBuilder.mNetworkClientProcessor;
    }

    @Override
    public String getAuthResource() {
        return mBuilder.mAuthResource;
    }

    @Override
    public int getMQTTClientVersion() {
        return mBuilder.mMqttClientVersion;
    }

    @Override
    public boolean isEnableSSL() {
        return mBuilder.mEnableSSL;
    }

    @Override
    public SSLFactoryProviderable getSSLFactoryProvider() {
        return mBuilder.mSSLFactoryProvider;
    }

    @Override
    public CoreInterceptorProvider getInterceptorProvider() {
        return mBuilder.mInterceptorProvider;
    }

    /**
     * The stored timeouts here are never zero or negative when they come through their setters,
     * because those setters replace such values with defaults.
     */
    @Override
    public int getDefaultTaskTimeout() {
        return mBuilder.mTaskTimeout;
    }

    @Override
    public int getLocalTaskTimeout() {
        return mBuilder.mLocalTaskTimeout;
    }

    @Override
    public int getCloudTaskTimeout() {
        return mBuilder.mCloudTaskTimeout;
    }

    @Override
    public boolean isConnectCloudAfterAuthorizationFinished() {
        return mBuilder.mConnectCloudAfterAuthorizeFinished;
    }

    @Override
    public boolean isEnableGatewayDebug() {
        return mBuilder.mEnableDebugGateway;
    }

    @Override
    public boolean isEnableMqttDebug() {
        return mBuilder.mEnableDebugMqtt;
    }

    @Override
    public int getLocalServerListenerPort() {
        return mBuilder.mLocalServerListenerPort;
    }

    /**
     * Returns the builder's own map, so later setPluginId calls on the builder show up in a map
     * obtained earlier.
     */
    @Override
    public Map<PluginTypeEnum, String> getPluginIdMap() {
        return mBuilder.mPluginIdMap;
    }

    /**
     * The cast is unchecked: the caller picks B, and a B that does not match the real builder
     * class fails with ClassCastException where the result is assigned.
     */
    public <B extends BaseCoreBuilder> B getBuilder() {
        return (B) mBuilder;
    }

    /**
     * B is the concrete builder type, so every setter can return it for chaining; C is the config
     * type that builder produces.
     */
    public static abstract class BaseCoreBuilder<B extends BaseCoreBuilder, C extends XLinkCoreConfig>
        implements CoreConfigContact.ConfigSetter<B, C>,
        XLinkTransmittable<B> {
        private static final String TAG = "BaseCoreBuilder";

        /**
         * Key names written by putJson; renaming any of them changes the JSON text that toJson and
         * toString produce.
         */
        public static final String JSON_FIELD_CLASS_NAME = "class_name";
        public static final String JSON_FIELD_NOTIFY_ALL_UPDATE_EVENT = "notify_all_update_event";
        public static final String JSON_FIELD_NOTIFY_CLOUD_PROBE_RESULT = "notify_cloud_probe_result";
        public static final String JSON_FIELD_USE_JAVA_HTTP = "user_java_http";
        public static final String JSON_FIELD_LOG_CONFIG = "log_config";
        public static final String JSON_FIELD_AUTO_DUMP_CRASH = "auto_dump_crash";
        public static final String JSON_FIELD_CRASH_INFO_PROVIDERABLE = "crash_info_provider";
        public static final String JSON_FIELD_CONNECT_CLOUD_AFTER_AUTHORIZE_FINISHED = "auto_connect_cloud";
        public static final String JSON_FIELD_MQTT_CLIENT_VERSION = "mqtt_client_version";
        public static final String JSON_FIELD_AUTH_RESOURCE = "auth_resource";
        public static final String JSON_FIELD_CLOUD_SERVER_URL = "cloud_server_url";
        public static final String JSON_FIELD_CLOUD_SERVER_PORT = "cloud_server_port";
        public static final String JSON_FIELD_API_SERVER_URL = "api_server_url";
        public static final String JSON_FIELD_API_SERVER_PORT = "api_server_port";
        public static final String JSON_FIELD_NETWORK_CLIENT_PROCESSOR = "network_client_processor";
        public static final String JSON_FIELD_ENABLED_DEBUG_GATEWAY = "debug_gateway";
        public static final String JSON_FIELD_ENABLED_DEBUG_MQTT = "debug_mqtt";
        public static final String JSON_FIELD_LOCAL_SERVER_LISTENER_PORT = "local_server_listener_port";
        public static final String JSON_FIELD_ENABLED_SSL = "ssl";
        public static final String JSON_FIELD_ENABLED_LOCAL_NETWORK_AUTO_CONNECTION = "auto_connect_local";
        public static final String JSON_FIELD_PROTOCOL_VERSION_SUPPORTED_FLAGS = "protocol_version";
        public static final String JSON_FIELD_SSL_FACTORY_PROVIDER = "ssl_factory";
        public static final String JSON_FIELD_DEFAULT_TASK_TIMEOUT = "task_timeout";
        public static final String JSON_FIELD_LOCAL_TASK_TIMEOUT = "local_task_timeout";
        public static final String JSON_FIELD_CLOUD_TASK_TIMEOUT = "cloud_task_timeout";


        boolean mIsNotifyAllUpdateEvent = false;
        boolean mIsNotifyCloudProbeResult = false;
        boolean mDebug = false;
        boolean mIsUseJavaHttp = false;
        /**
         * No default, so this stays null until setHttpConfig or withBuilder assigns it.
         */
        HttpConfig mHttpConfig;
        /**
         * Each builder starts with its own log config object, but withBuilder replaces it with the
         * other builder's instance, after which both builders share it.
         */
        BaseLog.Config mLogConfig = new BaseLog.Config();
        boolean mAutoDumpCrash = false;

        /**
         * Must be non-null before a config is built from a builder with mAutoDumpCrash true, or
         * the config constructor throws.
         */
        CrashInfoProviderable mCrashInfoProviderable = null;
        boolean mConnectCloudAfterAuthorizeFinished = true;
        int mMqttClientVersion = ProtocolConstant.MQTT_CLIENT_VERSION;

        // 云
        String mAuthResource;
        String mCloudServerUrl = "mqtt.iot-cloud.example";
        /**
         * Used together with mEnableSSL and the address by getCMRegisterHost to build the
         * connection host string.
         */
        int mCloudServerPort = CoreConstant.DEFAULT_SERVER_SSL_PORT;
        String mApiServerUrl = "https://api.iot-cloud.example";
        int mApiServerPort = 443;
        NetworkClientProcessor mNetworkClientProcessor;

        // 调试选项
        boolean mEnableDebugGateway = false;
        boolean mEnableDebugMqtt = false;
        int mLocalServerListenerPort = -1;

        // SSL
        boolean mEnableSSL = true;
        // 本地
        boolean mEnabledLocalNetworkAutoConnection = false;
        int mProtocolVersionSupportedFlags = 2;

        // 拦截器
        CoreInterceptorProvider mInterceptorProvider;

        // 未使用到的选项
        boolean mEnableHTTPTunnel = false;
        String mSSLTrustStoreFileName = "";
        String mSSLTrustStorePassword = "";


        /**
         * Stays null unless set; putJson records only whether it is present, not its contents.
         */
        SSLFactoryProviderable mSSLFactoryProvider;

        // 任务超时
        int mTaskTimeout = 15000;
        int mLocalTaskTimeout = CoreConstant.DEFAULT_LOCAL_TASK_TIMEOUT_NORMAL;
        int mCloudTaskTimeout = CoreConstant.DEFAULT_CLOUD_TASK_TIMEOUT_NORMAL;
        int mTaskDependenceTimeout = 15000;

        /**
         * withBuilder assigns the other builder's map by reference, so after copying, setPluginId
         * on either builder changes both.
         */
        Map<PluginTypeEnum, String> mPluginIdMap = new HashMap<>();

        /**
         * Booleans, ints and strings pass through StringUtil.wrapEmptyString before being stored.
         * The log config is nested as its own JSON object, and the crash provider appears only as
         * its crash file storage path. The network client processor and SSL factory show up only
         * as true or false for presence. class_name is the simple name of the runtime class, so a
         * subclass reports its own name. mDebug, mHttpConfig, the plugin map, the interceptor
         * provider and mTaskDependenceTimeout are not written.
         */
        protected void putJson(JsonBuilder builder) {
            builder.put(JSON_FIELD_NOTIFY_ALL_UPDATE_EVENT, StringUtil.wrapEmptyString(mIsNotifyAllUpdateEvent))
                .put(JSON_FIELD_NOTIFY_CLOUD_PROBE_RESULT, StringUtil.wrapEmptyString(mIsNotifyCloudProbeResult))
                .put(JSON_FIELD_USE_JAVA_HTTP, StringUtil.wrapEmptyString(mIsUseJavaHttp))
                .put(JSON_FIELD_LOG_CONFIG, (mLogConfig != null)
                    ? mLogConfig.toJsonObj() : null)
                .put(JSON_FIELD_AUTO_DUMP_CRASH, StringUtil.wrapEmptyString(mAutoDumpCrash))
                .put(JSON_FIELD_CRASH_INFO_PROVIDERABLE, (mCrashInfoProviderable != null)
                    ? mCrashInfoProviderable.provideCrashFileStoragePath() : null)
                .put(JSON_FIELD_CONNECT_CLOUD_AFTER_AUTHORIZE_FINISHED, StringUtil.wrapEmptyString(mConnectCloudAfterAuthorizeFinished))

                .put(JSON_FIELD_MQTT_CLIENT_VERSION, StringUtil.wrapEmptyString(mMqttClientVersion))
                .put(JSON_FIELD_AUTH_RESOURCE, StringUtil.wrapEmptyString(mAuthResource))
                .put(JSON_FIELD_CLOUD_SERVER_URL, StringUtil.wrapEmptyString(mCloudServerUrl))
                .put(JSON_FIELD_CLOUD_SERVER_PORT, StringUtil.wrapEmptyString(mCloudServerPort))
                .put(JSON_FIELD_API_SERVER_URL, StringUtil.wrapEmptyString(mApiServerUrl))
                .put(JSON_FIELD_API_SERVER_PORT, StringUtil.wrapEmptyString(mApiServerPort))
                .put(JSON_FIELD_NETWORK_CLIENT_PROCESSOR, StringUtil.wrapEmptyString(mNetworkClientProcessor != null))

                .put(JSON_FIELD_ENABLED_DEBUG_GATEWAY, StringUtil.wrapEmptyString(mEnableDebugGateway))
                .put(JSON_FIELD_ENABLED_DEBUG_MQTT, StringUtil.wrapEmptyString(mEnableDebugMqtt))
                .put(JSON_FIELD_LOCAL_SERVER_LISTENER_PORT, StringUtil.wrapEmptyString(mLocalServerListenerPort))

                .put(JSON_FIELD_ENABLED_SSL, StringUtil.wrapEmptyString(mEnableSSL))
                .put(JSON_FIELD_ENABLED_LOCAL_NETWORK_AUTO_CONNECTION, StringUtil.wrapEmptyString(mEnabledLocalNetworkAutoConnection))
                .put(JSON_FIELD_PROTOCOL_VERSION_SUPPORTED_FLAGS, StringUtil.wrapEmptyString(mProtocolVersionSupportedFlags))
                .put(JSON_FIELD_SSL_FACTORY_PROVIDER, StringUtil.wrapEmptyString(mSSLFactoryProvider != null))

                .put(JSON_FIELD_DEFAULT_TASK_TIMEOUT, StringUtil.wrapEmptyString(mTaskTimeout))
                .put(JSON_FIELD_LOCAL_TASK_TIMEOUT, StringUtil.wrapEmptyString(mLocalTaskTimeout))
                .put(JSON_FIELD_CLOUD_TASK_TIMEOUT, StringUtil.wrapEmptyString(mCloudTaskTimeout))

                .put(JSON_FIELD_CLASS_NAME, this.getClass().getSimpleName())
            ;
        }

        /**
         * The interceptor provider is set here or by setCoreInterceptorProvider, and withBuilder
         * never overwrites it.
         */
        protected BaseCoreBuilder(CoreInterceptorProvider interceptorProvider) {
            this.mInterceptorProvider = interceptorProvider;
        }

        protected B setCoreInterceptorProvider(CoreInterceptorProvider interceptorProvider) {
            this.mInterceptorProvider = interceptorProvider;
            return (B) this;
        }

        /**
         * Only logs and returns false; neither builder is changed, whatever the overwrite flag.
         */
        @Deprecated
        @Override
        public boolean update(B another, boolean shouldOverwriteCurrent) {
            XLog.d(TAG, "xlink config builder not supported");
            return false;
        }

        /**
         * Returns this same instance, so changes made through the result also change the original
         * builder.
         */
        @Deprecated
        @Override
        public B clone() {
            XLog.d(TAG, "xlink config builder not supported");
            return (B) this;
        }

        @Override
        public String toJson() {
            return toJsonObj().toString();
        }

        /**
         * A new JsonBuilder is filled on each call, so the JSON always shows the builder's current
         * fields.
         */
        @Override
        public JSONObject toJsonObj() {
            JsonBuilder builder = new JsonBuilder();
            putJson(builder);
            return builder.toJsonObj();
        }

        /**
         * Only logs and returns false; the output of toJson cannot be read back into a builder
         * through this method.
         */
        @Deprecated
        @Override
        public boolean updateFromJson(String json) {
            XLog.d(TAG, "not supported");
            return false;
        }

        /**
         * Copies field by field from the given builder, and a null argument leaves this builder
         * unchanged. Object-valued fields such as the log config, HTTP config, crash provider,
         * network processor, SSL factory and plugin map are shared by reference, not duplicated.
         * mInterceptorProvider is not copied, so this builder keeps its own. The setters' checks
         * are skipped, so an auth resource longer than 16 characters or any timeout value is taken
         * as it is.
         */
        @Override
        public B withBuilder(BaseCoreBuilder baseCoreBuilder) {
            if (baseCoreBuilder != null) {
                this.mIsNotifyAllUpdateEvent = baseCoreBuilder.mIsNotifyAllUpdateEvent;
                this.mIsNotifyCloudProbeResult = baseCoreBuilder.mIsNotifyCloudProbeResult;
                this.mDebug = baseCoreBuilder.mDebug;
                this.mIsUseJavaHttp = baseCoreBuilder.mIsUseJavaHttp;
                this.mHttpConfig = baseCoreBuilder.mHttpConfig;
                this.mLogConfig = baseCoreBuilder.mLogConfig;

                this.mMqttClientVersion = baseCoreBuilder.mMqttClientVersion;
                this.mAutoDumpCrash = baseCoreBuilder.mAutoDumpCrash;
                this.mCrashInfoProviderable = baseCoreBuilder.mCrashInfoProviderable;
                this.mConnectCloudAfterAuthorizeFinished = baseCoreBuilder.mConnectCloudAfterAuthorizeFinished;
                this.mAuthResource = baseCoreBuilder.mAuthResource;
                this.mCloudServerUrl = baseCoreBuilder.mCloudServerUrl;
                this.mCloudServerPort = baseCoreBuilder.mCloudServerPort;
                this.mApiServerUrl = baseCoreBuilder.mApiServerUrl;
                this.mApiServerPort = baseCoreBuilder.mApiServerPort;
                this.mNetworkClientProcessor = baseCoreBuilder.mNetworkClientProcessor;

                this.mEnableDebugGateway = baseCoreBuilder.mEnableDebugGateway;
                this.mEnableDebugMqtt = baseCoreBuilder.mEnableDebugMqtt;
                this.mLocalServerListenerPort = baseCoreBuilder.mLocalServerListenerPort;

                this.mEnabledLocalNetworkAutoConnection = baseCoreBuilder.mEnabledLocalNetworkAutoConnection;
                this.mProtocolVersionSupportedFlags = baseCoreBuilder.mProtocolVersionSupportedFlags;
                this.mEnableSSL = baseCoreBuilder.mEnableSSL;
                this.mEnableHTTPTunnel = baseCoreBuilder.mEnableHTTPTunnel;
                this.mSSLTrustStoreFileName = baseCoreBuilder.mSSLTrustStoreFileName;
                this.mSSLTrustStorePassword = baseCoreBuilder.mSSLTrustStorePassword;
                this.mSSLFactoryProvider = baseCoreBuilder.mSSLFactoryProvider;

                this.mTaskTimeout = baseCoreBuilder.mTaskTimeout;
                this.mLocalTaskTimeout = baseCoreBuilder.mLocalTaskTimeout;
                this.mCloudTaskTimeout = baseCoreBuilder.mCloudTaskTimeout;
                this.mTaskDependenceTimeout = baseCoreBuilder.mTaskDependenceTimeout;

                this.mPluginIdMap = baseCoreBuilder.mPluginIdMap;
            }
            return (B) this;
        }

        @Override
        public B withXlinkConfig(XLinkCoreConfig config) {
            // A null config is ignored; otherwise the config's builder is copied through
            // withBuilder with the same sharing rules.
            if (config != null) {
                withBuilder(config.mBuilder);
            }
            return (B) this;
        }

        @Override
        public B setIsNotifyCloudProbeResult(boolean isNotifyCloudProbeResult) {
            this.mIsNotifyCloudProbeResult = isNotifyCloudProbeResult;
            return (B) this;
        }

        @Override
        public B setIsNotifyAllUpdateEvent(boolean isNotifyAllUpdateEvent) {
            this.mIsNotifyAllUpdateEvent = isNotifyAllUpdateEvent;
            return (B) this;
        }

        @Override
        public B setDebug(boolean debug) {
            this.mDebug = debug;
            return (B) this;
        }

        @Override
        public B setLocalNetworkAutoConnection(boolean enable) {
            this.mEnabledLocalNetworkAutoConnection = enable;
            return (B) this;
        }

        @Override
        public B setProtocolVersionSupportedFlags(int flags) {
            this.mProtocolVersionSupportedFlags = flags;
            return (B) this;
        }

        @Override
        public B setIsUseJavaHttp(boolean isUseJavaHttp) {
            this.mIsUseJavaHttp = isUseJavaHttp;
            return (B) this;
        }

        @Override
        public B setHttpConfig(HttpConfig httpConfig) {
            this.mHttpConfig = httpConfig;
            return (B) this;
        }

        @Override
        public B setLogConfig(BaseLog.Config logConfig) {
            this.mLogConfig = logConfig;
            return (B) this;
        }

        @Override
        public B setAutoDumpCrash(boolean autoDumpCrash) {
            this.mAutoDumpCrash = autoDumpCrash;
            return (B) this;
        }

        @Override
        public B setCrashInfoProviderable(CrashInfoProviderable crashInfoProviderable) {
            this.mCrashInfoProviderable = crashInfoProviderable;
            return (B) this;
        }

        /**
         * Address and port are stored without checks; getCMRegisterHost formats them later.
         */
        @Override
        public B setCloudServer(String address, int port) {
            this.mCloudServerUrl = address;
            this.mCloudServerPort = port;
            return (B) this;
        }

        @Override
        public B setApiServer(String address, int port) {
            this.mApiServerUrl = address;
            this.mApiServerPort = port;
            return (B) this;
        }

        @Override
        public B setNetworkClientProcessor(NetworkClientProcessor networkClientProcessor) {
            this.mNetworkClientProcessor = networkClientProcessor;
            return (B) this;
        }

        /**
         * Null is accepted and stored. A string of 17 or more characters throws before the field
         * changes, so the old value remains; exactly 16 characters is accepted.
         */
        @Override
        public B setAuthResource(String authResource) {
            if (authResource != null && authResource.length() > 16) {
                throw new RuntimeException("auth resource length can not be greater than 16");
            }
            this.mAuthResource = authResource;
            return (B) this;
        }

        @Override
        public B setMQTTClientVersion(int version) {
            // Only versions accepted by ProtocolConstant.isSupportedMQTTClientVersion pass; the
            // error message lists the supported versions so the caller can see the valid choices.
            if (!ProtocolConstant.isSupportedMQTTClientVersion(version)) {
                throw new IllegalArgumentException("invalid mqtt client version,can only be "
                    + Arrays.toString(ProtocolConstant.SUPPORTED_MQTT_CLIENT_VERSIONS));
            }
            this.mMqttClientVersion = version;
            return (B) this;
        }

        @Override
        public B setEnableSSL(boolean sslEnable) {
            this.mEnableSSL = sslEnable;
            return (B) this;
        }

        @Override
        public B setSSLFactoryProvider(SSLFactoryProviderable sslFactoryProviderable) {
            this.mSSLFactoryProvider = sslFactoryProviderable;
            return (B) this;
        }

        @Override
        public B setDefaultTaskTimeout(int timeout) {
            // Zero or negative falls back to 15000, so 0 or -5 store 15000 while 3000 stores 3000.
            this.mTaskTimeout = timeout <= 0 ? 15000 : timeout;
            return (B) this;
        }

        @Override
        public B setLocalTaskTimeout(int localTaskTimeout) {
            // Zero or negative falls back to the local default constant; positive values are kept
            // as given.
            this.mLocalTaskTimeout = localTaskTimeout <= 0 ? CoreConstant.DEFAULT_LOCAL_TASK_TIMEOUT_NORMAL : localTaskTimeout;
            return (B) this;
        }

        @Override
        public B setCloudTaskTimeout(int cloudTaskTimeout) {
            // Zero or negative falls back to the cloud default constant; positive values are kept
            // as given.
            this.mCloudTaskTimeout = cloudTaskTimeout <= 0 ? CoreConstant.DEFAULT_CLOUD_TASK_TIMEOUT_NORMAL : cloudTaskTimeout;
            return (B) this;
        }

        @Override
        public B setConnectCloudAfterAuthorizationFinished(boolean isConnectCloudAfterAuthorization) {
            this.mConnectCloudAfterAuthorizeFinished = isConnectCloudAfterAuthorization;
            return (B) this;
        }

        @Override
        public B setDebugGateway(boolean isEnable) {
            mEnableDebugGateway = isEnable;
            return (B) this;
        }

        @Override
        public B setDebugMqtt(boolean isEnable) {
            mEnableDebugMqtt = isEnable;
            return (B) this;
        }

        @Override
        public B setLocalServerListenerPort(int port) {
            // Stored without range checks; the default is kept until this is called.
            mLocalServerListenerPort = port;
            return (B) this;
        }

        @Override
        public B setPluginId(PluginTypeEnum type, String pluginId) {
            // A null type is skipped without error. A null plugin id is stored, and a repeated
            // type overwrites the earlier id.
            if (type != null) {
                mPluginIdMap.put(type, pluginId);
            }
            return (B) this;
        }

        @Override
        public String toString() {
            // Same text as toJson, so printing a builder shows its serialized settings.
            return toJson();
        }
    }

    /**
     * Keep-alive values live on the config, not the builder, so withBuilder does not copy them and
     * the JSON from toString leaves them out. No setter is shown here, and the fields are
     * package-private.
     */
    short mLocalKeepAlive = CoreConstant.DEFAULT_LOCAL_KEEP_ALIVE;
    short mCloudKeepAlive = CoreConstant.DEFAULT_CLOUD_KEEP_ALIVE;

    public short getLocalKeepAlive() {
        return mLocalKeepAlive;
    }

    public short getCloudKeepAlive() {
        return mCloudKeepAlive;
    }

    public String getCMRegisterHost() {
        // Combines the SSL flag with the cloud server address and port, all read live from the
        // builder, through ProtocolConstant.generateFormatHost.
        return ProtocolConstant.generateFormatHost(isEnableSSL(), getServerAddress(), getServerPort());
    }

    public void updateAuthResource(String newAuthResource) {
        // Goes through the builder setter, so the same 16-character limit and exception apply, and
        // getAuthResource shows the new value at once because it reads the same builder.
        getBuilder().setAuthResource(newAuthResource);
    }

    @Override
    public String toString() {
        // Delegates to the builder's JSON, so only builder fields appear and the keep-alive values
        // are not included.
        return getBuilder().toJson();
    }
}
