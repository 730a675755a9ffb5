/*
 * Event for a removed house member, carrying that member's ID.
 */
package com.aldevia.smartcloud.core.common.event.house;

import com.aldevia.smartcloud.core.common.event.BaseEvent;

/**
 * 删除家庭成员事件
 */
public class DelHouseMemberEvent extends BaseEvent {

    /**
     * Package-private and boxed, so it stays null until setMemberId is called.
     */
    Long memberId;

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }
}
