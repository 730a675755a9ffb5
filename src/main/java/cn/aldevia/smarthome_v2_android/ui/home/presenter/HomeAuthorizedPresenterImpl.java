/*
 * Grants a scanned QR-code authorization for the current home by posting the status, expiry and
 * resources to the home API, then reports the outcome to the grant view. It overrides the
 * inherited grant call so the request is scoped to the home id from SmartHomeCommonUtil. Both
 * success and failure build a result carrying the requested status, and a failure also passes
 * along the API error.
 */
package cn.aldevia.smarthome_v2_android.ui.home.presenter;

import cn.aldevia.api.model.common.Error;
import cn.aldevia.api.model.userapi.qrcode.request.RequestUserQrCodeAuthorizedGrant;
import cn.aldevia.base.contract.Result;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.modules.home.HomeApiRepository;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;
import cn.aldevia.user.contract.QrCodeGrantContract;
import cn.aldevia.user.model.QrCodeResult;
import cn.aldevia.user.presenter.QrCodeGrantPresenterImpl;

import java.util.Map;

/**
 * 扫码授权
 **/
public class HomeAuthorizedPresenterImpl extends QrCodeGrantPresenterImpl {

    public HomeAuthorizedPresenterImpl(QrCodeGrantContract.View view) {
        super(view);
    }

    @Override
    public void grantQrCodeAuthorized(String qrCodeId, int status, int expire, Map<String, Object> resources) {
        RequestUserQrCodeAuthorizedGrant request = new RequestUserQrCodeAuthorizedGrant();
        request.resources = resources;
        request.status = status;
        request.expire = expire;
        // The home id is read when the call is made, so the grant targets whichever home is
        // current at that moment.
        String homeId = SmartHomeCommonUtil.getHomeId();
        HomeApiRepository.getInstance().postSpaceGrantQrCodeAuthorized(homeId, qrCodeId, request)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The view may have gone away while the request was pending; the result is
                        // dropped in that case.
                        if (isViewValid()) {
                            QrCodeResult.GrantAuthorized result = new QrCodeResult.GrantAuthorized();
                            // The status echoes the value that was requested, and the string
                            // returned on success is not used.
                            result.status = status;
                            getView().grantQrCodeAuthorizedResult(new Result(result));
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            QrCodeResult.GrantAuthorized result = new QrCodeResult.GrantAuthorized();
                            result.status = status;
                            getView().grantQrCodeAuthorizedResult(new Result(error, result));
                        }
                    }
                });
    }
}
