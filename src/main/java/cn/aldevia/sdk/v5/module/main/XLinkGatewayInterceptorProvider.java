/*
 * Supplies the gateway interceptors that the gateway config builder passes to its base builder.
 * Each method creates new interceptor objects on every call and caches nothing. The only shared
 * objects are the MQTT client managers taken from their getInstance singletons. Collection methods
 * return mutable ArrayLists. Where a list holds both a core and a gateway interceptor, insertion
 * order puts the core one first.
 */
package cn.aldevia.sdk.v5.module.main;

import cn.aldevia.sdk.core.bridge.OperationHandlerInterceptor;
import cn.aldevia.sdk.core.error.ErrorCodeInterceptor;
import cn.aldevia.sdk.core.error.XLinkCoreErrorCodeInterceptor;
import cn.aldevia.sdk.core.error.XLinkGatewayErrorCodeInterceptor;
import cn.aldevia.sdk.core.java.cloud.XLinkCoreCloudDataInterceptor;
import cn.aldevia.sdk.core.java.cloud.XLinkGatewayCloudDataInterceptor;
import cn.aldevia.sdk.core.java.inner.DeviceClientInterceptor;
import cn.aldevia.sdk.core.java.inner.SessionActionInterceptor;
import cn.aldevia.sdk.core.java.inner.XLinkGatewayDeviceClientInterceptor;
import cn.aldevia.sdk.core.java.inner.XLinkGatewayLocalSessionInterceptor;
import cn.aldevia.sdk.core.java.local.XLinkGatewayLocalDataInterceptor;
import cn.aldevia.sdk.core.java.mqtt.CloudDataInterceptor;
import cn.aldevia.sdk.core.java.mqtt.CloudMQTTClientManager;
import cn.aldevia.sdk.core.java.mqtt.LocalDataInterceptor;
import cn.aldevia.sdk.core.java.mqtt.LocalMQTTClientManager;
import cn.aldevia.sdk.core.protocol.ProtocolInterceptor;
import cn.aldevia.sdk.core.protocol.XLinkGatewayProtocolInterceptor;
import cn.aldevia.sdk.v5.manager.DeviceManageInterceptor;
import cn.aldevia.sdk.v5.manager.XLinkGatewayCloudDataListenerImpl;
import cn.aldevia.sdk.v5.manager.XLinkGatewayDeviceMangeInterceptor;
import cn.aldevia.sdk.v5.manager.XLinkGatewayLocalDataListernImpl;
import cn.aldevia.sdk.v5.manager.XLinkGatewayOperationHandlerInterceptor;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;

class XLinkGatewayInterceptorProvider implements InterceptorProvider {

    @NotNull
    @Override
    public OperationHandlerInterceptor getOperationHandler() {
        // A fresh gateway operation handler on each call.
        return new XLinkGatewayOperationHandlerInterceptor();
    }

    @NotNull
    @Override
    public Collection<LocalDataInterceptor> createLocalDataInterceptor() {
        // Sized for two, but only one interceptor is added: the gateway local data interceptor,
        // wired to a new local data listener and the local MQTT client manager.
        Collection<LocalDataInterceptor> interceptors = new ArrayList<>(2);
        interceptors.add(new XLinkGatewayLocalDataInterceptor(new XLinkGatewayLocalDataListernImpl()
                , LocalMQTTClientManager.getInstance()));
        return interceptors;
    }

    @NotNull
    @Override
    public Collection<CloudDataInterceptor> createCloudDataInterceptor() {
        Collection<CloudDataInterceptor> interceptors = new ArrayList<>(2);
        // Core cloud handling on the cloud MQTT client manager goes in first, then the gateway
        // cloud interceptor with its own new listener; the list keeps that order.
        interceptors.add(new XLinkCoreCloudDataInterceptor(CloudMQTTClientManager.getInstance()));
        interceptors.add(new XLinkGatewayCloudDataInterceptor(new XLinkGatewayCloudDataListenerImpl()));
        return interceptors;
    }

    @NotNull
    @Override
    public DeviceManageInterceptor createDeviceManageInterceptor() {
        // Like the session, device client and protocol methods below, this returns only a gateway
        // variant, with no core interceptor beside it.
        return new XLinkGatewayDeviceMangeInterceptor();
    }

    @NotNull
    @Override
    public SessionActionInterceptor createLocalSessionInterpcetor() {
        return new XLinkGatewayLocalSessionInterceptor();
    }

    @NotNull
    @Override
    public DeviceClientInterceptor createDeviceClientInterceptor() {
        return new XLinkGatewayDeviceClientInterceptor();
    }

    @NotNull
    @Override
    public ProtocolInterceptor createProtocolInterceptor() {
        return new XLinkGatewayProtocolInterceptor();
    }

    @NotNull
    @Override
    public Collection<ErrorCodeInterceptor> createErrorCodeInterceptor() {
        Collection<ErrorCodeInterceptor> interceptors = new ArrayList<>(2);
        // Core error code handling is added before the gateway one, and the list keeps that order
        // for whoever iterates it.
        interceptors.add(new XLinkCoreErrorCodeInterceptor());
        interceptors.add(new XLinkGatewayErrorCodeInterceptor());
        return interceptors;
    }

}
