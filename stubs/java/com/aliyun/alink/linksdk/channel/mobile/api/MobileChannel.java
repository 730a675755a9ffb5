// Stand-in for the Aliyun link SDK mobile channel (not served): the app's channel to the Aliyun IoT cloud, which is not reachable here.
package com.aliyun.alink.linksdk.channel.mobile.api;

import com.aliyun.alink.linksdk.channel.core.base.AError;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MobileChannel {
    public static final int ERROR_NOT_AVAILABLE = -1;
    private static final MobileChannel INSTANCE = new MobileChannel();

    private final CopyOnWriteArrayList<IMobileConnectListener> connectListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<IMobileDownstreamListener> downstreamListeners = new CopyOnWriteArrayList<>();

    private MobileChannel() {
    }

    public static MobileChannel getInstance() {
        return INSTANCE;
    }

    /**
     * With sticky set, the listener hears DISCONNECTED at once, as the channel never connects
     * here.
     */
    public void registerConnectListener(boolean sticky, IMobileConnectListener listener) {
        connectListeners.addIfAbsent(listener);
        if (sticky) {
            listener.onConnectStateChange(MobileConnectState.DISCONNECTED);
        }
    }

    public void unRegisterConnectListener(IMobileConnectListener listener) {
        connectListeners.remove(listener);
    }

    /**
     * Kept listeners never get a command, as no cloud message arrives here; the sticky flag is not
     * used.
     */
    public void registerDownstreamListener(boolean sticky, IMobileDownstreamListener listener) {
        downstreamListeners.addIfAbsent(listener);
    }

    public void unRegisterDownstreamListener(IMobileDownstreamListener listener) {
        downstreamListeners.remove(listener);
    }

    public void bindAccount(String iotToken, IMobileRequestListener listener) {
        listener.onFailure(notAvailable());
    }

    public void subscrbie(String topic, IMobileSubscrbieListener listener) {
        listener.onFailed(topic, notAvailable());
    }

    private static AError notAvailable() {
        return new AError(ERROR_NOT_AVAILABLE, "Aliyun IoT channel not available");
    }
}
