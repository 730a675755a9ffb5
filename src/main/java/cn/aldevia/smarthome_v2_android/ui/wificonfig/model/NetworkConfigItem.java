/*
 * Immutable pair of a display label and an int way value for one provisioning choice; both are set
 * in the constructor and have no setters.
 */
package cn.aldevia.smarthome_v2_android.ui.wificonfig.model;

/**
 * A Wi-Fi provisioning way: label and the way value handed to NetworkConfigFragment.
 */
public class NetworkConfigItem {
    private String itemName;
    private int itemValue;

    public NetworkConfigItem(String itemName, int itemValue) {
        this.itemName = itemName;
        this.itemValue = itemValue;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemValue() {
        return itemValue;
    }
}
