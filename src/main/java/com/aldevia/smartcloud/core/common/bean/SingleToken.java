/*
 * Holds one token string and carries it through a Parcel as a single string, so a null token comes
 * back as null.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SingleToken implements Parcelable {
    String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public SingleToken() {
    }

    protected SingleToken(Parcel in) {
        token = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This must stay the only write, because the Parcel constructor performs exactly one
        // readString.
        dest.writeString(token);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SingleToken> CREATOR = new Creator<SingleToken>() {
        @Override
        public SingleToken createFromParcel(Parcel in) {
            return new SingleToken(in);
        }

        @Override
        public SingleToken[] newArray(int size) {
            return new SingleToken[size];
        }
    };
}
