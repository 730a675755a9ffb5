/*
 * Holds a share token and an expiry in seconds as an int, and parcels them as a string followed by
 * an int. The Parcel constructor reads them back in that order.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 房屋分享
 */
public class ShareHouse implements Parcelable {

    private String token;
    /**
     * Stored and parceled unchanged. Nothing here converts it into a point in time.
     */
    private int expiredSeconds;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getExpiredSeconds() {
        return expiredSeconds;
    }

    public void setExpiredSeconds(int expiredSeconds) {
        this.expiredSeconds = expiredSeconds;
    }

    public ShareHouse() {
    }

    protected ShareHouse(Parcel in) {
        // The token must be read before expiredSeconds, mirroring writeToParcel. Otherwise
        // readString would consume the int's bytes.
        token = in.readString();
        expiredSeconds = in.readInt();
    }

    public static final Creator<ShareHouse> CREATOR = new Creator<ShareHouse>() {
        @Override
        public ShareHouse createFromParcel(Parcel in) {
            return new ShareHouse(in);
        }

        @Override
        public ShareHouse[] newArray(int size) {
            return new ShareHouse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // The flags argument, named i, is not used, and a null token is carried through as null.
        dest.writeString(token);
        dest.writeInt(expiredSeconds);
    }
}
