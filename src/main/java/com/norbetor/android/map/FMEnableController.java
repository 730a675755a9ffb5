/*
 * Empty base of the switch holders; its protected constructor keeps creation in subclasses and
 * this package.
 */
package com.norbetor.android.map;

/**
 * Base of the map's enable/disable switches.
 */
public class FMEnableController {
    protected FMEnableController() {
    }
}
