/*
 * Holds a user's uid, name and avatar URL as three strings and parcels them in that order.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class JDUserAvatar implements Parcelable {

    private String uid;
    private String name;
    private String avatarUrl;

    public JDUserAvatar() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order uid, name, avatarUrl is shared with the Parcel constructor. All three are
        // strings, so a mismatch would not fail; it would put values in the wrong fields.
        dest.writeString(this.uid);
        dest.writeString(this.name);
        dest.writeString(this.avatarUrl);
    }

    protected JDUserAvatar(Parcel in) {
        this.uid = in.readString();
        this.name = in.readString();
        this.avatarUrl = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances, and newArray lets Parcel
     * allocate typed arrays of this class.
     */
    public static final Creator<JDUserAvatar> CREATOR = new Creator<JDUserAvatar>() {
        @Override
        public JDUserAvatar createFromParcel(Parcel source) {
            return new JDUserAvatar(source);
        }

        @Override
        public JDUserAvatar[] newArray(int size) {
            return new JDUserAvatar[size];
        }
    };
}
