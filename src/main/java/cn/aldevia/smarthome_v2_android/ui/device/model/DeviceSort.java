/*
 * Holds one category entry for the side list. The id and name are fixed at construction. Only the
 * selected flag changes: it starts false and is set as a group is picked.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

/**
 * A product-category group in the add-device side list.
 */
public class DeviceSort {
    private String id;
    private String name;
    private boolean selected;

    public DeviceSort(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
