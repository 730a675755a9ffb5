/*
 * Pairs a thing-model type name with its spec map. Both are public fields that can be read
 * directly or through the getters, and spec values stay untyped Objects for the caller to cast.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model.tml;

import java.io.Serializable;
import java.util.Map;

/**
 * Data type of a thing-model value ("bool", "int", "float", "enum", "string"...) and its specs,
 * e.g. the label of each enum value keyed by the value as text.
 */
public class SHThingModelType implements Serializable {
    public String type;
    public Map<String, Object> specs;

    public String getType() {
        return type;
    }

    public Map<String, Object> getSpecs() {
        return specs;
    }
}
