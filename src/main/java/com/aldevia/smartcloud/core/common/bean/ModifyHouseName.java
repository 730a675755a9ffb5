/*
 * Carries a nullable house id and a new house name through Parcel, with the id guarded by a
 * presence byte. writeToParcel emits the marker, then the optional long, then the name. The Parcel
 * constructor reads them back in that order.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ModifyHouseName implements Parcelable {
    private Long houseId;
    private String houseName;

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

    public ModifyHouseName() {
    }

    protected ModifyHouseName(Parcel in) {
        // Example: bytes 1 and 7 followed by a name give houseId 7, while byte 0 followed by a
        // name gives a null houseId.
        if (in.readByte() == 0) {
            houseId = null;
        } else {
            houseId = in.readLong();
        }
        houseName = in.readString();
    }

    public static final Creator<ModifyHouseName> CREATOR = new Creator<ModifyHouseName>() {
        @Override
        public ModifyHouseName createFromParcel(Parcel in) {
            return new ModifyHouseName(in);
        }

        @Override
        public ModifyHouseName[] newArray(int size) {
            return new ModifyHouseName[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the Parcel constructor exactly, or the receiving side misreads the name.
        if (houseId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(houseId);
        }
        dest.writeString(houseName);
    }
}
