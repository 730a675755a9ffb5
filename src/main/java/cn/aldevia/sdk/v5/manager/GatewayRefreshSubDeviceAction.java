/*
 * Runs a one-shot sub-device search on one gateway and repeats it five seconds apart after
 * non-fatal failures, until a search succeeds or a stop is requested. Each finished attempt is
 * reported to the listener with its outcome. On success, every returned sub-device that the device
 * manager already knows is merged and asked to connect locally. mRefreshSubDeviceTask doubles as
 * the in-progress marker. mStopRequested is volatile because stopRefreshSubDevices writes it while
 * the retry path in the task callback reads it.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.inner.XLinkCoreDeviceManager;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.v5.module.connection.XLinkGatewaySearchSubDevicesOnceTask;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public class GatewayRefreshSubDeviceAction {
    private static final String TAG = "GatewayRefreshSubDeviceAction";

    private String mGatewayTag;
    private RefreshSubDeviceResultListener mRefreshListener;
    private Task mRefreshSubDeviceTask;
    private volatile boolean mStopRequested;

    public GatewayRefreshSubDeviceAction(@NotNull String gatewayTag, @NotNull RefreshSubDeviceResultListener listener) {
        mGatewayTag = gatewayTag;
        mRefreshListener = listener;
    }

    /**
     * Starts at most one search at a time. A missing or offline gateway starts nothing, and a
     * missing gateway also counts as a stop request.
     */
    public void startRefreshSubDevices() {
        XLinkInnerDevice gateway = XLinkDeviceManager.getInstance().getInnerDevice(mGatewayTag);
        if (gateway == null) {
            // Marking the action stopped here ends the retry loop when the gateway has been
            // removed in the meantime.
            stopRefreshSubDevices();
            return;
        }

        // a refresh is already running or the gateway is offline
        if (mRefreshSubDeviceTask != null || !gateway.isConnected()) {
            return;
        }

        // Reset so that an action stopped earlier can retry again after a new start.
        mStopRequested = false;
        XLog.d(TAG, null, "start refresh subDevices for gateway:", mGatewayTag);
        mRefreshSubDeviceTask = XLinkGatewaySearchSubDevicesOnceTask.newBuilder()
                        .setXDevice(gateway)
                        .setFlag(1)
                        .setListener(new TaskListenerAdapter<List<XLinkCoreDevice>>() {
                            @Override
                            public void onComplete(Task<List<XLinkCoreDevice>> task, List<XLinkCoreDevice> xLinkCoreDevices) {
                                XLog.d(TAG, null, "refresh subDevices for gateway success:", mGatewayTag);
                                // Cleared before the listener runs, so a later
                                // startRefreshSubDevices is not blocked by the finished task.
                                mRefreshSubDeviceTask = null;
                                mRefreshListener.onRefreshResult(true, mGatewayTag);
                                for (XLinkCoreDevice coreDevice : xLinkCoreDevices) {
                                    XLinkCoreDeviceManager.getInstance().cancelNewDeviceConnected(coreDevice.getMacAddress(), coreDevice.getProductId());
                                    XLinkInnerDevice innerDevice = XLinkDeviceManager.getInstance().getInnerDevice(coreDevice.getDeviceTag());
                                    // Only sub-devices already registered in the device manager
                                    // are merged and connected; the others get only the
                                    // cancelNewDeviceConnected call above.
                                    if (innerDevice != null) {
                                        innerDevice.mergeWithCoreDevice(coreDevice);
                                        XLinkDeviceManager.getInstance().connectDeviceLocal(coreDevice.getDeviceTag());
                                    }
                                }
                            }

                            @Override
                            public void onError(Task<List<XLinkCoreDevice>> task, Throwable throwable) {
                                mRefreshSubDeviceTask = null;
                                mRefreshListener.onRefreshResult(false, mGatewayTag);
                                // The throwable is wrapped to read a numeric error code, and
                                // isFatalErrorCode with 300101 decides between giving up and
                                // retrying.
                                XLinkCoreException ex = XLinkErrorCodeHelper.wrapXLinkCoreException(throwable);
                                int errorCode = ex.getErrorCode();
                                if (XLinkErrorCodeHelper.isFatalErrorCode(errorCode, 300101)) {
                                    XLog.w(TAG, null, "refresh subDevices for gateway fail but unable to retry:", mGatewayTag, " with errorCode=", errorCode, " and errorDesc=", ex.getErrorDescStr());
                                } else {
                                    XLog.d(TAG, null, "refresh subDevices for gateway fail and retry:", mGatewayTag, " with errorCode=", errorCode, " and errorDesc=", ex.getErrorDescStr());
                                    try {
                                        // The 5000 ms pause blocks the task callback thread. An
                                        // interrupt only prints a stack trace, and the retry still
                                        // follows.
                                        Thread.sleep(5000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    // Retries only if no stop was requested meanwhile and the gateway
                                    // is still known and connected, since startRefreshSubDevices checks both again.
                                    if (!mStopRequested) {
                                        startRefreshSubDevices();
                                    }
                                }
                            }
                        }).build();
        XLinkSDK.startTask(mRefreshSubDeviceTask);
    }

    /**
     * Sets the stop flag before cancelling, so a retry waiting in onError will not start a new
     * search. Calling it with no task running just records the stop.
     */
    public void stopRefreshSubDevices() {
        mStopRequested = true;
        if (mRefreshSubDeviceTask != null) {
            mRefreshSubDeviceTask.cancel();
        }
        mRefreshSubDeviceTask = null;
    }
}
