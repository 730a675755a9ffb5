/*
 * Describes a house with id, name, admin flag, its HouseAddress and two room lists, recommended
 * and actual. It parcels the nested address with writeParcelable and each list with
 * writeTypedList. The Parcel constructor rebuilds them in the same order with HouseAddress's class
 * loader and the RecommendRoom and Room CREATORs.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Houses implements Parcelable {

    private Long houseId;
    private String houseName;
    /**
     * A primitive boolean, false unless set, that travels as a single byte, 1 or 0.
     */
    private boolean admin;
    private HouseAddress houseAddress;
    private List<RecommendRoom> recommendRoomList;
    private List<Room> roomList;

    public Houses() {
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

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public HouseAddress getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(HouseAddress houseAddress) {
        this.houseAddress = houseAddress;
    }

    public List<RecommendRoom> getRecommendRoomList() {
        return recommendRoomList;
    }

    public void setRecommendRoomList(List<RecommendRoom> recommendRoomList) {
        this.recommendRoomList = recommendRoomList;
    }

    public List<Room> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<Room> roomList) {
        this.roomList = roomList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.houseId);
        dest.writeString(this.houseName);
        dest.writeByte(this.admin ? (byte) 1 : (byte) 0);
        // writeParcelable stores the class name before the object so readParcelable can find its
        // CREATOR. A null houseAddress is written as null and read back as null.
        dest.writeParcelable(this.houseAddress, flags);
        dest.writeTypedList(this.recommendRoomList);
        dest.writeTypedList(this.roomList);
    }

    protected Houses(Parcel in) {
        this.houseId = (Long) in.readValue(Long.class.getClassLoader());
        this.houseName = in.readString();
        this.admin = in.readByte() != 0;
        this.houseAddress = in.readParcelable(HouseAddress.class.getClassLoader());
        // The two lists must be read in write order, recommended rooms before rooms, since each
        // uses a different CREATOR. A null list comes back null.
        this.recommendRoomList = in.createTypedArrayList(RecommendRoom.CREATOR);
        this.roomList = in.createTypedArrayList(Room.CREATOR);
    }

    public static final Creator<Houses> CREATOR = new Creator<Houses>() {
        @Override
        public Houses createFromParcel(Parcel source) {
            return new Houses(source);
        }

        @Override
        public Houses[] newArray(int size) {
            return new Houses[size];
        }
    };
}
