/*
 * Summarises one house for listing: id, name, a new flag, its HouseLabel, room count and total
 * device count, parcelled in that order. Unlike HouseDetail, houseId here is a primitive long, so
 * it is never null and defaults to 0.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseInfo implements Parcelable {

    private long houseId;
    private String houseName;
    private boolean isNew;
    private HouseLabel houseLabel;
    private int roomNum;
    private int totalDeviceNum;

    public HouseInfo() {
    }

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public HouseLabel getHouseLabel() {
        return houseLabel;
    }

    public void setHouseLabel(HouseLabel houseLabel) {
        this.houseLabel = houseLabel;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public int getTotalDeviceNum() {
        return totalDeviceNum;
    }

    public void setTotalDeviceNum(int totalDeviceNum) {
        this.totalDeviceNum = totalDeviceNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.houseId);
        dest.writeString(this.houseName);
        // isNew is sent as a single byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        // A null houseLabel is sent as -1 and restored as null. Any other value is the ordinal;
        // for example, OTHER is written as 2 and read as HouseLabel.values()[2].
        dest.writeInt(this.houseLabel == null ? -1 : this.houseLabel.ordinal());
        dest.writeInt(this.roomNum);
        dest.writeInt(this.totalDeviceNum);
    }

    /**
     * Reads in the write order: long, string, byte, int, int, int. Inserting a field on only one
     * side shifts every later value.
     */
    protected HouseInfo(Parcel in) {
        this.houseId = in.readLong();
        this.houseName = in.readString();
        this.isNew = in.readByte() != 0;
        int tmpHouseLabel = in.readInt();
        this.houseLabel = tmpHouseLabel == -1 ? null : HouseLabel.values()[tmpHouseLabel];
        this.roomNum = in.readInt();
        this.totalDeviceNum = in.readInt();
    }

    public static final Creator<HouseInfo> CREATOR = new Creator<HouseInfo>() {
        @Override
        public HouseInfo createFromParcel(Parcel source) {
            return new HouseInfo(source);
        }

        @Override
        public HouseInfo[] newArray(int size) {
            return new HouseInfo[size];
        }
    };
}
