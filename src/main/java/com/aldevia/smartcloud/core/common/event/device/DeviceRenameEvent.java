/*
 * Event pairing a device's feedId with a new name. Both start null and are filled only through
 * setters, so a reader should check them.
 */
package com.aldevia.smartcloud.core.common.event.device;

import com.aldevia.smartcloud.core.common.event.BaseEvent;

public class DeviceRenameEvent extends BaseEvent {

    private String feedId;
    private String name;

    public DeviceRenameEvent() {
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
