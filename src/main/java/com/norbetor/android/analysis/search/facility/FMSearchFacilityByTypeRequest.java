/*
 * Carries the request for facilities of one type on several floors. The base constructor tags it
 * with the facility table, and the getters hand back what was given.
 */
package com.norbetor.android.analysis.search.facility;

import com.norbetor.android.analysis.search.FMSearchAnalysisTable;
import com.norbetor.android.analysis.search.FMSearchRequest;

/**
 * Search of facilities by type on the given floors.
 */
public class FMSearchFacilityByTypeRequest extends FMSearchRequest {
    /**
     * Stored by reference, not copied: the caller's array and this request share elements.
     */
    private final int[] groupIds;
    private final long type;

    public FMSearchFacilityByTypeRequest(int[] groupIds, long type) {
        super(FMSearchAnalysisTable.FMFACILITY);
        this.groupIds = groupIds;
        this.type = type;
    }

    public int[] getGroupIds() {
        return groupIds;
    }

    public long getType() {
        return type;
    }
}
