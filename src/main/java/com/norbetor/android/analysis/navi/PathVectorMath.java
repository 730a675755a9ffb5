/*
 * Vector helpers for resampling a polyline into evenly spaced points, with an optional random
 * sideways jitter per point; resamplePath drives interpolatePoint, which uses perpendicular and
 * randomOffset.
 */
package com.norbetor.android.analysis.navi;

import com.norbetor.android.map.geometry.FMMapCoord;

import java.util.ArrayList;
import java.util.Random;

class PathVectorMath {

    private static Random random;

    public static double length(FMMapCoord v) {
        return Math.sqrt(v.x * v.x + v.y * v.y);
    }

    public static void normalize(FMMapCoord v) {
        double len = length(v);
        if (len > 0) {
            double inv = 1 / len;
            v.x *= inv;
            v.y *= inv;
        }
    }

    /**
     * Rotates v by 90 degrees counter-clockwise, so (1,0) becomes about (0,1), then scales the
     * result to unit length.
     */
    public static FMMapCoord perpendicular(FMMapCoord v) {
        FMMapCoord res = new FMMapCoord();
        double angle = Math.PI / 2;
        res.x = v.x * Math.cos(angle) - v.y * Math.sin(angle);
        res.y = v.x * Math.sin(angle) + v.y * Math.cos(angle);
        normalize(res);
        return res;
    }

    /**
     * Returns a value in (-d, d): a uniform magnitude below 1 times d, signed by the parity of
     * another random int; a d of 0 adds no jitter.
     */
    public static double randomOffset(float d) {
        if (random == null) {
            random = new Random();
        }
        double v = random.nextInt() % 2 == 0 ? random.nextDouble() : -random.nextDouble();
        return v * d;
    }

    public static ArrayList<FMMapCoord> resamplePath(ArrayList<FMMapCoord> inputPath, float distanceRate, float offset) {
        if (inputPath.size() < 2) return (ArrayList<FMMapCoord>) inputPath.clone();
        ArrayList<FMMapCoord> resampledPath = new ArrayList<>();
        for (int i = 1; i < inputPath.size(); i++) {
            FMMapCoord d = new FMMapCoord(inputPath.get(i).x - inputPath.get(i - 1).x,
                    inputPath.get(i).y - inputPath.get(i - 1).y);
            double segmentLength = length(d);
            normalize(d);
            FMMapCoord perpendicular = perpendicular(d);
            float distToNext;
            // Places points at distances 0, rate, 2*rate and so on, below the segment length; for
            // example, length 10 with rate 3 gives 0, 3, 6 and 9. The rate must be positive for
            // the loop to end.
            for (distToNext = 0; distToNext < segmentLength; distToNext += distanceRate) {
                FMMapCoord point = interpolatePoint(inputPath.get(i - 1), d, perpendicular, distToNext, offset);
                resampledPath.add(point);
            }
            // Segment ends are covered as the next segment's start, so only the final input point
            // is appended, as a clone.
            if (i == inputPath.size() - 1) {
                resampledPath.add(inputPath.get(inputPath.size() - 1).clone());
            }
        }
        return resampledPath;
    }

    public static FMMapCoord interpolatePoint(FMMapCoord start, FMMapCoord direction, FMMapCoord perpendicular,
                                              float distance, float offset) {
        FMMapCoord offsetDir = new FMMapCoord(direction.x * distance, direction.y * distance);
        double randOffset = randomOffset(offset);
        FMMapCoord offsetPer = new FMMapCoord(perpendicular.x * randOffset, perpendicular.y * randOffset);
        double x = start.x + offsetDir.x + offsetPer.x;
        double y = start.y + offsetDir.y + offsetPer.y;
        return new FMMapCoord(x, y);
    }

}
