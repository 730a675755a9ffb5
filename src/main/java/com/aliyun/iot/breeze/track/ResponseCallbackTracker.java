/*
 * Wraps a send-response callback and forwards each response. It records one timed event that runs
 * from construction until the response arrives.
 */
package com.aliyun.iot.breeze.track;

import com.aliyun.iot.breeze.api.IBreezeDevice;

public class ResponseCallbackTracker implements IBreezeDevice.ResponseCallback{

    private ResponseCallback callback;
    private EventTrack tracker;

    public ResponseCallbackTracker(ResponseCallback callback) {
        this.callback = callback;
        tracker = new EventTrack("breezeSend");
        tracker.start();
    }

    @Override
    public void onResponse(int code, byte[] bytes) {
        if(callback != null){
            callback.onResponse(code, bytes);
        }
        // Code 1 is recorded as 0 and any other code as itself, so 1 becomes 0 and 7 stays 7.
        tracker.end(code != 1 ? code : 0);
    }

}
