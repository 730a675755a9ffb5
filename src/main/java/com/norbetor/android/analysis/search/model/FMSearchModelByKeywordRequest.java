/*
 * Carries a keyword match over models on several floors. It holds the keyword, a
 * case-insensitivity flag and the FMLableField that names which data field is compared. The model
 * table is set through the base constructor.
 */
package com.norbetor.android.analysis.search.model;

import com.norbetor.android.analysis.search.FMSearchAnalysisTable;
import com.norbetor.android.analysis.search.FMSearchRequest;
import com.norbetor.android.map.FMLableField;

/**
 * Search of models by keyword on the given floors.
 */
public class FMSearchModelByKeywordRequest extends FMSearchRequest {
    private final int[] groupIds;
    private final String keyword;
    private final boolean ignoreCase;
    /**
     * Only NAME exists in FMLableField, so this is NAME or null; nothing here rejects null.
     */
    private final FMLableField lableField;

    /**
     * Keyword and field are stored unchecked, so null or empty values reach the search as given.
     */
    public FMSearchModelByKeywordRequest(int[] groupIds, String keyword, boolean ignoreCase, FMLableField lableField) {
        super(FMSearchAnalysisTable.FMMODEL);
        this.groupIds = groupIds;
        this.keyword = keyword;
        this.ignoreCase = ignoreCase;
        this.lableField = lableField;
    }

    public int[] getGroupIds() {
        return groupIds;
    }

    public String getKeyword() {
        return keyword;
    }

    public boolean isIgnoreCase() {
        return ignoreCase;
    }

    public FMLableField getLableField() {
        return lableField;
    }
}
