/*
 * Holds one label and value pair plus a flag saying whether the value may be copied. The
 * two-argument constructor leaves allowCopy false. Only rows built with the three-argument form,
 * or changed by setAllowCopy, allow copying.
 */
package com.aldevia.smartcloud.ui.adapter.bean;

public class DeviceAbout {

    private String itemName;
    private String itemValue;
    private boolean allowCopy;

    public DeviceAbout(String itemName, String itemValue) {
        this.itemName = itemName;
        this.itemValue = itemValue;
    }

    public DeviceAbout(String itemName, String itemValue, boolean allowCopy) {
        this.itemName = itemName;
        this.itemValue = itemValue;
        this.allowCopy = allowCopy;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public boolean isAllowCopy() {
        return allowCopy;
    }

    public void setAllowCopy(boolean allowCopy) {
        this.allowCopy = allowCopy;
    }
}
