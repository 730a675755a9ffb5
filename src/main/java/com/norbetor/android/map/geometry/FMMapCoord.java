/*
 * Holds a mutable point with public fields; z defaults to 0. clone makes a new independent object.
 */
package com.norbetor.android.map.geometry;

/**
 * A point in map coordinates (projected metres); z is the height.
 */
public class FMMapCoord implements Cloneable {
    public double x;
    public double y;
    public double z;

    public FMMapCoord() {
    }

    public FMMapCoord(double x, double y) {
        // Two-argument form puts the point at height 0.
        this(x, y, 0);
    }

    public FMMapCoord(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public FMMapCoord clone() {
        // Copies the three doubles into a new object, so edits to the clone leave the original
        // unchanged.
        return new FMMapCoord(x, y, z);
    }

    @Override
    public String toString() {
        return "FMMapCoord{" + x + ", " + y + ", " + z + "}";
    }
}
