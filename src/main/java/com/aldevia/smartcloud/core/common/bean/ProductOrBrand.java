/*
 * Carries a ProductOrBrandType tag together with a list of product entries and a list of brand
 * entries, and parcels all three in the order type, product, brand. The tag goes through
 * writeParcelable, which records its class. The two lists use writeTypedList and are read back
 * with the element types' own CREATORs.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductOrBrand implements Parcelable {

    private ProductOrBrandType type;
    private List<ProductOrBrandOnProduct> product;
    private List<ProductOrBrandOnBrand> brand;

    public ProductOrBrandType getType() {
        return type;
    }

    public void setType(ProductOrBrandType type) {
        this.type = type;
    }

    public List<ProductOrBrandOnProduct> getProduct() {
        return product;
    }

    public void setProduct(List<ProductOrBrandOnProduct> product) {
        this.product = product;
    }

    public List<ProductOrBrandOnBrand> getBrand() {
        return brand;
    }

    public void setBrand(List<ProductOrBrandOnBrand> brand) {
        this.brand = brand;
    }

    public ProductOrBrand() {
    }

    protected ProductOrBrand(Parcel in) {
        // readParcelable needs a class loader that can resolve the recorded class, so it is given
        // the enum's own loader. A null type written on the other side comes back as null.
        type = in.readParcelable(ProductOrBrandType.class.getClassLoader());
        product = in.createTypedArrayList(ProductOrBrandOnProduct.CREATOR);
        brand = in.createTypedArrayList(ProductOrBrandOnBrand.CREATOR);
    }

    public static final Creator<ProductOrBrand> CREATOR = new Creator<ProductOrBrand>() {
        @Override
        public ProductOrBrand createFromParcel(Parcel in) {
            return new ProductOrBrand(in);
        }

        @Override
        public ProductOrBrand[] newArray(int size) {
            return new ProductOrBrand[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(type, flags);
        // Either list may be null. writeTypedList records null distinctly from empty, and
        // createTypedArrayList restores it as null.
        dest.writeTypedList(product);
        dest.writeTypedList(brand);
    }
}
