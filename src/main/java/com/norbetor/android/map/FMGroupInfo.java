/*
 * Holds a floor id and name; both start at 0 and null, and only getters are shown.
 */
package com.norbetor.android.map;

/**
 * One floor (group) of a map, as the map data describes it.
 */
public class FMGroupInfo {
    private int groupId;
    private String groupName;

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
