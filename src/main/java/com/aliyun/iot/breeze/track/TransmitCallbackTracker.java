/*
 * Wraps an OTA transmit callback and forwards both progress and results. It records an otaFinish
 * event that ends with the transmit error type.
 */
package com.aliyun.iot.breeze.track;

import com.aliyun.iot.breeze.ota.IOTAChannel;

public class TransmitCallbackTracker implements IOTAChannel.ITransmitPackCallback{

    private OtaFinishTrack tracker;
    protected ITransmitPackCallback callback;

    public TransmitCallbackTracker(ITransmitPackCallback callback) {
        this.callback = callback;
        tracker = new OtaFinishTrack();
    }

    @Override
    public void onTransmitProgress(int progress) {
        if(callback != null){
            callback.onTransmitProgress(progress);
        }
        // Each progress report restarts the timing, so the recorded start time comes from the
        // latest progress before the result.
        tracker.start();
    }

    @Override
    public void onTransmitRes(int errType, String s) {
        if(callback != null){
            callback.onTransmitRes(errType, s);
        }
        tracker.end(errType);
    }
}
