/*
 * Sends an edited user profile to the server through UserInfoModel and passes the outcome to the
 * view in a Result, which holds either the response string or the Error.
 */
package cn.aldevia.user.presenter;

import cn.aldevia.api.model.common.Error;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.user.UserInfo;
import cn.aldevia.user.UserInfoModel;
import cn.aldevia.user.contract.UserInfoContract;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {

    public UserInfoPresenter(UserInfoContract.View view) {
        super(view);
    }

    @Override
    public void updateUserProperty(final UserInfo user) {
        UserInfoModel.getInstance().updateUserProperty(user)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (isViewValid()) {
                            // The local copy of the user is saved only after the server accepts
                            // the change and only while the view is valid. A response that arrives
                            // after the view is gone leaves the stored profile unchanged.
                            UserInfo.saveCurrentUserInfo(user);
                            getView().updateUserProperty(new Result<>(s));
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable e) {
                        if (isViewValid()) {
                            getView().updateUserProperty(new Result<>(error));
                        }
                    }
                });
    }
}
