/*
 * Receives clicks and long presses on single nodes; returning true marks the event as handled.
 */
package com.norbetor.android.map.event;

import com.norbetor.android.map.marker.FMNode;

/**
 * Click and long press on a node of a layer; returns true when handled.
 */
public interface OnFMNodeListener {
    boolean onClick(FMNode node);

    boolean onLongPress(FMNode node);
}
