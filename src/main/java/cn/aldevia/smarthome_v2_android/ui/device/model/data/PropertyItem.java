/*
 * Holds one immutable property row: all five values are set once in the constructor and read
 * through getters, with no setters.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model.data;

/**
 * One property row of a device: thing-model field, shown name, value, unit symbol and attribute type.
 */
public class PropertyItem {
    private String propertyId;
    private String propertyName;
    /**
     * Held as an Object, so a reader must check its runtime type before using it; propertyType
     * carries the attribute kind alongside it.
     */
    private Object propertyValue;
    private String symbol;
    private String propertyType;

    public PropertyItem(String propertyId, String propertyName, Object propertyValue, String symbol, String propertyType) {
        this.propertyId = propertyId;
        this.propertyName = propertyName;
        this.propertyValue = propertyValue;
        this.symbol = symbol;
        this.propertyType = propertyType;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public Object getPropertyValue() {
        return propertyValue;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getPropertyType() {
        return propertyType;
    }
}
