/*
 * Wraps one house id so it can be passed as a Parcelable.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateHouse implements Parcelable {

    /**
     * A primitive long, so it can never be null and defaults to 0; writeLong and readLong carry it
     * as is.
     */
    private long houseId;

    public CreateHouse() {
    }

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.houseId);
    }

    protected CreateHouse(Parcel in) {
        this.houseId = in.readLong();
    }

    public static final Creator<CreateHouse> CREATOR = new Creator<CreateHouse>() {
        @Override
        public CreateHouse createFromParcel(Parcel source) {
            return new CreateHouse(source);
        }

        @Override
        public CreateHouse[] newArray(int size) {
            return new CreateHouse[size];
        }
    };
}
