package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.core.model.XLinkGatewayEvent;
import cn.aldevia.sdk.core.model.XLinkPassThrough;

import java.util.List;

/**
 * Core层对外提供，监听来自云端推送的网关消息
 */
public interface GatewayCloudDataListener {

    /**
     * 监听透传的消息通知
     */
    void onHandlePassThrough(int packetId, List<XLinkPassThrough> l);

    /**
     * 监听网关事件通知
     */
    void onHandleGatewayEvent(int packetId, List<XLinkGatewayEvent> l);
}
