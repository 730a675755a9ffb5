/*
 * Row data for a settings list: a display name, an optional remark and icon, and whether the row
 * leads to another screen. Every constructor ends in the five-argument one, which takes the name
 * from a string resource when textRes is non-zero.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model;

import cn.aldevia.base.BaseApplication;

public class SettingItem {
    private String itemName;
    private int iconRes;
    private String itemRemark;
    private int textRes;
    private boolean hasNext;

    public SettingItem(String itemName, String itemRemark, boolean hasNext) {
        // Has no string resource, so the given itemName is kept and iconRes is 0.
        this(0, itemName, itemRemark, 0, hasNext);
    }

    public SettingItem(int textRes, String itemRemark) {
        this(textRes, null, itemRemark, 0, true);
    }

    public SettingItem(int textRes, int iconRes) {
        // Resolves to the four-argument constructor with a null remark and hasNext set to true.
        this(textRes, null, iconRes, true);
    }

    public SettingItem(int textRes, String itemRemark, int iconRes, boolean hasNext) {
        this(textRes, null, itemRemark, iconRes, hasNext);
    }

    public SettingItem(int textRes, String itemName, String itemRemark, int iconRes, boolean hasNext) {
        this.textRes = textRes;
        // A non-zero textRes takes priority over itemName. The string is loaded from the
        // application's resources once, here, so the name is fixed at construction. With textRes
        // 0, the given itemName is used, even if it is null.
        this.itemName = textRes != 0 ? BaseApplication.getInstance().getApplication().getString(textRes) : itemName;
        this.itemRemark = itemRemark;
        this.iconRes = iconRes;
        this.hasNext = hasNext;
    }

    public SettingItem(int textRes, String itemRemark, boolean hasNext) {
        this(textRes, null, itemRemark, 0, hasNext);
    }

    public int getTextRes() {
        return textRes;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemRemark() {
        return itemRemark;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean hasNext() {
        return hasNext;
    }

    public void setItemRemark(String itemRemark) {
        this.itemRemark = itemRemark;
    }
}
