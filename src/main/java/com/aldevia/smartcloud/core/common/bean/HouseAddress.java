/*
 * Holds a house's province, city and district as three strings and parcels them in that order.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseAddress implements Parcelable {

    private String province;
    private String city;
    private String district;

    /**
     * Fields stay null until set, so a default instance parcels as three nulls.
     */
    public HouseAddress() {
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as province, city, district. The Parcel constructor reads the same sequence, and
        // any null string comes back null.
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
    }

    /**
     * Houses reads this object through readParcelable with HouseAddress's class loader, which
     * finds CREATOR below and so calls this constructor.
     */
    protected HouseAddress(Parcel in) {
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
    }

    public static final Creator<HouseAddress> CREATOR = new Creator<HouseAddress>() {
        @Override
        public HouseAddress createFromParcel(Parcel source) {
            return new HouseAddress(source);
        }

        @Override
        public HouseAddress[] newArray(int size) {
            return new HouseAddress[size];
        }
    };
}
