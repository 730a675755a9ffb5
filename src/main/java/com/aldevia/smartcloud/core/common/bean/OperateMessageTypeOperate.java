/*
 * Maps integer codes 0 and 1 to the two operations Read and Clear, and makes them Parcelable by
 * ordinal. Lookup by code falls back to Read, and the ordinals currently equal the codes.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * 消息类型操作
 */
public enum  OperateMessageTypeOperate implements Parcelable {
    Read(0),
    Clear(1)
    ;
    final int operate;

    OperateMessageTypeOperate(int operate) {
        this.operate = operate;
    }

    public int getOperate() {
        return operate;
    }

    /**
     * Any code other than 1, for example 2 or -1, returns Read, the same as code 0.
     */
    public static OperateMessageTypeOperate getOperateMessageTypeOperate(int operate) {
        for (OperateMessageTypeOperate value : values()) {
            if (value.getOperate() == operate) {
                return value;
            }
        }
        return Read;
    }

    public static final Creator<OperateMessageTypeOperate> CREATOR = new Creator<OperateMessageTypeOperate>() {
        @Override
        public OperateMessageTypeOperate createFromParcel(Parcel in) {
            // values() has two entries, so any int other than 0 or 1 throws
            // ArrayIndexOutOfBoundsException.
            return OperateMessageTypeOperate.values()[in.readInt()];
        }

        @Override
        public OperateMessageTypeOperate[] newArray(int size) {
            return new OperateMessageTypeOperate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ordinal, which CREATOR turns back into a constant by array index.
        dest.writeInt(this.ordinal());
    }
}
