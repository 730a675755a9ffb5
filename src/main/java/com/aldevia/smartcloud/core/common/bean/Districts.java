/*
 * Holds a district code and name as strings and carries them across Parcels. Both writeToParcel
 * and the Parcel constructor handle code first and name second.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Districts implements Parcelable {
    /**
     * Kept as text, so any leading zeros in a code are preserved.
     */
    private String code;
    private String districtsName;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDistrictsName() {
        return districtsName;
    }

    public void setDistrictsName(String districtsName) {
        this.districtsName = districtsName;
    }

    public Districts() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.districtsName);
    }

    /**
     * Both fields are strings, so reading name before code would swap them silently.
     */
    protected Districts(Parcel in) {
        this.code = in.readString();
        this.districtsName = in.readString();
    }

    public static final Creator<Districts> CREATOR = new Creator<Districts>() {
        @Override
        public Districts createFromParcel(Parcel source) {
            return new Districts(source);
        }

        @Override
        public Districts[] newArray(int size) {
            return new Districts[size];
        }
    };
}
