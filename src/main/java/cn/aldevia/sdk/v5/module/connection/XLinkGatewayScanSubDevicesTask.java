/*
 * Repeatedly runs a one-shot sub-device search on a gateway until the overall timeout and passes
 * each round's filtered devices to a listener. execute() builds and starts an
 * XLinkGatewaySearchSubDevicesOnceTask. When a round completes in time, its devices are converted,
 * stored and reported, and the code 300103 is set so that onRetry starts another round after the
 * builder's interval. onRetry finishes the task with the stored devices when code 300101 arrives
 * and that list is non-empty. onStop cancels any round still running.
 */
package cn.aldevia.sdk.v5.module.connection;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.task.XLinkRetryUntilTimeoutTask;
import cn.aldevia.sdk.task.RetryUntilTimeoutTask;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import cn.aldevia.sdk.v5.util.DeviceHelper;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * The task used to Scan SubDevices
 * Retry until get sub devices results
 */
public class XLinkGatewayScanSubDevicesTask extends XLinkRetryUntilTimeoutTask<List<XDevice>> {
    private static final String TAG = "XLinkGatewayScanSubDevicesTask";
    private Builder mBuilder;
    /**
     * Devices from the most recently completed round, after product-id filtering; each round
     * overwrites it, even with an empty list, and onRetry reads it.
     */
    private List<XDevice> mScanResultDevs;
    /**
     * The search round in flight; there is at most one, and it is cancelled before a new round
     * starts and when the task stops.
     */
    private Task mSearchTask;

    protected XLinkGatewayScanSubDevicesTask(Builder builder) {
        super(builder);
        mBuilder = builder;
        setTaskName(TAG);
    }

    @Override
    public void onStart(Task<List<XDevice>> task) {
        super.onStart(task);
        // Only a warning is logged; without a listener, onComplete neither reports devices nor
        // sets the retry error.
        if (mBuilder.mListener == null) {
            XLog.w(TAG, "search subdevices listener is null");
        }
    }

    @Override
    public void execute() throws Exception {
        // Cancels a round left from an earlier execute() so two searches never run together.
        if (mSearchTask != null) {
            mSearchTask.cancel();
            mSearchTask = null;
        }
        // Each round has its own total timeout of 10000, separate from the outer task's total
        // timeout (45000 by default), and passes the builder's flag through unchanged.
        mSearchTask = XLinkGatewaySearchSubDevicesOnceTask.newBuilder().setXDevice(mBuilder.mGatewayDevice).setFlag(mBuilder.mFlag).setTotalTimeout(10000)
                .setListener(new TaskListenerAdapter<List<XLinkCoreDevice>>() {
                    @Override
                    public void onError(Task<List<XLinkCoreDevice>> task, Throwable error) {
                        XLinkCoreException xlinkCoreError = XLinkErrorCodeHelper.wrapXLinkCoreException(error);
                        // An inner 300101 is reported to onRetry as 300103, so it always leads to
                        // another round rather than to the stored-result branch.
                        if (xlinkCoreError.getErrorCode() == 300101) {
                            xlinkCoreError = new XLinkCoreException(300103);
                        }
                        setError(xlinkCoreError);
                    }

                    @Override
                    public void onComplete(Task<List<XLinkCoreDevice>> task, List<XLinkCoreDevice> devices) {
                        // Applies the builder's product-id filter before storing and reporting the
                        // devices.
                        final List<XDevice> newDevices = convertXLinkCoreDevice2XDevice(devices);
                        mScanResultDevs = newDevices;
                        //Task is not timeout and a listener is set
                        if (!isTotalTimeout() && mBuilder.mListener != null) {
                            mBuilder.mListener.onSearchResult(newDevices);
                            // Report as error so that the next retry is started
                            setError(new XLinkCoreException(300103));
                        }
                    }
                }).build();
        XLinkSDK.startTask(mSearchTask);
    }

    @Override
    public void onStop(Task<List<XDevice>> task, Result<List<XDevice>> result) {
        // Cancels the inner search before the base stop handling, so no round keeps running after
        // this task ends.
        if (mSearchTask != null) {
            mSearchTask.cancel();
            mSearchTask = null;
        }
        super.onStop(task, result);
    }

