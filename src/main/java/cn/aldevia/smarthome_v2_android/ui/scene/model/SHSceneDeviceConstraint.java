/*
 * Common base for device triggers, conditions and actions in a scene. It pairs one device with a
 * thing state and a list of condition fields. Subclasses differ only in their constructor defaults
 * and in which container they are stored.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model;

import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;

import java.io.Serializable;
import java.util.List;

public class SHSceneDeviceConstraint implements Serializable {
    /**
     * Named devices but holds a single device; getDevice and setDevice read and write it.
     */
    private SHBaseDevice devices;
    private int thingState;
    private List<SHConditionField> conditions;

    public SHSceneDeviceConstraint(SHBaseDevice device, List<SHConditionField> conditions) {
        // The default thing state is 1.
        this(device, 1, conditions);
    }

    public SHSceneDeviceConstraint(SHBaseDevice device, int thingState, List<SHConditionField> conditions) {
        this.devices = device;
        this.thingState = thingState;
        // Stores the list reference as given; null is allowed, and it is what SHDeviceAction
        // passes.
        this.conditions = conditions;
    }

    public SHBaseDevice getDevice() {
        return devices;
    }

    public void setDevice(SHBaseDevice devices) {
        this.devices = devices;
    }

    public int getThingState() {
        return thingState;
    }

    public void setThingState(int thingState) {
        this.thingState = thingState;
    }

    public List<SHConditionField> getConditions() {
        return conditions;
    }

    public void setConditions(List<SHConditionField> conditions) {
        this.conditions = conditions;
    }
}
