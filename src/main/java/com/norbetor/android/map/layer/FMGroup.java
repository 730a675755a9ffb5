/*
 * Holds a floor id with a native handle; both are fixed at construction.
 */
package com.norbetor.android.map.layer;

/**
 * One floor (group) of the opened map and its native handle.
 */
public class FMGroup {
    private final int groupId;
    private final long handle;

    /**
     * Package-private, so groups come from FMGroupProxy, which caches one per id.
     */
    FMGroup(int groupId, long handle) {
        this.groupId = groupId;
        this.handle = handle;
    }

    public int getGroupId() {
        return groupId;
    }

    public long getHandle() {
        return handle;
    }
}
