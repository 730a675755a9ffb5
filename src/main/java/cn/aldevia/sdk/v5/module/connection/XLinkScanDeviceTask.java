/*
 * Scans the local network for devices whose product id is in a requested list and hands each match
 * to an XLinkScanDeviceListener as an XDevice. After the pid list passes its check, onStart
 * registers a connection listener with the core SDK. When the protocol version is 6 or higher it
 * also pauses the advertiser's general discovery, registers a UDP handler and gives the advertiser
 * the pids and interval. Both sources meet in CoreListenerHandler: UDP notifications become
 * synthetic CONNECTED events, and CONNECTED events for requested pids go to reportScannedDevice,
 * which drops repeat MACs when filtering is on. onStop undoes the same registrations.
 */
package cn.aldevia.sdk.v5.module.connection;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.common.data.TraversalAction;
import cn.aldevia.sdk.core.DeviceConnectionChangedListener;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.XLinkCoreSDK;
import cn.aldevia.sdk.core.advertiser.DeviceNotifyHandler;
import cn.aldevia.sdk.core.advertiser.XLinkAdvertiser;
import cn.aldevia.sdk.core.java.inner.XLinkCoreDeviceManager;
import cn.aldevia.sdk.core.java.model.local.TlvDeviceNotify;
import cn.aldevia.sdk.core.java.xlinkpro.XLinkUdpServerManager;
import cn.aldevia.sdk.core.java.xlinkpro.UdpDataHandler;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.model.XLinkCoreLocalConnectionState;
import cn.aldevia.sdk.core.protocol.ProtocolManager;
import cn.aldevia.sdk.core.task.XLinkTask;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.v5.listener.XLinkScanDeviceListener;
import cn.aldevia.sdk.v5.model.XDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * 搜索设备任务
 *
 * 局域网内搜索设备
 */
public class XLinkScanDeviceTask extends XLinkTask<Void> {
    private static final String LOG_TAG = "XLinkScanDeviceTask";


    private List<String> productIds;
    private int retryInterval;
    private boolean filterDevices;

    /**
     * MACs already reported by this task; the set grows on every report but is consulted only when
     * filterDevices is true.
     */
    private HashSet<String> seenMacAddresses;
    /**
     * Single receiver for both core SDK connection events and the UDP notifications forwarded by
     * DeviceDiscoveryHandler.
     */
    private DeviceConnectionChangedListener connectionListener;
    /**
     * Created only on the version 6+ path, so it stays null otherwise; onStop removes it under the
     * same version condition.
     */
    private UdpDataHandler discoveryHandler;

    private XLinkScanDeviceTask(Builder builder) {
        super(builder);

        this.productIds = builder.productIds;
        this.retryInterval = builder.retryInterval;
        this.filterDevices = builder.filterDevices;
        this.seenMacAddresses = new HashSet<>();
        this.connectionListener = new CoreListenerHandler();

        setTaskName(LOG_TAG);
    }

    @Override
    public void onStart(Task<Void> parent) {
        super.onStart(parent);
        // An empty pid list fails with code 400602 and returns before any listener or advertiser
        // registration happens.
        if (CommonUtil.isEmpty(productIds)) {
            setError(new XLinkCoreException("pid list is empty", 400602));
            return;
        }
        XLog.d(LOG_TAG, "start scanning product: " + Arrays.toString(productIds.toArray()));
        // Only a warning; the interval is kept. Because the builder ignores values below 1000, the
        // values that reach this branch lie between 1000 and 2999, e.g. 2000.
        if (retryInterval < 3000) {
            XLog.w(LOG_TAG, "warning!!! --> broadcast interval is less than 3000ms, check if this interval is too frequent; check the params of XLinkScanDeviceTask.Builder.setRetryInterval()");
        }
        int protocolVersion = ProtocolManager.getInstance().getProtocolVersion();
        if(protocolVersion >= 6) {
            // General discovery is paused for the task timeout (45000 ms by builder default);
            // onStop resumes it with continueDiscoverDevices.
            XLinkAdvertiser.getInstance().pauseDiscoverDevices(getTimeout());
            this.discoveryHandler = new DeviceDiscoveryHandler();
            // The handler is registered before the pids are added, so notifications that arrive
            // right after the advertiser starts asking for these pids already have a receiver.
            XLinkUdpServerManager.getInstance().addListener(this.discoveryHandler);
            XLinkAdvertiser.getInstance().addScanDevicePids(retryInterval, productIds);
        }
        // 监听设备连接状态变化以获取扫描结果
        XLinkCoreSDK.getInstance().addCoreSDKListener(connectionListener);
    }

    @Override
    public void onStop(Task<Void> parent, Result<Void> result) {
        super.onStop(parent, result);
        int protocolVersion = ProtocolManager.getInstance().getProtocolVersion();
        if(protocolVersion >= 6) {
            XLinkUdpServerManager.getInstance().removeListener(this.discoveryHandler);
            // Receives the same interval and pid list that onStart passed to addScanDevicePids.
            XLinkAdvertiser.getInstance().removeScanDevicePids(retryInterval, productIds);
            XLinkAdvertiser.getInstance().continueDiscoverDevices();
        }
        XLinkCoreSDK.getInstance().removeCoreSDKListener(connectionListener);
    }

    /**
     * Sets no result itself; scan results reach the caller only through the listeners registered
     * in onStart.
     */
    @Override
    public void execute() throws Exception {
        //刷新下已扫描且版本<=5的设备
        refreshLowerVersionDevices();
    }

