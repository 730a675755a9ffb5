/*
 * Names three message categories, each tied to a string code, and converts a code string back to
 * its constant. For Parcel transport it writes the ordinal and rebuilds the constant by indexing
 * values(), so the string codes play no part there.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public enum MessageCenterInfoType implements Parcelable {
    /**
     * scene_msg	场景联动消息
     * device_msg	设备联动消息
     * system_msg	系统消息
     */
    scene("scene_msg"),
    device("device_msg"),
    system("system_msg")

    ;
    /**
     * String code compared by getMessageCenterInfoType; two constants must not share one.
     */
    final String type;
    MessageCenterInfoType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Scans the constants in declaration order and returns the first whose code equals the
     * argument; for example, device_msg gives device. An unknown code or null yields null, because
     * TextUtils.equals treats null as equal only to null and no code is null.
     */
    public static MessageCenterInfoType getMessageCenterInfoType(String type) {
        for (MessageCenterInfoType value : values()) {
            if (TextUtils.equals(value.getType(), type)) {
                return value;
            }
        }
        return null;
    }

    public static final Creator<MessageCenterInfoType> CREATOR = new Creator<MessageCenterInfoType>() {
        @Override
        public MessageCenterInfoType createFromParcel(Parcel in) {
            // Ordinal lookup, so the constant order must not change between writer and reader. A
            // value outside 0 to 2 throws.
            return MessageCenterInfoType.values()[in.readInt()];
        }

        @Override
        public MessageCenterInfoType[] newArray(int size) {
            return new MessageCenterInfoType[size];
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
