package cn.aldevia.tools.helper.h5;

import cn.aldevia.tools.events.H5ScanQrCodeResultEvent;
import cn.aldevia.tools.helper.qrscan.QrCodeParserHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the qrcode scan result as an H5 event
 */
public class H5QrCodeParserHandler extends QrCodeParserHandler {

    /**
     * Always reports the result as handled and leaves the scanned text to H5ScanQrCodeResultEvent
     * subscribers.
     */
    @Override
    public boolean parserQrCode(String scanResult) {
        EventBus.getDefault().post(new H5ScanQrCodeResultEvent(scanResult));
        return true;
    }

}
