/*
 * Contract for requesting an authorization QR code and checking its authorized status; both
 * results use types nested in QrCodeResult.
 */
package cn.aldevia.user.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.user.model.QrCodeResult;

import java.util.Map;

public interface QrCodeApplyContract {
    interface View extends BaseContract.BaseView {
        void applyAuthorizedQrCodeResult(Result<QrCodeResult.Apply> result);
        void getQrCodeAuthorizedStatusResult(Result<QrCodeResult.AuthorizedStatus> result);
    }
    interface Presenter extends BaseContract.BasePresenter {
        void applyAuthorizedQrCode(String appId, String userId, String sysName, int expiredTime, Map<String, Object> property);
        /**
         * The serial and experienceTime are both Strings here, while the apply request takes
         * expiredTime as an int.
         */
        void getQrCodeAuthorizedStatus(String serial, String experienceTime);
        /**
         * This method has no matching View callback.
         */
        void stopGetQrCodeAuthorizedStatus();
    }
}
