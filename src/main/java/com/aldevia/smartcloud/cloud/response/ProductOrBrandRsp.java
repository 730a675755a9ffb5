/*
 * Groups a ProductOrBrandTypeBean with a list of ProductBean and a list of BrandBean; the class
 * does not require that only one list be filled, so either, both or neither may be non-null.
 */
package com.aldevia.smartcloud.cloud.response;

import java.util.List;

public class ProductOrBrandRsp {

    private ProductOrBrandTypeBean type;
    private List<ProductBean> product;
    private List<BrandBean> brand;

    public ProductOrBrandRsp() {
    }

    public ProductOrBrandTypeBean getType() {
        return type;
    }

    public void setType(ProductOrBrandTypeBean type) {
        this.type = type;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    public void setProduct(List<ProductBean> product) {
        this.product = product;
    }

    public List<BrandBean> getBrand() {
        return brand;
    }

    public void setBrand(List<BrandBean> brand) {
        this.brand = brand;
    }
}
