// Stand-in for the zxing qrcode "produce" module (not served): makes a QR code bitmap of the given size through served zxing core.
package com.zxing.qrcode.produce;

import android.graphics.Bitmap;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

public final class GenerateQrCodeHelp {
    private GenerateQrCodeHelp() {
    }

    public static Bitmap generateQRImage(String content, int width, int height) {
        return QRCodeUtils.encode(content, width, height, ErrorCorrectionLevel.M);
    }
}
