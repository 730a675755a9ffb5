/*
 * Base for request/response tasks that reach devices through the shared local MQTT client. It
 * holds the target device given to the builder. On start it checks that device unless a subclass
 * disabled the check, then subscribes to the local_session_closed event so that a running task is
 * cancelled when that device's session closes. If the device is not yet connected, it also
 * registers a connection listener that removes itself once that device reports CONNECTED. onStop
 * unsubscribes the event listener.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.common.SimpleEventBus;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.DeviceConnectionChangedListener;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.XLinkCoreSDK;
import cn.aldevia.sdk.core.java.mqtt.BaseMQTTClient;
import cn.aldevia.sdk.core.java.mqtt.LocalMQTTClientManager;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.model.XLinkCoreLocalConnectionState;
import cn.aldevia.sdk.task.Task;

public abstract class XLinkLocalMQTTTask<T> extends XLinkMQTTRepReqTask<T> {
    private static final String TAG = "XLinkLocalMQTTTask";

    private XLinkCoreDevice coreDevice;

    private SimpleEventBus.EventListener eventBusListener;
    private DeviceConnectionChangedListener connectionListener;

    /**
     * Subclasses set this in their constructor, before onStart reads it.
     * XLinkLocalGetClientInfoTask sets it because it works by client address instead of by device.
     */
    private boolean disableCheckDevice = false;

    protected XLinkLocalMQTTTask(Builder builder) {
        super(builder);
        this.coreDevice = builder.coreDevice;
    }

    protected void setDisableCheckDevice(boolean disable) {
        this.disableCheckDevice = disable;
    }

    @Override
    public void onStart(Task<T> task) {
        super.onStart(task);

        // Returning here skips both the event subscription and the connection listener.
        if (!disableCheckDevice && getCoreDevice() == null) {
            setError(new XLinkCoreException("device is null", 400405));
            return;
        }

        // Created lazily once and then reused, so the instance that onStop unsubscribes is the one
        // that was subscribed.
        if (eventBusListener == null) {
            eventBusListener = new EventBusListener();
        }
        if (connectionListener == null) {
            connectionListener = new Connectionlistener();
        }
        SimpleEventBus.getInstance().subscribeEvent("local_session_closed", eventBusListener);

        // Short-circuiting means getDeviceTag is reached only with the check enabled, where the
        // device has already been shown to be non-null.
        if (!disableCheckDevice && !XLinkCoreSDK.getInstance().isCoreDeviceConnected(coreDevice.getDeviceTag())) {
            XLinkCoreSDK.getInstance().addCoreSDKListener(connectionListener);
            XLog.d(TAG, "device not connected,keep schedule advertise and waiting for device connect");
        }
    }

    @Override
    public void onStop(Task<T> task, Result<T> result) {
        super.onStop(task, result);
        SimpleEventBus.getInstance().unsubscribeEvent("local_session_closed", eventBusListener);
    }

    @Override
    protected BaseMQTTClient injectClient() {
        return LocalMQTTClientManager.getInstance().getMQTTClient();
    }

    public XLinkCoreDevice getCoreDevice() {
        return coreDevice;
    }

    @Override
    protected String provideHost() {
        return "local_host";
    }

    private class Connectionlistener implements DeviceConnectionChangedListener {

        @Override
        public void onDeviceConnectionStateChanged(XLinkCoreLocalConnectionState state, XLinkCoreDevice device) {
            if (state == XLinkCoreLocalConnectionState.CONNECTED) {
                // Events for other devices are ignored. coreDevice is non-null here because the
                // listener is only registered after the device check passed.
                if (!coreDevice.equals(device)) {
                    return;
                }
                XLinkCoreSDK.getInstance().removeCoreSDKListener(connectionListener);
            }
        }
    }

    private class EventBusListener implements SimpleEventBus.EventListener {

        @Override
        public void onEvent(String event, Object data) {
            XLog.d(TAG, "recv event:" + event);
            // tasks that skip the device check may have no device
            if (coreDevice == null || !coreDevice.equals(data)) {
                return;
            }
            if (event.equals("local_session_closed")) {
                // Only a task in RUNNING state is cancelled, so an event arriving in any other
                // state has no effect.
                if (getState() == State.RUNNING) {
                    cancel();
                }
            }
        }
    }

    public static abstract class Builder<T extends XLinkLocalMQTTTask<V>, B extends Builder, V> extends XLinkMQTTRepReqTask.Builder<T,B,V> {

        private XLinkCoreDevice coreDevice;

        protected Builder() {
            //默认不重试
            setMaxRetryCount(0);
            // Read from the SDK config when the builder is created.
            setTimeout(XLinkCoreSDK.getInstance().getXLinkCoreConfig().getLocalTaskTimeout());
        }

        public B setCoreDevice(XLinkCoreDevice coreDevice){
            this.coreDevice = coreDevice;
            // Unchecked cast to the concrete builder type so that chained setters keep the
            // subclass's methods.
            return (B)this;
        }

        public XLinkCoreDevice getCoreDevice() {
            return coreDevice;
        }
    }
}
