/*
 * Handles the side that scans an authorization QR code. It validates the scanned content with the
 * server and returns the QR code id and extra data, then sends the user's grant decision with an
 * access token. Each result goes to the view only while it is still valid.
 */
package cn.aldevia.user.presenter;

import cn.aldevia.api.model.common.Error;
import cn.aldevia.api.model.userapi.qrcode.request.RequestUserQrCodeAuthorizedGrant;
import cn.aldevia.api.model.userapi.qrcode.request.RequestUserQrCodeValid;
import cn.aldevia.api.model.userapi.qrcode.response.ResponseUserQrCodeValid;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.modules.user.EstateUserRepository;
import cn.aldevia.user.contract.QrCodeGrantContract;
import cn.aldevia.user.model.QrCodeResult;

import java.util.Map;

/**
 * @description 带授权的客户端二维码处理类
 */
public class QrCodeGrantPresenterImpl extends BasePresenter<QrCodeGrantContract.View> implements QrCodeGrantContract.Presenter {
    public QrCodeGrantPresenterImpl(QrCodeGrantContract.View view) {
        super(view);
    }

    /**
     * Sends the raw scanned content for server validation; on success the view gets the qrCodeId,
     * which identifies the code.
     */
    @Override
    public void validQrCodeAuthorized(String content) {
        RequestUserQrCodeValid request = new RequestUserQrCodeValid();
        request.content = content;
        EstateUserRepository.getInstance().postUserQrCodeValid(request).subscribe(new DefaultApiObserver<ResponseUserQrCodeValid>() {
            @Override
            public void onSuccess(ResponseUserQrCodeValid result) {
                QrCodeResult.ValidQrCode validQrCode = new QrCodeResult.ValidQrCode();
                validQrCode.qrCodeId = result.qrCodeId;
                validQrCode.extendData = result.extendData;
                if (isViewValid()) {
                    getView().validQrCodeAuthorizedResult(new Result<QrCodeResult.ValidQrCode>(validQrCode));
                }
            }

            @Override
            public void onFail(Error error, Throwable throwable) {
                if (isViewValid()) {
                    getView().validQrCodeAuthorizedResult(new Result<QrCodeResult.ValidQrCode>(error));
                }
            }
        });
    }

    /**
     * Posts the decision (status), its expiry and the resources under the given access token.
     */
    @Override
    public void grantQrCodeAuthorized(String accessToken, final int status, int expire, Map<String, Object> resources) {
        RequestUserQrCodeAuthorizedGrant request = new RequestUserQrCodeAuthorizedGrant();
        request.status = status;
        request.expire = expire;
        request.resources = resources;

        // The response body string is not used; on success the result only echoes the status that
        // was sent.
        EstateUserRepository.getInstance().postUserQrCodeAuthorizedGrant(accessToken, request).subscribe(new DefaultApiObserver<String>() {
            @Override
            public void onSuccess(String result) {
                QrCodeResult.GrantAuthorized authorized = new QrCodeResult.GrantAuthorized();
                authorized.status = status;
                if (isViewValid()) {
                    getView().grantQrCodeAuthorizedResult(new Result<QrCodeResult.GrantAuthorized>(authorized));
                }
            }

            // The failure result carries both the error and the status that was sent, so the view
            // can tell which decision failed.
            @Override
            public void onFail(Error error, Throwable throwable) {
                QrCodeResult.GrantAuthorized authorized = new QrCodeResult.GrantAuthorized();
                authorized.status = status;
                if (isViewValid()) {
                    getView().grantQrCodeAuthorizedResult(new Result<QrCodeResult.GrantAuthorized>(error, authorized));
                }
            }
        });
    }
}
