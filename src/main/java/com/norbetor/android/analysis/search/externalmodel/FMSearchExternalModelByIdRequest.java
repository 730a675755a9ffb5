/*
 * Pairs a feature id with the floor group ids to search, and always uses the external-model table.
 * The array is stored as given, so later changes by the caller show through getGroupIds.
 */
package com.norbetor.android.analysis.search.externalmodel;

import com.norbetor.android.analysis.search.FMSearchAnalysisTable;
import com.norbetor.android.analysis.search.FMSearchRequest;

/**
 * Search of external models by feature id on the given floors.
 */
public class FMSearchExternalModelByIdRequest extends FMSearchRequest {
    private final int[] groupIds;
    private final String fid;

    public FMSearchExternalModelByIdRequest(int[] groupIds, String fid) {
        super(FMSearchAnalysisTable.FMEXTERNALMODEL);
        this.groupIds = groupIds;
        this.fid = fid;
    }

    public int[] getGroupIds() {
        return groupIds;
    }

    public String getFid() {
        return fid;
    }
}
