/*
 * Holds four switches, one for each FMGesture kind, that all start true. Only getters are shown,
 * so a new instance reports every gesture as handed on to layers.
 */
package com.norbetor.android.map;

/**
 * Which gestures are handed on to the layers.
 */
public class LayerGestureEnableController extends FMEnableController {
    private boolean enableLayerSingleTap = true;
    private boolean enableLayerDoubleTap = true;
    private boolean enableLayerLongPress = true;
    private boolean enableLayerSwipe = true;

    /**
     * Protected, so instances come only from subclasses or this package.
     */
    protected LayerGestureEnableController() {
        super();
    }

    public boolean isEnableLayerSingleTap() {
        return enableLayerSingleTap;
    }

    public boolean isEnableLayerDoubleTap() {
        return enableLayerDoubleTap;
    }

    public boolean isEnableLayerLongPress() {
        return enableLayerLongPress;
    }

    public boolean isEnableLayerSwipe() {
        return enableLayerSwipe;
    }
}
