/*
 * Gson maps an alias response onto this class: a list of StreamAliasBean from "list", a list of
 * AllRoomBean from "allRoom", a declared list size, and a category id, name and product id.
 */
package com.aldevia.smartcloud.cloud.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceStreamAliasRsp {
    @SerializedName("list")
    private List<StreamAliasBean> aliasList;

    private List<AllRoomBean> allRoom;

    /**
     * Read from "listSize". It is not derived from aliasList, so the two can disagree.
     */
    @SerializedName("listSize")
    private int aliasListSize;

    /**
     * cid and productId are boxed Long, so a missing key leaves null rather than 0. Unboxing them
     * without a null check would throw a NullPointerException.
     */
    private Long cid;
    private String cname;
    private Long productId;

    public List<StreamAliasBean> getAliasList() {
        return aliasList;
    }

    public void setAliasList(List<StreamAliasBean> aliasList) {
        this.aliasList = aliasList;
    }

    public List<AllRoomBean> getAllRoom() {
        return allRoom;
    }

    public void setAllRoom(List<AllRoomBean> allRoom) {
        this.allRoom = allRoom;
    }

    public int getAliasListSize() {
        return aliasListSize;
    }

    public void setAliasListSize(int aliasListSize) {
        this.aliasListSize = aliasListSize;
    }

    public Long getCid() {
        return cid;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }
}
