/*
 * Sends a passthrough response to a gateway device, over the local link or through the cloud, and
 * reports true once the lower-level response task completes. The builder records which of the two
 * ways to use, with local as the default, and the task keeps the whole builder so onStart can read
 * that choice. onStart raises a 400601 error when the recorded policy is neither cloud-only nor
 * local-only. doLocal and doCloud each wrap the matching inner task, whose listener forwards its
 * error or sets the result. onRetry answers false, so failures are not retried.
 */
package cn.aldevia.sdk.v5.module.gateway;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.java.cloud.XLinkGatewayCloudPassThroughResponseTask;
import cn.aldevia.sdk.core.java.local.XLinkGatewayLocalPassThroughResponseTask;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.v5.manager.XLinkSendDataPolicy;
import cn.aldevia.sdk.v5.module.XLinkGatewaySendPolicyTask;

import org.jetbrains.annotations.NotNull;

public class XLinkGatewayPassthroughResponseTask extends XLinkGatewaySendPolicyTask<Boolean> {
    private static final String TAG = "XLinkGatewayPassthroughResponseTask";
    /**
     * The whole builder is kept so onStart can read the builder's private mPolicy after
     * construction.
     */
    XLinkGatewayPassthroughResponseTask.Builder mBuilder;

    public XLinkGatewayPassthroughResponseTask( XLinkGatewayPassthroughResponseTask.Builder builder) {
        super(builder);
        mBuilder = builder;
    }

    @Override
    public void onStart(Task<Boolean> task) {
        super.onStart(task);
        // Only the two single-path policies pass this check; any other value fails the task before
        // it sends anything.
        if (mBuilder.mPolicy != XLinkSendDataPolicy.CLOUD_ONLY && mBuilder.mPolicy != XLinkSendDataPolicy.LOCAL_ONLY) {
            setError(new XLinkCoreException("send type must be declared, cloud or local", 400601));
        }
    }

    /**
     * The inner task receives only the device. The Boolean it completes with is ignored, and true
     * is reported instead.
     */
    @NotNull
    @Override
    protected Task doLocal(@NotNull XLinkCoreDevice device) {
        Task task = XLinkGatewayLocalPassThroughResponseTask.newBuilder()
                .setCoreDevice(device).
                    setListener(new  TaskListenerAdapter<Boolean>() {
                    @Override
                    public void onError(Task<Boolean> task, Throwable e) {
                        XLog.d(TAG, "Xlink passthrough response by local fail");
                        setError(e);
                    }

                    @Override
                    public void onComplete(Task<Boolean> task, Boolean aBoolean) {
                        XLog.d(TAG, "Xlink passthrough response by local success !!!!");
                        setResult(true);
                    }
                })
                .build();
        return task;
    }

    @Override
    protected Task doCloud(@NotNull  XLinkCoreDevice device) {
        // This path mirrors doLocal but uses the cloud response task.
        Task task = XLinkGatewayCloudPassThroughResponseTask.newBuilder()
                .setCoreDevice(device)
                .setListener(new TaskListenerAdapter<Boolean>() {
                    @Override
                    public void onError(Task<Boolean> task, Throwable e) {
                        // Log lines on the cloud path use the inner cloud task's name as their tag
                        // rather than TAG.
                        XLog.d("XLinkGatewayCloudPassThroughResponseTask", "Xlink passthrough response by cloud fail");
                        setError(e);
                    }

                    @Override
                    public void onComplete(Task<Boolean> task, Boolean aBoolean) {
                        XLog.d("XLinkGatewayCloudPassThroughResponseTask", "Xlink passthrough response by cloud success!!!");
                        setResult(true);
                    }
                }).build();
        return task;
    }

    public static XLinkGatewayPassthroughResponseTask.Builder newBuilder() {
        return new XLinkGatewayPassthroughResponseTask.Builder();
    }

    /**
     * Answers false for every error result, so a failed response is reported once and not sent
     * again.
     */
    @Override
    public boolean onRetry(Task.Result<Boolean> errorResult) {
        return false;
    }

    public static class Builder extends XLinkGatewaySendPolicyTask.Builder<XLinkGatewayPassthroughResponseTask, XLinkGatewayPassthroughResponseTask.Builder, Boolean> {
        /**
         * Local by default. setSendByCloud and setSendByLocal overwrite this value, so the last
         * call made wins.
         */
        private XLinkSendDataPolicy mPolicy= XLinkSendDataPolicy.LOCAL_ONLY;

        /**
         * Private, so instances come only from newBuilder.
         */
        private Builder() {
        }

        public Builder setSendByCloud() {
            this.mPolicy = XLinkSendDataPolicy.CLOUD_ONLY;
            return this;
        }

        public Builder setSendByLocal() {
            this.mPolicy = XLinkSendDataPolicy.LOCAL_ONLY;
            return this;
        }

        @Override
        public XLinkGatewayPassthroughResponseTask build() {
            return new XLinkGatewayPassthroughResponseTask(this);
        }
    }
}
