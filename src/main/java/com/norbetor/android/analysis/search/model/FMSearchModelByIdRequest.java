/*
 * Carries a model lookup by feature id across the given floors. The base constructor tags it with
 * the model table.
 */
package com.norbetor.android.analysis.search.model;

import com.norbetor.android.analysis.search.FMSearchAnalysisTable;
import com.norbetor.android.analysis.search.FMSearchRequest;

/**
 * Search of models by feature id on the given floors.
 */
public class FMSearchModelByIdRequest extends FMSearchRequest {
    /**
     * Neither the array nor the id is copied or checked here; null passes straight through to the
     * getters.
     */
    private final int[] groupIds;
    private final String fid;

    public FMSearchModelByIdRequest(int[] groupIds, String fid) {
        super(FMSearchAnalysisTable.FMMODEL);
        this.groupIds = groupIds;
        this.fid = fid;
    }

    public int[] getGroupIds() {
        return groupIds;
    }

    public String getFID() {
        return fid;
    }
}
