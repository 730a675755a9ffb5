/*
 * Event for a device configured through its hotspot, carrying one ActivateBindDevice object that
 * receivers read back through the getter.
 */
package com.aldevia.smartcloud.core.common.event.device;

import com.aldevia.smartcloud.core.common.bean.ActivateBindDevice;
import com.aldevia.smartcloud.core.common.event.BaseEvent;

/**
 * 通过热点方式配网的设备。
 */

public class DeviceSoftAPConfigEvent extends BaseEvent {

    /**
     * Stays null until setActivateBindDevice is called.
     */
    private ActivateBindDevice activateBindDevice;

    public ActivateBindDevice getActivateBindDevice() {
        return activateBindDevice;
    }

    public void setActivateBindDevice(ActivateBindDevice activateBindDevice) {
        this.activateBindDevice = activateBindDevice;
    }
}
