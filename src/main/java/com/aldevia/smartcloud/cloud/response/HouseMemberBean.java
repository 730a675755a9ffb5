/*
 * Mutable record of one house member: a numeric id, uid, user pin, role, nickname, avatar URL and
 * remarks, with a plain getter and setter for each.
 */
package com.aldevia.smartcloud.cloud.response;

public class HouseMemberBean {

    /**
     * Boxed Long, so an absent id is null rather than 0.
     */
    private Long id;
    private String uid;
    private String userPin;
    /**
     * Primitive int with no range check; an unset role reads 0, which cannot be told apart from an
     * explicit 0.
     */
    private int role;
    private String nickname;
    private String headUrl;
    private String remarks;

    public HouseMemberBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserPin() {
        return userPin;
    }

    public void setUserPin(String userPin) {
        this.userPin = userPin;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
