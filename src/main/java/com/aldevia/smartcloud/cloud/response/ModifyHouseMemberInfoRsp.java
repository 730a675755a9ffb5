/*
 * Pairs a member id, as a boxed Long that is null when absent, with that member's remarks string.
 */
package com.aldevia.smartcloud.cloud.response;

public class ModifyHouseMemberInfoRsp {

    private Long memberId;
    private String remarks;

    public ModifyHouseMemberInfoRsp() {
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
