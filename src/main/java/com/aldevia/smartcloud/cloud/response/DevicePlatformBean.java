/*
 * Gson maps one entry of DeviceCardListRsp's "platform_list" onto this class. It combines a list
 * of DeviceCardBean cards and a category list with the category's logo and name, a count and three
 * int flags or ids read from snake_case keys. Lists and strings stay null when absent, and the
 * ints default to 0.
 */
package com.aldevia.smartcloud.cloud.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DevicePlatformBean {
    /**
     * No annotation, so the key is "cards". It is null, not empty, if missing.
     */
    private List<DeviceCardBean> cards;
    private List<DeviceCardCategoryBean> category;

    @SerializedName("category_logo")
    private String categoryLogo;

    @SerializedName("category_name")
    private String categoryName;

    /**
     * Read as sent. It is not computed from cards, so it may differ from cards.size().
     */
    private int count;

    /**
     * The key "is_weilian" is read into an int, not a boolean, so any integer the server sends is
     * kept unchanged.
     */
    @SerializedName("is_weilian")
    private int isWeiLian;

    @SerializedName("skill_id")
    private String skillId;

    /**
     * Also an int read from "sort_support". It is 0 when absent.
     */
    @SerializedName("sort_support")
    private int sortSupport;

    public List<DeviceCardBean> getCards() {
        return cards;
    }

    public void setCards(List<DeviceCardBean> cards) {
        this.cards = cards;
    }

    public List<DeviceCardCategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<DeviceCardCategoryBean> category) {
        this.category = category;
    }

    public String getCategoryLogo() {
        return categoryLogo;
    }

    public void setCategoryLogo(String categoryLogo) {
        this.categoryLogo = categoryLogo;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIsWeiLian() {
        return isWeiLian;
    }

    public void setIsWeiLian(int isWeiLian) {
        this.isWeiLian = isWeiLian;
    }

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public int getSortSupport() {
        return sortSupport;
    }

    public void setSortSupport(int sortSupport) {
        this.sortSupport = sortSupport;
    }

}
