/*
 * Maps each result code of a thing-model service to its description, filled straight into the
 * public field.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model.tml;

import java.io.Serializable;
import java.util.Map;

/**
 * Result codes of a thing-model service and their descriptions.
 */
public class SHThingModelCode implements Serializable {
    public Map<String, String> specs;
}
