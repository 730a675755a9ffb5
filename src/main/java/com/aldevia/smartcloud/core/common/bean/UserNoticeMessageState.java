/*
 * Maps the read state of a user message to codes 1 and 2 and back, and parcels a state as its
 * ordinal.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户消息推送状态
 * 1-未读、2-已读
 */
public enum UserNoticeMessageState implements Parcelable {
    Unread(1),
    Read(2);

    final int state;

    UserNoticeMessageState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /**
     * Returns the constant whose code matches, and any other code, for example 0, falls back to
     * Read rather than null.
     */
    public static UserNoticeMessageState getUserNoticeMessageState(int state) {
        for (UserNoticeMessageState messageState : values()) {
            if (messageState.state == state) {
                return messageState;
            }
        }
        return Read;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal, not the code, goes into the parcel, so Unread is 0 and Read is 1, and the
        // CREATOR uses that value as an index into values().
        dest.writeInt(ordinal());
    }

    public static final Creator<UserNoticeMessageState> CREATOR = new Creator<UserNoticeMessageState>() {
        @Override
        public UserNoticeMessageState createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public UserNoticeMessageState[] newArray(int size) {
            return new UserNoticeMessageState[size];
        }
    };
}
