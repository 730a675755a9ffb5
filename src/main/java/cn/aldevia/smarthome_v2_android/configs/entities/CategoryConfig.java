/*
 * Serializable configuration read with Gson, where the snake_case keys product_categories and
 * group_ids map onto camel-case fields. Categories point to groups by id through their groupIds
 * array, so a category's groups are found by matching those ids against Group.id. Nothing here
 * checks that a referenced id exists.
 */
package cn.aldevia.smarthome_v2_android.configs.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Product category configuration: the categories and the groups (device types) they are sorted
 * into; a category can sit in several groups.
 */
public class CategoryConfig implements Serializable {

    /**
     * A fixed serial version keeps Java-serialized instances readable for as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("product_categories")
    private List<ProductCategories> productCategories;
    private List<Group> groups;

    public List<ProductCategories> getProductCategories() {
        return productCategories;
    }

    public List<Group> getGroups() {
        return groups;
    }

    /**
     * 品类
     */
    public static class ProductCategories implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        private String name;
        @SerializedName("group_ids")
        private String[] groupIds;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String[] getGroupIds() {
            return groupIds;
        }
    }

    /**
     * 品类分组
     */
    public static class Group implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
