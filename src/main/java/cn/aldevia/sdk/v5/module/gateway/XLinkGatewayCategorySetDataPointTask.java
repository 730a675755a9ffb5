/*
 * Writes data point values to a gateway category, over the local link or through the cloud, and
 * reports the category back on success. The builder takes the category and a map of data point
 * lists keyed by pid string. The base send-policy task then calls doLocal or doCloud, and each
 * builds the matching lower-level task with the category id and that map. The inner task's
 * listener either forwards its error or sets this task's result to the same category object that
 * was given to the builder.
 */
package cn.aldevia.sdk.v5.module.gateway;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.java.cloud.XLinkGatewayCloudCategorySetDataPointTask;
import cn.aldevia.sdk.core.java.local.XLinkGatewayLocalCategorySetDataPointTask;
import cn.aldevia.sdk.core.model.XLinkCategory;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.v5.module.XLinkGatewaySendPolicyTask;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XLinkGatewayCategorySetDataPointTask extends XLinkGatewaySendPolicyTask<XLinkCategory> {

    private static final String TAG = "XLinkGatewayCategorySetDataPointTask";
    /**
     * Keyed by pid string, with each entry holding the data points to set; it is handed unchanged
     * to the inner task.
     */
    private Map<String, List<XLinkDataPoint>> mPidDataPointMap;
    private XLinkCategory mCategory;

    private XLinkGatewayCategorySetDataPointTask(Builder builder) {
        super(builder);
        mPidDataPointMap = builder.mPidDataPointMap;
        mCategory = builder.mCategory;
        setTaskName(TAG);
    }

    @Override
    protected Task doLocal(@NotNull XLinkCoreDevice device) {
        // mCategory must be set before the task runs, because its id is read here with no null
        // check. The raw Map cast drops the generic type for the inner builder's setter.
        return XLinkGatewayLocalCategorySetDataPointTask.newBuilder()
                .setCoreDevice(device)
                .setCategoryId(mCategory.getCategoryId())
                .setPidDataPointMap((Map) mPidDataPointMap)
                .setListener(new TaskListenerAdapter<Integer>() {
                    @Override
                    public void onComplete(Task<Integer> task, Integer integer) {
                        XLog.d(TAG, "set datapoint success");
                        setResult(mCategory);
                    }

                    @Override
                    public void onError(Task<Integer> task, Throwable e) {
                        XLog.d(TAG, "set datapoint fail:" + e);
                        setError(e);
                    }
                }).build();
    }

    @Override
    protected Task doCloud(@NotNull XLinkCoreDevice device) {
        // Builds the same request as doLocal through the cloud task, with the same listener
        // behaviour.
        return XLinkGatewayCloudCategorySetDataPointTask.newBuilder()
                .setCoreDevice(device)
                .setCategoryId(mCategory.getCategoryId())
                .setPidDataPointMap((Map) mPidDataPointMap)
                .setListener(new TaskListenerAdapter<Integer>() {
                    @Override
                    public void onComplete(Task<Integer> task, Integer integer) {
                        XLog.d(TAG, "set datapoint success");
                        setResult(mCategory);
                    }

                    @Override
                    public void onError(Task<Integer> task, Throwable e) {
                        XLog.d(TAG, "set datapoint fail:" + e);
                        setError(e);
                    }
                }).build();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends XLinkGatewaySendPolicyTask.Builder<XLinkGatewayCategorySetDataPointTask, Builder, XLinkCategory> {
        /**
         * Starts as an empty HashMap, so leaving it unset passes an empty map rather than null.
         * setPidDataPointMap replaces it, and a null argument replaces it with null.
         */
        private Map<String, List<XLinkDataPoint>> mPidDataPointMap = new HashMap<>();
        private XLinkCategory mCategory;

        private Builder() {
        }

        public Builder setPidDataPointMap(Map<String, List<XLinkDataPoint>> pidDataPointMap) {
            mPidDataPointMap = pidDataPointMap;
            return this;
        }

        public Builder setCategory(XLinkCategory category) {
            mCategory = category;
            return this;
        }

        @Override
        public XLinkGatewayCategorySetDataPointTask build() {
            return new XLinkGatewayCategorySetDataPointTask(this);
        }
    }
}
