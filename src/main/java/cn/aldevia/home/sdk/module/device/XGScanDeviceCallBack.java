/*
 * Scan listener with start, per-result, completion and failure hooks.
 */
package cn.aldevia.home.sdk.module.device;

public interface XGScanDeviceCallBack<T> {
    void onStart();

    void onScanResult(T device);

    void onComplete();

    void onFailed(int code, String msg);
}
