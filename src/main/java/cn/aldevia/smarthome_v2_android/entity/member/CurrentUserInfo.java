/*
 * Holds the same profile fields as HomeUser, but with the two roles typed as enums instead of
 * ints. Unlike HomeUser it does not implement Serializable, so it cannot go through a
 * serialization clone or a Serializable extra.
 */
package cn.aldevia.smarthome_v2_android.entity.member;

import cn.aldevia.home.sdk.restful.XGRestfulEnum;
import cn.aldevia.restful.XLinkRestfulEnum;

/**
 * The signed-in user's place in the current home, with the roles as enum values.
 */
public class CurrentUserInfo {
    private String userId;
    private String phone;
    private String email;
    private String nickname;
    private String avatar;
    private String remark;
    /**
     * Stored as a plain string, with no parsing or expiry check here.
     */
    private String expireTime;
    private String aliOpenId;
    /**
     * The two roles come from different enum classes: role uses XLinkRestfulEnum.HomeUserType and
     * houseRole uses XGRestfulEnum.HouseUserType. Each is null until its setter is called, so a
     * caller must check for null before switching on or comparing against the value.
     */
    private XLinkRestfulEnum.HomeUserType role;
    /**
     * There is no 0 for "no house role" as there is in HomeUser; here an absent role can only be
     * null.
     */
    private XGRestfulEnum.HouseUserType houseRole;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getAliOpenId() {
        return aliOpenId;
    }

    public void setAliOpenId(String aliOpenId) {
        this.aliOpenId = aliOpenId;
    }

    public XLinkRestfulEnum.HomeUserType getRole() {
        return role;
    }

    public void setRole(XLinkRestfulEnum.HomeUserType role) {
        this.role = role;
    }

    public XGRestfulEnum.HouseUserType getHouseRole() {
        return houseRole;
    }

    public void setHouseRole(XGRestfulEnum.HouseUserType houseRole) {
        this.houseRole = houseRole;
    }
}
