/*
 * Describes one attribute of a model and keeps min, max, symbol, default value and access as raw
 * strings. Gson maps the JSON keys field_name and default onto fieldName and defaultValue.
 * getTypeEnumDesc looks up a value in the type's specs map and keeps any result it finds in a
 * per-instance cache.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model.tml;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SHThingModelAttribute implements Serializable {

    public String field;
    @SerializedName("field_name")
    public SHThingModelName fieldName;
    public SHThingModelType type;
    public String min;
    public String max;
    public String symbol;
    @SerializedName("default")
    public String defaultValue;
    public String access;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public SHThingModelName getFieldName() {
        return fieldName;
    }

    public void setFieldName(SHThingModelName fieldName) {
        this.fieldName = fieldName;
    }

    public SHThingModelType getType() {
        return type;
    }

    public void setType(SHThingModelType type) {
        this.type = type;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    /**
     * Keyed by String.valueOf of the looked-up value. Only non-null spec results are stored, so a
     * miss queries the specs again on every call.
     */
    private Map<String, String> fieldTypeSpecMap;

    /**
     * Requires a non-null type, since getType().getSpecs() is called on a cache miss. Example:
     * enumValue Integer 1 gives the key "1". If specs holds an entry under "1", its String.valueOf
     * form is cached and returned; otherwise null is returned. A null enumValue uses the key
     * "null".
     */
    public String getTypeEnumDesc(Object enumValue) {
        String pt = null;
        if (fieldTypeSpecMap == null) {
            fieldTypeSpecMap = new HashMap<>();
        }
        pt = fieldTypeSpecMap.get(String.valueOf(enumValue));
        if (pt == null) {
            Map<String, Object> specs = getType().getSpecs();
            if (specs != null) {
                Object obj = specs.get(String.valueOf(enumValue));
                if (obj != null) {
                    if (fieldTypeSpecMap == null) {
                        fieldTypeSpecMap = new HashMap<>();
                    }
                    pt = String.valueOf(obj);
                    fieldTypeSpecMap.put(String.valueOf(enumValue), pt);
                }
            }
        }
        return pt;
    }
}
