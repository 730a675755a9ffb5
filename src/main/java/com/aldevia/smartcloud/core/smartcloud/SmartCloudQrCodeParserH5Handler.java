/*
 * Wraps any scanned QR string in an H5ScanQrCodeResultEvent, posts it on the event bus and returns
 * true whatever the content, so every code counts as handled.
 */
package com.aldevia.smartcloud.core.smartcloud;

import cn.aldevia.tools.helper.qrscan.QrCodeParserHandler;

import com.aldevia.smartcloud.core.common.event.device.H5ScanQrCodeResultEvent;

public class SmartCloudQrCodeParserH5Handler extends QrCodeParserHandler{

    @Override
    public boolean parserQrCode(String qrcode) {
        H5ScanQrCodeResultEvent event =  H5ScanQrCodeResultEvent.newEvent(H5ScanQrCodeResultEvent.class, 0, 0);
        event.setResult(qrcode);

        SmartCloudHelper.getInstance().post(event);
        return true;
    }
}
