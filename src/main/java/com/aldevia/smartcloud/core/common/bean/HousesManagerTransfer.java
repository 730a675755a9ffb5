/*
 * Carries a house id and name, two source strings and an expiry long, and round-trips them through
 * Parcel. houseId is a boxed Long that can be null. writeToParcel therefore writes a presence byte
 * before it, and the Parcel constructor reads that byte before deciding whether a long follows.
 * All other fields go straight across in a fixed order that both methods share.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HousesManagerTransfer implements Parcelable {
    private Long houseId;
    private String houseName;
    private String sourcePin;
    private String sourceUid;
    private long expired;

    public HousesManagerTransfer() {
    }

    /**
     * Sets all five fields at once. houseId may be passed as null, and the parcel path keeps it as
     * null.
     */
    public HousesManagerTransfer(Long houseId, String houseName, String sourcePin, String sourceUid, long expired) {
        this.houseId = houseId;
        this.houseName = houseName;
        this.sourcePin = sourcePin;
        this.sourceUid = sourceUid;
        this.expired = expired;
    }

    protected HousesManagerTransfer(Parcel in) {
        // A 0 byte means houseId was null and no long follows, so the next read is houseName. Any
        // other byte means a long follows.
        if (in.readByte() == 0) {
            houseId = null;
        } else {
            houseId = in.readLong();
        }
        houseName = in.readString();
        sourcePin = in.readString();
        sourceUid = in.readString();
        expired = in.readLong();
    }

    public static final Creator<HousesManagerTransfer> CREATOR = new Creator<HousesManagerTransfer>() {
        @Override
        public HousesManagerTransfer createFromParcel(Parcel in) {
            return new HousesManagerTransfer(in);
        }

        @Override
        public HousesManagerTransfer[] newArray(int size) {
            return new HousesManagerTransfer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing 0 alone for null, and 1 plus the value otherwise, keeps the stream aligned with
        // the constructor. Writing the long without the marker would make a null id throw when
        // unboxed.
        if (houseId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(houseId);
        }
        dest.writeString(houseName);
        dest.writeString(sourcePin);
        dest.writeString(sourceUid);
        // expired is a primitive long, so it needs no presence byte and is 0 when never set.
        dest.writeLong(expired);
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

    public String getSourcePin() {
        return sourcePin;
    }

    public void setSourcePin(String sourcePin) {
        this.sourcePin = sourcePin;
    }

    public String getSourceUid() {
        return sourceUid;
    }

    public void setSourceUid(String sourceUid) {
        this.sourceUid = sourceUid;
    }

    public long getExpired() {
        return expired;
    }

    public void setExpired(long expired) {
        this.expired = expired;
    }
}
