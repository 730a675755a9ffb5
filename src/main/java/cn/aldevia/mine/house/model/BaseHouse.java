/*
 * List item for a building or unit whose fixed itemType tells a multi-type adapter which layout to
 * use; only the expanded flag changes after construction.
 */
package cn.aldevia.mine.house.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 楼栋/单元列表项，itemType 区分层级
 */
public class BaseHouse implements MultiItemEntity {
    private String name;
    private int itemType;
    /**
     * Starts false, so items begin collapsed.
     */
    private boolean expanded;

    public BaseHouse(String name, int itemType) {
        this.name = name;
        this.itemType = itemType;
    }

    public String getName() {
        return name;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
