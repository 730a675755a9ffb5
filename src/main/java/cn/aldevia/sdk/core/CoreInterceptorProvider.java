/*
 * Factory for the interceptors the core uses, and also a callback marker through
 * CoreCallbackMarker. Cloud data, local data and error code interceptors come back as collections,
 * so several of each can be supplied. Session, device client and protocol interceptors are one
 * object each.
 */
package cn.aldevia.sdk.core;

import cn.aldevia.sdk.core.bridge.OperationHandlerInterceptor;
import cn.aldevia.sdk.core.error.ErrorCodeInterceptor;
import cn.aldevia.sdk.core.java.inner.DeviceClientInterceptor;
import cn.aldevia.sdk.core.java.inner.SessionActionInterceptor;
import cn.aldevia.sdk.core.java.mqtt.CloudDataInterceptor;
import cn.aldevia.sdk.core.java.mqtt.LocalDataInterceptor;
import cn.aldevia.sdk.core.protocol.ProtocolInterceptor;

import java.util.Collection;

public interface CoreInterceptorProvider extends CoreCallbackMarker {
    Collection<CloudDataInterceptor> createCloudDataInterceptor();
    Collection<LocalDataInterceptor> createLocalDataInterceptor();

    Collection<ErrorCodeInterceptor> createErrorCodeInterceptor();

    SessionActionInterceptor createLocalSessionInterpcetor();
    DeviceClientInterceptor createDeviceClientInterceptor();

    ProtocolInterceptor createProtocolInterceptor();

    /**
     * Named get rather than create, unlike the other factory methods here.
     */
    OperationHandlerInterceptor getOperationHandler();
}