    @Override
    public boolean onRetry(Result<List<XDevice>> result) {
        final int errorCode = XLinkErrorCodeHelper.wrapXLinkCoreException(result.error).getErrorCode();
        // Code 300103 always retries, whatever the base retry policy says; this is how each
        // completed round leads to the next.
        if (errorCode == 300103) {
            return true;
        } else if (errorCode == 300101) {
            //the task is timeout, but have got sub devices, should set sub devices.
            if (mScanResultDevs != null && mScanResultDevs.size() > 0) {
                XLog.d(TAG, "scan subdevs task timeout with set result devices list");
                setResult(mScanResultDevs, true);
                return false;
            }
        }
        // All other codes, and 300101 with no devices, are handled by the base class.
        return super.onRetry(result);
    }

    @Override
    protected int onNextRetryInterval(int count) {
        return mBuilder.mInterval;
    }

    @NotNull
    private List<XDevice> convertXLinkCoreDevice2XDevice(@NotNull Collection<XLinkCoreDevice> result) {
        List<XDevice> xDeviceList = new ArrayList<>(result.size());
        if (result.size() > 0) {
            // An empty product-id list means no filtering. For example, with pids ["a"] and
            // devices whose product ids are "a" and "b", only the "a" device is kept.
            if (mBuilder.mPids != null && mBuilder.mPids.size() > 0) {
                for (XLinkCoreDevice coreDevice : result) {
                    if (mBuilder.mPids.contains(coreDevice.getProductId())) {
                        xDeviceList.add(new XDevice(coreDevice));
                    }
                }
            } else {
                for (XLinkCoreDevice coreDevice : result) {
                    xDeviceList.add(new XDevice(coreDevice));
                }
            }
        }
        return xDeviceList;
    }

    /**
     * The builder for build XLinkGatewayScanSubDevicesTask
     *
     * @return a new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends RetryUntilTimeoutTask.Builder<XLinkGatewayScanSubDevicesTask, Builder, List<XDevice>> {

        /**
         * The default -1 is outside 0–4, so the once task sends no flag frame unless a flag is
         * set.
         */
        private int mFlag = -1;
        private XDevice mGatewayDevice;
        private int mInterval = 5000;
        private SearchSubDevicesListener mListener;

        /**
         * An empty list disables product-id filtering in convertXLinkCoreDevice2XDevice.
         */
        private List<String> mPids;

        private Builder() {
            mPids = new ArrayList<>();
            // Goes through the overridden setTotalTimeout, so both the timeout and the total
            // timeout start at 45000.
            setTotalTimeout(45000);
        }

        /**
         * only these productId devices should be search
         */
        public Builder setProductIds(List<String> pids) {
            // A null argument clears any filter; a non-null list is kept as given, without
            // copying.
            if (pids == null) {
                mPids.clear();
            } else {
                this.mPids = pids;
            }
            return this;
        }

        public Builder setProductIds(String... pids) {
            if (pids == null) {
                mPids.clear();
            } else {
                // Arrays.asList returns a fixed-size list backed by the array argument.
                this.mPids = Arrays.asList(pids);
            }
            return this;
        }

        @Deprecated
        public Builder setLimitOffset(int limit, int offset) {
            return this;
        }

        @Deprecated
        @Override
        public Builder setTimeout(int timeout) {
            return this;
        }

        @Override
        public Builder setTotalTimeout(int timeout) {
            // Calls the base setTimeout directly, because this class's setTimeout does nothing, so
            // the timeout always equals the total timeout.
            super.setTimeout(timeout);
            return super.setTotalTimeout(timeout);
        }

        /**
         * The gateway device to search the sub devices belong to
         */
        public Builder setXDevice(XDevice device) {
            // Stores whatever DeviceHelper.getDeviceIfExistInDeviceMgr returns for the given
            // device.
            mGatewayDevice = DeviceHelper.getDeviceIfExistInDeviceMgr(device);
            return this;
        }

        public Builder setInterval(int interval) {
            // Zero or negative values are ignored and the previous interval is kept.
            if (interval > 0) {
                mInterval = interval;
            }
            return this;
        }

        public Builder setFlag(int flag) {
            mFlag = flag;
            return this;
        }

        /**
         * A listener to callback the found sub devices
         */
        public Builder setSearchSubDevicesListener(@NotNull SearchSubDevicesListener listener) {
            this.mListener = listener;
            return this;
        }

        @Override
        public XLinkGatewayScanSubDevicesTask build() {
            return new XLinkGatewayScanSubDevicesTask(this);
        }
    }

}
