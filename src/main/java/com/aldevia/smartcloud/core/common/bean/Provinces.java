/*
 * Pairs a province name with its list of Cities and parcels both. The list is written first and
 * the name second, and the Parcel constructor reads them back in that order through
 * Cities.CREATOR.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Provinces implements Parcelable {

    private List<Cities> cities;
    private String provinceName;

    public List<Cities> getCities() {
        return cities;
    }

    public void setCities(List<Cities> cities) {
        this.cities = cities;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public Provinces() {
    }

    protected Provinces(Parcel in) {
        // The read order (cities, then name) mirrors writeToParcel. Swapping either side alone
        // would make readString consume list data. A null cities list is restored as null, and an
        // empty one as an empty ArrayList.
        cities = in.createTypedArrayList(Cities.CREATOR);
        provinceName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(cities);
        dest.writeString(provinceName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Provinces> CREATOR = new Creator<Provinces>() {
        @Override
        public Provinces createFromParcel(Parcel in) {
            return new Provinces(in);
        }

        @Override
        public Provinces[] newArray(int size) {
            return new Provinces[size];
        }
    };
}
