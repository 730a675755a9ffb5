/*
 * Placement of group text within its header; each constant carries a fixed int that getValue
 * returns.
 */
package cn.aldevia.lib.android.component.widget.recyclerview.decoration;

public enum Location {
    TOP(7),
    CENTER(4),
    BOTTOM(1),
    CENTER_IN_PARENT(5);

    private int value;

    Location(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
