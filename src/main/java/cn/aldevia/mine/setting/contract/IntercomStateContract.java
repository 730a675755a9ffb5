/*
 * The view and presenter for the cloud intercom switch: the presenter reads or writes the state,
 * and the view shows the state and the outcome of a write.
 */
package cn.aldevia.mine.setting.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;

public interface IntercomStateContract {

    interface View extends BaseContract.BaseView{
        void showIntercomState(boolean isOn);
        void setIntercomStateResult(Result<Boolean> result);
    }

    interface Presenter extends BaseContract.BasePresenter{
        void getTalkBackState();
        void setTalkBackState(boolean isOn);
    }
}
