/*
 * Carries a scanned QR code result in one public, mutable string field.
 */
package cn.aldevia.park.common.eventbus;

public class BandScanQrCodeResultEvent {
    public String result;

    public BandScanQrCodeResultEvent(String result){
        this.result = result;
    }
}
