/*
 * Maps each text alignment to its Android Gravity constant, which MaterialDialog applies to the
 * title and content text views.
 */
package cn.aldevia.lib.android.component.widget.dialog;

import android.view.Gravity;

/**
 * Horizontal alignment of a dialog's title or content text.
 */
public enum GravityEnum {
    /**
     * START and END follow the layout direction, so they swap sides in right-to-left locales.
     */
    START(Gravity.START), CENTER(Gravity.CENTER_HORIZONTAL), END(Gravity.END);

    private final int gravity;

    GravityEnum(int gravity) {
        this.gravity = gravity;
    }

    public int getGravityInt() {
        return gravity;
    }
}
