/*
 * Base for request/response tasks on the cloud MQTT client. It takes the client from
 * CloudMQTTClientManager and the host from the core config, and it stores the target device set on
 * the builder. For tasks using device topics, it subscribes to "cloud_session_closed" from start
 * to stop, so a closed session for that device cancels the running task. Subclasses supply the
 * request, the response topic and the response handling.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.common.SimpleEventBus;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreSDK;
import cn.aldevia.sdk.core.java.mqtt.BaseMQTTClient;
import cn.aldevia.sdk.core.java.mqtt.CloudMQTTClientManager;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.task.Task;

public abstract class XLinkCloudMQTTTask<T> extends XLinkMQTTRepReqTask<T> {

    private static final String TAG = "XLinkCloudMQTTTask";
    private XLinkCoreDevice coreDevice;

    // cancels the running task when the cloud session of its device closes
    private SimpleEventBus.EventListener sessionClosedListener = new SimpleEventBus.EventListener() {
        @Override
        public void onEvent(String event, Object param) {
            XLog.d(TAG, "recv event:" + event);
            // Events for other devices are ignored: equals decides the match, and a task with no
            // device never matches.
            if (coreDevice != null && coreDevice.equals(param)) {
                // Only a RUNNING task is cancelled, so an event that arrives after the task
                // finishes has no effect.
                if (event.equals("cloud_session_closed") && getState() == Task.State.RUNNING) {
                    cancel();
                }
            }
        }
    };

    @Override
    public void onAddedToQueue() {
        super.onAddedToQueue();
    }

    @Override
    public void onStart(Task<T> task) {
        super.onStart(task);
        // Subscribe here and unsubscribe in onStop depend on the same check, so
        // isUsingDeviceTopics must return the same value at both points, or the listener stays
        // subscribed.
        if (isUsingDeviceTopics()) {
            SimpleEventBus.getInstance().subscribeEvent("cloud_session_closed", sessionClosedListener);
        }
    }

    @Override
    public void onStop(Task<T> task, Task.Result<T> result) {
        super.onStop(task, result);
        if (isUsingDeviceTopics()) {
            SimpleEventBus.getInstance().unsubscribeEvent("cloud_session_closed", sessionClosedListener);
        }
    }

    protected XLinkCloudMQTTTask(Builder builder) {
        super(builder);
        coreDevice = builder.coreDevice;
    }

    @Override
    protected BaseMQTTClient injectClient() {
        return CloudMQTTClientManager.getInstance().getCloudClientTask();
    }

    @Override
    protected String provideHost() {
        return XLinkCoreSDK.getInstance().getXLinkCoreConfig().getCMRegisterHost();
    }

    public XLinkCoreDevice getCoreDevice() {
        return coreDevice;
    }

    /**
     * Subclasses that return false skip the session-closed subscription entirely.
     */
    protected boolean isUsingDeviceTopics() {
        return true;
    }

    public static abstract class Builder<T extends XLinkCloudMQTTTask<V>, B extends Builder, V> extends XLinkMQTTRepReqTask.Builder<T, B, V> {

        private XLinkCoreDevice coreDevice;

        /**
         * Cloud tasks default to no retries and the configured cloud task timeout; builder setter
         * calls made after construction can change both.
         */
        protected Builder() {
            setMaxRetryCount(0);
            setTimeout(XLinkCoreSDK.getInstance().getXLinkCoreConfig().getCloudTaskTimeout());
        }

        public B setCoreDevice(XLinkCoreDevice coreDevice) {
            this.coreDevice = coreDevice;
            // The unchecked cast to B lets subclass builders keep chaining their own setters.
            return (B) this;
        }
    }
}
