/*
 * Pairs a message category with a content string and an unread count, and passes them through
 * Parcel. The category is itself a Parcelable enum, so writeParcelable writes it: it records the
 * enum's class and then calls that enum's own writeToParcel. readParcelable reads it back using
 * the enum's class loader. The fields must be read in the order they are written: type, content,
 * count.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageCenterInfo implements Parcelable {
    private MessageCenterInfoType type;
    private String content;
    private int unReadCount;


    public MessageCenterInfo() {
    }

    protected MessageCenterInfo(Parcel in) {
        // Passing the class loader of MessageCenterInfoType lets readParcelable resolve the enum
        // class named in the stream. A null type written by writeParcelable comes back as null.
        type = in.readParcelable(MessageCenterInfoType.class.getClassLoader());
        content = in.readString();
        unReadCount = in.readInt();
    }

    public static final Creator<MessageCenterInfo> CREATOR = new Creator<MessageCenterInfo>() {
        @Override
        public MessageCenterInfo createFromParcel(Parcel in) {
            return new MessageCenterInfo(in);
        }

        @Override
        public MessageCenterInfo[] newArray(int size) {
            return new MessageCenterInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Delegates to MessageCenterInfoType.writeToParcel, which stores the constant's ordinal.
        dest.writeParcelable(type, flags);
        dest.writeString(content);
        dest.writeInt(unReadCount);
    }

    public MessageCenterInfoType getType() {
        return type;
    }

    public void setType(MessageCenterInfoType type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
