/*
 * Chooses whether top and bottom edge lines span the full padded width or keep the horizontal
 * insets.
 */
package cn.aldevia.lib.android.component.widget.recyclerview.decoration;

public enum TopAndBottomLineStype {
    FULL_TOP(0),
    FULL_BOTTOM(1),
    FULL_TOP_AND_BOTTOM(16),
    FULL_NONE(17);

    private int value = 0;

    private TopAndBottomLineStype(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
