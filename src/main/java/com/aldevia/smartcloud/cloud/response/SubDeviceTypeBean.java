/*
 * Describes one sub-device product type as Gson reads it, mapping snake_case keys onto the fields
 * by annotation. Only cid uses its field name as the key.
 */
package com.aldevia.smartcloud.cloud.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubDeviceTypeBean {
    @SerializedName("product_uuid")
    private String productUuid;
    @SerializedName("protocol_type")
    private int protocolType;
    /**
     * A long, so ids beyond the int range still fit.
     */
    @SerializedName("product_id")
    private long productId;
    @SerializedName("product_name")
    private String productName;
    @SerializedName("img_url")
    private String imgUrl;
    /**
     * Model strings arrive as a JSON array. Gson leaves the field null when the key is absent, and
     * throws if product_models is a single string rather than an array.
     */
    @SerializedName("product_models")
    private List<String> productModels;
    private long cid;
    /**
     * protocolType and subAddType are ints that read as 0 when missing, so a missing key looks the
     * same as a real code of 0.
     */
    @SerializedName("sub_add_type")
    private int subAddType;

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
}
