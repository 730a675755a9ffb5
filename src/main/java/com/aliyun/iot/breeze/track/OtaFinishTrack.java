/*
 * A recorder fixed to the "otaFinish" event name, for OTA transmit timing.
 */
package com.aliyun.iot.breeze.track;

public class OtaFinishTrack extends TrackRecorder{
    public OtaFinishTrack() {
        super("otaFinish");
    }
}
