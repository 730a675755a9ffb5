/*
 * Holds a house's full detail for one member: id, name, address, the member's role, room count,
 * house label, member id and the list of members. The two enum fields are parcelled as ordinals
 * with -1 for null, and the member list as a typed list. All fields go out in one fixed order that
 * the Parcel constructor repeats.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HouseDetail implements Parcelable {

    /**
     * houseId and memberId are boxed Long so they can be null, and writeValue and readValue keep
     * that null through the Parcel.
     */
    private Long houseId;
    private String houseName;
    private String address;
    private MemberRole role;
    private int roomNum;
    private HouseLabel houseLabel;
    private Long memberId;
    private List<HouseMember> memberList;

    public HouseDetail() {
    }

    public Long getHouseId() {
        return houseId;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public MemberRole getRole() {
        return role;
    }

    public void setRole(MemberRole role) {
        this.role = role;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public HouseLabel getHouseLabel() {
        return houseLabel;
    }

    public void setHouseLabel(HouseLabel houseLabel) {
        this.houseLabel = houseLabel;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public List<HouseMember> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<HouseMember> memberList) {
        this.memberList = memberList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.houseId);
        dest.writeString(this.houseName);
        dest.writeString(this.address);
        // The enum is sent as its ordinal, with -1 for null. For example, a role whose ordinal is
        // 1 is written as 1 and read back as MemberRole.values()[1], so reordering MemberRole
        // constants changes which role a stored number means.
        dest.writeInt(this.role == null ? -1 : this.role.ordinal());
        dest.writeInt(this.roomNum);
        // houseLabel uses the same scheme. DEFAULT goes out as 0, SELF as 1 and OTHER as 2: the
        // ordinal, not the label values 1, 2 or 3.
        dest.writeInt(this.houseLabel == null ? -1 : this.houseLabel.ordinal());
        dest.writeValue(this.memberId);
        dest.writeTypedList(this.memberList);
    }

    protected HouseDetail(Parcel in) {
        this.houseId = (Long) in.readValue(Long.class.getClassLoader());
        this.houseName = in.readString();
        this.address = in.readString();
        int tmpRole = in.readInt();
        this.role = tmpRole == -1 ? null : MemberRole.values()[tmpRole];
        this.roomNum = in.readInt();
        int tmpHouseLabel = in.readInt();
        this.houseLabel = tmpHouseLabel == -1 ? null : HouseLabel.values()[tmpHouseLabel];
        this.memberId = (Long) in.readValue(Long.class.getClassLoader());
        // HouseMember.CREATOR rebuilds each element. A null memberList written with writeTypedList
        // comes back null rather than empty.
        this.memberList = in.createTypedArrayList(HouseMember.CREATOR);
    }

    public static final Creator<HouseDetail> CREATOR = new Creator<HouseDetail>() {
        @Override
        public HouseDetail createFromParcel(Parcel source) {
            return new HouseDetail(source);
        }

        @Override
        public HouseDetail[] newArray(int size) {
            return new HouseDetail[size];
        }
    };
}
