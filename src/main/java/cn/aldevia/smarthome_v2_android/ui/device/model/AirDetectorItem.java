/*
 * Holds the mutable data of one air reading row. The constructor sets name, value and unit. The
 * colour resource, the warning flag and the rating name and level are filled later through
 * setters.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

/**
 * One reading row on the air detector page: name, value with unit, colour and an optional rating.
 */
public class AirDetectorItem {
    private String name;
    private String value;
    private String unit;
    /**
     * Colour resource id, which stays 0 until setColorRes is called.
     */
    private int colorRes;
    /**
     * False until it is set, so a new item shows without a warning.
     */
    private boolean warning;
    /**
     * Rating name and level both stay null when no rating is set; this is the optional part of the
     * row.
     */
    private String valuationName;
    private String valuationLevel;

    public AirDetectorItem(String name, String value, String unit) {
        this.name = name;
        this.value = value;
        this.unit = unit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getColorRes() {
        return colorRes;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public boolean isWarning() {
        return warning;
    }

    public void setWarning(boolean warning) {
        this.warning = warning;
    }

    public String getValuationName() {
        return valuationName;
    }

    public void setValuationName(String valuationName) {
        this.valuationName = valuationName;
    }

    public String getValuationLevel() {
        return valuationLevel;
    }

    public void setValuationLevel(String valuationLevel) {
        this.valuationLevel = valuationLevel;
    }
}
