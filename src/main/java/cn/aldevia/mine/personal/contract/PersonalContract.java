/*
 * Declares the two halves of the personal-info screen: the presenter takes avatar upload, profile
 * fetch and profile update requests, and the view gets each outcome back as a Result.
 */
package cn.aldevia.mine.personal.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.user.UserInfo;

/**
 * describe : 个人信息修改
 */
public interface PersonalContract {

    interface PersonalView extends BaseContract.BaseView {
        void uploadAvatarResult(Result<String> result);

        void getUserInfoResult(Result<UserInfo> result);

        /**
         * On the view this receives the outcome of an update; it does not start one.
         */
        void updateUserInfo(Result<UserInfo> result);
    }

    interface PersonalPresenter extends BaseContract.BasePresenter {
        void uploadAvatar(String path);

        void getUserInfo();

        void updateUserInfo(String nickName, String imgUrl, String birthday, int sex);
    }

}
