/*
 * Carries out the personal-info requests through the UserInfoModel singleton and passes each
 * outcome to the view as a Result that wraps either the value or an error. Every network callback
 * checks isViewValid before it calls the view, so a view that is no longer valid is skipped. A
 * successful profile update is also posted on the default EventBus as an UpdateUserInfoEvent.
 */
package cn.aldevia.mine.personal.presenter;

import cn.aldevia.api.model.userapi.user.response.ResponseUserAvatarUpload;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.mine.event.UpdateUserInfoEvent;
import cn.aldevia.mine.personal.contract.PersonalContract;
import cn.aldevia.user.UserInfo;
import cn.aldevia.user.UserInfoModel;

import org.greenrobot.eventbus.EventBus;

public class PersonalPresenterImpl extends BasePresenter<PersonalContract.PersonalView> implements PersonalContract.PersonalPresenter {
    public PersonalPresenterImpl(PersonalContract.PersonalView view) {
        super(view);
    }

    @Override
    public void getUserInfo() {
        UserInfoModel.getInstance().getUserInfo().subscribe(new DefaultApiObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if(isViewValid()){
                    getView().getUserInfoResult(new Result<>(userInfo));
                }
            }

            @Override
            public void onFail(cn.aldevia.api.model.common.Error e, Throwable t) {
                if(isViewValid()) {
                    getView().getUserInfoResult(new Result<>(e));
                }
            }
        });
    }

    @Override
    public void uploadAvatar(String localPath) {
        // Takes the text after the last dot; with no dot, lastIndexOf gives -1 and the whole path
        // becomes the suffix, so "a.JPG" gives "JPG" and "photo" gives "photo", which then falls
        // into the rejection branch.
        String suffix = localPath.substring(localPath.lastIndexOf(".") + 1);
        StringBuilder contentType = new StringBuilder("image/");
        // The match ignores case: jpg and jpeg both map to image/jpeg and png maps to image/png,
        // while any other suffix is rejected before a request is made.
        if (suffix.toLowerCase().equals("jpg") || suffix.toLowerCase().equals("jpeg")) {
            contentType.append("jpeg");
        } else if (suffix.toLowerCase().equals("png")) {
            contentType.append("png");
        } else {
            // Rejected locally with a fixed code and message, and the method returns before the
            // upload starts.
            getView().uploadAvatarResult(new Result<String>(-7001994, "请选择正确的图片格式"));
            return;
        }
        UserInfoModel.getInstance().uploadAvatar(localPath, contentType.toString()).subscribe(new DefaultApiObserver<ResponseUserAvatarUpload>() {
            @Override
            public void onSuccess(ResponseUserAvatarUpload o) {
                if (isViewValid()) {
                    // On success the view gets only the URL from the upload response.
                    getView().uploadAvatarResult(new Result<>(o.url));
                }
            }

            @Override
            public void onFail(cn.aldevia.api.model.common.Error e, Throwable t) {
                if (isViewValid()) {
                    getView().uploadAvatarResult(new Result<String>(e));
                }
            }
        });
    }

    @Override
    public void updateUserInfo(String nickName, String imgUrl, String birthday, int sex) {
        // Starts from the cached current user, so fields not edited here keep their values; when
        // nothing is cached, a new UserInfo holding only the current user id is used.
        UserInfo userInfo = getTempUserInfo();
        userInfo.setGender(sex);
        userInfo.setNickName(nickName);
        userInfo.setBirthday(birthday);
        userInfo.setAvatarUrl(imgUrl);
        UserInfoModel.getInstance().updateUserInfo(userInfo).subscribe(new DefaultApiObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo info) {
                // The event carries the locally edited userInfo, not the info the server returned,
                // and it is posted whether or not the view is still valid.
                EventBus.getDefault().post(new UpdateUserInfoEvent(userInfo));
                if (isViewValid()) {
                    getView().updateUserInfo(new Result<>(info));
                }
            }

            @Override
            public void onFail(cn.aldevia.api.model.common.Error e, Throwable t) {
                if (isViewValid()) {
                    getView().updateUserInfo(new Result<>(e));
                }
            }
        });
    }

    private UserInfo getTempUserInfo() {
        UserInfo userInfo = UserInfo.getCurrentUserInfo();
        if (userInfo == null) {
            userInfo = new UserInfo();
            userInfo.setUserId(Long.valueOf(UserInfo.getCurrentUserId()));
        }
        return userInfo;
    }

}
