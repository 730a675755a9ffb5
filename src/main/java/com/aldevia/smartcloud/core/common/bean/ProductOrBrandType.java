/*
 * A two-value enum that parcels itself as its ordinal int and is rebuilt by indexing values() with
 * that int.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public enum ProductOrBrandType implements Parcelable {
    PRODUCT,   //型号
    BRAND;     //品牌

    public static final Creator<ProductOrBrandType> CREATOR
            = new Creator<ProductOrBrandType>() {
        public ProductOrBrandType createFromParcel(Parcel in) {
            // PRODUCT travels as 0 and BRAND as 1. Reordering or inserting constants changes what
            // a parceled value decodes to, and an int outside 0..1 throws
            // ArrayIndexOutOfBoundsException.
            return ProductOrBrandType.values()[in.readInt()];
        }

        public ProductOrBrandType[] newArray(int size) {
            return new ProductOrBrandType[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
