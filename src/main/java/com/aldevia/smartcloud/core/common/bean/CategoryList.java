/*
 * Carries two lists of Category, cateList and popCateList, and parcels both through Category's own
 * Parcelable form.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CategoryList implements Parcelable {

    private List<Category> cateList;
    private List<Category> popCateList;

    public CategoryList() {
    }

    public List<Category> getCateList() {
        return cateList;
    }

    public void setCateList(List<Category> cateList) {
        this.cateList = cateList;
    }

    public List<Category> getPopCateList() {
        return popCateList;
    }

    public void setPopCateList(List<Category> popCateList) {
        this.popCateList = popCateList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Typed lists leave out per-element class names, so reading relies on Category.CREATOR.
        // The first list written must be the first one read, and a null list reads back as null.
        dest.writeTypedList(this.cateList);
        dest.writeTypedList(this.popCateList);
    }

    protected CategoryList(Parcel in) {
        this.cateList = in.createTypedArrayList(Category.CREATOR);
        this.popCateList = in.createTypedArrayList(Category.CREATOR);
    }

    public static final Creator<CategoryList> CREATOR = new Creator<CategoryList>() {
        @Override
        public CategoryList createFromParcel(Parcel source) {
            return new CategoryList(source);
        }

        @Override
        public CategoryList[] newArray(int size) {
            return new CategoryList[size];
        }
    };
}
