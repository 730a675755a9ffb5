/*
 * Event identifying a device by feedId along with a house id and a room id. All three start null
 * because only the no-argument constructor exists, and each is filled through its own setter.
 */
package com.aldevia.smartcloud.core.common.event.device;

import com.aldevia.smartcloud.core.common.event.BaseEvent;

public class UnbindDeviceSuccessEvent extends BaseEvent {

    private String feedId;
    private Long houseId;
    private Long roomId;

    public UnbindDeviceSuccessEvent() {
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public Long getHouseId() {
        return houseId;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }
}
