/*
 * A Gson-mapped device entry for room create and edit calls, which serializes its three fields
 * under snake_case JSON keys.
 */
package com.aldevia.smartcloud.cloud.request;

import com.google.gson.annotations.SerializedName;

public class EditRoomDeviceReq {
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("skill_id")
    private String skillId;

    /**
     * An int rather than a boolean, so an unset value serializes as 0.
     */
    @SerializedName("is_weilian")
    private int isWeiLian;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public int getIsWeiLian() {
        return isWeiLian;
    }

    public void setIsWeiLian(int isWeiLian) {
        this.isWeiLian = isWeiLian;
    }
}
