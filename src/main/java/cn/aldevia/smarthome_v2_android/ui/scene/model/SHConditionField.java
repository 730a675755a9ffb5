/*
 * Compares one field against a value by a compare type, with all three kept as strings, and can be
 * serialized. It is built either through the three-argument constructor or empty and then filled
 * by setters.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model;

import java.io.Serializable;

/**
 * One compared attribute of a device trigger or condition, e.g. field "Temperature", compare type
 * ">" and compare value "26".
 */
public class SHConditionField implements Serializable {
    private static final long serialVersionUID = 1L;
    private String field;
    private String compareValue;
    private String compareType;

    /**
     * Leaves all three fields null until they are set.
     */
    public SHConditionField() {
    }

    /**
     * Takes its arguments in the order field, value, type, which differs from the field, type,
     * value order of the sentence they form. For example, ("Temperature", "26", ">") means
     * Temperature > 26.
     */
    public SHConditionField(String field, String compareValue, String compareType) {
        this.field = field;
        this.compareValue = compareValue;
        this.compareType = compareType;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getCompareValue() {
        return compareValue;
    }

    public void setCompareValue(String compareValue) {
        this.compareValue = compareValue;
    }

    public String getCompareType() {
        return compareType;
    }

    public void setCompareType(String compareType) {
        this.compareType = compareType;
    }
}
