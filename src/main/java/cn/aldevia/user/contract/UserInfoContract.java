/*
 * Contract for updating user properties. The name updateUserProperty is used both for the
 * presenter request, which takes a UserInfo, and for the view callback, which takes a String
 * Result.
 */
package cn.aldevia.user.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.user.UserInfo;

public interface UserInfoContract
{
    interface View extends BaseContract.BaseView
    {
        void updateUserProperty(Result<String> result);
    }

    /**
     * Wraps a BaseView target; its callback has an empty body, so a caller reacts by overriding
     * it.
     */
    class ViewImpl extends BaseContract.BaseViewImpl implements View
    {

        public ViewImpl( BaseContract.BaseView target) {
            super(target);
        }

        @Override
        public void updateUserProperty(Result<String> result) {

        }
    }

    interface Presenter extends BaseContract.BasePresenter
    {
        void updateUserProperty(UserInfo userInfo);
    }
}
