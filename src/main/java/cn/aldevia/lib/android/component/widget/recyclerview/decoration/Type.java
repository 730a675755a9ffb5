/*
 * Selects whether dividers also go above the first item, below the last, both, or neither.
 */
package cn.aldevia.lib.android.component.widget.recyclerview.decoration;

public enum Type {
    WITH_TOP(0),
    WITH_BOTTOM(1),
    WITH_TOP_AND_BOTTOM(16),
    WITHOUT_TOP_AND_BOTTOM(17);

    private int value = 0;

    private Type(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
