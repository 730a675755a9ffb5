/*
 * Pairs the QR door-opening view and presenter. Both request methods, resident and visitor, report
 * back through setGetOpenDoorQrCodeResult on success or through onFail with the server's code and
 * message.
 */
package cn.aldevia.service.subpage.opendoor;

import cn.aldevia.base.contract.BaseContract;

public interface QrCodeOpenDoorConstract {
    interface QrCodeOpenDoorView extends BaseContract.BaseView {
        void setGetOpenDoorQrCodeResult(String qrcode);

        void onFail(int code, String msg);
    }

    interface QrCodeOpenDoorPresenter extends BaseContract.BasePresenter {

        void getResidentOpenDoorQrCode(String userId);

        void getVisitorOpenDoorQrCode(String userId, String mobile, String name);
    }
}
