/*
 * Describes a device action a scene performs: the device and the thing state to apply, with no
 * condition list.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model;

import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;

import java.util.List;

public class SHDeviceAction extends SHSceneDeviceConstraint {
    public SHDeviceAction(SHBaseDevice device) {
        // Defaults the thing state to 1, the same default the base class uses for conditions and
        // triggers.
        this(device, 1);
    }

    public SHDeviceAction(SHBaseDevice device, int thingState) {
        // Passes null for conditions, so getConditions returns null unless setConditions was
        // called.
        super(device, thingState, null);
    }

    @Override
    public SHBaseDevice getDevice() {
        return super.getDevice();
    }

    /**
     * 避免使用这个方法
     */
    @Override
    @Deprecated
    public List<SHConditionField> getConditions() {
        return super.getConditions();
    }

    /**
     * 避免使用这个方法
     */
    @Override
    @Deprecated
    public void setConditions(List<SHConditionField> conditions) {
        super.setConditions(conditions);
    }
}
