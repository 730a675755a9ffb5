/*
 * Connects the QR code screen, which shows a generated bitmap and a share dialog, with a presenter
 * that renders a string into a QR image of a given size.
 */
package cn.aldevia.service.subpage.visitor;

import android.graphics.Bitmap;

import cn.aldevia.base.contract.BaseContract;

public interface VisitorAppointQrCodeContract {

    interface View extends BaseContract.BaseView {
        void showQrCode(Bitmap bitmap);
        void showShareDialog();
    }

    interface Presenter extends BaseContract.BasePresenter {
        void generateQRImage(String qrStr, int width, int height);
    }
}
