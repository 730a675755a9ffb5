/*
 * Lists three indicator kinds, each with its own numeric code. Parcels carry the ordinal rather
 * than that code, so reordering the constants changes how existing parcels decode. getConfigType
 * maps a code back to a constant.
 */
package com.aldevia.smartcloud.ui.adapter.bean;

import android.os.Parcel;
import android.os.Parcelable;

public enum WeatherConfigType implements Parcelable {
    temp(1), //温度
    humid(2), //湿度
    pm_2_5(3); //pm 2.5
    private final int type;

    WeatherConfigType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the position, not the code: humid writes 1 although its code is 2.
        dest.writeInt(ordinal());
    }

    public static final Creator<WeatherConfigType> CREATOR = new Creator<WeatherConfigType>() {
        @Override
        public WeatherConfigType createFromParcel(Parcel in) {
            // An int outside 0..2 throws ArrayIndexOutOfBoundsException.
            return WeatherConfigType.values()[in.readInt()];
        }

        @Override
        public WeatherConfigType[] newArray(int size) {
            return new WeatherConfigType[size];
        }
    };

    /**
     * Linear scan over the constants, comparing each one's code.
     */
    public static WeatherConfigType getConfigType(int type) {
        for (WeatherConfigType configType : values()) {
            if (configType.getType() == type) {
                return configType;
            }
        }
        // Unknown codes such as 0 or 4 yield null, so callers must check for it.
        return null;
    }
}
