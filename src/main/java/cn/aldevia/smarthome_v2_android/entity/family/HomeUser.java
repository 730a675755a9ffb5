/*
 * A plain serializable bean for one home member's profile and roles, set and read field by field.
 * Its only derived value is isAdmin, which looks at role alone and ignores houseRole.
 */
package cn.aldevia.smarthome_v2_android.entity.family;

import java.io.Serializable;

/**
 * A member of a home. role: 1 super admin, 2 admin, 3 member, 4 visitor; houseRole is the role in
 * the house (property) and 0 when there is none.
 */
public class HomeUser implements Serializable {
    /**
     * A fixed id keeps serialized copies of this class readable after fields are added, as long as
     * the field types stay compatible.
     */
    private static final long serialVersionUID = 1L;
    private String userId;
    private String phone;
    private String email;
    private String nickname;
    private String avatar;
    private String remark;
    /**
     * Kept as the raw string it was set with; nothing here parses it or compares it with the
     * clock.
     */
    private String expireTime;
    private String aliOpenId;
    /**
     * An int field defaults to 0 when it is never set, and 0 is none of the listed roles, so
     * isAdmin is then false.
     */
    private int role;
    /**
     * Independent of role: a member with houseRole 0 can still be a home admin, because isAdmin
     * never reads this field.
     */
    private int houseRole;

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

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getHouseRole() {
        return houseRole;
    }

    public void setHouseRole(int houseRole) {
        this.houseRole = houseRole;
    }

    /**
     * Super admins (role 1) and admins (role 2) manage the home.
     */
    public boolean isAdmin() {
        // Worked through: role 2 gives true, role 3 gives false, and an unset role of 0 gives
        // false.
        return role == 1 || role == 2;
    }
}
