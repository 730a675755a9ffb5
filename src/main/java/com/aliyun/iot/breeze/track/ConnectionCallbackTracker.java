/*
 * Wraps a connection callback and forwards each state change unchanged. Construction starts the
 * timing, and the first connected or disconnected status records the attempt with code 0 or -1.
 */
package com.aliyun.iot.breeze.track;

import com.aliyun.iot.breeze.api.IBreeze;
import com.aliyun.iot.breeze.api.IBreezeDevice;

public class ConnectionCallbackTracker implements IBreeze.ConnectionCallback {

    private ConnectionCallback callback;
    private EventTrack tracker;

    public ConnectionCallbackTracker(ConnectionCallback callback) {
        this.callback = callback;
        tracker = new EventTrack("breezeConnect");
        tracker.start();
    }

    @Override
    public void onConnectionStateChange(IBreezeDevice breezeDevice, int newStatus, int oldStatus) {
        if(this.callback != null){
            callback.onConnectionStateChange(breezeDevice, newStatus, oldStatus);
        }

        // 2: connected, 0: disconnected
        if(newStatus == 2){
            tracker.end(0);
        } else if(newStatus == 0){
            tracker.end(-1);
        }
    }
}
