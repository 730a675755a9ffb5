/*
 * Reads the current data point values of a device, with the local or cloud route supplied by
 * doLocal and doCloud for XLinkSendPolicyTask. Before running the base execute it makes sure the
 * product template is loaded, and it continues whether or not that load succeeds. Each route
 * builds an OperationRequest marked not-to-execute and returns the created task. That task's
 * TaskListenerImpl applies the template to the values, tagged with the route, and finishes this
 * task.
 */
package cn.aldevia.sdk.v5.module.datapoint;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.XLinkCoreSDK;
import cn.aldevia.sdk.core.bridge.OperationRequest;
import cn.aldevia.sdk.core.bridge.OperationResponse;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.v5.manager.XLinkDataPointManager;
import cn.aldevia.sdk.v5.module.XLinkSendPolicyTask;

import java.util.List;

/**
 * 获取数据点值任务
 */
public class XLinkGetDataPointTask extends XLinkSendPolicyTask<List<XLinkDataPoint>> {
    private static final String LOG_TAG = "XLinkGetDataPointTask";

    public XLinkGetDataPointTask(Builder builder) {
        super(builder);

        setTaskName(LOG_TAG);
    }

    public static final class Builder
            extends XLinkSendPolicyTask.Builder<XLinkGetDataPointTask, Builder, List<XLinkDataPoint>> {

        private Builder() {
            //默认10秒
            setTotalTimeout(10 * 1000);

            // By default the cloud operation may be tried even when the device is not known to be
            // online.
            setGetCloudCache(true);
        }

        @Deprecated
        public Builder setGetCloudCache(boolean getCloudCache) {
            return setTryCloudOperationWithoutSureOnline(getCloudCache);
        }

        @Override
        public XLinkGetDataPointTask build() {
            return new XLinkGetDataPointTask(this);
        }
    }

    @Override
    protected Task doLocal(XLinkCoreDevice device) {
        OperationRequest operationRequest = OperationRequest.obtain()
                .setXLinkCoreDevice(device)
                .setTaskListener(new TaskListenerImpl(1))
                .setRequestNotExecute(true);
        // Operation code 5 builds the local read. The task is taken out of the response before
        // recycle() hands the response back.
        OperationResponse operationResponse = XLinkCoreSDK.getInstance().getOperationHandler().handleOperationRequest(5, operationRequest);
        Task task = operationResponse.task;
        operationResponse.recycle();

        return task;
    }

    @Override
    protected Task doCloud(XLinkCoreDevice device) {
        OperationRequest operationRequest = OperationRequest.obtain()
                .setXLinkCoreDevice(device)
                .setTaskListener(new TaskListenerImpl(2))
                .setRequestNotExecute(true);
        // Operation code 11 builds the cloud read; the request is otherwise the same as the local
        // one.
        OperationResponse operationResponse = XLinkCoreSDK.getInstance().getOperationHandler().handleOperationRequest(11, operationRequest);
        Task task = operationResponse.task;
        operationResponse.recycle();
        return task;
    }

    @Override
    public void execute() throws Exception {
        // With no template yet, the template is fetched first and both callbacks then run the base
        // execute. A failed fetch delays the read but does not stop it.
        if (!XLinkDataPointManager.getInstance().hasTemplate(getDevice().getProductId())) {

            // 优先尝试获取template，没取到也继续执行
            XLinkDataPointManager.getInstance().getDataPointMetaInfo(getDevice().getProductId(), new TaskListenerAdapter<List<XLinkDataPoint>>() {

                @Override
                public void onError(Task<List<XLinkDataPoint>> task, Throwable e) {
                    XLog.d(LOG_TAG, "getDataPointMetaInfo onError: " + e.getMessage());
                    // 获取template失败，也继续尝试获取数据点
                    try {
                        // An exception cannot leave the callback, so it is wrapped into an
                        // XLinkCoreException and recorded as this task's error.
                        XLinkGetDataPointTask.super.execute();
                    } catch (Exception e1) {
                        XLinkCoreException error = XLinkErrorCodeHelper.wrapXLinkCoreException(e1);
                        XLinkGetDataPointTask.this.setError(error);
                    }

                }

                @Override
                public void onComplete(Task<List<XLinkDataPoint>> task, List<XLinkDataPoint> result) {
                    XLog.d(LOG_TAG, "getDataPointMetaInfo onComplete: " + result.size());
                    // 获取template成功，可以继续执行获取数据点操作了
                    try {
                        XLinkGetDataPointTask.super.execute();
                    } catch (Exception e) {
                        XLinkCoreException error = XLinkErrorCodeHelper.wrapXLinkCoreException(e);
                        XLinkGetDataPointTask.this.setError(error);
                    }
                }
            });
        } else {
            super.execute();
        }
    }


    public static Builder newBuilder() {
        return new Builder();
    }

    private class TaskListenerImpl extends TaskListenerAdapter<List<XLinkDataPoint>> {

        /**
         * 1 when created by doLocal, 2 by doCloud; passed to applyDataPointsTemplate together with
         * the values.
         */
        int source;

        TaskListenerImpl(int source) {
            this.source = source;
        }

        @Override
        public void onComplete(Task<List<XLinkDataPoint>> task, List<XLinkDataPoint> result) {
            XLog.d(LOG_TAG, null, task.getTaskName(), " do get success");
            // The template is applied before setResult, so the values are already processed when
            // the caller is notified.
            XLinkDataPointManager.getInstance().applyDataPointsTemplate(XLinkGetDataPointTask.this.getDevice(), source, result);
            XLinkGetDataPointTask.this.setResult(result);
        }

        @Override
        public void onError(Task<List<XLinkDataPoint>> task, Throwable e) {
            XLog.d(LOG_TAG, null, task.getTaskName(), " do set fail:", e.getMessage());
            // Errors from the inner operation are passed on unchanged as this task's error.
            XLinkGetDataPointTask.this.setError(e);
        }
    }
}
