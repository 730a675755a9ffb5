/*
 * Requests a login-authorization QR code and then polls the server for that code's authorization
 * status, reporting each step to the view. applyAuthorizedQrCode caches its arguments, stops any
 * running poll, and posts the apply request. Without a user access token it first logs in with the
 * gateway app info and keeps the returned token, which the status polling then uses.
 * getQrCodeAuthorizedStatus starts a self-resubscribing observer that polls every 2 seconds until
 * status 1 or 2 arrives or a request fails. After status 3 has been seen for more than 120
 * seconds, the observer re-applies with the cached arguments.
 */
package cn.aldevia.user.presenter;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import cn.aldevia.api.model.common.Error;
import cn.aldevia.api.model.userapi.qrcode.request.RequestUserQrCodeApplyAuthorized;
import cn.aldevia.api.model.userapi.qrcode.response.ResponseUserQrCodeApplyAuthorized;
import cn.aldevia.api.model.userapi.qrcode.response.ResponseUserQrCodeAuthorizedStatus;
import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.component.RxSchedulers;
import cn.aldevia.estate.api.modules.user.EstateUserRepository;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import cn.aldevia.user.contract.QrCodeApplyContract;
import cn.aldevia.user.model.AccountModel;
import cn.aldevia.user.model.LoginResult;
import cn.aldevia.user.model.QrCodeResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * @description 待授权的客户端二维码处理类
 */
public class QrCodeApplyPresenterImpl extends BasePresenter<QrCodeApplyContract.View> implements QrCodeApplyContract.Presenter {
    /**
     * Set only on the gateway-login path in applyAuthorizedQrCode; passed as the token for every
     * status poll.
     */
    private String gatewayAccessToken = null;
    /**
     * Holds appId, secret, clientUnionId, expireMinute (boxed to Integer) and extendData in that
     * order, so the observer can repeat the apply call with the same casts and indices.
     */
    private Object[] cacheApplyParams = null;
    /**
     * Set in the observer's onSubscribe on each poll, so it always holds the latest poll's
     * subscription; disposing it stops the poll chain.
     */
    private Disposable checkQrCodeAuthorizedDisposable;
    /**
     * 120 * 1000 = 120000 ms, i.e. 120 seconds.
     */
    private static final long SCAN_STATE_INVALID_INTERVAL = 120 * 1000;

    public QrCodeApplyPresenterImpl(QrCodeApplyContract.View view) {
        super(view);
    }

    @Override
    public void applyAuthorizedQrCode(final String appId, final String secret, final String clientUnionId, final int expireMinute, final Map<String, Object> extendData) {
        cacheApplyParams = new Object[] { appId, secret, clientUnionId, expireMinute, extendData };

        // A new apply replaces any poll already running, including when the observer itself calls
        // this method after the 120-second limit.
        stopCheckQrCodeAuthorized();

        final String accessToken = XLinkSDK.getUserManager().getAccessToken();
        Observable<ResponseUserQrCodeApplyAuthorized> observable = null;
        // An empty or null user token selects the gateway login; its result is chained through
        // flatMap, so the apply request is sent only after login succeeds.
        if (TextUtils.isEmpty(accessToken)) {
            String appSecret = BaseApplication.getInstance().getAppConfig().getAppSecret();
            observable = AccountModel.getInstance().loginWithGatewayAppInfo(appId, appSecret).flatMap(new Function<LoginResult, ObservableSource<ResponseUserQrCodeApplyAuthorized>>() {
                @Override
                public ObservableSource<ResponseUserQrCodeApplyAuthorized> apply(LoginResult result) throws Exception {
                    gatewayAccessToken = result.getAccessToken();
                    return createApplyAuthorizedQrCode(gatewayAccessToken, appId, secret, clientUnionId, expireMinute, extendData);
                }
            });
        } else {
            observable = createApplyAuthorizedQrCode(accessToken, appId, secret, clientUnionId, expireMinute, extendData);
        }

        // Maps the response fields into a QrCodeResult.Apply; a failure in either the login or the
        // apply request ends up in onFail.
        observable.subscribe(new DefaultApiObserver<ResponseUserQrCodeApplyAuthorized>() {
            @Override
            public void onSuccess(ResponseUserQrCodeApplyAuthorized result) {
                QrCodeResult.Apply apply = new QrCodeResult.Apply();
                apply.qrCodeId = result.id;
                apply.qrCodeContent = result.content;
                apply.expireMinute = result.expire;
                apply.serverTime = result.utServerTime;
                if (isViewValid()) {
                    getView().applyAuthorizedQrCodeResult(new Result<QrCodeResult.Apply>(apply));
                }
            }

            @Override
            public void onFail(Error error, Throwable throwable) {
                if (isViewValid()) {
                    getView().applyAuthorizedQrCodeResult(new Result<QrCodeResult.Apply>(error));
                }
            }
        });
    }

