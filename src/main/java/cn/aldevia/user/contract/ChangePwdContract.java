/*
 * Password change contract. changePwd takes no arguments, so the view must supply the old, new and
 * confirmation passwords through its getters.
 */
package cn.aldevia.user.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;

/**
 * 修改密码接口类
 */
public interface ChangePwdContract {

    interface ChangePwdPresenter extends BaseContract.BasePresenter {

        void changePwd();
    }

    interface ChangePwdView extends BaseContract.BaseView {

        String getOldPassWord();

        String getNewPassWord();

        String getNewPassWordConfirm();

        void changePwdResult(Result<Boolean> result);

    }
}
