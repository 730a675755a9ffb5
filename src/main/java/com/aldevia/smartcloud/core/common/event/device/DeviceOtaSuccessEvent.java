/*
 * Event for a finished device OTA, carrying the device feedId and the OTA version as an int.
 */
package com.aldevia.smartcloud.core.common.event.device;

import com.aldevia.smartcloud.core.common.event.BaseEvent;

/**
 * Device Ota Success
 */

public class DeviceOtaSuccessEvent extends BaseEvent {

    private String feedId;

    /**
     * Primitive, so it reads 0 until setOtaVersion is called.
     */
    private int otaVersion;

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public int getOtaVersion() {
        return otaVersion;
    }

    public void setOtaVersion(int otaVersion) {
        this.otaVersion = otaVersion;
    }
}
