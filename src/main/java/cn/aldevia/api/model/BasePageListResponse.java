/*
 * Paged response of T items, with total_page and total_count JSON names mapped through Gson
 * SerializedName.
 */
package cn.aldevia.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 分页列表 response 基类
 *
 */

public class BasePageListResponse<T> {
    @SerializedName("total_page")
    public int totalPage;
    @SerializedName("total_count")
    public int totalCount;
    public List<T> list;
}
