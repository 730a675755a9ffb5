/*
 * Request body listing the houses whose push acknowledgement state should change. Gson sends the
 * list under the key house_ids.
 */
package cn.aldevia.estate.api.models.houseapi.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestHouseModifyHousePushAckState {
    @SerializedName("house_ids")
    public List<String> houseIds;

    public RequestHouseModifyHousePushAckState(List<String> houseIds) {
        this.houseIds = houseIds;
    }
}
