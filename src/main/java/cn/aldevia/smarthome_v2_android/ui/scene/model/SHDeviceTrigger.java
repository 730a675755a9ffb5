/*
 * A device event that starts a scene, kept in SHTriggers; all data and behaviour come from
 * SHSceneDeviceConstraint.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model;

import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;

import java.util.List;

public class SHDeviceTrigger extends SHSceneDeviceConstraint {
    public SHDeviceTrigger(SHBaseDevice device, List<SHConditionField> conditions) {
        // Thing state defaults to 1 through the base constructor.
        super(device, conditions);
    }

    public SHDeviceTrigger(SHBaseDevice device, int thingState, List<SHConditionField> conditions) {
        super(device, thingState, conditions);
    }
}
