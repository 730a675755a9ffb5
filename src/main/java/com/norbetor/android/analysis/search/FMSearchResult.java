/*
 * Wraps one native search row as a read-only map view plus the table it came from. Only
 * same-package code fills it, through addData and setResultTable.
 */
package com.norbetor.android.analysis.search;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 地图搜索结果配置类，封装所有的搜索结果的信息{@link FMSearchAnalyser#executeFMSearchRequest(FMSearchRequest)}
 */
public class FMSearchResult {
    private HashMap<Object, Object> data = new HashMap<Object, Object>();
    private FMSearchAnalysisTable resultTable;

    public boolean isEmpty() {
        return data.isEmpty();
    }

    public int size() {
        return data.size();
    }

    public Object get(Object key) {
        return data.get(key);
    }

    public boolean containsKey(Object key) {
        return data.containsKey(key);
    }

    public boolean containsValue(Object value) {
        return data.containsValue(value);
    }

    /**
     * putAll copies the entries, so later changes to the source map are not seen here, and keys
     * already present are overwritten.
     */
    void addData(Map<Object, Object> data) {
        this.data.putAll(data);
    }

    public Set<Object> keySet() {
        return this.data.keySet();
    }

    public Collection<Object> values() {
        return this.data.values();
    }

    public FMSearchAnalysisTable getResultTable() {
        return resultTable;
    }

    void setResultTable(FMSearchAnalysisTable resultTable) {
        this.resultTable = resultTable;
    }
}
