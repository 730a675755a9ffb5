/*
 * Holds a city name and its districts, parcelled as the name followed by the list.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Cities implements Parcelable {

    private String cityName;
    private List<Districts> districts;

    public Cities() {
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public List<Districts> getDistricts() {
        return districts;
    }

    public void setDistricts(List<Districts> districts) {
        this.districts = districts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cityName);
        // Each Districts element goes through its own writeToParcel, so the reader needs
        // Districts.CREATOR; a null list reads back as null.
        dest.writeTypedList(this.districts);
    }

    protected Cities(Parcel in) {
        this.cityName = in.readString();
        this.districts = in.createTypedArrayList(Districts.CREATOR);
    }

    public static final Creator<Cities> CREATOR = new Creator<Cities>() {
        @Override
        public Cities createFromParcel(Parcel source) {
            return new Cities(source);
        }

        @Override
        public Cities[] newArray(int size) {
            return new Cities[size];
        }
    };
}
