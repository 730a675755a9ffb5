/*
 * Extends the base product config with timestamps, category IDs and an optional base_info list,
 * and splits a config that carries base_info into one ProductConfig per entry.
 * toSplitProductConfigs clones this config for each entry and lays the entry's non-null fields
 * over the clone with copyBaseInfo. Every result thus keeps the category and time fields but takes
 * its own id and any fields the entry sets.
 */
package cn.aldevia.smarthome_v2_android.configs.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 设备产品配置类
 */
public class ProductConfig extends BaseProductConfig implements Serializable, Cloneable {

    private static final long serialVersionUID = -34262947308633740L;

    @SerializedName("create_time")
    private String createTime;//创建时间
    @SerializedName("update_time")
    private String updateTime;//更新时间
    @SerializedName("category_id")
    private String categoryId;//品类id
    @SerializedName("full_category_id")
    private String fullCategoryId;//组合品类ID
    /**
     * The elements are declared as BaseProductConfig, so Gson builds the base type for them, not
     * ProductConfig.
     */
    @SerializedName("base_info")
    private List<BaseProductConfig> baseInfo;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getFullCategoryId() {
        return fullCategoryId;
    }

    public void setFullCategoryId(String fullCategoryId) {
        this.fullCategoryId = fullCategoryId;
    }

    public List<BaseProductConfig> getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(List<BaseProductConfig> baseInfo) {
        this.baseInfo = baseInfo;
    }

    /**
     * Adds to the caller's list rather than returning one. With null or empty baseInfo, this same
     * instance is added, not a copy. Otherwise one clone per entry is added: two entries with ids
     * "a" and "b" add two configs with those ids. If a clone fails, entries added so far stay and
     * the rest are skipped.
     */
    public void toSplitProductConfigs(List<ProductConfig> productConfigList) {
        if (baseInfo == null || baseInfo.isEmpty()) {
            productConfigList.add(this);
        } else {
            try {
                for (BaseProductConfig baseProductConfig: baseInfo) {
                    ProductConfig productConfig = clone();
                    productConfig.copyBaseInfo(baseProductConfig);
                    productConfigList.add(productConfig);
                }
            } catch (CloneNotSupportedException e) {
                // 克隆失败时忽略
            }
        }
    }

    /**
     * super.clone has already copied these four strings along with the base fields, so the setters
     * assign the same values again. baseInfo is not reassigned, so each clone shares this
     * instance's list.
     */
    @Override
    protected ProductConfig clone() throws CloneNotSupportedException {
        ProductConfig productConfig = (ProductConfig)super.clone();
        productConfig.setCreateTime(createTime);
        productConfig.setUpdateTime(updateTime);
        productConfig.setCategoryId(categoryId);
        productConfig.setFullCategoryId(fullCategoryId);
        return productConfig;
    }
}
