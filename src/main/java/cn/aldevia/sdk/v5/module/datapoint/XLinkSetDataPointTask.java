/*
 * Sends a list of data points to one device, giving the send-policy base class two ways to do it:
 * a local request and a cloud request. Each path wraps the same list in a pooled OperationRequest,
 * asks the core operation handler for a task without running it, and returns that task. A shared
 * listener turns the inner task's outcome into this task's error, or into a result holding this
 * task's own device.
 */
package cn.aldevia.sdk.v5.module.datapoint;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreSDK;
import cn.aldevia.sdk.core.bridge.OperationRequest;
import cn.aldevia.sdk.core.bridge.OperationResponse;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.sdk.v5.module.XLinkSendPolicyTask;

import java.util.List;

public class XLinkSetDataPointTask extends XLinkSendPolicyTask<XDevice> {
    
    private static final String TAG = "XLinkSetDataPointTask";
    
    /**
     * Set once from the builder and passed unchanged to both paths; no null or empty check is made
     * here.
     */
    private List<XLinkDataPoint> dataPoints;
    
    public XLinkSetDataPointTask(Builder builder) {
        super(builder);
        dataPoints = builder.dataPoints;
        setTaskName(TAG);
    }
    
    @Override
    protected Task doLocal(XLinkCoreDevice device) {
        Task task = null;
        OperationRequest request = OperationRequest.obtain()
                .setXLinkCoreDevice(device)
                .setSingleObject(dataPoints)
                .setRequestNotExecute(true)
                .setTaskListener(new TaskListenerImpl("local"));
        // operation code for setting data points locally
        OperationResponse response = XLinkCoreSDK.getInstance().getOperationHandler().handleOperationRequest(4, request);
        // The task is read out before recycle(), and the response is not touched after it is
        // recycled.
        task = response.task;
        response.recycle();
        return task;
    }
    
    @Override
    protected Task doCloud(XLinkCoreDevice device) {
        Task task = null;
        OperationRequest request = OperationRequest.obtain()
                .setXLinkCoreDevice(device)
                .setSingleObject(dataPoints)
                .setRequestNotExecute(true)
                .setTaskListener(new TaskListenerImpl("cloud"));
        // operation code for setting data points through the cloud
        OperationResponse response = XLinkCoreSDK.getInstance().getOperationHandler().handleOperationRequest(10, request);
        task = response.task;
        response.recycle();
        return task;
    }
    
    /**
     * Forwards the inner task's outcome to the enclosing task; on success the result is
     * getDevice(), not the core device the inner task reports.
     */
    private class TaskListenerImpl extends TaskListenerAdapter<XLinkCoreDevice> {
        String source;
        
        TaskListenerImpl(String source) {
            this.source = source;
        }
        
        @Override
        public void onError(Task<XLinkCoreDevice> task, Throwable e) {
            XLog.d(TAG, null, task.getTaskName(), " do set fail:", e.getMessage());
            XLinkSetDataPointTask.this.setError(e);
        }
        
        @Override
        public void onComplete(Task<XLinkCoreDevice> task, XLinkCoreDevice coreDevice) {
            XLog.d(TAG, null, task.getTaskName(), " do set success");
            XLinkSetDataPointTask.this.setResult(XLinkSetDataPointTask.this.getDevice());
        }
    }
    
    public static Builder newBuilder() {
        return new Builder();
    }
    
    public static final class Builder extends XLinkSendPolicyTask.Builder<XLinkSetDataPointTask, Builder, XDevice> {
        
        private List<XLinkDataPoint> dataPoints;
        
        private Builder() {
            // Default total timeout of 10 * 1000 = 10000, set in the constructor so a later call
            // on the builder replaces it.
            setTotalTimeout(10 * 1000);
        }
        
        
        public Builder setDataPoints(List<XLinkDataPoint> dataPoints) {
            this.dataPoints = dataPoints;
            return this;
        }
        
        @Override
        public XLinkSetDataPointTask build() {
            return new XLinkSetDataPointTask(this);
        }
    }
}
