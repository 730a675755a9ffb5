/*
 * Event pairing a member id with a remarks string. Both are null until their setters run, so a
 * null memberId means no id was set.
 */
package com.aldevia.smartcloud.core.common.event.house;

import com.aldevia.smartcloud.core.common.event.BaseEvent;

public class ModifyHouseMemberInfoEvent extends BaseEvent {

    private Long memberId;
    private String remarks;

    public ModifyHouseMemberInfoEvent() {
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
