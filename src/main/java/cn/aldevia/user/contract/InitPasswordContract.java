/*
 * Contract for setting an initial password from a password and its confirmation; the view gets
 * back a Result carrying a String.
 */
package cn.aldevia.user.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;

public interface InitPasswordContract {
    interface View extends BaseContract.BaseView {

        void initPasswordResult(Result<String> result);
    }

    interface Presenter extends BaseContract.BasePresenter {
        void initPassword(String password, String confirmPassword);
    }
}
