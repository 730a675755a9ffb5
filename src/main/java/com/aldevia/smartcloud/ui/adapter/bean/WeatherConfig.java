/*
 * Holds a display name plus a WeatherConfigType and can travel between components inside an
 * Android Parcel. Equality and hash code depend only on the type, so two configs with different
 * names but the same type count as the same entry in lists and sets. writeToParcel writes the name
 * and then the type, and CREATOR rebuilds the object through the protected Parcel constructor,
 * which reads them back in that same order.
 */
package com.aldevia.smartcloud.ui.adapter.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WeatherConfig implements Parcelable {

    private String name;          //指标名
    private WeatherConfigType type;//指标类型

    public WeatherConfig() {

    }

    /**
     * The name starts as an empty string rather than null, so callers can read it without a null
     * check.
     */
    public WeatherConfig(WeatherConfigType type) {
        this.type = type;
        this.name = "";
    }

    public WeatherConfig(String name, WeatherConfigType type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public WeatherConfigType getType() {
        return type;
    }

    public void setType(WeatherConfigType type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WeatherConfig that = (WeatherConfig) o;
        // The name is ignored here, which keeps equals consistent with hashCode below.
        return type == that.type;
    }

    @Override
    public int hashCode() {
        return type != null ? type.hashCode() : 0;
    }

    /**
     * Reads must follow the order used in writeToParcel (string first, then the type), or the
     * fields will be misread.
     */
    protected WeatherConfig(Parcel in) {
        this.name = in.readString();
        this.type = (WeatherConfigType) in.readParcelable(WeatherConfigType.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeParcelable(this.type,flags);
    }

    public static final Creator<WeatherConfig> CREATOR = new Creator<WeatherConfig>() {
        @Override
        public WeatherConfig createFromParcel(Parcel source) {
            return new WeatherConfig(source);
        }

        @Override
        public WeatherConfig[] newArray(int size) {
            return new WeatherConfig[size];
        }
    };
}
