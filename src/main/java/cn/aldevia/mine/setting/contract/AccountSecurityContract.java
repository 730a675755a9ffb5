/*
 * Pairs a view that renders a fetched UserInfo with a presenter whose getUserInfo request drives
 * that rendering.
 */
package cn.aldevia.mine.setting.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.user.UserInfo;

public interface AccountSecurityContract {

    interface View extends BaseContract.BaseView {
        void showUserInfo(UserInfo userInfo);
    }

    interface Presenter extends BaseContract.BasePresenter {
        void getUserInfo();
    }
}
