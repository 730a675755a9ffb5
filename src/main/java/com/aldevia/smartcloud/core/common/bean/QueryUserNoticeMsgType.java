/*
 * Three notice filters, each returning a lowercase string from getType(), that parcel as their
 * ordinal rather than as that string.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public enum QueryUserNoticeMsgType implements Parcelable {
    All("notice"),
    Read("read"),
    Unread("unread");

    /**
     * This is the string getType() returns. Note that All maps to "notice", not "all".
     */
    final String type;

    QueryUserNoticeMsgType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public static final Creator<QueryUserNoticeMsgType> CREATOR
            = new Creator<QueryUserNoticeMsgType>() {
        public QueryUserNoticeMsgType createFromParcel(Parcel in) {
            // Decodes by ordinal, so All is 0, Read is 1 and Unread is 2. Reordering the constants
            // changes what a parceled value means, and an int outside 0..2 throws
            // ArrayIndexOutOfBoundsException.
            return QueryUserNoticeMsgType.values()[in.readInt()];
        }

        public QueryUserNoticeMsgType[] newArray(int size) {
            return new QueryUserNoticeMsgType[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
