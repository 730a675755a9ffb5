/*
 * Plain data record for one navigation instruction: the span and groups it covers, its distance,
 * phrases and display text.
 */
package com.norbetor.android.analysis.navi;

import com.norbetor.android.map.geometry.FMMapCoord;

/**
 * 导航指引项（内部使用类）
 */
class NaviGuideItem {
    FMMapCoord startCoord;
    FMMapCoord endCoord;
    int groupId;
    String action;
    float distance;
    int targetGroupId;
    String facilityName;
    String text;

    public String getText() {
        return text;
    }
}
