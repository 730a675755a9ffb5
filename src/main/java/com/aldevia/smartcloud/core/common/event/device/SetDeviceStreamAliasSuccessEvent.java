/*
 * Event for a successful data-stream alias change, carrying a device feedId, a product ID and a
 * list of StreamAlias entries, each set independently.
 */
package com.aldevia.smartcloud.core.common.event.device;

import com.aldevia.smartcloud.core.common.bean.StreamAlias;
import com.aldevia.smartcloud.core.common.event.BaseEvent;

import java.util.List;

/**
 * 设置设备数据流别名成功事件
 */
public class SetDeviceStreamAliasSuccessEvent extends BaseEvent {

    private String feedId;

    /**
     * Boxed, so it stays null until setProductId is called.
     */
    private Long productId;

    /**
     * Stored and returned by reference, so later edits to the list show through the event.
     */
    private List<StreamAlias> streamList;

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public List<StreamAlias> getStreamList() {
        return streamList;
    }

    public void setStreamList(List<StreamAlias> streamList) {
        this.streamList = streamList;
    }
}
