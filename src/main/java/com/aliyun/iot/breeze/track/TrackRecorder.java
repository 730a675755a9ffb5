/*
 * Times an event. start puts a start time into a new property map. end adds the end time and the
 * error code, then records the map under the event name.
 */
package com.aliyun.iot.breeze.track;

import com.aliyun.alink.linksdk.tools.ut.AUserTrack;
import com.aliyun.iot.ble.util.Log;

import java.util.HashMap;
import java.util.Map;

public class TrackRecorder {
    private static final String logTag = "b";

    protected Map<String, String> properties;
    protected String eventName;

    public TrackRecorder(String eventName) {
        this.eventName = eventName;
    }

    public void start(){
        // Each start creates a new map, so calling start again discards any earlier timing.
        properties = new HashMap<>();
        properties.put("startTime", String.valueOf(System.currentTimeMillis()));
    }

    public void end(int errorCode){
        Log.d(logTag, "trackEnd errorCode:" + errorCode + " mUtProperties:"+properties+" mEventName:" + this.eventName);
        // Without a prior start, end only logs and records nothing.
        if(properties == null) return;
        properties.put("endTime", String.valueOf(System.currentTimeMillis()));
        properties.put("errorCode", String.valueOf(errorCode));
        AUserTrack.record(eventName, properties);
    }

}
