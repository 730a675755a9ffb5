/*
 * Defines the core SDK configuration contract as two nested interfaces: ConfigGetter is the
 * read-only view, and ConfigSetter is a fluent builder whose setters return the builder type B so
 * calls can be chained before build() produces a config of type C. The getter covers cloud and API
 * endpoints, HTTP and logging setup, debug switches, SSL, crash dumping, task timeouts, the MQTT
 * client version, protocol flags and plugin ids. Neither interface holds any state.
 */
package cn.aldevia.sdk.core;

import cn.aldevia.restful.NetworkClientProcessor;
import cn.aldevia.restful.api.plugin.PluginTypeEnum;
import cn.aldevia.sdk.common.BaseLog;
import cn.aldevia.sdk.common.crash.CrashInfoProviderable;
import cn.aldevia.sdk.common.http.HttpConfig;
import cn.aldevia.sdk.core.java.SSLFactoryProviderable;

import java.util.Map;

/**
 * Only a container for the getter and setter contracts; it declares no members of its own.
 */
public interface CoreConfigContact {

    /**
     * Read side of the configuration: every member takes no arguments and only returns a value.
     */
    interface ConfigGetter {
        /**
         * Direct cloud server endpoint, kept apart from the API server endpoint in the next two
         * methods.
         */
        String getServerAddress();
        int getServerPort();
        String getApiServerUrl();
        int getApiServerPort();

        String getAuthResource();

        HttpConfig getHttpConfig();

        BaseLog.Config getLogConfig();
        /**
         * Debug is split into a general switch plus separate gateway and MQTT switches, so each is
         * turned on independently.
         */
        boolean isDebug();
        boolean isEnableGatewayDebug();
        boolean isEnableMqttDebug();

        boolean isUseJavaHttp();

        // 本地网关相关
        int getLocalServerListenerPort();
        boolean isEnableLocalNetworkAutoConnection();

        // 连接云端
        boolean isConnectCloudAfterAuthorizationFinished();

        /**
         * The SSL factory source and the SSL on/off switch are separate values, so a provider can
         * be set while SSL stays disabled.
         */
        SSLFactoryProviderable getSSLFactoryProvider();
        boolean isEnableSSL();

        CrashInfoProviderable getCrashInfoProviderable();
        boolean isAutoDumpCrash();

        // 默认任务超时时间，单位毫秒
        int getDefaultTaskTimeout();

        // 本地任务超时时间，单位毫秒
        int getLocalTaskTimeout();

        // 转发任务超时时间，单位毫秒
        int getCloudTaskTimeout();

        /**
         * Following setIsNotifyAllUpdateEvent's doc, false means events fire only when a property
         * changes.
         */
        boolean isNotifyAllUpdateEvent();

        @Deprecated
        boolean isNotifyCloudProbeResult();

        NetworkClientProcessor getNetworkClientProcessor();

        CoreInterceptorProvider getInterceptorProvider();

        int getMQTTClientVersion();

        int getProtocolVersionSupportedFlags();

        /**
         * Being a Map, it holds at most one plugin id for each PluginTypeEnum key.
         */
        Map<PluginTypeEnum, String> getPluginIdMap();
    }

    /**
     * @param <B> XLinkCoreConfig.BaseCoreBuilder 的子类型
     * @param <C> XLinkCoreConfig
     */
    interface ConfigSetter<B extends XLinkCoreConfig.BaseCoreBuilder, C extends XLinkCoreConfig> {
        /**
         * Each setter returns B, the concrete builder subtype, so chained calls keep the subtype's
         * own methods available.
         */
        B setLogConfig(BaseLog.Config config);
        B setDebug(boolean debug);
        B setDebugGateway(boolean debug);
        B setDebugMqtt(boolean debug);

        /**
         * Both take an existing builder or config as input instead of a single field.
         */
        B withBuilder(XLinkCoreConfig.BaseCoreBuilder other);
        B withXlinkConfig(XLinkCoreConfig other);
        /**
         * 根据Builder中的属性生成配置
         * @return  A XLinkCoreConfig Object
         */
        C build();

        /**
         * 当做API使用时需要调用这个方法
         * @param url 服务器地址
         * @param port 端口号
         */
        B setApiServer(String url, int port);

        /**
         * 设置授权使用的地址
         * @param authResource 授权地址
         */
        B setAuthResource(String authResource);

        /**
         * 设置是否使用Java的原生HTTP实现
         * @param useJavaHttp true则使用Java的原生实现
         */
        B setIsUseJavaHttp(boolean useJavaHttp);

        /**
         * 设置Http配置
         * @see HttpConfig
         */
        B setHttpConfig(HttpConfig httpConfig);

        /**
         *  当需要直连服务器的时候需要调用这个方法
         * @param serverAddress 服务器地址
         * @param port 端口号
         */
        B setCloudServer(String serverAddress, int port);

        /**
         * 是否通知所有更新事件
         * @param isNotifyAllUpdateEvent false，仅在属性变化时通知; true，通知所有更新事件
         */
        B setIsNotifyAllUpdateEvent(boolean isNotifyAllUpdateEvent);

        /**
         * 是否通知云端探测结果？
         */
        @Deprecated
        B setIsNotifyCloudProbeResult(boolean isNotifyCloudProbeResult);

        /**
         * 指定插件类型对应的插件ID
         */
        B setPluginId(PluginTypeEnum pluginType, String pluginId);

        /**
         * 本地网关监听端口
         * @param port 端口
         */
        B setLocalServerListenerPort(int port);

        /**
         * 是否自动连接本地网络中的设备
         */
        B setLocalNetworkAutoConnection(boolean localNetworkAutoConnection);

        /**
         * 授权完成后是否自动连接云端
         */
        B setConnectCloudAfterAuthorizationFinished(boolean toConnect);

        /**
         * Only switches SSL on or off; the factory itself is supplied through
         * setSSLFactoryProvider.
         */
        B setEnableSSL(boolean enableSSL);

        /**
         * 设置自定义的NetworkClientProcessor
         * @see NetworkClientProcessor
         */
        B setNetworkClientProcessor(NetworkClientProcessor networkClientProcessor);

        /**
         * 设置SSL Factory的提供源
         */
        B setSSLFactoryProvider(SSLFactoryProviderable sslFactoryProviderable);

        /**
         * 设置崩溃收集信息
         */
        B setCrashInfoProviderable(CrashInfoProviderable crashInfoProviderable);

        /**
         * Switch that pairs with the crash info source set by setCrashInfoProviderable.
         */
        B setAutoDumpCrash(boolean autoDumpCrash);

        /**
         * 本地/转发任务超时时间，单位毫秒
         */
        B setDefaultTaskTimeout(int defaultTaskTimeout);

        /**
         * 本地任务的超时时间，单位毫秒
         */
        B setLocalTaskTimeout(int localTaskTimeout);

        /**
         * 转发任务的超时时间，单位毫秒
         */
        B setCloudTaskTimeout(int cloudTaskTimeout);

        /**
         * @param clientVersion MQTT客户端版本
         */
        B setMQTTClientVersion(int clientVersion);

        /**
         * Configure the version of the protocol.
         *
         * @param protocolVersionSupportedFlags supported protocol version flags
         */
        B setProtocolVersionSupportedFlags(int protocolVersionSupportedFlags);

    }
}
