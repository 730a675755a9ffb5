/*
 * Payload model listing TuyaHomeIDInfo entries read from the "home_list" JSON key. If the key is
 * absent, Gson leaves the list null.
 */
package cn.aldevia.estate.api.models.tuyaapi.response;

import cn.aldevia.estate.api.models.tuyaapi.TuyaHomeIDInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TuyaHomeList {


    @SerializedName(value = "home_list")
    public List<TuyaHomeIDInfo> homeList;

}
