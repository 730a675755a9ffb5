/*
 * Names the table a search request targets or a result came from, each paired with a numeric id.
 */
package com.norbetor.android.analysis.search;

/**
 * FMSearchAnalysisTable描述查询的表
 */
public enum FMSearchAnalysisTable {
    NONE(0),
    FMMODEL(1),
    FMFACILITY(2),
    FMEXTERNALMODEL(3);

    private int tableId;

    FMSearchAnalysisTable(int id) {
        this.tableId = id;
    }

    public int getTable() {
        return this.tableId;
    }
}
