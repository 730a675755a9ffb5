package cn.aldevia.smarthome_v2_android.entity.room;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Wraps an SHRoom as one row for the BaseRecyclerViewAdapterHelper multi-type adapter. getItemType
 * returns the stored type, which the adapter uses to choose the row layout: ITEM_TYPE_ROOM (0) for
 * a room row, or ITEM_TYPE_ADD (1) for an add row.
 */
public class SHAssignRoom implements MultiItemEntity {
    public static final int ITEM_TYPE_ROOM = 0;
    public static final int ITEM_TYPE_ADD = 1;


    private SHRoom shRoom;
    private int itemType;

    /**
     * The item type is not checked against the two constants, so any int passed here reaches the
     * adapter unchanged.
     */
    public SHAssignRoom(SHRoom shRoom, int itemType) {
        this.shRoom = shRoom;
        this.itemType = itemType;
    }

    public SHRoom getShRoom() {
        return shRoom;
    }

    public void setShRoom(SHRoom shRoom) {
        this.shRoom = shRoom;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
