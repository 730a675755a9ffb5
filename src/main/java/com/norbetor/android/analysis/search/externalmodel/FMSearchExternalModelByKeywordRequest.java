/*
 * Pairs a keyword with the floor group ids to search, and always uses the external-model table.
 * The array is stored as given and not copied, so later changes by the caller show through
 * getGroupIds.
 */
package com.norbetor.android.analysis.search.externalmodel;

import com.norbetor.android.analysis.search.FMSearchAnalysisTable;
import com.norbetor.android.analysis.search.FMSearchRequest;

/**
 * Search of external models by keyword on the given floors.
 */
public class FMSearchExternalModelByKeywordRequest extends FMSearchRequest {
    private final int[] groupIds;
    private final String keyword;

    public FMSearchExternalModelByKeywordRequest(int[] groupIds, String keyword) {
        super(FMSearchAnalysisTable.FMEXTERNALMODEL);
        this.groupIds = groupIds;
        this.keyword = keyword;
    }

    public int[] getGroupIds() {
        return groupIds;
    }

    public String getKeyword() {
        return keyword;
    }
}
