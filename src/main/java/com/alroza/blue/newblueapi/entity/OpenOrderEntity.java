/*
 * Holds the values of one open order as strings with plain accessors, and checks none of them.
 * Each field is null until its setter is called.
 */
package com.alroza.blue.newblueapi.entity;

/**
 * An order to open the elevator to a floor.
 */
public class OpenOrderEntity {
    private String doorType;
    private String floor;
    private String userId;
    private String cellPsw;
    /**
     * The field is bPsw, but its accessors are named getBPsw and setBPsw, with a capital B.
     */
    private String bPsw;

    public String getDoorType() {
        return doorType;
    }

    public void setDoorType(String doorType) {
        this.doorType = doorType;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCellPsw() {
        return cellPsw;
    }

    public void setCellPsw(String cellPsw) {
        this.cellPsw = cellPsw;
    }

    public String getBPsw() {
        return bPsw;
    }

    public void setBPsw(String bPsw) {
        this.bPsw = bPsw;
    }
}
