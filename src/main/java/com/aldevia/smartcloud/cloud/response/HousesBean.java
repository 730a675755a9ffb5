/*
 * Describes one house and the tree below it: name, admin flag, a HouseAddressBean, a list of
 * RecommendRoomBean names and a list of RoomBean, each of which in turn lists its DevicesBean
 * entries. The lists and the address object are held by reference, so changes made through a
 * getter's result show up in this bean.
 */
package com.aldevia.smartcloud.cloud.response;

import java.util.List;

public class HousesBean {

    private Long houseId;
    private String houseName;
    private boolean admin;
    private HouseAddressBean houseAddress;
    private List<RecommendRoomBean> recommendRoomList;
    private List<RoomBean> roomList;

    public HousesBean() {
    }

    public Long getHouseId() {
        return houseId;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    /**
     * Uses the isX getter form for a boolean; an unset flag reads false.
     */
    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public HouseAddressBean getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(HouseAddressBean houseAddress) {
        this.houseAddress = houseAddress;
    }

    public List<RecommendRoomBean> getRecommendRoomList() {
        return recommendRoomList;
    }

    public void setRecommendRoomList(List<RecommendRoomBean> recommendRoomList) {
        this.recommendRoomList = recommendRoomList;
    }

    public List<RoomBean> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<RoomBean> roomList) {
        this.roomList = roomList;
    }
}
