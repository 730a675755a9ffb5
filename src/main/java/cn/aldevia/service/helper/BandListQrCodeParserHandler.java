/*
 * Forwards every scanned code unchanged as a BandScanQrCodeResultEvent on the default EventBus,
 * and always reports the code as handled.
 */
package cn.aldevia.service.helper;

import cn.aldevia.park.common.eventbus.BandScanQrCodeResultEvent;
import cn.aldevia.tools.helper.qrscan.QrCodeParserHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands a code scanned while the band list is open to the band list as the band IMEI.
 */
public class BandListQrCodeParserHandler extends QrCodeParserHandler {

    @Override
    public boolean parserQrCode(String url) {
        EventBus.getDefault().post(new BandScanQrCodeResultEvent(url));
        // Returning true for any input means no code is ever left for another handler.
        return true;
    }
}
