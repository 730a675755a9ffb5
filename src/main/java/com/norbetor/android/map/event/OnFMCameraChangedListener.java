package com.norbetor.android.map.event;

/**
 * The map's camera changed.
 */
public interface OnFMCameraChangedListener {
}
