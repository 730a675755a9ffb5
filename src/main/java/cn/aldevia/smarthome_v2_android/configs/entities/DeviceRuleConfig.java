/*
 * Models the device display-rule configuration that Gson reads from JSON: a version string and a
 * list of product categories. Each category holds rules that tie a property ID to how it is shown
 * and to a list of state matchers. Data nests from DeviceRuleConfig to ProductCategories, then
 * Rules, then States. The classes have no logic of their own, only fields with accessors. RuleType
 * and ShowType gather string constants for the major and minor rule kinds and the icon, text and
 * value display kinds.
 */
package cn.aldevia.smarthome_v2_android.configs.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization needs every object reached through the lists to be Serializable, which is why
 * each nested class implements it too.
 */
public class DeviceRuleConfig implements Serializable {

    /**
     * Keep this unchanged while stored copies must still load; a different value makes reading
     * them throw InvalidClassException.
     */
    private static final long serialVersionUID = 2901628119820495107L;

    private String version;//版本号
    /**
     * Gson fills this from product_categories. A missing key leaves it null rather than empty, so
     * check it before iterating.
     */
    @SerializedName("product_categories")
    private List<ProductCategories> productCategories;//品类配置

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<ProductCategories> getProductCategories() {
        return productCategories;
    }

    public void setProductCategories(List<ProductCategories> productCategories) {
        this.productCategories = productCategories;
    }

    /**
     * 品类配置
     */
    public static class ProductCategories implements Serializable {
        /**
         * Fixed, like the outer class's UID, so stored category objects stay readable.
         */
        private static final long serialVersionUID = -2861376077209365816L;
        @SerializedName("category_id")
        private String categoryId;//品类ID
        /**
         * No annotation, so the JSON key is rules; it is null when that key is absent.
         */
        private List<Rules> rules;//配置

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public List<Rules> getRules() {
            return rules;
        }

        public void setRules(List<Rules> rules) {
            this.rules = rules;
        }
    }


    /**
     * 配置
     */
    public static class Rules implements Serializable {

        private static final long serialVersionUID = -9099907988491862879L;
        /**
         * Being a primitive, a missing need_control key leaves this false rather than null.
         */
        @SerializedName("need_control")
        private boolean needControl;//是否是可操作属性
        @SerializedName("property_id")
        private String propertyId;//属性ID
        @SerializedName("show_type")
        private String showType;//属性显示类型
        @SerializedName("rule_type")
        private String ruleType;//置灯规则
        /**
         * Distinct from ruleType, whose values RuleType lists; no constants for this field are
         * defined here.
         */
        private String type;//状态判断类型
        /**
         * Each entry pairs a compare operator and a value with the icon tag, text and colour used
         * for that state.
         */
        private List<States> states;//属性状态
        /**
         * Read from skip_value; it is null rather than empty when the key is absent.
         */
        @SerializedName("skip_value")
        private List<String> skipValue;//跳过的属性值

        public boolean isNeedControl() {
            return needControl;
        }

        public void setNeedControl(boolean needControl) {
            this.needControl = needControl;
        }

        public String getPropertyId() {
            return propertyId;
        }

        public void setPropertyId(String propertyId) {
            this.propertyId = propertyId;
        }

        public String getShowType() {
            return showType;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public String getRuleType() {
            return ruleType;
        }

        public void setRuleType(String ruleType) {
            this.ruleType = ruleType;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<States> getStates() {
            return states;
        }

        public void setStates(List<States> states) {
            this.states = states;
        }

        public List<String> getSkipValue() {
            return skipValue;
        }

        public void setSkipValue(List<String> skipValue) {
            this.skipValue = skipValue;
        }
    }

    /**
     * 属性状态
     */
    public static class States implements Serializable {

        /**
         * Fixed so stored States objects stay readable across builds.
         */
        private static final long serialVersionUID = -8401600031452273961L;
        /**
         * The operator and its operand are both kept as text; no parsing happens in this class.
         */
        private String compare;//判断符
        private String value;//属性值
        @SerializedName("icon_tag")
        private String iconTag;//用来标记属性显示图标
        @SerializedName("desc_state")
        private String descState;//描述属性的状态
        @SerializedName("desc_color")
        private String descColor;//描述属性状态的颜色
        public String getCompare() {
            return compare;
        }

        public void setCompare(String compare) {
            this.compare = compare;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getIconTag() {
            return iconTag;
        }

        public void setIconTag(String iconTag) {
            this.iconTag = iconTag;
        }

        public String getDescState() {
            return descState;
        }

        public void setDescState(String descState) {
            this.descState = descState;
        }

        public String getDescColor() {
            return descColor;
        }

        public void setDescColor(String descColor) {
            this.descColor = descColor;
        }
    }

    /**
     * Interface fields are implicitly public static final, so MAJOR and MINOR are compile-time
     * string constants for rule_type.
     */
    public interface RuleType {
        /**
         * 主要属性，显示在设备列表框内置灯属性
         */
        String MAJOR = "major";
        /**
         * 次要属性，显示在设备列表框下的次要属性
         */
        String MINOR = "minor";

    }

    /**
     * String constants for show_type; like RuleType, they are implicitly public static final.
     */
    public interface ShowType{
        /**
         * icon 图标显示
         */
        String ICON = "icon";
        /**
         * text 文本显示
         */
        String TEXT = "text";
        /**
         * value 值显示
         */
        String VALUE = "value";
    }
}
