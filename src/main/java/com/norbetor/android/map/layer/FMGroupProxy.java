/*
 * Caches one FMGroup per floor id for a map, creating each on first request; clear empties the
 * cache so the next request builds new objects.
 */
package com.norbetor.android.map.layer;

import com.norbetor.android.map.FMMap;

import java.util.HashMap;

/**
 * The floors (groups) of a map, made on first use.
 */
public class FMGroupProxy {
    private final FMMap map;
    private final HashMap<Integer, FMGroup> groups = new HashMap<>();

    protected FMGroupProxy(FMMap map) {
        this.map = map;
    }

    public FMGroup getFMGroup(int groupId) {
        FMGroup group = groups.get(groupId);
        if (group == null) {
            // Every group gets the map's view handle at the moment of creation; for ids 1 and 2,
            // both hold the same handle.
            group = new FMGroup(groupId, map.getViewHandle());
            // Caching means repeated calls with the same id return the same object until clear.
            groups.put(groupId, group);
        }
        return group;
    }

    public void clear() {
        groups.clear();
    }
}
