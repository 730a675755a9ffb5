/*
 * Holds a mutable screen point in float pixels, with a copying clone; z defaults to 0 in the
 * two-argument constructor.
 */
package com.norbetor.android.map.geometry;

/**
 * A point on the screen in pixels.
 */
public class FMScreenCoord implements Cloneable {
    public float x;
    public float y;
    public float z;

    public FMScreenCoord() {
    }

    public FMScreenCoord(float x, float y) {
        this(x, y, 0);
    }

    public FMScreenCoord(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public FMScreenCoord clone() {
        // Makes a new object, so changing the copy's fields leaves the original alone.
        return new FMScreenCoord(x, y, z);
    }

    @Override
    public String toString() {
        // Prints only x and y; z is left out, so two points differing only in z print the same.
        return "FMScreenCoord{" + x + ", " + y + "}";
    }
}
