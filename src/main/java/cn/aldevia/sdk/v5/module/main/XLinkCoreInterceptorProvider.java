/*
 * Default provider that fills each interceptor slot with the SDK's own implementations. Every
 * method allocates new interceptor objects on each call, including getOperationHandler. The local
 * and cloud data interceptors are bound to the client managers returned by the MQTT managers'
 * getInstance methods. Each collection method returns a new ArrayList holding exactly one
 * interceptor, so a caller can append to it without affecting later calls.
 */
package cn.aldevia.sdk.v5.module.main;

import cn.aldevia.sdk.core.bridge.OperationHandlerInterceptor;
import cn.aldevia.sdk.core.error.ErrorCodeInterceptor;
import cn.aldevia.sdk.core.error.XLinkCoreErrorCodeInterceptor;
import cn.aldevia.sdk.core.java.cloud.XLinkCoreCloudDataInterceptor;
import cn.aldevia.sdk.core.java.inner.DeviceClientInterceptor;
import cn.aldevia.sdk.core.java.inner.SessionActionInterceptor;
import cn.aldevia.sdk.core.java.inner.XLinkCoreDeviceClientInterceptor;
import cn.aldevia.sdk.core.java.inner.XLinkCoreLocalSessionInterceptor;
import cn.aldevia.sdk.core.java.local.XLinkCoreLocalDataInterceptor;
import cn.aldevia.sdk.core.java.mqtt.CloudDataInterceptor;
import cn.aldevia.sdk.core.java.mqtt.CloudMQTTClientManager;
import cn.aldevia.sdk.core.java.mqtt.LocalDataInterceptor;
import cn.aldevia.sdk.core.java.mqtt.LocalMQTTClientManager;
import cn.aldevia.sdk.core.protocol.ProtocolInterceptor;
import cn.aldevia.sdk.core.protocol.XLinkCoreProtocolInterceptor;
import cn.aldevia.sdk.v5.manager.DeviceManageInterceptor;
import cn.aldevia.sdk.v5.manager.XLinkCoreDeviceManageInterceptor;
import cn.aldevia.sdk.v5.manager.XLinkCoreOperationHandlerInterceptor;

import java.util.ArrayList;
import java.util.Collection;

class XLinkCoreInterceptorProvider implements InterceptorProvider {

    @Override
    public OperationHandlerInterceptor getOperationHandler() {
        // A new handler is built on every call despite the get prefix, so repeated calls never
        // return the same object.
        return new XLinkCoreOperationHandlerInterceptor();
    }

    @Override
    public Collection<LocalDataInterceptor> createLocalDataInterceptor() {
        Collection<LocalDataInterceptor> dataInterceptors = new ArrayList<>();
        // Bound to LocalMQTTClientManager.getInstance(), so local data from every returned list
        // goes through that manager.
        dataInterceptors.add(new XLinkCoreLocalDataInterceptor(LocalMQTTClientManager.getInstance()));
        return dataInterceptors;
    }

    @Override
    public Collection<CloudDataInterceptor> createCloudDataInterceptor() {
        Collection<CloudDataInterceptor> dataInterceptors = new ArrayList<>();
        // Same pattern for cloud traffic, bound to CloudMQTTClientManager.getInstance().
        dataInterceptors.add(new XLinkCoreCloudDataInterceptor(CloudMQTTClientManager.getInstance()));
        return dataInterceptors;
    }

    @Override
    public DeviceManageInterceptor createDeviceManageInterceptor() {
        return new XLinkCoreDeviceManageInterceptor();
    }

    @Override
    public SessionActionInterceptor createLocalSessionInterpcetor() {
        return new XLinkCoreLocalSessionInterceptor();
    }

    @Override
    public DeviceClientInterceptor createDeviceClientInterceptor() {
        return new XLinkCoreDeviceClientInterceptor();
    }

    @Override
    public ProtocolInterceptor createProtocolInterceptor() {
       return new XLinkCoreProtocolInterceptor();
    }

    @Override
    public Collection<ErrorCodeInterceptor> createErrorCodeInterceptor() {
        Collection<ErrorCodeInterceptor> collection = new ArrayList<>();
        // Holds one error code interceptor; the list form lets callers add their own after this
        // default.
        collection.add(new XLinkCoreErrorCodeInterceptor());
        return  collection;
    }

}
