/*
 * Holds one account's uid, nickname and avatar along with its access and refresh tokens, the
 * expiry moment in time and a separate expiresIn value. isExpired holds the only logic. The rest
 * are accessors plus a Parcelable form that writes and reads the seven fields in one fixed order.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A platform's OAuth token; time is when it runs out, in seconds.
 */
public class AuthorizeInfo implements Parcelable {

    private String uid;
    private String avatar;
    private String userNick;
    /**
     * Defaults to 0, which isExpired always treats as already expired.
     */
    private long time;
    /**
     * Stored and parcelled, but isExpired never reads it.
     */
    private long expiresIn;
    private String accessToken;
    private String refreshToken;

    public AuthorizeInfo() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * Divides the current milliseconds down to whole seconds before comparing. At 5,999 ms the
     * current second is 5, so a time of 5 already counts as expired because the test is >=, while
     * a time of 6 does not.
     */
    public boolean isExpired() {
        return System.currentTimeMillis() / 1000L >= time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.avatar);
        dest.writeString(this.userNick);
        // The two longs use writeLong to match readLong in the constructor. Swapping any two lines
        // on only one side scrambles the fields that are read back.
        dest.writeLong(this.time);
        dest.writeLong(this.expiresIn);
        dest.writeString(this.accessToken);
        dest.writeString(this.refreshToken);
    }

    protected AuthorizeInfo(Parcel in) {
        this.uid = in.readString();
        this.avatar = in.readString();
        this.userNick = in.readString();
        this.time = in.readLong();
        this.expiresIn = in.readLong();
        this.accessToken = in.readString();
        this.refreshToken = in.readString();
    }

    public static final Creator<AuthorizeInfo> CREATOR = new Creator<AuthorizeInfo>() {
        @Override
        public AuthorizeInfo createFromParcel(Parcel source) {
            return new AuthorizeInfo(source);
        }

        @Override
        public AuthorizeInfo[] newArray(int size) {
            return new AuthorizeInfo[size];
        }
    };
}
