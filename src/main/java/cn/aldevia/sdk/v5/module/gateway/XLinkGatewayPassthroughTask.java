/*
 * Sends a caller-supplied pass-through packet to a gateway device through either a local or a
 * cloud sub-task, and finishes with that same packet object as its result. The Builder holds the
 * packet; the task keeps the Builder and reads the packet from it at start, in both sub-task
 * factories and in their listeners. onStart validates the payload before any sub-task is used, and
 * onStop cancels a held sub-task if there is one.
 */
package cn.aldevia.sdk.v5.module.gateway;

import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.java.cloud.XLinkGatewayCloudPassThroughTask;
import cn.aldevia.sdk.core.java.local.XLinkGatewayLocalPassThroughTask;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.model.XLinkPassThrough;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.v5.module.XLinkGatewaySendPolicyTask;
import org.jetbrains.annotations.NotNull;

public class XLinkGatewayPassthroughTask extends XLinkGatewaySendPolicyTask<XLinkPassThrough> {
    private static final String TAG = "XLinkGatewayPassthroughTask";

    private Builder mBuilder;
    private Task mTask;

    private XLinkGatewayPassthroughTask(Builder builder) {
        super(builder);
        mBuilder = builder;
    }

    @Override
    public void onStart(Task<XLinkPassThrough> task) {
        super.onStart(task);
        // Runs after the inherited start logic; a missing packet or an empty payload fails with
        // code 400601.
        if(mBuilder.mPassthrough == null || CommonUtil.isEmpty(mBuilder.mPassthrough.getPayloadBytes())) {
            setError(new XLinkCoreException("passthrough pack is null", 400601));
        } else if(mBuilder.mPassthrough.getPayloadBytes().length > 1024) {
            setError(new XLinkCoreException("passthrough pack can't be longer than 1K", 400601));
        }
    }

    @Override
    protected Task doLocal(@NotNull XLinkCoreDevice device) {
        return XLinkGatewayLocalPassThroughTask.newBuilder()
                .setXLinkPassThrough(mBuilder.mPassthrough)
                .setCoreDevice(device)
                .setListener(new TaskListenerAdapter<Integer>(){
                    @Override
                    public void onError(Task<Integer> task, Throwable throwable) {
                        setError(throwable);
                    }

                    @Override
                    public void onComplete(Task<Integer> task, Integer deviceId) {
                        // The sub-task's Integer result is discarded; success reports the packet
                        // that was sent, so callers get back their own object.
                        setResult(mBuilder.mPassthrough);
                    }
                })
                .build();
    }

    @Override
    protected Task doCloud(@NotNull XLinkCoreDevice device) {
        return XLinkGatewayCloudPassThroughTask.newBuilder()
                .setXLinkPassThrough(mBuilder.mPassthrough)
                .setCoreDevice(device)
                .setListener(new TaskListenerAdapter<Integer>() {
                    @Override
                    public void onError(Task<Integer> task, Throwable throwable) {
                        setError(throwable);
                    }

                    @Override
                    public void onComplete(Task<Integer> task, Integer result) {
                        // As in the local path, the cloud result is discarded in favour of the
                        // original packet.
                        setResult(mBuilder.mPassthrough);
                    }
                })
                .build();
    }

    @Override
    public void onStop(Task<XLinkPassThrough> task, Result<XLinkPassThrough> result) {
        super.onStop(task, result);
        // Cancels a held sub-task and clears the reference, so a second stop finds nothing to
        // cancel.
        if(mTask != null) {
            mTask.cancel();
            mTask = null;
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkGatewaySendPolicyTask.Builder<XLinkGatewayPassthroughTask, Builder, XLinkPassThrough> {
        /**
         * May be left null; build() accepts that, and onStart turns it into an error.
         */
        private XLinkPassThrough mPassthrough;

        private Builder() {}

        public Builder setPassThrough(XLinkPassThrough passThrough) {
            mPassthrough = passThrough;
            return this;
        }

        @Override
        public XLinkGatewayPassthroughTask build() {
            return new XLinkGatewayPassthroughTask(this);
        }
    }

}
