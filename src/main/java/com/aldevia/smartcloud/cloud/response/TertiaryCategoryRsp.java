/*
 * Carries two lists side by side, CategoryBean entries and ProductBean entries under
 * modelAndProduct; they are filled independently, and the class links no product to any category.
 */
package com.aldevia.smartcloud.cloud.response;

import java.util.List;

public class TertiaryCategoryRsp {

    private List<CategoryBean> categories;
    private List<ProductBean> modelAndProduct;

    public TertiaryCategoryRsp() {
    }

    public List<CategoryBean> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryBean> categories) {
        this.categories = categories;
    }

    public List<ProductBean> getModelAndProduct() {
        return modelAndProduct;
    }

    public void setModelAndProduct(List<ProductBean> modelAndProduct) {
        this.modelAndProduct = modelAndProduct;
    }
}
