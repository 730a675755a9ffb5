/*
 * Receives whether one sub-device refresh attempt for a gateway succeeded.
 */
package cn.aldevia.sdk.v5.manager;

interface RefreshSubDeviceResultListener {
    void onRefreshResult(boolean success, String gatewayTag);
}
