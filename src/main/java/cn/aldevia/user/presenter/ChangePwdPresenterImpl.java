/*
 * Submits a password change with the old and new passwords read from the view. It shows loading
 * meanwhile, reports success as Result(true), and shows any failure as a tip message.
 */
package cn.aldevia.user.presenter;

import cn.aldevia.base.contract.Result;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.user.R;
import cn.aldevia.user.contract.ChangePwdContract;
import cn.aldevia.user.model.AccountModel;

public class ChangePwdPresenterImpl extends BasePresenter<ChangePwdContract.ChangePwdView> implements ChangePwdContract.ChangePwdPresenter {

    public ChangePwdPresenterImpl(ChangePwdContract.ChangePwdView view) {
        super(view);
    }

    @Override
    public void changePwd() {
        getView().showLoading();
        // Both passwords are read from the view when changePwd is called, so the view must hold
        // them beforehand. No validation happens here.
        AccountModel.getInstance().changePassword(getView().getOldPassWord(), getView().getNewPassWord())
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (isViewValid()) {
                            getView().hideLoading();
                            getView().changePwdResult(new Result<Boolean>(true));
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable ex) {
                        if (isViewValid()) {
                            getView().hideLoading();
                            // the old password does not match
                            if (error.getErrorCode() == 4001007) {
                                getView().showTipMsg(CommonUtil.getString(R.string.old_password_error));
                            } else {
                                getView().showTipMsg(error.getErrorDescStr());
                            }
                        }
                    }
                });
    }
}
