/*
 * Sets a TML attribute on a device by the cloud path only, since doLocal returns null. doCloud
 * puts the payload string in an OperationRequest and hands it to the core operation handler under
 * operation 17, returning the task the handler creates. TaskListenerImpl turns that task's outcome
 * into this task's result, the device, or its error. isTaskNotSupport rejects the task when the
 * configured MQTT client version is below 4.
 */
package cn.aldevia.sdk.v5.module.tml;

import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.XLinkCoreSDK;
import cn.aldevia.sdk.core.bridge.OperationRequest;
import cn.aldevia.sdk.core.bridge.OperationResponse;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.model.XLinkTMLServiceInvoke;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.sdk.v5.module.XLinkSendPolicyTask;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;

/**
 * Sets a TML attribute on a device via the cloud.
 */
public class XLinkSetTMLAttributeTask extends XLinkSendPolicyTask<XDevice> {

    private static final String TAG = "XLinkSetTMLPropertyTask";

    private String tmlDataPayload;

    private XLinkSetTMLAttributeTask(Builder builder) {
        super(builder);
        this.tmlDataPayload = builder.tmlDataPayload;
        setTaskName(TAG);
    }

    @Override
    protected XLinkCoreException isTaskNotSupport() {
        // Example: version 3 gives error 400105, while version 4 or higher returns null and the
        // task may run.
        if (XLinkSDK.getConfig().getMQTTClientVersion() < 4){
            return new XLinkCoreException("this task requests mqtt client version should be greater than or equal 4", 400105);
        }
        return null;
    }

    @Override
    protected Task doCloud(XLinkCoreDevice coreDevice) {
        OperationRequest request = OperationRequest.obtain()
                .setXLinkCoreDevice(coreDevice)
                .setSingleObject(this.tmlDataPayload)
                .setRequestNotExecute(true)
                .setTaskListener(new TaskListenerImpl());
        // The task is read from the response before recycle, since the response object may be
        // reused afterwards.
        OperationResponse response = XLinkCoreSDK.getInstance().getOperationHandler().handleOperationRequest(17, request);
        Task task = response.task;
        response.recycle();
        return task;
    }

    @Override
    protected Task doLocal(XLinkCoreDevice xLinkCoreDevice) {
        // No local task is produced, so this attribute can only be set through the cloud.
        return null;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkSendPolicyTask.Builder<
            XLinkSetTMLAttributeTask,
            Builder,
            XDevice> {

        private String tmlDataPayload;

        private Builder() {
            // The default total timeout is 10000 ms unless the caller overrides it.
            setTotalTimeout(10 * 1000);
        }

        /**
         * The payload is stored as given, with no checks, and passed as the request's single
         * object.
         */
        public Builder setTmlDataPayload(String tmlDataPayload) {
            this.tmlDataPayload = tmlDataPayload;
            return this;
        }

        @Override
        public XLinkSetTMLAttributeTask build() {
            return new XLinkSetTMLAttributeTask(this);
        }
    }

    private class TaskListenerImpl extends TaskListenerAdapter<XLinkTMLServiceInvoke> {
        @Override
        public void onComplete(Task<XLinkTMLServiceInvoke> task, XLinkTMLServiceInvoke result) {
            // The TML invoke result is discarded; callers get the device back instead.
            setResult(getDevice());
        }

        @Override
        public void onError(Task<XLinkTMLServiceInvoke> task, Throwable error) {
            setError(error);
        }
    }
}
