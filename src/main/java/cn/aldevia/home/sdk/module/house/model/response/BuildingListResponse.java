/*
 * One page of buildings plus the total number of pages and items, decoded from snake_case keys.
 */
package cn.aldevia.home.sdk.module.house.model.response;

import cn.aldevia.home.sdk.module.house.model.XGBuilding;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BuildingListResponse {

    public List<XGBuilding> list;

    @SerializedName("total_page")
    public int totalPage;

    @SerializedName("total_count")
    public int totalCount;
}
