/*
 * Describes one kind of sub-device that a gateway can bind: its add type, protocol type, product
 * id, name and uuid, image url, product models and cid. It carries all of these through a Parcel,
 * field by field. The Parcel constructor mirrors writeToParcel exactly in the order int, string,
 * string, int, long, string, string list, long. The two must change together, or every field after
 * the change is read from the wrong place.
 */
package com.aldevia.smartcloud.core.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 需要被网关绑定的子设备类型。
 */
public class SubDeviceType implements Parcelable {


    /**
     * 子设备添加方式
     */
    private int subAddType;
    private String imgUrl;
    private String productUuid;
    /**
     * 子设备协议类型
     */
    private int protocolType;

    /**
     * 子设备所属物类型ID
     */
    private long productId;
    /**
     * 子设备所属物类型名字
     */
    private String productName;
    /**
     * This may be null: writeStringList marks a null list so that createStringArrayList returns
     * null, and a non-null list comes back as an ArrayList of the same strings.
     */
    private List<String> productModels;

    private long cid;

    public int getSubAddType() {
        return subAddType;
    }

    public void setSubAddType(int subAddType) {
        this.subAddType = subAddType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getProductUuid() {
        return productUuid;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public int getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public List<String> getProductModels() {
        return productModels;
    }

    public void setProductModels(List<String> productModels) {
        this.productModels = productModels;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    /**
     * Leaves every field at its default, which is 0 for the numbers and null for the strings and
     * the model list, until the setters fill them.
     */
    public SubDeviceType() {
    }


    protected SubDeviceType(Parcel in) {
        subAddType = in.readInt();
        imgUrl = in.readString();
        productUuid = in.readString();
        protocolType = in.readInt();
        productId = in.readLong();
        productName = in.readString();
        productModels = in.createStringArrayList();
        cid = in.readLong();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(subAddType);
        dest.writeString(imgUrl);
        dest.writeString(productUuid);
        dest.writeInt(protocolType);
        dest.writeLong(productId);
        dest.writeString(productName);
        // The list is written before cid, so cid must likewise be read after the list.
        dest.writeStringList(productModels);
        dest.writeLong(cid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubDeviceType> CREATOR = new Creator<SubDeviceType>() {
        @Override
        public SubDeviceType createFromParcel(Parcel in) {
            return new SubDeviceType(in);
        }

        @Override
        public SubDeviceType[] newArray(int size) {
            return new SubDeviceType[size];
        }
    };
}