    /**
     * Builds the apply request from the given values and posts it with the token passed in, which
     * is either the user token or the gateway token.
     */
    private Observable<ResponseUserQrCodeApplyAuthorized> createApplyAuthorizedQrCode(String accessToken, final String appId, final String secret, final String clientId, final int expireMinute, final Map<String, Object> extendData) {
        RequestUserQrCodeApplyAuthorized request = new RequestUserQrCodeApplyAuthorized(appId, secret);
        request.expire = expireMinute;
        request.extendData = extendData;
        request.clientId = clientId;
        return EstateUserRepository.getInstance().postUserApplyAuthorizedQrCode(accessToken, request);
    }

    @Override
    public void getQrCodeAuthorizedStatus(String qrCodeId, String secret) {
        // Each call creates a fresh observer, so the status-3 timer starts from zero.
        CheckQrCodeAuthorizedStatusObserver observer = new CheckQrCodeAuthorizedStatusObserver(qrCodeId, secret, SCAN_STATE_INVALID_INTERVAL);
        // Only the first poll is subscribed here; the observer subscribes itself again for every
        // later poll.
        EstateUserRepository.getInstance().getUserQrCodeAuthorizedStatus(gatewayAccessToken, qrCodeId, secret).subscribe(observer);
    }

    @Override
    public void stopGetQrCodeAuthorizedStatus() {
        stopCheckQrCodeAuthorized();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        stopCheckQrCodeAuthorized();
    }

    /**
     * Can be called any number of times; nulling the field makes later calls no-ops until a new
     * poll subscribes.
     */
    private void stopCheckQrCodeAuthorized() {
        if (checkQrCodeAuthorizedDisposable != null) {
            checkQrCodeAuthorizedDisposable.dispose();
            checkQrCodeAuthorizedDisposable = null;
        }
    }

    /**
     * Stays subscribed to its own repeated requests, keeping per-poll state across calls: the QR
     * code, its secret and when status 3 was first seen.
     */
    private class CheckQrCodeAuthorizedStatusObserver extends DefaultApiObserver<ResponseUserQrCodeAuthorizedStatus> {
        private final long beenScanStateInvalidInterval;
        private final String qrCodeId;
        private final String secret;
        /**
         * Zero means status 3 has not been seen since the last reset.
         */
        private long notifyBeenScanTimestamp = 0;

        public CheckQrCodeAuthorizedStatusObserver(String qrCodeId,
                                                   String secret,
                                                   long beenScanStateInvalidInterval) {
            this.qrCodeId = qrCodeId;
            this.secret = secret;
            this.beenScanStateInvalidInterval = beenScanStateInvalidInterval;
        }

