/*
 * Pairs a house id, as a boxed Long that may be null, with a house name string; neither setter
 * validates its argument.
 */
package com.aldevia.smartcloud.cloud.response;

public class ModifyHouseNameRsp {

    private Long houseId;
    private String houseName;

    public ModifyHouseNameRsp() {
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
