/*
 * Holds one house summary: its name, a new flag, a label, and room and device counts, with a
 * primitive id. With no annotations, each JSON key is the field name.
 */
package com.aldevia.smartcloud.cloud.response;

public class HouseInfoBean {
    /**
     * 房屋名称
     */
    private String houseName;
    /**
     * Kept as a raw int from the "isNew" key. It is 0 when absent.
     */
    private int isNew;

    private int houseLabel;

    private int roomNum;

    private int totalDeviceNum;

    /**
     * A primitive long here, while HouseDetailRsp uses a boxed Long. Here an absent id reads as 0
     * rather than null.
     */
    private long houseId;

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getHouseLabel() {
        return houseLabel;
    }

    public void setHouseLabel(int houseLabel) {
        this.houseLabel = houseLabel;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public int getTotalDeviceNum() {
        return totalDeviceNum;
    }

    public void setTotalDeviceNum(int totalDeviceNum) {
        this.totalDeviceNum = totalDeviceNum;
    }

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }
}
