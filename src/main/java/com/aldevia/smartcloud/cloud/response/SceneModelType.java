/*
 * Names the three scene kinds, each with its numeric code, and lets a kind travel in an Android
 * Parcel by its ordinal.
 */
package com.aldevia.smartcloud.cloud.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public enum SceneModelType implements Parcelable, Serializable {
    MANUAL(1),
    AUTO(2),
    SPEECH(3);

    int type;

    SceneModelType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Reads back the ordinal that writeToParcel wrote, so MANUAL travels as 0 although its code is
     * 1. An int outside 0 to 2 throws ArrayIndexOutOfBoundsException.
     */
    public static final Creator<SceneModelType> CREATOR = new Creator<SceneModelType>() {
        @Override
        public SceneModelType createFromParcel(Parcel source) {
            return SceneModelType.values()[source.readInt()];
        }

        @Override
        public SceneModelType[] newArray(int size) {
            return new SceneModelType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
