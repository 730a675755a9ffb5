/*
 * The table is fixed when the request is built and never changes.
 */
package com.norbetor.android.analysis.search;

/**
 * A search in the map data; the table says what kind of object is searched.
 */
public abstract class FMSearchRequest {
    /**
     * Each subclass passes its own constant table, so getTable tells a handler which kind of
     * object to search.
     */
    private final FMSearchAnalysisTable table;

    protected FMSearchRequest(FMSearchAnalysisTable table) {
        this.table = table;
    }

    public FMSearchAnalysisTable getTable() {
        return table;
    }
}
