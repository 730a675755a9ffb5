/*
 * Loads the user's info for the account-security screen and passes it to the fragment. The request
 * goes through UserInfoModel. Both callbacks check isViewValid first, so a result arriving after
 * the view is gone is dropped. Both also hide the loading indicator that the fragment shows before
 * calling getUserInfo.
 */
package cn.aldevia.mine.setting.presenter;

import cn.aldevia.api.model.common.Error;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.mine.setting.contract.AccountSecurityContract;
import cn.aldevia.mine.setting.view.AccountSecurityFragment;
import cn.aldevia.user.UserInfo;
import cn.aldevia.user.UserInfoModel;

public class AccountSecurityPresenterImpl extends BasePresenter<AccountSecurityFragment> implements AccountSecurityContract.Presenter {

    public AccountSecurityPresenterImpl(AccountSecurityFragment view) {
        super(view);
    }

    @Override
    public void getUserInfo() {
        UserInfoModel.getInstance().getUserInfo().subscribe(new DefaultApiObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (isViewValid()) {
                    getView().hideLoading();
                    getView().showUserInfo(data);
                }
            }

            @Override
            public void onFail(Error error, Throwable throwable) {
                if (isViewValid()) {
                    getView().hideLoading();
                    // The fragment's showTipMsg override also redraws its rows from the cached
                    // user, so a failed fetch still leaves the list filled.
                    getView().showTipMsg(error.getErrorDescStr());
                }
            }
        });
    }
}
