/*
 * Contract for the granting side: it validates a QR code string and grants authorization by
 * serial. Each step is answered by its own QrCodeResult type.
 */
package cn.aldevia.user.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.user.model.QrCodeResult;

import java.util.Map;

public interface QrCodeGrantContract {
    interface View extends BaseContract.BaseView {
        void validQrCodeAuthorizedResult(Result<QrCodeResult.ValidQrCode> result);
        void grantQrCodeAuthorizedResult(Result<QrCodeResult.GrantAuthorized> result);
    }
    interface Presenter extends BaseContract.BasePresenter {
        void validQrCodeAuthorized(String qrCode);
        /**
         * grantType and expiredTime are plain ints; property carries extra key-value data along
         * with the grant.
         */
        void grantQrCodeAuthorized(String serial, int expiredTime, int grantType, Map<String, Object> property);
    }
}
