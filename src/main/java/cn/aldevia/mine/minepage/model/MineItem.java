/*
 * Holds one row of the "mine" settings list, built either as an icon-and-name entry or as a named
 * check with content, a status text and a check state. The item-type constants give the check
 * states from unchecked (-1) to failed (2). data carries an arbitrary payload for whoever handles
 * the row.
 */
package cn.aldevia.mine.minepage.model;

public class MineItem {

    /**
     * Codes stored in itemType; with the icon constructors itemType keeps its default 0, which
     * equals ITEM_TYPE_CHECKING.
     */
    public static final int ITEM_TYPE_UNCHECK = -1;
    public static final int ITEM_TYPE_CHECKING = 0;
    public static final int ITEM_TYPE_CHECK_SUCCESS = 1;
    public static final int ITEM_TYPE_CHECK_FAILED = 2;

    private String itemName;
    private int itemIcon;
    private String itemStatus;
    private String itemContent;
    private int itemType;
    /**
     * 0 means no tint was given, which is what the deprecated constructor passes.
     */
    private int itemIconColorTint;

    /**
     * Untyped payload attached by the caller; readers must cast it themselves.
     */
    private Object data;

    /**
     * @deprecated use {@link #MineItem(int, int, String)}
     */
    @Deprecated
    public MineItem(int iconId, String itemName) {
        this(iconId, 0, itemName);
    }

    public MineItem(int iconId, int iconColorTint, String itemName) {
        this.itemIcon = iconId;
        this.itemName = itemName;
        this.itemIconColorTint = iconColorTint;
    }

    /**
     * Used for check-style rows; the icon and tint fields keep their default 0.
     */
    public MineItem(String itemName, String itemContent, int itemType, String status) {
        this.itemName = itemName;
        this.itemContent = itemContent;
        this.itemType = itemType;
        this.itemStatus = status;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getItemIcon() {
        return itemIcon;
    }

    public void setItemIcon(int itemIcon) {
        this.itemIcon = itemIcon;
    }

    public int getItemIconColorTint() {
        return itemIconColorTint;
    }

    public void setItemIconColorTint(int itemIconColorTint) {
        this.itemIconColorTint = itemIconColorTint;
    }
}
