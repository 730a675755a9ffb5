package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.core.model.XLinkCoreEventNotify;
import cn.aldevia.sdk.core.model.XLinkCoreSysEvent;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.core.model.XLinkTMLNotify;

import java.util.List;

/**
 * Core层对外提供，监听来自云端推送的各种消息
 */
public interface CoreCloudDataListener {

    /**
     * 监听由云端推送的数据点更新消息
     */
    void onHandleDataPointUpdate(int packetId, List<XLinkDataPoint> dataPointList);

    /**
     * 监听由云端推送的TML模型数据消息
     */
    void onHandleTMLDataNotify(XLinkTMLNotify notify);

    /**
     * 监听由云端推送的事件通知消息
     */
    void onHandleEventNotify(XLinkCoreEventNotify notify);

    /**
     * 监听由云端推送的通用包消息
     */
    void onHandleCommonPacket(String uid, int packetId, short packetType, Object content);

    /**
     * 监听由云端推送的系统事件
     */
    void onHandleSysEvent(XLinkCoreSysEvent event);
}
