/*
 * Gson fills two CategoryBean lists from one category-list response, one under "cate_list" and one
 * under "pop_cate_list".
 */
package com.aldevia.smartcloud.cloud.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryListRsp {

    /**
     * Each list stays null, not empty, when its key is missing from the JSON, so callers must
     * check for null before iterating.
     */
    @SerializedName("cate_list")
    private List<CategoryBean> cateList;
    @SerializedName("pop_cate_list")
    private List<CategoryBean> popCateList;


    public List<CategoryBean> getCateList() {
        return cateList;
    }

    public void setCateList(List<CategoryBean> cateList) {
        this.cateList = cateList;
    }

    public List<CategoryBean> getPopCateList() {
        return popCateList;
    }

    public void setPopCateList(List<CategoryBean> popCateList) {
        this.popCateList = popCateList;
    }

}
