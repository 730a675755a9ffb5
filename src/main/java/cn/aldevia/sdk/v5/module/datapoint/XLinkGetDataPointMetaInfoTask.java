/*
 * Returns the data point descriptions of one product. Unless forceRefresh is set, execute first
 * looks for a cached template in XLinkDataPointManager and answers from it at once. It falls back
 * to an asynchronous getDataPointMetaInfo call when the cache has nothing or a refresh is forced,
 * and in that case the result or error arrives through callbacks after execute returns.
 */
package cn.aldevia.sdk.v5.module.datapoint;

import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.core.task.XLinkTask;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.v5.manager.XLinkDataPointManager;
import cn.aldevia.sdk.v5.model.XDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 获取数据点描述任务
 */
public class XLinkGetDataPointMetaInfoTask extends XLinkTask<List<XLinkDataPoint>> {
    public static final String LOG_TAG = "XLinkGetDataPointMetaInfoTask";

    protected XLinkGetDataPointMetaInfoTask(Builder builder) {
        super(builder);
        this.builder = builder;

        setTaskName(LOG_TAG);
    }

    /**
     * The builder object itself is kept, so productId and forceRefresh are read from it at onStart
     * and execute time.
     */
    private Builder builder;

    @Override
    public void onStart(Task<List<XLinkDataPoint>> parent) {
        // Runs before the base onStart; an empty product id records error 400602, and no return
        // follows.
        if (StringUtil.isEmpty(builder.productId)) {
            setError(new XLinkCoreException("productId is null", 400602));
        }
        super.onStart(parent);
    }

    @Override
    public void execute() throws Exception {
        if (builder.forceRefresh) {
            fetchMetaInfoFromCloud();
        } else {
            Collection<XLinkDataPoint> template = XLinkDataPointManager.getInstance().getProductTemplate(builder.productId);
            // A null template means the product is not cached yet, so the cloud path is used just
            // as with forceRefresh.
            if (template == null) {
                fetchMetaInfoFromCloud();
            } else {
                // Each cached entry goes through the XLinkDataPoint copy constructor, so the
                // caller gets new objects rather than the cached instances.
                List<XLinkDataPoint> dataPointList = new ArrayList<>(template.size());
                for (XLinkDataPoint dp : template) {
                    dataPointList.add(new XLinkDataPoint(dp));
                }
                setResult(dataPointList);
            }
        }
    }

    private void fetchMetaInfoFromCloud() {
        XLinkDataPointManager.getInstance().getDataPointMetaInfo(builder.productId, new TaskListenerAdapter<List<XLinkDataPoint>>() {
            @Override
            public void onError(Task<List<XLinkDataPoint>> task, Throwable e) {
                XLinkGetDataPointMetaInfoTask.this.setError(e);
            }

            @Override
            public void onComplete(Task<List<XLinkDataPoint>> task, List<XLinkDataPoint> result) {
                XLinkGetDataPointMetaInfoTask.this.setResult(result);
            }
        });
    }


    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder
            extends Task.Builder<XLinkGetDataPointMetaInfoTask, Builder, List<XLinkDataPoint>> {
        private boolean forceRefresh;
        private String productId;

        private Builder() {
            // Default timeout 15 s; forceRefresh defaults to false.
            setTimeout(15 * 1000);
        }

        public Builder setForceRefresh(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        /**
         * 已废弃，改用 {@link #setProductId(String)}
         */
        @Deprecated
        public Builder setXDevice(XDevice device) {
            // Uses only the device's product id; a null device throws NullPointerException here.
            return setProductId(device.getProductId());
        }

        @Override
        public XLinkGetDataPointMetaInfoTask build() {
            return new XLinkGetDataPointMetaInfoTask(this);
        }
    }

}
