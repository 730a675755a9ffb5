/*
 * Names the two user subscription operations, each with an int code, and converts codes back to
 * constants.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public enum SubscribeUserOperateType implements Parcelable {
    subscribe(1), unsubscribe(2);

    final int type;

    SubscribeUserOperateType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Scans every constant for a matching code, and an unknown code such as 0 or 3 gives null, so
     * callers must check the result before use.
     */
    public static SubscribeUserOperateType getSubscribeUserOperateType(int type) {
        for (SubscribeUserOperateType operateType : SubscribeUserOperateType.values()) {
            if (operateType.getType() == type) {
                return operateType;
            }
        }
        return null;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal is parcelled rather than the code, so subscribe travels as 0 and unsubscribe
        // as 1, and reordering the constants changes what a parcel means.
        dest.writeInt(ordinal());
    }

    public static final Creator<SubscribeUserOperateType> CREATOR = new Creator<SubscribeUserOperateType>() {
        @Override
        public SubscribeUserOperateType createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public SubscribeUserOperateType[] newArray(int size) {
            return new SubscribeUserOperateType[size];
        }
    };
}
