/*
 * Logout contract: logout takes no arguments, and its outcome reaches the view as a Boolean
 * Result.
 */
package cn.aldevia.user.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;

public interface LogoutContract {
    interface LogoutView extends BaseContract.BaseView {

        void logoutResult(Result<Boolean> result);
    }

    /**
     * Adapter that passes a BaseView target to BaseViewImpl. logoutResult has an empty body, so a
     * subclass must override it to react to the result.
     */
    class LogoutViewImpl extends BaseContract.BaseViewImpl implements LogoutView
    {
        public LogoutViewImpl( BaseContract.BaseView target) {
            super(target);
        }

        @Override
        public void logoutResult(Result<Boolean> result) {

        }
    }

    interface LogoutPresenter extends BaseContract.BasePresenter {
        void logout();

    }
}
