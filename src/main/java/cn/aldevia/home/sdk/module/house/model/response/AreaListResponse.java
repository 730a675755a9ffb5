/*
 * One page of areas, with total_page and total_count mapped to int counts across all pages.
 */
package cn.aldevia.home.sdk.module.house.model.response;

import cn.aldevia.home.sdk.module.house.model.XGArea;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AreaListResponse {

    public List<XGArea> list;

    @SerializedName("total_page")
    public int totalPage;

    @SerializedName("total_count")
    public int totalCount;
}
