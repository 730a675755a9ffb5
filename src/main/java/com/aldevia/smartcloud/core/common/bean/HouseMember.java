/*
 * Holds one member of a house (numeric id, uid, user pin, role, nickname, avatar URL and remarks),
 * with a copy helper and Parcel support. The role enum is parcelled as its ordinal with -1 for
 * null. Every other field goes out in declaration order, which the Parcel constructor repeats
 * exactly.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseMember implements Cloneable, Parcelable {

    private Long id;
    private String uid;
    private String userPin;
    private MemberRole role;
    private String nickname;
    private String headUrl;
    private String remarks;

    public HouseMember() {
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

    public MemberRole getRole() {
        return role;
    }

    public void setRole(MemberRole role) {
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

    /**
     * Uses Object.clone, which is permitted because the class implements Cloneable. The result is
     * a new object whose fields reference the same String, Long and MemberRole values. All of
     * these are immutable, so calling setters on the copy does not affect the source.
     */
    public HouseMember copy() {
        try {
            return (HouseMember) clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is a boxed Long written with writeValue so that null survives. It must be read first,
        // with readValue, to match.
        dest.writeValue(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.userPin);
        // Writes the role ordinal, or -1 for null, which is read back through MemberRole.values(),
        // so MemberRole's constant order must stay stable.
        dest.writeInt(this.role == null ? -1 : this.role.ordinal());
        dest.writeString(this.nickname);
        dest.writeString(this.headUrl);
        dest.writeString(this.remarks);
    }

    protected HouseMember(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.uid = in.readString();
        this.userPin = in.readString();
        int tmpRole = in.readInt();
        this.role = tmpRole == -1 ? null : MemberRole.values()[tmpRole];
        this.nickname = in.readString();
        this.headUrl = in.readString();
        this.remarks = in.readString();
    }

    public static final Creator<HouseMember> CREATOR = new Creator<HouseMember>() {
        @Override
        public HouseMember createFromParcel(Parcel source) {
            return new HouseMember(source);
        }

        @Override
        public HouseMember[] newArray(int size) {
            return new HouseMember[size];
        }
    };
}
