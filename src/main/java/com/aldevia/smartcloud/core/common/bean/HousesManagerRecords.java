/*
 * Holds one record of eight values with getters and setters, and moves it between Android
 * components through Parcel. The protected Parcel constructor and writeToParcel must handle the
 * fields in the same order: long, string, int, string, int, string, string, int. A Parcel carries
 * no field names, so a mismatch shifts every later read. Android's Parcel reading code rebuilds
 * instances through CREATOR.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HousesManagerRecords implements Parcelable {
    private long gmtCreate;
    private String jdPin;
    private int familyId;
    private String familyName;
    private int deviceNum;
    private String userPin;
    private String appKey;
    private int roomNum;

    /**
     * Leaves the long and every int at 0 and every String at null until setters run. Null strings
     * still survive a round trip, because Parcel.writeString and readString carry null.
     */
    public HousesManagerRecords() {
    }

    /**
     * Reads the fields strictly in the order writeToParcel wrote them. Adding a field means
     * inserting the matching read and write at the same position in both methods.
     */
    protected HousesManagerRecords(Parcel in) {
        gmtCreate = in.readLong();
        jdPin = in.readString();
        familyId = in.readInt();
        familyName = in.readString();
        deviceNum = in.readInt();
        userPin = in.readString();
        appKey = in.readString();
        roomNum = in.readInt();
    }

    /**
     * Android's parcel reading code finds this public static field by name and calls it to rebuild
     * the object through the Parcel constructor.
     */
    public static final Creator<HousesManagerRecords> CREATOR = new Creator<HousesManagerRecords>() {
        @Override
        public HousesManagerRecords createFromParcel(Parcel in) {
            return new HousesManagerRecords(in);
        }

        @Override
        public HousesManagerRecords[] newArray(int size) {
            return new HousesManagerRecords[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the long first and then the rest in declaration order, mirroring the Parcel
        // constructor.
        dest.writeLong(gmtCreate);
        dest.writeString(jdPin);
        dest.writeInt(familyId);
        dest.writeString(familyName);
        dest.writeInt(deviceNum);
        dest.writeString(userPin);
        dest.writeString(appKey);
        dest.writeInt(roomNum);
    }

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
