/*
 * Maps integer codes to four message operation scopes and makes them Parcelable. Lookup by code
 * falls back to ALL. The parcel form uses the ordinal, which in the current order equals each
 * constant's code, 0 through 3.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * 消息操作类型
 */
public enum OperateMessageType implements Parcelable {
    /** 所有消息 */
    ALL(0),
    /** 场景消息 */
    Scene(1),
    /** 设备消息 */
    Device(2),
    /** 系统消息 */
    System(3)
    ;
    final int type;
    OperateMessageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Unlisted codes such as 9 return ALL rather than null, so a bad code cannot be told apart
     * from 0.
     */
    public static OperateMessageType getOperateMessageType(int type) {
        for (OperateMessageType value : values()) {
            if (value.getType() == type) {
                return value;
            }
        }
        return ALL;
    }

    public static final Creator<OperateMessageType> CREATOR = new Creator<OperateMessageType>() {
        @Override
        public OperateMessageType createFromParcel(Parcel in) {
            // Reads an ordinal. Ordinals match the codes only because of the declaration order, so
            // inserting a constant ahead of another would make them differ.
            return OperateMessageType.values()[in.readInt()];
        }

        @Override
        public OperateMessageType[] newArray(int size) {
            return new OperateMessageType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ordinal, not type; the two are equal in the current order.
        dest.writeInt(this.ordinal());
    }
}
