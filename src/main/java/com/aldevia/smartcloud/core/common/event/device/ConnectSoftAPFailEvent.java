/*
 * Event for a failed connection to a device hotspot during network setup, carrying the hotspot
 * name and password as two independent string fields.
 */
package com.aldevia.smartcloud.core.common.event.device;

import com.aldevia.smartcloud.core.common.event.BaseEvent;

/**
 * 配网阶段，连接设备热点失败事件。
 */
public class ConnectSoftAPFailEvent extends BaseEvent {

    /**
     * Both fields stay null until their own setters are called.
     */
    private String softAPName;

    private String softAPPassword;

    public String getSoftAPName() {
        return softAPName;
    }

    public void setSoftAPName(String softAPName) {
        this.softAPName = softAPName;
    }

    public String getSoftAPPassword() {
        return softAPPassword;
    }

    public void setSoftAPPassword(String softAPPassword) {
        this.softAPPassword = softAPPassword;
    }
}
