/*
 * Wraps a native handle exactly as given; mHandle stays writable for subclasses and this package.
 */
package com.norbetor.android.map;

/**
 * The compass drawn on the map; mHandle is its native handle (0 until created).
 */
public class FMCompass {
    protected long mHandle;

    public FMCompass(long handle) {
        this.mHandle = handle;
    }
}
