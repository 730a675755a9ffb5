/*
 * Holds a city code with province, city and district names, and parcels all four as strings. The
 * four-argument constructor takes its arguments in a different order than the fields are written,
 * so callers and the Parcel code each need their own order checked.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DistrictCode implements Parcelable {

    private String cityCode;
    private String districtName;
    private String provinceName;
    private String cityName;

    public DistrictCode() {
    }

    /**
     * Argument order is province name, city code, city name, district name. All four are String,
     * so swapping two still compiles; for example, passing cityName where cityCode goes stores the
     * name as the code.
     */
    public DistrictCode(String provinceName, String cityCode, String cityName, String districtName) {
        this.provinceName = provinceName;
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.districtName = districtName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is cityCode, districtName, provinceName, cityName, which follows the field
        // declarations rather than the constructor. The Parcel constructor reads in this same
        // order.
        dest.writeString(this.cityCode);
        dest.writeString(this.districtName);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityName);
    }

    protected DistrictCode(Parcel in) {
        this.cityCode = in.readString();
        this.districtName = in.readString();
        this.provinceName = in.readString();
        this.cityName = in.readString();
    }

    public static final Creator<DistrictCode> CREATOR = new Creator<DistrictCode>() {
        @Override
        public DistrictCode createFromParcel(Parcel source) {
            return new DistrictCode(source);
        }

        @Override
        public DistrictCode[] newArray(int size) {
            return new DistrictCode[size];
        }
    };
}
