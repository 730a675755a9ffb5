/*
 * Describes one product entry and moves it between components as a Parcelable. The entry holds
 * image and content urls, a purchase flag, a uuid, an int config type, names, brand and category
 * ids, and two string lists. The eleven fields go out in writeToParcel and come back in the Parcel
 * constructor in one fixed order with matching types. A mismatch in either order or type would
 * misread every field after it.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductOrBrandOnProduct implements Parcelable {

    private String imgUrl;
    private boolean purchased;
    private String productUuid;
    private int configType;
    private String cUrl;
    private String name;
    private String brandId;
    private List<String> skuId;
    private List<String> productModels;
    private String cid;
    private String cName;

    public ProductOrBrandOnProduct() {
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public String getProductUuid() {
        return productUuid;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public int getConfigType() {
        return configType;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    public String getcUrl() {
        return cUrl;
    }

    public void setcUrl(String cUrl) {
        this.cUrl = cUrl;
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

    public List<String> getSkuId() {
        return skuId;
    }

    public void setSkuId(List<String> skuId) {
        this.skuId = skuId;
    }

    public List<String> getProductModels() {
        return productModels;
    }

    public void setProductModels(List<String> productModels) {
        this.productModels = productModels;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgUrl);
        // The flag is written as a single byte, 1 for true and 0 for false, which the constructor
        // turns back into a boolean.
        dest.writeByte(this.purchased ? (byte) 1 : (byte) 0);
        dest.writeString(this.productUuid);
        dest.writeInt(this.configType);
        dest.writeString(this.cUrl);
        dest.writeString(this.name);
        dest.writeString(this.brandId);
        // writeStringList accepts a null list, and createStringArrayList then returns null rather
        // than an empty list. So a null skuId or productModels is still null after the round trip.
        dest.writeStringList(this.skuId);
        dest.writeStringList(this.productModels);
        dest.writeString(this.cid);
        dest.writeString(this.cName);
    }

    protected ProductOrBrandOnProduct(Parcel in) {
        this.imgUrl = in.readString();
        // Any nonzero byte reads as true; the writer only ever sends 1 or 0.
        this.purchased = in.readByte() != 0;
        this.productUuid = in.readString();
        // Read with readInt to match the writeInt in writeToParcel. It sits between productUuid
        // and cUrl, so it must stay in that slot on both sides.
        this.configType = in.readInt();
        this.cUrl = in.readString();
        this.name = in.readString();
        this.brandId = in.readString();
        // Comes back as a new ArrayList holding the strings, whatever List type was set before
        // writing.
        this.skuId = in.createStringArrayList();
        this.productModels = in.createStringArrayList();
        this.cid = in.readString();
        this.cName = in.readString();
    }

    public static final Creator<ProductOrBrandOnProduct> CREATOR = new Creator<ProductOrBrandOnProduct>() {
        @Override
        public ProductOrBrandOnProduct createFromParcel(Parcel source) {
            return new ProductOrBrandOnProduct(source);
        }

        @Override
        public ProductOrBrandOnProduct[] newArray(int size) {
            return new ProductOrBrandOnProduct[size];
        }
    };
}
