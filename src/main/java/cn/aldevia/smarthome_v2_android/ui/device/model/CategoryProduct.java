/*
 * Wraps a ProductConfig for a sectioned list: the flag-and-string constructor builds a titled row
 * marked header or not, and the other builds an item row.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CategoryProduct extends SectionEntity<ProductConfig> {

    public CategoryProduct(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CategoryProduct(ProductConfig productConfig) {
        super(productConfig);
    }
}
