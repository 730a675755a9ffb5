/*
 * Finds the shortest distance from C to segment AB from the three side lengths alone.
 */
package com.norbetor.android.analysis.navi;

import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.utils.FMMath;

/**
 * 描述：计算点与线段的最近距离
 */
class PointSegmentDistance {
    /**
     * 计算点到线段的距离
     *
     * @param A 线段起点
     * @param B 线段终点
     * @param C 点
     * @return 点到线段的距离
     */
    public static double distanceToSegment(FMMapCoord A, FMMapCoord B, FMMapCoord C) {
        double l1, l2, s, a;
        l1 = FMMath.length(A, B);
        l2 = FMMath.length(A, C);
        s = FMMath.length(B, C);
        if (s + l2 - l1 <= 1e-6) {
            return 0;
        }

        if (l1 <= 1e-6)
            return l2;
        // By the law of cosines the angle at A is at least 90 degrees here, so A is nearest; the
        // next test does the same for B.
        if (s * s >= l1 * l1 + l2 * l2)
            return l2;
        if (l2 * l2 >= l1 * l1 + s * s)
            return s;
        // 根据海伦公式计算面积
        a = (l1 + l2 + s) / 2;
        a = Math.sqrt((a - l1) * a * (a - l2) * (a - s));
        return a * 2 / l1;
    }
}
