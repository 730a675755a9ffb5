/*
 * A device state that must hold for a scene to run, kept in SHConditions; all data and behaviour
 * come from SHSceneDeviceConstraint.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model;

import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;

import java.util.List;

public class SHDeviceCondition extends SHSceneDeviceConstraint {

    public SHDeviceCondition(SHBaseDevice device, List<SHConditionField> conditions) {
        // Thing state defaults to 1 through the base constructor.
        super(device, conditions);
    }

    public SHDeviceCondition(SHBaseDevice device, int thingState, List<SHConditionField> conditions) {
        super(device, thingState, conditions);
    }

}