        @Override
        public void onSuccess(ResponseUserQrCodeAuthorizedStatus result) {
            // Statuses 1 and 2 are reported and end polling, because no new request is subscribed
            // in this branch.
            if (result.status == 1 || result.status == 2) {
                if (isViewValid()) {
                    QrCodeResult.AuthorizedStatus authorizedStatus = createAuthorizedStatus(result);
                    getView().getQrCodeAuthorizedStatusResult(new Result<QrCodeResult.AuthorizedStatus>(authorizedStatus));
                }
            } else {
                if (result.status == 3) {
                    if (isViewValid()) {
                        // A limit of zero or less turns off the re-apply check, so status 3 is
                        // just reported on every poll.
                        if (beenScanStateInvalidInterval > 0) {
                            if (notifyBeenScanTimestamp <= 0) {
                                notifyBeenScanTimestamp = System.currentTimeMillis();
                            }
                            long interval = System.currentTimeMillis() - notifyBeenScanTimestamp;
                            // Example: status 3 first seen at time T sets the timestamp to T;
                            // polls at T+2000 and later give intervals of 2000 ms and up, and the
                            // first poll where the interval exceeds 120000 ms (for example
                            // T+122000) re-applies.
                            if (beenScanStateInvalidInterval < interval && isViewValid()) {
                                // Requests a new code with the cached arguments and returns
                                // without polling again; applyAuthorizedQrCode also disposes the
                                // current subscription.
                                applyAuthorizedQrCode((String) cacheApplyParams[0], (String) cacheApplyParams[1],
                                        (String) cacheApplyParams[2], (Integer) cacheApplyParams[3], (Map<String, Object>) cacheApplyParams[4]);
                                return;
                            }
                        }
                        // Reached while status 3 is still within the time limit, so the view is
                        // told again on each poll.
                        QrCodeResult.AuthorizedStatus authorizedStatus = createAuthorizedStatus(result);
                        getView().getQrCodeAuthorizedStatusResult(new Result<QrCodeResult.AuthorizedStatus>(authorizedStatus));
                    }
                } else {
                    // Any status other than 1, 2 or 3 resets the timer, so a later status 3 starts
                    // a fresh 120-second window.
                    notifyBeenScanTimestamp = 0;
                }

                // Schedules the next poll 2000 ms later with this same observer, which keeps
                // notifyBeenScanTimestamp across polls.
                EstateUserRepository.getInstance().getUserQrCodeAuthorizedStatus(gatewayAccessToken, qrCodeId, secret)
                        .delay(2 * 1000, TimeUnit.MILLISECONDS)
                        .compose(RxSchedulers.<ResponseUserQrCodeAuthorizedStatus>applySchedulers())
                        .subscribe(this);
            }
        }

        /**
         * A failed poll reports the error and subscribes no new request, which ends the polling.
         */
        @Override
        public void onFail(Error error, Throwable throwable) {
            if (isViewValid()) {
                getView().getQrCodeAuthorizedStatusResult(new Result<QrCodeResult.AuthorizedStatus>(error));
            }
        }

        /**
         * Stores each new subscription so stopCheckQrCodeAuthorized can cancel the poll that is
         * current at that moment.
         */
        @Override
        public void onSubscribe(Disposable d) {
            checkQrCodeAuthorizedDisposable = d;
        }

        /**
         * Copies the status, tokens, authorized code, expiry, user id and resources from the
         * response into the view's result model.
         */
        private QrCodeResult.AuthorizedStatus createAuthorizedStatus(ResponseUserQrCodeAuthorizedStatus result) {
            QrCodeResult.AuthorizedStatus authorizedStatus = new QrCodeResult.AuthorizedStatus();
            authorizedStatus.status = result.status;
            authorizedStatus.accessToken = result.accessToken;
            authorizedStatus.refreshToken = result.refreshToken;
            authorizedStatus.authorizedCode = result.authorizedCode;
            authorizedStatus.expire = result.expire;
            authorizedStatus.userId = result.userId;
            authorizedStatus.resources = result.resources;
            return authorizedStatus;
        }
    }
}
