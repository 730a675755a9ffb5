/*
 * Request body carrying a list of home IDs, serialized under "home_ids". The constructor stores
 * the given list reference without copying it.
 */
package cn.aldevia.estate.api.models.tuyaapi.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestGetTuyaHomeID {

    @SerializedName(value = "home_ids")
    public List<String> home_ids;


    public RequestGetTuyaHomeID(List<String> home_ids) {
        this.home_ids = home_ids;
    }

}
