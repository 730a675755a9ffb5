/*
 * Mutable holder of a floor's alpha and position; position starts null and is shared, not copied,
 * when assigned.
 */
package com.norbetor.android.map;

import com.norbetor.android.map.geometry.FMMapCoord;

/**
 * Display state of one floor: its alpha and position.
 */
public class FMGroupStatus {
    public float alpha;
    public FMMapCoord position;
}
