/*
 * Mutable description of one product: image and cUrl strings, name, uuid, brand id, configType, a
 * purchased flag, lists of sku ids and product models, plus cid and cName. ProductOrBrandRsp and
 * TertiaryCategoryRsp both hold lists of it.
 */
package com.aldevia.smartcloud.cloud.response;

import java.util.List;

public class ProductBean {

    private String imgUrl;
    private boolean purchased;
    private String productUuid;
    /**
     * Plain int with no defined values here; 0 when unset.
     */
    private int configType;
    private String cUrl;
    private String name;
    private String brandId;
    /**
     * Despite the singular name this is a List of strings; it is stored by reference and may be
     * null as well as empty.
     */
    private List<String> skuId;
    private List<String> productModels;
    private String cid;
    private String cName;

    public ProductBean() {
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

    /**
     * Accessor names keep the field's lowercase c, as getcUrl rather than getCUrl, so callers must
     * use these exact spellings.
     */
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

    /**
     * Same lowercase-c naming as getcUrl.
     */
    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }
}
