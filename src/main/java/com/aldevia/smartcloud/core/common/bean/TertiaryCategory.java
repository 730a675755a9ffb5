/*
 * Groups a list of Category entries with a list of ProductOrBrandOnProduct entries and parcels
 * both as typed lists. writeToParcel writes categories before modelAndProduct, and the Parcel
 * constructor reads them in that same order with each type's CREATOR. Either list may be null and
 * is read back as null.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TertiaryCategory implements Parcelable {


    private List<Category> categories;
    private List<ProductOrBrandOnProduct> modelAndProduct;

    protected TertiaryCategory(Parcel in) {
        categories = in.createTypedArrayList(Category.CREATOR);
        modelAndProduct = in.createTypedArrayList(ProductOrBrandOnProduct.CREATOR);
    }

    public static final Creator<TertiaryCategory> CREATOR = new Creator<TertiaryCategory>() {
        @Override
        public TertiaryCategory createFromParcel(Parcel in) {
            return new TertiaryCategory(in);
        }

        @Override
        public TertiaryCategory[] newArray(int size) {
            return new TertiaryCategory[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(categories);
        dest.writeTypedList(modelAndProduct);
    }

    /**
     * Leaves both lists null until the setters are called.
     */
    public TertiaryCategory() {
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public List<ProductOrBrandOnProduct> getModelAndProduct() {
        return modelAndProduct;
    }

    public void setModelAndProduct(List<ProductOrBrandOnProduct> modelAndProduct) {
        this.modelAndProduct = modelAndProduct;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
