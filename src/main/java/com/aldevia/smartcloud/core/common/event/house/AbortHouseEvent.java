/*
 * Event for releasing a house, carrying a house ID, a member ID and a previous house ID.
 */
package com.aldevia.smartcloud.core.common.event.house;

import com.aldevia.smartcloud.core.common.event.BaseEvent;

/**
 * 解除房间事件
 */
public class AbortHouseEvent extends BaseEvent {

    /**
     * Each of the three boxed fields stays null until its own setter is called.
     */
    private Long houseId;

    private Long memberId;

    private Long preHouseId;

    public Long getHouseId() {
        return houseId;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public Long getPreHouseId() {
        return preHouseId;
    }

    public void setPreHouseId(Long preHouseId) {
        this.preHouseId = preHouseId;
    }
}
