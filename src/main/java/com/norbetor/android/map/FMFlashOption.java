/*
 * Holds the colour int given at construction and returns it unchanged.
 */
package com.norbetor.android.map;

/**
 * Colour a model flashes with.
 */
public class FMFlashOption {
    private final int color;

    public FMFlashOption(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
