/*
 * Carries a search for models of one type on several floors. The model table is set through the
 * base constructor, and the getters return the values exactly as stored.
 */
package com.norbetor.android.analysis.search.model;

import com.norbetor.android.analysis.search.FMSearchAnalysisTable;
import com.norbetor.android.analysis.search.FMSearchRequest;

/**
 * Search of models by type on the given floors.
 */
public class FMSearchModelByTypeRequest extends FMSearchRequest {
    /**
     * The caller's array, not a copy, so later edits to it change this request.
     */
    private final int[] groupIds;
    private final long type;

    public FMSearchModelByTypeRequest(int[] groupIds, long type) {
        super(FMSearchAnalysisTable.FMMODEL);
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
