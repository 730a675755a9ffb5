/*
 * Holds an immutable pair of a weather code and its label, both set in the constructor with no
 * setters.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model;

/**
 * A weather phenomenon code with its label.
 */
public class Meteorology {
    private int code;
    private String value;

    public Meteorology(int code, String value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
