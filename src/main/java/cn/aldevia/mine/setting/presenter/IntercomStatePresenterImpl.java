/*
 * Reads and writes the cloud intercom setting stored on the current UserInfo. Reading uses the
 * cached user when one exists and fetches from the server only otherwise. Writing changes the
 * cached user first, sends it through updateUserProperty, persists it with saveCurrentUserInfo on
 * success and restores the old value on failure. Callbacks report to the fragment only while the
 * view is valid.
 */
package cn.aldevia.mine.setting.presenter;

import cn.aldevia.api.model.common.Error;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.mine.setting.contract.IntercomStateContract;
import cn.aldevia.mine.setting.view.IntercomStateFragment;
import cn.aldevia.user.UserInfo;
import cn.aldevia.user.UserInfoModel;

public class IntercomStatePresenterImpl extends BasePresenter<IntercomStateFragment> implements IntercomStateContract.Presenter {
    public IntercomStatePresenterImpl(IntercomStateFragment view) {
        super(view);
    }

    @Override
    public void getTalkBackState() {
        UserInfo userInfo = UserInfo.getCurrentUserInfo();
        if(userInfo==null){
            // With no cached user the state comes from a server fetch; a failed fetch is shown
            // only as a tip message.
            UserInfoModel.getInstance().getUserInfo().subscribe(new DefaultApiObserver<UserInfo>() {
                @Override
                public void onSuccess(UserInfo data) {
                    if(isViewValid()){
                        getView().showIntercomState(data.isCloudIntercomOn());
                    }
                }

                @Override
                public void onFail(Error error, Throwable throwable) {
                    if(isViewValid()){
                        getView().showTipMsg(error.getErrorDescStr());
                    }
                }
            });
        } else if (getView() != null) {
            getView().showIntercomState(userInfo.isCloudIntercomOn());
        }
    }

    @Override
    public void setTalkBackState(boolean isOn) {
        UserInfo userInfo = UserInfo.getCurrentUserInfo();
        // With no cached user nothing is sent and the view gets no result at all, so the caller's
        // toggle is left as it is.
        if(userInfo!=null) {
            // Changes the cached object before the server answers; on failure the previous
            // value is put back.
            final boolean previousOn = userInfo.isCloudIntercomOn();
            userInfo.setCloudIntercomOn(isOn);
            UserInfoModel.getInstance().updateUserProperty(userInfo).subscribe(new DefaultApiObserver<String>() {
                @Override
                public void onSuccess(String data) {
                    // Only a confirmed change is persisted; the view then gets both the new state
                    // and a successful result carrying isOn.
                    UserInfo.saveCurrentUserInfo(userInfo);
                    if(isViewValid()){
                        getView().showIntercomState(isOn);
                        getView().setIntercomStateResult(new Result<>(Boolean.valueOf(isOn)));
                    }
                }

                @Override
                public void onFail(Error error, Throwable throwable) {
                    userInfo.setCloudIntercomOn(previousOn);
                    if(isViewValid()){
                        // The view has to undo its toggle using
                        // this result.
                        getView().setIntercomStateResult(new Result<>(error));
                    }
                }
            });
        }
    }
}
