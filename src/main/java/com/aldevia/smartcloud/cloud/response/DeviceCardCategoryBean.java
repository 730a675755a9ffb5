/*
 * Mutable holder pairing a category id with a creation time; both are primitives, so an unset
 * instance reads 0 for each rather than null.
 */
package com.aldevia.smartcloud.cloud.response;

public class DeviceCardCategoryBean {

    private int categoryId;
    private long createTime;

    public DeviceCardCategoryBean() {
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
