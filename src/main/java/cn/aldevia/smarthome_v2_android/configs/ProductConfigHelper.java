/*
 * Holds the category, product and device-rule configuration in one process-wide instance and
 * answers lookups against it. Each setter stores the parsed config and builds id-keyed maps from
 * it, so lookups by product id, category id or rule type are map gets, while searches by product
 * key or category id scan the product list. Rule lookups by product id go from product id to
 * category id to rule list, so they need both setProductConfigs and setDeviceRuleConfigs to have
 * run. The entry with product id "unknown" serves as the fallback product.
 */
package cn.aldevia.smarthome_v2_android.configs;

import android.text.TextUtils;

import cn.aldevia.smarthome_v2_android.configs.entities.CategoryConfig;
import cn.aldevia.smarthome_v2_android.configs.entities.DeviceRuleConfig;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductConfigHelper {

    /**
     * Holder idiom: INSTANCE is built only when getInstance first touches this class, and JVM
     * class initialization makes that happen once, without explicit locking.
     */
    private static class SingletonHolder {
        private static final ProductConfigHelper INSTANCE = new ProductConfigHelper();
    }

    public static ProductConfigHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private CategoryConfig mCategoryConfig;
    private List<ProductConfig> mProductConfigs = new ArrayList<>();
    private DeviceRuleConfig mDeviceRuleConfigs;

    /**
     * Rebuilt by the setters and keyed by each entry's getId, so when two entries share an id the
     * one later in list order wins.
     */
    private Map<String, ProductConfig> mProductConfigMap = new HashMap<>();
    private Map<String, CategoryConfig.ProductCategories> mCategoryConfigMap = new HashMap<>();
    /**
     * Rule lists per category id, split by rule type in setDeviceRuleConfigs.
     */
    private Map<String, List<DeviceRuleConfig.Rules>> mMajorRulesMap = new HashMap<>();
    private Map<String, List<DeviceRuleConfig.Rules>> mMinorRulesMap = new HashMap<>();

    private ProductConfigHelper() {

    }

    public List<CategoryConfig.ProductCategories> getCategoryConfigs() {
        // Gives null, not an empty list, until a category config has been set.
        return mCategoryConfig != null ? mCategoryConfig.getProductCategories() : null;
    }

    public void setCategoryConfigs(CategoryConfig categoryConfigs) {
        mCategoryConfig = categoryConfigs;
        // Cleared first so ids from an earlier config do not survive a reload; a null config
        // leaves the map empty.
        mCategoryConfigMap.clear();
        if (categoryConfigs != null && categoryConfigs.getProductCategories() != null) {
            for (CategoryConfig.ProductCategories productCategories : categoryConfigs.getProductCategories()) {
                mCategoryConfigMap.put(productCategories.getId(), productCategories);
            }
        }
    }

    public List<ProductConfig> getProductConfigs() {
        return mProductConfigs;
    }

    public ProductConfig getUnknownProductConfig() {
        return getProductConfigByProductId("unknown");
    }

    /**
     * Exact element match on the model tag list; a null config, tag or list gives false.
     */
    public boolean isProductConfigHasModelTag(ProductConfig productConfig, String tag) {
        boolean result = false;
        if (productConfig != null && tag != null) {
            List<String> modelTags = productConfig.getModelTag();
            if (modelTags != null && modelTags.contains(tag)) {
                result = true;
            }
        }
        return result;
    }

    public boolean isProductConfigHasAttachParams(ProductConfig productConfig, String attachParam) {
        boolean result = false;
        // Substring match on the params string, so attachParam "mode" also matches params
        // "workmode"; an empty or null param gives false.
        if (productConfig != null && !TextUtils.isEmpty(attachParam) && productConfig.getAttach() != null) {
            String attachs = productConfig.getAttach().getParams();
            if (attachs != null && attachs.contains(attachParam)) {
                result = true;
            }
        }
        return result;
    }

    public boolean isProductConfigHasSubscribedParams(ProductConfig productConfig, String subscribedParam) {
        boolean result = false;
        if (productConfig != null && !TextUtils.isEmpty(subscribedParam) && productConfig.getSubscribedMode() != null) {
            String subscribedParams = productConfig.getSubscribedMode().getParams();
            if (subscribedParams != null && subscribedParams.contains(subscribedParam)) {
                result = true;
            }
        }
        return result;
    }

    public boolean isProductConfigUsingMethod(ProductConfig productConfig, String method) {
        boolean result = false;
        if (productConfig != null && productConfig.getSubscribedMode() != null) {
            String productMethod = productConfig.getSubscribedMode().getMethod();
            // Substring match of method inside the subscribed-mode method string.
            if (productMethod != null && productMethod.contains(method)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Builds a new list each call, in product list order; it is null only when the product list
     * was set to null. TextUtils.equals treats two nulls as equal, so a null categoryId matches
     * configs whose category id is null.
     */
    public List<ProductConfig> getProductConfigsByCategoryId(String categoryId) {
        List<ProductConfig> productConfigsByCategoryId = null;
        if (mProductConfigs != null) {
            productConfigsByCategoryId = new ArrayList<>();
            for (ProductConfig productConfig : mProductConfigs) {
                if (TextUtils.equals(productConfig.getCategoryId(), categoryId)) {
                    productConfigsByCategoryId.add(productConfig);
                }
            }
        }

        return productConfigsByCategoryId;
    }

    /**
     * Linear scan returning the first config whose attach key equals productKey; productKey must
     * be non-null because equals is called on it.
     */
    public ProductConfig getProductConfigByProductKey(String productKey) {
        if (mProductConfigs != null) {
            for (ProductConfig productConfig : mProductConfigs) {
                if (productConfig.getAttach() != null && productKey.equals(productConfig.getAttach().getAliPkey())) {
                    return productConfig;
                }
            }
        }
        return null;
    }

    public ProductConfig getProductConfigByProductId(String productId) {
        // Null when products are not loaded or the id is absent.
        return mProductConfigMap.get(productId);
    }

    public String getAliPkey(String productId) {
        ProductConfig productConfig = getProductConfigByProductId(productId);
        return productConfig != null && productConfig.getAttach() != null ? productConfig.getAttach().getAliPkey() : null;
    }

    public void setProductConfigs(List<ProductConfig> productConfigs) {
        // Keeps the caller's list reference itself, so later edits to that list show in
        // getProductConfigs and getProductConfigByProductKey but not in the id map until it is set
        // again.
        mProductConfigs = productConfigs;
        mProductConfigMap.clear();
        if (mProductConfigs != null) {
            for (ProductConfig productConfig : mProductConfigs) {
                mProductConfigMap.put(productConfig.getId(), productConfig);
            }
        }
    }

    public DeviceRuleConfig getDeviceConfigs() {
        return mDeviceRuleConfigs;
    }

    public void setDeviceRuleConfigs(DeviceRuleConfig ruleConfigs) {
        mDeviceRuleConfigs = ruleConfigs;
        // Each category gets both lists, possibly empty; rule types other than "major" and "minor"
        // are dropped. For rules major A, minor B, major C the category maps to major [A, C] and
        // minor [B]. getRules and each getRuleType must be non-null, since iterating or switching
        // on null throws.
        if (ruleConfigs != null && ruleConfigs.getProductCategories() != null) {
            for (DeviceRuleConfig.ProductCategories productCategories : ruleConfigs.getProductCategories()) {
                String categoryId = productCategories.getCategoryId();
                List<DeviceRuleConfig.Rules> majorRulesList = new ArrayList<>();
                List<DeviceRuleConfig.Rules> minorRulesList = new ArrayList<>();
                for (DeviceRuleConfig.Rules rules : productCategories.getRules()) {
                    switch (rules.getRuleType()) {
                        case "major": {
                            majorRulesList.add(rules);
                            break;
                        }
                        case "minor": {
                            minorRulesList.add(rules);
                            break;
                        }
                    }
                }
                mMajorRulesMap.put(categoryId, majorRulesList);
                mMinorRulesMap.put(categoryId, minorRulesList);
            }
        }

    }

    public CategoryConfig.ProductCategories getCategoryConfigByCategoryId(String categoryId) {
        return mCategoryConfigMap.get(categoryId);
    }

    public List<CategoryConfig.Group> getCategoryConfigGroups() {
        return mCategoryConfig != null ? mCategoryConfig.getGroups() : null;
    }

    public String getCategoryIdByProductId(String productId) {
        ProductConfig productConfig = mProductConfigMap.get(productId);

        return productConfig != null ? productConfig.getCategoryId() : null;
    }

    public List<DeviceRuleConfig.Rules> getMajorRulesByProductId(String productId) {
        // Null when the product id is null, the product is unknown, or its category has no rule
        // entry.
        if(productId == null){
            return null;
        }
        return getMajorRulesByCategoryId(getCategoryIdByProductId(productId));
    }

    public List<DeviceRuleConfig.Rules> getMinorRulesMapByProductId(String productId) {
        if(productId == null){
            return null;
        }
        return getMinorRulesByCategoryId(getCategoryIdByProductId(productId));
    }

    public List<DeviceRuleConfig.Rules> getMajorRulesByCategoryId(String categoryId) {
        // HashMap accepts a null key, so this guard makes a null id return null instead of
        // whatever might be stored under null.
        if(categoryId == null){
            return null;
        }
        return mMajorRulesMap.get(categoryId);
    }

    public List<DeviceRuleConfig.Rules> getMinorRulesByCategoryId(String categoryId) {
        if(categoryId == null){
            return null;
        }
        return mMinorRulesMap.get(categoryId);
    }

    /**
     * Returns the first rule whose property id equals propertyId, or null; both arguments must be
     * non-null.
     */
    public DeviceRuleConfig.Rules getRuleByPropertyId(List<DeviceRuleConfig.Rules> rulesList, String propertyId){
        for (DeviceRuleConfig.Rules rule : rulesList){
            if(propertyId.equals(rule.getPropertyId())){
                return rule;
            }
        }
        return null;
    }
}
