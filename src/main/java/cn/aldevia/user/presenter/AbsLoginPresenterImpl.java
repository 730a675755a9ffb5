/*
 * Base presenter for the login flows. It provides one shared step: load a user's profile by user
 * id, then store that profile as the current user before passing it on.
 */
package cn.aldevia.user.presenter;

import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.user.UserInfo;
import cn.aldevia.user.UserInfoModel;
import cn.aldevia.user.contract.LoginContract;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class AbsLoginPresenterImpl<V extends LoginContract.BaseLoginView> extends BasePresenter<V> {

    public AbsLoginPresenterImpl(V view) {
        super(view);
    }

    /**
     * Builds the profile request from the decimal string of userId, so 42 becomes "42". The map
     * step saves each emitted profile as the current user before re-emitting it, so every
     * subscriber receives a user that is already stored.
     */
    public Observable<UserInfo> getUserInfoDetail(String account, int userId, String accessToken,
                                                  String refreshToken, String authorize) {
        return UserInfoModel.getInstance().getUserInfo(String.valueOf(userId))
                .map(new Function<UserInfo, UserInfo>() {
                    @Override
                    public UserInfo apply(UserInfo userInfo) throws Exception {
                        UserInfo.saveCurrentUserInfo(userInfo);
                        return userInfo;
                    }
                });
    }
}
