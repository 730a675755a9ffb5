/*
 * Event carrying only a house id, a boxed Long that stays null until setHouseId is called.
 */
package com.aldevia.smartcloud.core.common.event.house;

import com.aldevia.smartcloud.core.common.event.BaseEvent;

public class RoomListSeqEvent extends BaseEvent {

    private Long houseId;

    public RoomListSeqEvent() {
    }

    public Long getHouseId() {
        return houseId;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }
}
