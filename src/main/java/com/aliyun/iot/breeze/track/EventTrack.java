package com.aliyun.iot.breeze.track;

/**
 * 事件埋点
 * 开始调用{@link #start()}结束调用{@link #end(int)}
 */
public class EventTrack extends TrackRecorder{
    /**
     * Records under the given event name once start() has been called and then end().
     */
    public EventTrack(String eventName) {
        super(eventName);
    }
}
