/*
 * One page of units together with total page and total item counts.
 */
package cn.aldevia.home.sdk.module.house.model.response;

import cn.aldevia.home.sdk.module.house.model.XGUnit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnitListResponse {

    public List<XGUnit> list;

    @SerializedName("total_page")
    public int totalPage;

    @SerializedName("total_count")
    public int totalCount;
}
