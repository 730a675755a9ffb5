/*
 * Holds a house's details: its name, member list, address, id, role, room count, label and member
 * id. With no annotations, each JSON key equals its field name.
 */
package com.aldevia.smartcloud.cloud.response;

import java.util.List;

public class HouseDetailRsp {

    private String houseName;

    /**
     * Stays null, not empty, when the key is missing.
     */
    private List<HouseMemberBean> memberList;

    /**
     * 安装地址
     */
    private String address;
    /**
     * houseId and memberId are boxed Long, so absent keys leave null and unboxing them would
     * throw. The int fields below default to 0 instead.
     */
    private Long houseId;
    /**
     * A raw int code read as sent; its values are not interpreted here.
     */
    private int role;

    private int roomNum;
    /**
     * 房间标识
     */
    private int houseLabel;

    private Long memberId;

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public List<HouseMemberBean> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<HouseMemberBean> memberList) {
        this.memberList = memberList;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getHouseId() {
        return houseId;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public int getHouseLabel() {
        return houseLabel;
    }

    public void setHouseLabel(int houseLabel) {
        this.houseLabel = houseLabel;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }
}
