/*
 * Holds one category's two image URLs, its id and its display name, and parcels the four strings
 * in a fixed order.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Category implements Parcelable {

    private String imgUrl;
    private String cid;
    private String appPic;
    private String categoryName;

    public Category() {
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getAppPic() {
        return appPic;
    }

    public void setAppPic(String appPic) {
        this.appPic = appPic;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is imgUrl, cid, appPic, categoryName. The Parcel constructor must read in
        // exactly this order, because every field is a string and a mismatch silently moves values
        // between fields.
        dest.writeString(this.imgUrl);
        dest.writeString(this.cid);
        dest.writeString(this.appPic);
        dest.writeString(this.categoryName);
    }

    protected Category(Parcel in) {
        // readString returns null wherever null was written, so fields that were never set stay
        // unset after the round trip.
        this.imgUrl = in.readString();
        this.cid = in.readString();
        this.appPic = in.readString();
        this.categoryName = in.readString();
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
