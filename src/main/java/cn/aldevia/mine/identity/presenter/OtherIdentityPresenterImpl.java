/*
 * Submits an identity application for a document other than an ID card. The type, name and number
 * are read from the view when submit is called, and the mobile number comes from the current user.
 * On either outcome the view's loading indicator is hidden before the result is shown.
 */
package cn.aldevia.mine.identity.presenter;

import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.estate.api.models.userapi.response.ResponseUserIdentifyCertificateApplication;
import cn.aldevia.mine.identity.contract.OtherIdentityContract;
import cn.aldevia.mine.identity.view.OtherIdentityActivity;
import cn.aldevia.mine.manager.IdentifyManager;
import cn.aldevia.user.UserInfo;

import java.util.ArrayList;

public class OtherIdentityPresenterImpl extends BasePresenter<OtherIdentityActivity> implements OtherIdentityContract.Presenter {

    public OtherIdentityPresenterImpl(OtherIdentityActivity view) {
        super(view);
    }

    @Override
    public void submit() {
        String mobile = UserInfo.getCurrentMobile();
        // The view is read before the request starts, so a call with no attached view would fail
        // here. The list argument is always a fresh empty ArrayList, so no files go with this
        // application.
        IdentifyManager.getInstance().applyOtherCertification(getView().getIdentityNumber(), getView().getUserName(),
                mobile,getView().getIdentityType(),new ArrayList<>(),new OnResponseCallback<ResponseUserIdentifyCertificateApplication>() {
                    @Override
                    public void onSuccess(ResponseUserIdentifyCertificateApplication result) {
                        // The response is asynchronous, so the view may be gone. In that case
                        // nothing is updated.
                        if(getView() != null){
                            getView().hideLoading();
                            getView().showApplyIdentitySuccess();
                        }
                    }

                    @Override
                    public void onFailed(int errCode, String userMessage) {
                        // The failure shows the server's user message. The error code is ignored.
                        if(getView() != null){
                            getView().hideLoading();
                            getView().showApplyIdentityFailed(userMessage);
                        }
                    }
                });


    }
}
