/*
 * Presenter for the account authorization screen, driving three flows: loading the list of
 * authorization sets, authorizing through AuthorizeManager, and cancelling an authorization. Each
 * server call is observed on the main thread. Loading, success and failure callbacks are attached
 * only if a view exists when the call is made. subscribe is called either way, so the request
 * still runs without a view. A successful authorization registers the returned token with the user
 * module. A successful cancel calls requestAuthorizeInfo, so the list is reloaded after any
 * removal.
 */
package com.aldevia.smartcloud.ui.presenter;

import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.lib.android.foundation.XErrorMsgHelper;
import cn.aldevia.lib.android.rx.RxResult;
import cn.aldevia.lib.android.rx.XObservable;
import cn.aldevia.lib.android.rx.XSchedulers;

import com.jd.smartcloudmobilesdk.authorize.AuthToken;
import com.jd.smartcloudmobilesdk.authorize.AuthTokenCallback;
import com.jd.smartcloudmobilesdk.authorize.AuthorizeManager;
import com.aldevia.smartcloud.SmartCloudApplication;
import com.aldevia.smartcloud.SmartCloudConfig;
import com.aldevia.smartcloud.converter.AuthorizeInfoConverter;
import com.aldevia.smartcloud.converter.EntityConverter;
import com.aldevia.smartcloud.core.common.bean.AuthorizeInfoPlatform;
import com.aldevia.smartcloud.core.common.bean.AuthorizeInfoSet;
import com.aldevia.smartcloud.core.smartcloud.SmartCloudHelper;
import com.aldevia.smartcloud.ui.contract.SmartCloudAuthorizeContract;
import com.aldevia.smartcloud.ui.view.SmartCloudAuthorizeActivity;

import java.util.List;

public class SmartCloudAuthorizePresenter extends BasePresenter<SmartCloudAuthorizeActivity> implements SmartCloudAuthorizeContract.Presenter {

    public SmartCloudAuthorizePresenter(SmartCloudAuthorizeActivity owner) {
        super(owner);
        EntityConverter.registerConverters(AuthorizeInfoConverter.class);
    }

    @Override
    public void requestAuthorizeInfo() {
        XObservable<List<AuthorizeInfoSet>> xObservable = SmartCloudHelper.getInstance().getSmartCloudContext().getUserModule().getAuthorizeInfoSet().observeOn(XSchedulers.main());
        // The view is checked once here; the lambdas later call getView again without a check.
        if (getView() != null) {
            xObservable.with(getView())
                    .reqSuccess(() -> getView().showLoading())
                    .success(result -> getView().refreshAuthorizeInfo(result.getResult()))
                    .fail(result -> {
                        getView().authorizeFailure(XErrorMsgHelper.getErrorMsg(getContext(), result.getError(), result.getSubError()));
                    })
                    .onFinal(() -> getView().hideLoading());
        }
        // Subscribed outside the view check, so the request is sent even when no view is attached.
        xObservable.subscribe();
    }

    @Override
    public void accountAuthorize(AuthorizeInfoPlatform authorizeInfoPlatform) {
        SmartCloudConfig smartCloudConfig = (SmartCloudConfig) SmartCloudApplication.getInstance().getAppConfig();
        // App key, redirect URI and state all come from the application's SmartCloudConfig, which
        // this cast requires to be the app config type.
        AuthorizeManager.getInstance().authorize(smartCloudConfig.getAppKey(), smartCloudConfig.getRedirectUri(), smartCloudConfig.getState(), new AuthTokenCallback() {
            @Override
            public void onSuccess(AuthToken authToken) {
                // Fire-and-forget: no callbacks are attached, so its failure reaches neither the
                // view nor the token registration below.
                SmartCloudHelper.getInstance().getSmartCloudContext().getXLinkUserModule().subscribeUser(authToken.accessToken,authToken.uid).subscribe();
                // The whole AuthToken is passed on to the user module, and only this call's
                // outcome decides authorizeSuccess or authorizeFailure.
                XObservable<Object> xObservable = SmartCloudHelper.getInstance().getSmartCloudContext().getUserModule().registerJDAccessToken(authToken).observeOn(XSchedulers.main());
                if (getView() != null) {
                    xObservable.with(getView())
                            .reqSuccess(() -> getView().showLoading())
                            .success(result -> {
                                getView().authorizeSuccess();
                            })
                            .fail(result -> {
                                getView().authorizeFailure(XErrorMsgHelper.getErrorMsg(getContext(), result.getError(), result.getSubError()));
                            })
                            .onFinal(() -> getView().hideLoading());
                }
                xObservable.subscribe();
            }

            @Override
            public void onFailure(String s) {
                // Like the other callbacks this checks for a null view before reporting
                // the failure.
                if (getView() != null) {
                    getView().authorizeFailure(s);
                }
            }
        });
    }

    @Override
    public void cancelAuthorize(AuthorizeInfoSet authorizeInfoSet) {
        // The server error and sub-error are turned into one message by XErrorMsgHelper, the same
        // way as in the other two flows.
        XObservable<Object> xObservable = SmartCloudHelper.getInstance().getSmartCloudContext().getUserModule().cancelAuthorize(authorizeInfoSet).observeOn(XSchedulers.main());
        if (getView() != null) {
            xObservable.with(getView())
                    .reqSuccess(() -> getView().showLoading())
                    .success(result -> {
                        //刷新一下
                        requestAuthorizeInfo();
                    })
                    .fail(result -> {
                        getView().authorizeFailure(XErrorMsgHelper.getErrorMsg(getContext(), result.getError(), result.getSubError()));
                    })
                    .onFinal(() -> getView().hideLoading());
        }
        xObservable.subscribe();
    }
}
