package com.norbetor.android.map;

/**
 * Base of the camera descriptions (orthographic, perspective).
 */
public class FMCameraInfo {
}
