/*
 * Event pairing a house id with a house name. Both start null and can be filled only through
 * setters, as there is no other constructor.
 */
package com.aldevia.smartcloud.core.common.event.house;

import com.aldevia.smartcloud.core.common.event.BaseEvent;

public class ModifyHouseNameEvent extends BaseEvent {

    private Long houseId;
    private String houseName;

    public ModifyHouseNameEvent() {
    }

    public Long getHouseId() {
        return houseId;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }
}
