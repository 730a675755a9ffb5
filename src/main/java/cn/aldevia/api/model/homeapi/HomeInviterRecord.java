/*
 * Invitation record seen from the inviter side; the invitee subclass adds authority, role and
 * expiry.
 */
package cn.aldevia.api.model.homeapi;

import com.google.gson.annotations.SerializedName;

/**
 * 邀请记录（邀请人）
 */

public class HomeInviterRecord {
    /**
     * Reads the id from either _id or invite_id; serialization writes _id.
     */
    @SerializedName(value = "_id", alternate = {"invite_id"})
    public String id;

    /**
     * 目标ID
     */
    public int invitee;
    /**
     * 邀请人用户ID
     */
    public int inviter;
    /**
     * 目标邮箱
     */
    @SerializedName("invitee_account")
    public String inviteeAccount;

    /**
     * 状态
     */
    public int status;
    /**
     * 开始时间
     */
    @SerializedName("create_time")
    public String createTime;

    /**
     * Kept as a string like create_time; no date parsing happens here.
     */
    @SerializedName("end_time")
    public String endTime;

    @SerializedName("home_id")
    public String homeId;
    @SerializedName("home_name")
    public String homeName;
}
