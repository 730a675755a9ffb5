/*
 * Holds the single "houseId" value read from a JSON response; it is 0 when the key is absent.
 */
package com.aldevia.smartcloud.cloud.response;

import com.google.gson.annotations.SerializedName;

public class CreateHouseRsp {

    @SerializedName("houseId")
    private long houseId;

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

}
