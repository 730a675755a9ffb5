/*
 * Holds two URLs, a detail text and a seq number, and parcels them as string, string, int, string.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfigDesc implements Parcelable {

    private String h5Url;
    private String detail;
    /**
     * A primitive int, so it is 0 whenever it is never set.
     */
    private int seq;
    private String url;

    public ConfigDesc() {
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.h5Url);
        dest.writeString(this.detail);
        // The int sits between strings, so readInt must be the third read in the constructor or
        // every later field shifts.
        dest.writeInt(this.seq);
        dest.writeString(this.url);
    }

    protected ConfigDesc(Parcel in) {
        this.h5Url = in.readString();
        this.detail = in.readString();
        this.seq = in.readInt();
        this.url = in.readString();
    }

    public static final Creator<ConfigDesc> CREATOR = new Creator<ConfigDesc>() {
        @Override
        public ConfigDesc createFromParcel(Parcel source) {
            return new ConfigDesc(source);
        }

        @Override
        public ConfigDesc[] newArray(int size) {
            return new ConfigDesc[size];
        }
    };
}
