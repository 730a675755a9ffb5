/*
 * Carries a circle query for models on one floor: floor id, centre and radius. The base
 * constructor tags it with the model table, and the getters return the values exactly as passed.
 */
package com.norbetor.android.analysis.search.model;

import com.norbetor.android.analysis.search.FMSearchAnalysisTable;
import com.norbetor.android.analysis.search.FMSearchRequest;
import com.norbetor.android.map.geometry.FMMapCoord;

/**
 * Search of models within a circle on one floor.
 */
public class FMSearchModelByCircleRequest extends FMSearchRequest {
    private final int groupId;
    /**
     * Stored by reference, so changing the caller's coordinate afterwards changes the searched
     * centre too.
     */
    private final FMMapCoord centerCoord;
    private final float radius;

    public FMSearchModelByCircleRequest(int groupId, FMMapCoord centerCoord, float radius) {
        super(FMSearchAnalysisTable.FMMODEL);
        this.groupId = groupId;
        this.centerCoord = centerCoord;
        this.radius = radius;
    }

    public int getGroupId() {
        return groupId;
    }

    public FMMapCoord getCenterCoord() {
        return centerCoord;
    }

    public float getRadius() {
        return radius;
    }
}
