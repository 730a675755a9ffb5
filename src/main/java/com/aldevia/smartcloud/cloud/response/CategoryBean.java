/*
 * Gson maps one category JSON object onto this class. Three of its fields accept several key
 * spellings, so payloads that use different naming schemes all fill the same properties.
 */
package com.aldevia.smartcloud.cloud.response;

import com.google.gson.annotations.SerializedName;

public class CategoryBean {


    /**
     * When reading, Gson accepts "appPic", "app_pic" or "c_url" for this field. When writing, it
     * always emits "appPic".
     */
    @SerializedName(value = "appPic", alternate = {"app_pic","c_url"})
    private String appPic;
    @SerializedName(value = "categoryName", alternate = {"cname", "c_name"})
    private String categoryName;
    /**
     * No annotation, so the JSON key is the field name "cid".
     */
    private String cid;
    @SerializedName("img_url")
    private String imgUrl;


    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getAppPic() {
        return appPic;
    }

    public void setAppPic(String appPic) {
        this.appPic = appPic;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }


}
