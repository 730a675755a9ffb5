/*
 * Paired hooks: the first runs before the shown floors change, the second after.
 */
package com.norbetor.android.map.event;

/**
 * Around a change of the shown floors (groups).
 */
public interface OnFMSwitchGroupListener {
    void beforeGroupChanged();

    void afterGroupChanged();
}
