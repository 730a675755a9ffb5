/*
 * Callback interface that receives the new CloudConnectionState whenever the cloud connection
 * state changes.
 */
package cn.aldevia.home.sdk.module.user;

import cn.aldevia.sdk.v5.manager.CloudConnectionState;

public interface CloudConnectStateObserver {
    /**
     * 当云端连接状态变化时回调
     * @param state
     */
    void onCloudConnectStateChanged(CloudConnectionState state);
}
