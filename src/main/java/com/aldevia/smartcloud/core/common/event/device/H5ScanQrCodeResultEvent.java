/*
 * Event holding one scanned QR code result as a string, null until setResult is called.
 */
package com.aldevia.smartcloud.core.common.event.device;

import com.aldevia.smartcloud.core.common.event.BaseEvent;

public class H5ScanQrCodeResultEvent extends BaseEvent {

    private String result;

    public H5ScanQrCodeResultEvent() {
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
