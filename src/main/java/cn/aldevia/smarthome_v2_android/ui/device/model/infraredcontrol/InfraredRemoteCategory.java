/*
 * Holds an immutable pair of category id and shown name; both are set in the constructor, read
 * through getters and have no setters.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol;

/**
 * A category of infrared remotes (air conditioner, TV, fan...).
 */
public class InfraredRemoteCategory {
    private String categoryId;
    private String categoryName;

    public InfraredRemoteCategory(String categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
