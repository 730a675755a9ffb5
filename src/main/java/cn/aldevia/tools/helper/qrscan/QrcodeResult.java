/*
 * Holds one QR code id with a plain getter and setter.
 */
package cn.aldevia.tools.helper.qrscan;

public class QrcodeResult {
    private long qrCodeId;

    public long getQrCodeId() {
        return qrCodeId;
    }

    public void setQrCodeId(long qrCodeId) {
        this.qrCodeId = qrCodeId;
    }
}
