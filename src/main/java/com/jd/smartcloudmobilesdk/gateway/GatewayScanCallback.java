/*
 * Callback base for gateway scans: subclasses must handle scan results, while the error and
 * countdown-tick handlers default to doing nothing.
 */
package com.jd.smartcloudmobilesdk.gateway;

import java.util.List;

public abstract class GatewayScanCallback {

    protected abstract void onScanResult(List<GatewayScanDevice> deviceList);

    protected void onError(int errorCode, String errorInfo) {
    }

    /**
     * 监听搜索定时器
     *
     * @param timeout           定时器时长
     * @param millisUntilFinish 距离结束剩余时长
     */
    protected void onTimerTick(long timeout, long millisUntilFinish) {
    }
}
