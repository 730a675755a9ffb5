/*
 * Carries one nullable house id between Android components as a Parcelable.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AbortHouse implements Parcelable {

    private Long preHouseId;

    public AbortHouse() {
    }

    public Long getPreHouseId() {
        return preHouseId;
    }

    public void setPreHouseId(Long preHouseId) {
        this.preHouseId = preHouseId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the Long with its type, so a null id survives the round trip; the Parcel
        // constructor reads it back with readValue and casts it.
        dest.writeValue(this.preHouseId);
    }

    protected AbortHouse(Parcel in) {
        this.preHouseId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<AbortHouse> CREATOR = new Creator<AbortHouse>() {
        @Override
        public AbortHouse createFromParcel(Parcel source) {
            return new AbortHouse(source);
        }

        @Override
        public AbortHouse[] newArray(int size) {
            return new AbortHouse[size];
        }
    };
}
