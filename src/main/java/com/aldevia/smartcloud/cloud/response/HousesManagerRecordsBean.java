/*
 * Gson maps one record onto this class using only snake_case keys. It holds a creation value, two
 * pin strings, a family id and name, an app key, and device and room counts. Primitive fields read
 * as 0 when their keys are absent.
 */
package com.aldevia.smartcloud.cloud.response;

import com.google.gson.annotations.SerializedName;

public class HousesManagerRecordsBean {

    /**
     * Kept as a raw long from "gmt_create"; no time conversion happens here.
     */
    @SerializedName("gmt_create")
    private long gmtCreate;
    @SerializedName("jd_pin")
    private String jdPin;
    /**
     * familyId is an int, so JSON numbers beyond 2147483647 fail to parse.
     */
    @SerializedName("family_id")
    private int familyId;
    @SerializedName("family_name")
    private String familyName;
    /**
     * deviceNum and roomNum are read as sent, not counted from any list.
     */
    @SerializedName("device_num")
    private int deviceNum;
    @SerializedName("user_pin")
    private String userPin;
    @SerializedName("app_key")
    private String appKey;
    @SerializedName("room_num")
    private int roomNum;

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getJdPin() {
        return jdPin;
    }

    public void setJdPin(String jdPin) {
        this.jdPin = jdPin;
    }

    public int getFamilyId() {
        return familyId;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }

    public String getUserPin() {
        return userPin;
    }

    public void setUserPin(String userPin) {
        this.userPin = userPin;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

}