    /**
     * Walks every cached core device and asks for a fresh device info for those with a requested
     * pid and protocol version below 6, since those devices are not covered by the version 6 pid
     * scan; the callback returns false for every entry.
     */
    private void refreshLowerVersionDevices() {
        XLinkCoreDeviceManager.getInstance().traverseAllValues(new TraversalAction<String, XLinkCoreDevice>() {
            @Override
            public boolean doAction(String key, XLinkCoreDevice value) {
                if(productIds.contains(value.getProductId()) && value.getProtocolVersion() < 6) {
                    XLog.d(LOG_TAG, "device protocol version is lower than version-6, load connected device and try get device info again to make sure device already connected " + key);
                    XLinkCoreDeviceManager.getInstance().refreshDeviceInfo(key);
                }
                return false;
            }
        });
    }

    /**
     * With filtering on, a second report for the same MAC is dropped; with filtering off every
     * matching event reaches the listener. The listener gets a new XDevice that wraps the core
     * device.
     */
    private void reportScannedDevice(XLinkCoreDevice device) {
        String macAddress = device.getMacAddress();
        XLog.d(LOG_TAG, "got device scan by pid with filter [" + filterDevices + "]=>" + device);
        if (filterDevices && seenMacAddresses.contains(macAddress)) {
            return;
        }
        seenMacAddresses.add(macAddress);

        XDevice xlinkDevice = new XDevice(device);
        // The instanceof test also rejects null, so a listener of any other type simply receives
        // nothing.
        if (getTaskListener() != null && getTaskListener() instanceof XLinkScanDeviceListener) {
            ((XLinkScanDeviceListener) getTaskListener()).handleScanResult(xlinkDevice);
        }
    }

    /**
     * Only CONNECTED events whose pid is in the requested list count as scan results; other states
     * or pids are just logged. The device argument must be non-null because the log line
     * dereferences it.
     */
    private class CoreListenerHandler implements DeviceConnectionChangedListener {

        @Override
        public void onDeviceConnectionStateChanged(XLinkCoreLocalConnectionState state, XLinkCoreDevice device) {
            XLog.d(LOG_TAG, "onDeviceConnectionStateChanged() called with: " +
                    "state = [" + state + "], device = ["
                    + device.getMacAddress() + "], pid = [" +
                    device.getProductId() + "]");

            if (state == XLinkCoreLocalConnectionState.CONNECTED && productIds.contains(device.getProductId())) {
                reportScannedDevice(device);
            } else {
                XLog.d(LOG_TAG, "onDeviceConnectionStateChanged: device [" + device.getMacAddress() + "] not match. request pids = " + Arrays.toString(productIds.toArray()));
            }
        }
    }

    /**
     * Turns each TLV device notification into a minimal XLinkCoreDevice holding only the MAC (as
     * hex), pid and protocol version, and feeds it to the connection listener as CONNECTED. A
     * device found this way is therefore reported even though no connection was made.
     */
    private class DeviceDiscoveryHandler extends DeviceNotifyHandler {

        DeviceDiscoveryHandler() {
            super(null, null);
        }

        @Override
        protected boolean onDeviceNotify(String ip, String payload, String macString, int deviceId, TlvDeviceNotify deviceInfo) {
            XLinkCoreDevice curDev = new XLinkCoreDevice();
            curDev.setMacAddress(ByteUtil.bytesToHex(deviceInfo.deviceNotify.mac));
            curDev.setProductId(StringUtil.getStringEmptyDefault(deviceInfo.deviceNotify.pid));
            curDev.setProtocolVersion(deviceInfo.protocolVersion);
            XLinkScanDeviceTask.this.connectionListener.onDeviceConnectionStateChanged(XLinkCoreLocalConnectionState.CONNECTED, curDev);
            return true;
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Defaults: empty pid list, 3000 ms retry interval, filtering on and a 45 s timeout.
     */
    public static final class Builder
            extends Task.Builder<XLinkScanDeviceTask, Builder, Void> {
        private List<String> productIds;
        private int retryInterval;
        private boolean filterDevices;

        private Builder() {
            this.productIds = new ArrayList<>();
            //默认3秒
            this.retryInterval = 3000;
            setFilterDevices(true);
            setTimeout(45 * 1000);
        }

        /**
         * Null clears the current list; otherwise the caller's list object itself is stored, not a
         * copy.
         */
        public Builder setProductIds(List<String> productIds) {
            if (productIds == null) {
                this.productIds.clear();
            } else {
                this.productIds = productIds;
            }
            return this;
        }

        /**
         * Values below 1000 are ignored without error, e.g. 500 leaves the previous value (3000 by
         * default).
         */
        public Builder setRetryInterval(int retryInterval) {
            if (retryInterval >= 1000) {
                this.retryInterval = retryInterval;
            }
            return this;
        }

        /**
         * Alias for setTimeout; the same value also bounds the advertiser pause in onStart.
         */
        public Builder setTotalTimeout(int timeout) {
            return setTimeout(timeout);
        }

        public Builder setFilterDevices(boolean filterDevices) {
            this.filterDevices = filterDevices;
            return this;
        }

        /**
         * Arrays.asList stores a fixed-size list backed by the given array.
         */
        public Builder setProductIds(String... productId) {
            if (productId == null) {
                this.productIds.clear();
            } else {
                this.productIds = Arrays.asList(productId);
            }
            return this;
        }

        public Builder setScanDeviceListener(XLinkScanDeviceListener listener) {
            return super.setListener(listener);
        }

        @Override
        public XLinkScanDeviceTask build() {
            return new XLinkScanDeviceTask(this);
        }
    }
}
