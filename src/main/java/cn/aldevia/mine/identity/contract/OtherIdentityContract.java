/*
 * Declares what the non-ID-card identity form and its presenter must offer each other: the
 * presenter reads the type, name and number from the view on submit and reports success or a
 * failure message back.
 */
package cn.aldevia.mine.identity.contract;

import cn.aldevia.base.contract.BaseContract;

public interface OtherIdentityContract {

    interface View extends BaseContract.BaseView {

        void showApplyIdentitySuccess();

        void showApplyIdentityFailed(String msg);

        String getIdentityType();

        String getUserName();

        String getIdentityNumber();
    }

    interface Presenter extends BaseContract.BasePresenter {

        void submit();
    }

}
