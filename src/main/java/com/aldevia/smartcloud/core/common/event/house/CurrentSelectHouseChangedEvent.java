/*
 * Event carrying one house id as a boxed Long, which stays null until setHouseId is called.
 */
package com.aldevia.smartcloud.core.common.event.house;

import com.aldevia.smartcloud.core.common.event.BaseEvent;

public class CurrentSelectHouseChangedEvent extends BaseEvent {

    private Long houseId;

    public CurrentSelectHouseChangedEvent() {
    }

    public Long getHouseId() {
        return houseId;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }
}
