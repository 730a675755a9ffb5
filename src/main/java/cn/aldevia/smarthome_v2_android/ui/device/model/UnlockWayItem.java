/*
 * Represents a list row in one of two shapes, chosen by the constructor. The icon-and-name
 * constructor makes a type 0 title row; the four-string constructor makes a type 1 entry row.
 * getItemType reports which shape it is, so a multi-type adapter can pick the row layout.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of the smart-lock unlock-way list: a section title (type 0, icon and name) or one unlock
 * entry (type 1, its id, lock type, name and code).
 */
public class UnlockWayItem implements MultiItemEntity {
    /**
     * Final, so a row never changes shape. A title row leaves entryId, lockType and value null; an
     * entry row leaves iconRes at 0.
     */
    private final int itemType;
    private int iconRes;
    private String entryId;
    private String lockType;
    private String name;
    private String value;

    public UnlockWayItem(int iconRes, String name) {
        this.itemType = 0;
        this.iconRes = iconRes;
        this.name = name;
    }

    public UnlockWayItem(String entryId, String lockType, String name, String value) {
        this.itemType = 1;
        this.entryId = entryId;
        this.lockType = lockType;
        this.name = name;
        this.value = value;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getEntryId() {
        return entryId;
    }

    public String getLockType() {
        return lockType;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
