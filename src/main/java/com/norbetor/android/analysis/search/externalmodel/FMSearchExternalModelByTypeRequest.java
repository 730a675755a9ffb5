/*
 * Carries the request for external models of one type on a set of floors. The base constructor
 * tags it with the external-model table, and the getters return the values unchanged.
 */
package com.norbetor.android.analysis.search.externalmodel;

import com.norbetor.android.analysis.search.FMSearchAnalysisTable;
import com.norbetor.android.analysis.search.FMSearchRequest;

/**
 * Search of external models by type on the given floors.
 */
public class FMSearchExternalModelByTypeRequest extends FMSearchRequest {
    /**
     * Stored by reference and not copied, so later changes to the caller's array show through
     * getGroupIds.
     */
    private final int[] groupIds;
    private final long type;

    public FMSearchExternalModelByTypeRequest(int[] groupIds, long type) {
        super(FMSearchAnalysisTable.FMEXTERNALMODEL);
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
