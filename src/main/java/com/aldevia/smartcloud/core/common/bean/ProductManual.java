/*
 * Holds a manual's content text and url and moves them between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must use the same field order, content then url.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductManual implements Parcelable {

    private String content;
    private String url;

    public ProductManual() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
        dest.writeString(this.content);
        dest.writeString(this.url);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. Changing the order on only one
     * side would silently swap the two strings, since both are plain strings.
     */
    protected ProductManual(Parcel in) {
        this.content = in.readString();
        this.url = in.readString();
    }

    public static final Creator<ProductManual> CREATOR = new Creator<ProductManual>() {
        @Override
        public ProductManual createFromParcel(Parcel source) {
            return new ProductManual(source);
        }

        @Override
        public ProductManual[] newArray(int size) {
            return new ProductManual[size];
        }
    };
}
