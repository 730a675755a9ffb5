/*
 * The single constant NAME carries mode 0, the int that getMode hands to callers.
 */
package com.norbetor.android.map;

/**
 * Which field of the map data labels show and keyword searches read.
 */
public enum FMLableField {
    NAME(0);

    private final int mode;

    FMLableField(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
