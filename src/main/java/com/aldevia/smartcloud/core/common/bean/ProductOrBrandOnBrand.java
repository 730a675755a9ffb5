/*
 * Carries a brand entry's name, brandId and cid as a Parcelable. It is either built empty and
 * filled through setters, or rebuilt by CREATOR from a Parcel. writeToParcel and the Parcel
 * constructor walk the three strings in one fixed order: name, brandId, cid. Adding a field means
 * adding it at the same place in both, or every later read shifts.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductOrBrandOnBrand implements Parcelable {

    private String name;
    private String brandId;
    private String cid;

    public ProductOrBrandOnBrand() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.brandId);
        dest.writeString(this.cid);
    }

    /**
     * A string that was null when written comes back as null, so any of the three may still be
     * unset after unparcelling.
     */
    protected ProductOrBrandOnBrand(Parcel in) {
        this.name = in.readString();
        this.brandId = in.readString();
        this.cid = in.readString();
    }

    public static final Creator<ProductOrBrandOnBrand> CREATOR = new Creator<ProductOrBrandOnBrand>() {
        @Override
        public ProductOrBrandOnBrand createFromParcel(Parcel source) {
            return new ProductOrBrandOnBrand(source);
        }

        @Override
        public ProductOrBrandOnBrand[] newArray(int size) {
            return new ProductOrBrandOnBrand[size];
        }
    };
}
