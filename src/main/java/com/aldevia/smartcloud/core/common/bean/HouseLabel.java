/*
 * Enum of three house kinds, each with an int label, that parcels itself by ordinal.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How a house stands for the user: the default house, one the user made, or one shared with the user.
 */
public enum HouseLabel implements Parcelable {
    DEFAULT(1),
    SELF(2),
    OTHER(3);

    /**
     * The label is separate from the ordinal: DEFAULT has label 1 but ordinal 0.
     */
    int label;

    HouseLabel(int label) {
        this.label = label;
    }

    public int getLabel() {
        return label;
    }

    public static final Creator<HouseLabel> CREATOR = new Creator<HouseLabel>() {
        @Override
        public HouseLabel createFromParcel(Parcel in) {
            // Reads back the ordinal written by writeToParcel, so reordering the constants changes
            // which kind a parcelled value decodes to.
            return HouseLabel.values()[in.readInt()];
        }

        @Override
        public HouseLabel[] newArray(int size) {
            return new HouseLabel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }
}
