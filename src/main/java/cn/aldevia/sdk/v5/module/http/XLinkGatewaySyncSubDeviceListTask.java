/*
 * Reads a gateway's sub device list over its connection and turns it into XDevice objects,
 * retrying until the builder's total timeout. For each reported sub device it builds an XDevice,
 * merges in any copy already held by XLinkDeviceManager without taking its online state, and asks
 * the manager to connect it. The connection type depends on whether local connection is enabled,
 * taken from the SDK config unless the builder overrides it.
 */
package cn.aldevia.sdk.v5.module.http;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.task.XLinkRetryUntilTimeoutTask;
import cn.aldevia.sdk.task.RetryUntilTimeoutTask;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.v5.manager.XLinkDeviceManager;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.sdk.v5.module.connection.XLinkGatewayGetSubDeviceListTask;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import cn.aldevia.sdk.v5.util.DeviceHelper;

import java.util.ArrayList;
import java.util.List;

public class XLinkGatewaySyncSubDeviceListTask extends XLinkRetryUntilTimeoutTask<List<XDevice>> {
    private static final String TAG = "XLinkGatewaySyncDeviceListTask";
    /**
     * Kept so execute can read the gateway and the local connection flag on each attempt.
     */
    Builder mBuilder;

    private XLinkGatewaySyncSubDeviceListTask(Builder builder) {
        super(builder);
        mBuilder = builder;
    }

    @Override
    public void execute() throws Exception {
        // The inner task runs on its own; this task finishes only when one of the listener
        // callbacks calls setError or setResult.
        XLinkGatewayGetSubDeviceListTask task = XLinkGatewayGetSubDeviceListTask.newBuilder().setXDevice(mBuilder.mGatewayDevice).setListener(new TaskListenerAdapter<List<XLinkCoreDevice>>() {
            @Override
            public void onError(Task<List<XLinkCoreDevice>> task, Throwable error) {
                XLog.d(TAG, "getSubDevicesLocal onFail:" + error);
                // Errors from the list request are passed on unchanged.
                setError(error);
            }

            @Override
            public void onComplete(Task<List<XLinkCoreDevice>> task, List<XLinkCoreDevice> coreDeviceList) {
                List<XDevice> xDeviceList = new ArrayList<XDevice>();
                // An empty list skips the loop and still completes with an empty result.
                if (coreDeviceList.size() > 0) {
                    // connection type passed to the device manager: 3 when local connection is enabled, else 2
                    int type = 2;
                    if (mBuilder.mConnectLocal) {
                        type = 3;
                    }
                    for (XLinkCoreDevice device : coreDeviceList) {
                        XDevice xDevice = new XDevice(device);
                        // The lookup uses the device tag; with no match, the device is kept
                        // exactly as the gateway reported it.
                        XDevice dm = XLinkDeviceManager.getInstance().getDevice(device.getDeviceTag());
                        if (dm != null) {
                            // The online state of the new XDevice is left as built from the
                            // gateway data.
                            DeviceHelper.mergeSubscribedDeviceWithoutOnlineState(xDevice, dm);
                        }

                        xDeviceList.add(xDevice);
                        // Each device is connected as soon as it is added, so the manager knows
                        // about it before setResult is called.
                        XLinkDeviceManager.getInstance().connectDevice(xDevice, type);
                    }
                }
                setResult(xDeviceList);
            }
        }).build();

        XLinkSDK.startTask(task);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends RetryUntilTimeoutTask.Builder<XLinkGatewaySyncSubDeviceListTask, Builder, List<XDevice>> {
        private XDevice mGatewayDevice;
        private boolean mConnectLocal;

        private Builder() {
            setTotalTimeout(30000);
            // A null config turns local connection off; setConnectLocal can override this value.
            mConnectLocal = XLinkSDK.getConfig() != null ? XLinkSDK.getConfig().isEnableLocalNetworkAutoConnection() : false;
        }

        @Override
        public XLinkGatewaySyncSubDeviceListTask build() {
            return new XLinkGatewaySyncSubDeviceListTask(this);
        }

        public Builder setConnectLocal(boolean connect) {
            this.mConnectLocal = connect;
            return this;
        }

        public Builder setXDevice(XDevice gateWayDevice) {
            this.mGatewayDevice = DeviceHelper.getDeviceIfExistInDeviceMgr(gateWayDevice);
            return this;
        }
    }
}
