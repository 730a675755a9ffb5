/*
 * Scans for sub-devices through a gateway and reports the growing list of found devices as
 * progress. onRun() starts a dedicated thread that prepares its own Looper, calls startScan() and
 * then loops, so scan callbacks can be delivered on it. The base class then blocks until timeout
 * or cancel. onFinish() stops the scan, interrupts the thread and quits its Looper. Each callback
 * merges new devices into one list that builds up over the scan.
 */
package com.aldevia.smartcloud.core.smartcloud.config.task;

import android.os.Looper;

import cn.aldevia.lib.android.foundation.XLog;
import cn.aldevia.lib.android.foundation.utils.XJSONUtils;
import cn.aldevia.lib.android.foundation.utils.XObjectUtils;

import com.annimon.stream.Stream;
import com.jd.smartcloudmobilesdk.gateway.GatewayDevice;
import com.jd.smartcloudmobilesdk.gateway.GatewayManager;
import com.jd.smartcloudmobilesdk.gateway.GatewayScanCallback;
import com.jd.smartcloudmobilesdk.gateway.GatewayScanDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：子设备扫描任务
 */
public class SubDeviceScanTask extends SubDeviceBaseConfigTask<List<GatewayScanDevice>> {

    private final GatewayDevice mGatewayDevice;
    private List<GatewayScanDevice> mGatewayScanDeviceList;
    private Thread mScanThread;
    /**
     * volatile because the scan thread writes it and onFinish() reads it on the task thread.
     */
    private volatile Looper mScanLooper;

    public SubDeviceScanTask(GatewayManager gatewayManager, GatewayDevice gatewayDevice) {
        super(gatewayManager);
        mGatewayDevice = gatewayDevice;
        mGatewayScanDeviceList = new ArrayList<>();
    }

    @Override
    protected void onRun() {
        mScanThread = new Thread(() -> {
            Looper.prepare();
            mScanLooper = Looper.myLooper();
            mGatewayManager.startScan(mGatewayDevice, new GatewayScanCallback() {
                @Override
                protected void onScanResult(List<GatewayScanDevice> list) {
                    // Lets the waiting run() end early if the task was canceled during the scan.
                    TaskCanceledAssertion();
                    XLog.d(TAG, "----- onScanResult(" + isCanceled() + ") -----");
                    XLog.d(TAG, "list = " + XJSONUtils.objToJsonStr(list));
                    processResult(list);
                }
            });
            // If onFinish() interrupted the thread while startScan() was running, the thread
            // returns here instead of entering the loop.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            Looper.loop();
        });
        mScanThread.start();
    }

    @Override
    protected void onFinish() {
        mGatewayManager.stopScan();
        if (mScanThread != null) {
            mScanThread.interrupt();
            // Reads the volatile field once so the null check and quit() see the same Looper; it
            // is still null if the thread has not prepared one yet.
            Looper looper = mScanLooper;
            if (looper != null) {
                looper.quit();
            }
            mScanThread = null;
        }
    }

    /**
     * Synchronized on the task so overlapping callbacks append one at a time, and duplicates are
     * judged by equals(). Example: results [A, B] and then [B, C] leave [A, B, C], and the list is
     * posted after each call. A null or empty result posts nothing.
     */
    synchronized void processResult(List<GatewayScanDevice> list) {
        if (!XObjectUtils.isEmpty(list)) {
            Stream.of(list).forEach(device -> {
                if (!mGatewayScanDeviceList.contains(device)) {
                    mGatewayScanDeviceList.add(device);
                }
            });
            postProgress(mGatewayScanDeviceList);
        }
    }
}
