/*
 * Pairs a platform with its authorization details so the two can be sent together as a Parcelable.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthorizeInfoSet implements Parcelable {

    private AuthorizeInfoPlatform platform;
    private AuthorizeInfo authorizeInfo;

    public AuthorizeInfoSet() {
    }

    public AuthorizeInfoPlatform getPlatform() {
        return platform;
    }

    public void setPlatform(AuthorizeInfoPlatform platform) {
        this.platform = platform;
    }

    public AuthorizeInfo getAuthorizeInfo() {
        return authorizeInfo;
    }

    public void setAuthorizeInfo(AuthorizeInfo authorizeInfo) {
        this.authorizeInfo = authorizeInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ordinal, not getType(), so JD is sent as 0; -1 marks a missing platform.
        dest.writeInt(this.platform == null ? -1 : this.platform.ordinal());
        // writeParcelable records the class name before the content and accepts null, so
        // readParcelable needs a class loader that can find AuthorizeInfo.
        dest.writeParcelable(this.authorizeInfo, flags);
    }

    protected AuthorizeInfoSet(Parcel in) {
        int tmpPlatform = in.readInt();
        this.platform = tmpPlatform == -1 ? null : AuthorizeInfoPlatform.values()[tmpPlatform];
        this.authorizeInfo = in.readParcelable(AuthorizeInfo.class.getClassLoader());
    }

    public static final Creator<AuthorizeInfoSet> CREATOR = new Creator<AuthorizeInfoSet>() {
        @Override
        public AuthorizeInfoSet createFromParcel(Parcel source) {
            return new AuthorizeInfoSet(source);
        }

        @Override
        public AuthorizeInfoSet[] newArray(int size) {
            return new AuthorizeInfoSet[size];
        }
    };
}
