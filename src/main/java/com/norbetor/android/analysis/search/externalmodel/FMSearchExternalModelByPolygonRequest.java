/*
 * Describes a polygon search on one floor group, and always uses the external-model table. The
 * point list is stored as given, so later changes by the caller show through getPoints. The rule
 * of three points or more rests with whoever builds the list.
 */
package com.norbetor.android.analysis.search.externalmodel;

import com.norbetor.android.analysis.search.FMSearchAnalysisTable;
import com.norbetor.android.analysis.search.FMSearchRequest;
import com.norbetor.android.map.geometry.FMMapCoord;

import java.util.ArrayList;

/**
 * Search of external models inside a polygon (3 points or more) on one floor.
 */
public class FMSearchExternalModelByPolygonRequest extends FMSearchRequest {
    private final int groupId;
    private final ArrayList<FMMapCoord> points;

    public FMSearchExternalModelByPolygonRequest(int groupId, ArrayList<FMMapCoord> points) {
        super(FMSearchAnalysisTable.FMEXTERNALMODEL);
        this.groupId = groupId;
        this.points = points;
    }

    public int getGroupId() {
        return groupId;
    }

    public ArrayList<FMMapCoord> getPoints() {
        return points;
    }
}
