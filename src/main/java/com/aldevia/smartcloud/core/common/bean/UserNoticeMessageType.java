/*
 * Maps the message type codes 1 to 3 to constants and back, and parcels a type as its ordinal.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户消息推送类型
 * 1-普通消息、2-链接跳转、自定义跳转-3
 */
public enum UserNoticeMessageType implements Parcelable {
    Normal(1),
    Url(2),
    Custom(3);

    final int type;

    UserNoticeMessageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Looks up a type by its code, and any code outside 1 to 3 gives Normal instead of null.
     */
    public static UserNoticeMessageType getUserNoticeMessageState(int type) {
        for (UserNoticeMessageType messageType : values()) {
            if (messageType.type == type) {
                return messageType;
            }
        }
        return Normal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Creator<UserNoticeMessageType> CREATOR = new Creator<UserNoticeMessageType>() {
        @Override
        public UserNoticeMessageType createFromParcel(Parcel in) {
            // Reads an ordinal, so Normal, Url and Custom arrive as 0, 1 and 2, and a value
            // outside 0 to 2 makes the array index throw.
            return values()[in.readInt()];
        }

        @Override
        public UserNoticeMessageType[] newArray(int size) {
            return new UserNoticeMessageType[size];
        }
    };
}
