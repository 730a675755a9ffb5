/*
 * Set as the tag of each dialog button and passed to that button's click callback.
 */
package cn.aldevia.lib.android.component.widget.dialog;

/**
 * The button of a MaterialDialog that was pressed.
 */
public enum DialogAction {
    POSITIVE, NEGATIVE
}
