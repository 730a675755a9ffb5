/*
 * Callback pair for cloud-side news: a change of the cloud connection state, and each pushed
 * EventNotify object.
 */
package cn.aldevia.sdk.v5.listener;

import cn.aldevia.sdk.v5.manager.CloudConnectionState;
import cn.aldevia.sdk.v5.model.EventNotify;

/**
 * Told about the cloud connection and the event notifications the cloud pushes.
 */
public interface XLinkCloudListener {

    void onCloudStateChanged(CloudConnectionState cloudConnectionState);

    void onEventNotify(EventNotify eventNotify);
}
