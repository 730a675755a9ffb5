/*
 * Describes one field of a thing model: its key, display name, data type, numeric bounds, whether
 * it is required and its extension flags. The fields are public, and the getters return them as
 * they are.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model.tml;

import java.io.Serializable;
import java.util.Map;

/**
 * An input, output or event extra field of a thing model, with its range and extension flags
 * (e.g. "isDp").
 */
public class SHThingModelField implements Serializable {
    public String field;
    public SHThingModelName fieldName;
    public SHThingModelType type;
    public int max;
    public int min;
    /**
     * Has no getter; read the public field directly.
     */
    public boolean require;
    public Map<String, Object> extend;

    public String getField() {
        return field;
    }

    public SHThingModelName getFieldName() {
        return fieldName;
    }

    public SHThingModelType getType() {
        return type;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public Map<String, Object> getExtend() {
        return extend;
    }
}
