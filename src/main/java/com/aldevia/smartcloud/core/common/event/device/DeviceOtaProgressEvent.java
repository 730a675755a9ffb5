/*
 * Event reporting device OTA progress by carrying one OtaProgress object, set through the setter
 * after construction.
 */
package com.aldevia.smartcloud.core.common.event.device;

import com.aldevia.smartcloud.core.common.bean.OtaProgress;
import com.aldevia.smartcloud.core.common.event.BaseEvent;

/**
 * Device Ota progress
 */

public class DeviceOtaProgressEvent extends BaseEvent {
    /**
     * Stays null until setProgress is called.
     */
    private OtaProgress progress;

    public OtaProgress getProgress() {
        return progress;
    }

    public void setProgress(OtaProgress progress) {
        this.progress = progress;
    }
}
