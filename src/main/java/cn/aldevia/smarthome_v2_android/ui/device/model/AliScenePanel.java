/*
 * Declares six scene-trigger property names and keeps no property state of its own. Its three
 * overrides leave the attribute and the maps untouched, so nothing is read in, written out or
 * restored.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

import java.util.Map;

/**
 * 阿里标准品类 中控屏-IOT
 */
public class AliScenePanel extends AbsParticularDeviceModel {

    /**
     * The names differ only in their 1-to-6 suffix; nothing in this class reads them.
     */
    public static final String SCENE_TRIGGER_1 = "SceneTrigger_1";
    public static final String SCENE_TRIGGER_2 = "SceneTrigger_2";
    public static final String SCENE_TRIGGER_3 = "SceneTrigger_3";
    public static final String SCENE_TRIGGER_4 = "SceneTrigger_4";
    public static final String SCENE_TRIGGER_5 = "SceneTrigger_5";
    public static final String SCENE_TRIGGER_6 = "SceneTrigger_6";

    public AliScenePanel(SHBaseDevice device) {
        super(device);
    }

    @Override
    public void initPropertyState(String propertyId, SHDeviceAttribute properties) {

    }

    @Override
    public void setDevicePropertiesWithValue(SHBaseDevice device, Map<String, Object> propertiesMap, String[] properties) {

    }

    @Override
    public void resetPropertiesAfterEndTransaction(Map<String, Object> resetMap) {

    }
}
