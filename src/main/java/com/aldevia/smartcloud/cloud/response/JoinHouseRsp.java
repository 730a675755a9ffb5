/*
 * Carries only a house id, as a boxed Long that stays null until set.
 */
package com.aldevia.smartcloud.cloud.response;

public class JoinHouseRsp {

    private Long houseId;

    public JoinHouseRsp() {
    }

    public Long getHouseId() {
        return houseId;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }
}
