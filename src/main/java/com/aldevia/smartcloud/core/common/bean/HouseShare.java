/*
 * Pairs a house name with a share token and parcels both strings, name first.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseShare implements Parcelable {

    private String houseName;
    private String token;

    /**
     * Leaves both fields null for later setter use.
     */
    public HouseShare() {
    }

    /**
     * Takes the name, then the token; both are String, so swapping them still compiles but stores
     * the token as the name.
     */
    public HouseShare(String houseName, String token) {
        this.houseName = houseName;
        this.token = token;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads houseName, then token, in this order, and null strings stay
        // null.
        dest.writeString(this.houseName);
        dest.writeString(this.token);
    }

    protected HouseShare(Parcel in) {
        this.houseName = in.readString();
        this.token = in.readString();
    }

    public static final Creator<HouseShare> CREATOR = new Creator<HouseShare>() {
        @Override
        public HouseShare createFromParcel(Parcel source) {
            return new HouseShare(source);
        }

        @Override
        public HouseShare[] newArray(int size) {
            return new HouseShare[size];
        }
    };
}
