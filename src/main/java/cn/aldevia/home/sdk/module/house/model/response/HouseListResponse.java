/*
 * One page of houses with the overall page and item counts from total_page and total_count.
 */
package cn.aldevia.home.sdk.module.house.model.response;

import cn.aldevia.home.sdk.module.house.model.XGHouse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HouseListResponse {

    public List<XGHouse> list;

    @SerializedName("total_page")
    public int totalPage;

    @SerializedName("total_count")
    public int totalCount;
}
