/*
 * Holds one row of a settings list: a display name, an optional remark, an icon and whether the
 * row leads further. Every constructor funnels into the five-argument one, where a nonzero string
 * resource wins over the passed name. The name is resolved once, at construction, through the
 * module's Application. The resource id is kept as well, so callers can identify a row by it even
 * after the name is localized text.
 */
package cn.aldevia.mine.setting.model;

import cn.aldevia.mine.MineApplication;

public class SettingItem {
    private int textRes;
    private String itemName, itemRemark;
    private int iconRes;
    private boolean hasNext;
    private boolean showRead = false;

    public SettingItem(int textRes, String name, String itemRemark, int iconRes, boolean hasNext) {
        this.textRes = textRes;
        // 0 means no resource; the literal name is used then, and it may be null.
        if (textRes != 0) {
            this.itemName = MineApplication.getInstance().getApplication().getString(textRes);
        } else {
            this.itemName = name;
        }
        this.itemRemark = itemRemark;
        this.iconRes = iconRes;
        this.hasNext = hasNext;
    }

    public SettingItem(String name, String itemRemark, boolean hasNext) {
        this(0, name, itemRemark, 0, hasNext);
    }

    public SettingItem(int textRes, String itemRemark) {
        this(textRes, null, itemRemark, 0, true);
    }

    public SettingItem(int textRes, int iconRes) {
        this(textRes, null, iconRes, true);
    }

    public SettingItem(int textRes, String itemRemark, int iconRes, boolean hasNext) {
        this(textRes, null, itemRemark, iconRes, hasNext);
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

    public void setShowRead(boolean showRead) {
        this.showRead = showRead;
    }

    public boolean isShowRead() {
        return showRead;
    }
}
