/*
 * Turns the given URL into a QR code bitmap of the requested width and height through
 * GenerateQrCodeHelp, then passes it straight to the attached fragment's showQrCode, all on the
 * calling thread.
 */
package cn.aldevia.service.subpage.visitor;

import android.graphics.Bitmap;

import cn.aldevia.base.presenter.BasePresenter;

import com.zxing.qrcode.produce.GenerateQrCodeHelp;

public class VisitorAppointQrCodePresenterImpl extends BasePresenter<VisitorAppointQrCodeFragment> implements VisitorAppointQrCodeContract.Presenter {

    public VisitorAppointQrCodePresenterImpl(VisitorAppointQrCodeFragment view) {
        super(view);
    }

    @Override
    public void generateQRImage(String qrCodeUrl, int qr_width, int qr_height) {
        // 生成访客预约二维码并显示
        Bitmap qrCodeBitmap = GenerateQrCodeHelp.generateQRImage(qrCodeUrl, qr_width, qr_height);
        getView().showQrCode(qrCodeBitmap);
    }

}
