/*
 * Holds one boxed preHouseId; it stays null, not 0, when absent.
 */
package com.aldevia.smartcloud.cloud.response;

public class DelUserHousesRsp {

    private Long preHouseId;

    public Long getPreHouseId() {
        return preHouseId;
    }

    public void setPreHouseId(Long preHouseId) {
        this.preHouseId = preHouseId;
    }
}
