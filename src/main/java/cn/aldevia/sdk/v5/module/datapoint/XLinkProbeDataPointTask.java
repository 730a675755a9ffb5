/*
 * Probes selected data point indexes of a device over the local or cloud route chosen by
 * XLinkSendPolicyTask. The builder collects indexes in a set, getIndexs turns them into an int
 * array, and onStart rejects an empty result. doLocal and doCloud each wrap that array and the
 * template flag in an OperationRequest marked not-to-execute and return the created task.
 * TaskListenerImpl applies the template to the returned values, tagged 1 for local or 2 for cloud,
 * and finishes this task.
 */
package cn.aldevia.sdk.v5.module.datapoint;

import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.XLinkCoreSDK;
import cn.aldevia.sdk.core.bridge.OperationRequest;
import cn.aldevia.sdk.core.bridge.OperationResponse;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.v5.manager.XLinkDataPointManager;
import cn.aldevia.sdk.v5.module.XLinkSendPolicyTask;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * 探测数据点任务
 */
public class XLinkProbeDataPointTask extends XLinkSendPolicyTask<List<XLinkDataPoint>> {
    public static final String LOG_TAG = "XLinkProbeDataPointTask";
    /**
     * Kept so that onStart, doLocal and doCloud read the builder's current indexes; getIndexs
     * rebuilds the array on each call.
     */
    Builder builder;

    protected XLinkProbeDataPointTask(Builder builder) {
        super(builder);
        this.builder = builder;

        setTaskName(LOG_TAG);
    }

    @Override
    public void onStart(Task<List<XLinkDataPoint>> parent) {
        super.onStart(parent);
        // The array is empty when no index was added or when every entry was null; the error is
        // recorded after the base onStart has run.
        if (builder.getIndexs().length == 0) {
            setError(new XLinkCoreException("indexs is not exist", 400602));
        }
    }

    @Override
    protected Task doLocal(XLinkCoreDevice device) {
        // The template flag is sent as 1 or 0; operation code 6 selects the local probe.
        OperationRequest operationRequest = OperationRequest.obtain()
                .setSingleObject(builder.getIndexs())
                .setArg(builder.dpTemplate ? 1 : 0)
                .setTaskListener(new TaskListenerImpl(1))
                .setXLinkCoreDevice(getDevice())
                .setRequestNotExecute(true);
        OperationResponse operationResponse = XLinkCoreSDK.getInstance().getOperationHandler().handleOperationRequest(6, operationRequest);
        Task task = operationResponse.task;
        operationResponse.recycle();

        return task;
    }

    @Override
    protected Task doCloud(XLinkCoreDevice device) {
        OperationRequest operationRequest = OperationRequest.obtain()
                .setSingleObject(builder.getIndexs())
                .setArg(builder.dpTemplate ? 1 : 0)
                .setTaskListener(new TaskListenerImpl(2))
                .setXLinkCoreDevice(getDevice())
                .setRequestNotExecute(true);
        // Operation code 12 selects the cloud probe; the rest of the request matches doLocal.
        OperationResponse operationResponse = XLinkCoreSDK.getInstance().getOperationHandler().handleOperationRequest(12, operationRequest);
        Task task = operationResponse.task;
        operationResponse.recycle();

        return task;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public static class Builder
            extends XLinkSendPolicyTask.Builder<XLinkProbeDataPointTask, Builder, List<XLinkDataPoint>> {
        boolean dpTemplate;
        boolean unixTimezone;
        Collection<Integer> indexs;

        private Builder() {
            // A HashSet, so addIndex(3) twice keeps a single 3.
            this.indexs = new HashSet<>();
            this.dpTemplate = false;
            this.unixTimezone = false;
            //默认10秒
            setTotalTimeout(10 * 1000);
        }

        public Builder setUnixTimezone(boolean unixTimezone) {
            this.unixTimezone = unixTimezone;
            return this;
        }

        public Builder setDpTemplate(boolean dpTemplate) {
            this.dpTemplate = dpTemplate;
            return this;
        }

        public Builder addIndex(int index) {
            this.indexs.add(index);
            return this;
        }

        public Builder addIndexs(Collection<Integer> indexs) {
            if (indexs != null) {
                this.indexs.addAll(indexs);
            }
            return this;
        }

        /**
         * A non-null collection replaces the set by reference, so a caller's list may bring
         * duplicates or nulls. Null clears the current collection.
         */
        public Builder setIndexs(Collection<Integer> indexs) {
            if (indexs != null) {
                this.indexs = indexs;
            } else {
                this.indexs.clear();
            }
            return this;
        }

        /**
         * Nulls are skipped and the array is trimmed to the real count, e.g. {1, null, 4} gives
         * length 3, fills [1, 4, 0], and index 2 < 3 trims it to [1, 4]. The order follows the
         * collection's iterator, which for the default HashSet is not the order of insertion.
         */
        public int[] getIndexs() {
            int length = indexs.size();
            int[] readIndexs = new int[length];
            int index = 0;
            for (Integer indexK : indexs) {
                if (indexK != null) {
                    readIndexs[index] = indexK;
                    index++;
                }
            }
            if (index < length) {
                int[] indexsR = new int[index];
                System.arraycopy(readIndexs, 0, indexsR, 0, index);
                readIndexs = indexsR;
            }
            return readIndexs;
        }

        @Override
        public XLinkProbeDataPointTask build() {
            return new XLinkProbeDataPointTask(this);
        }
    }

    /**
     * On success the template is applied to the values with the route source before the result is
     * set; errors are passed through unchanged.
     */
    private class TaskListenerImpl extends TaskListenerAdapter<List<XLinkDataPoint>> {
        int source;

        TaskListenerImpl(int source) {
            this.source = source;
        }

        @Override
        public void onError(Task<List<XLinkDataPoint>> task, Throwable e) {
            XLinkProbeDataPointTask.this.setError(e);
        }

        @Override
        public void onComplete(Task<List<XLinkDataPoint>> task, List<XLinkDataPoint> result) {
            XLinkDataPointManager.getInstance().applyDataPointsTemplate(XLinkProbeDataPointTask.this.getDevice(), source, result);
            XLinkProbeDataPointTask.this.setResult(result);
        }
    }


}
