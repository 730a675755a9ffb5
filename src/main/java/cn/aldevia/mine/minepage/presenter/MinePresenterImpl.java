/*
 * Drives the "mine" page's data: each getter asks a singleton (IdentifyManager or UserInfoModel)
 * for data asynchronously and hands the result or error message to the view. A response is
 * forwarded only while isViewValid() holds, so replies that arrive after the view is gone are
 * dropped. isFirstTimeLogin is the one synchronous call. It keeps a JSON set of user ids in shared
 * preferences and adds the current user the first time it is asked.
 */
package cn.aldevia.mine.minepage.presenter;

import cn.aldevia.base.contract.Result;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.JSONHelper;
import cn.aldevia.base.utils.SharedPreferencesUtil;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.house.HouseBean;
import cn.aldevia.mine.house.model.HouseIdentify;
import cn.aldevia.mine.identity.model.Identity;
import cn.aldevia.mine.manager.IdentifyManager;
import cn.aldevia.mine.event.UpdateUserInfoEvent;
import cn.aldevia.mine.minepage.contract.MineContract;
import cn.aldevia.user.UserInfo;
import cn.aldevia.user.UserInfoModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class MinePresenterImpl extends BasePresenter<MineContract.MineView> implements MineContract.MinePresenter{
    private static final String TAG = "MinePresenterImpl";

    /**
     * Preferences key for the JSON array of user ids that isFirstTimeLogin has already seen.
     */
    private static final String KEY_HAS_LOGIN = "has_login";

    public MinePresenterImpl(MineContract.MineView view) {
        super(view);
    }

    @Override
    public void getIdentity() {
        // A view may show a loading indicator while it waits for this result. The failure path
        // hides it here; on success, hiding it is left to the view's showIdentity.
        IdentifyManager.getInstance().getUserCertification(new OnResponseCallback<Identity>() {
            @Override
            public void onSuccess(Identity identity) {
                if (isViewValid()) {
                    getView().showIdentity(identity);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewValid()) {
                    getView().hideLoading();
                    getView().showTipMsg(message);
                }
            }
        });
    }

    @Override
    public void getUserInfo() {
        UserInfoModel.getInstance().getUserInfo()
                .subscribe(new DefaultApiObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // The event is posted before the view check, so other subscribers get the
                        // fresh user info even when this view is gone. An attached MineFragment
                        // also subscribes to it, so it renders the same data twice.
                        EventBus.getDefault().post(new UpdateUserInfoEvent(userInfo));
                        if(isViewValid()) {
                            getView().showUserInfo(new Result<>(userInfo));
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        if(isViewValid()) {
                            // The Error is wrapped in a Result, so success and failure reach the
                            // view through the same showUserInfo method.
                            getView().showUserInfo(new Result<UserInfo>(error));
                        }
                    }
                });
    }

    @Override
    public void getHouseIdentify() {
        // The manager's last group is the whole list of the user's certifications.
        IdentifyManager.getInstance().getHouseCertification(new OnResponseCallback<List<List<HouseIdentify>>>() {
            @Override
            public void onSuccess(List<List<HouseIdentify>> groups) {
                if (isViewValid()) {
                    // Only the inner list at the last index reaches the view, and the other groups
                    // are dropped. With three groups, index 2 is passed.
                    getView().showHouseIdentify(groups.get(groups.size() - 1));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewValid()) {
                    getView().showTipMsg(message);
                }
            }
        });
    }

    @Override
    public void getOwnerHouseList() {
        IdentifyManager.getInstance().getOwnerHouseList(1, new OnResponseCallback<List<HouseBean>>() {
            @Override
            public void onSuccess(List<HouseBean> houses) {
                if (isViewValid()) {
                    // Any non-empty list here makes the view mark its house entry as certified.
                    getView().showHouseIdentifyState(houses);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewValid()) {
                    getView().showTipMsg(message);
                }
            }
        });
    }

    @Override
    public void getOwnerNewHouseList() {

    }

    /**
     * The check also records the user, so it returns true only once per user id. For user "42"
     * with nothing stored: the set starts empty, "42" is added, ["42"] is saved and the call
     * returns true. The next call finds "42" and returns false.
     */
    @Override
    public boolean isFirstTimeLogin() {
        String userId = UserInfo.getCurrentUserId();
        String json = SharedPreferencesUtil.queryValue(KEY_HAS_LOGIN);
        Set<String> userSet = JSONHelper.fromJson(json, Set.class);

        // A null parse result counts as an empty set, so the current user is treated as
        // first-time.
        if(userSet == null) {
            userSet = new HashSet<>();
        }

        boolean isFirst;
        if(userSet.contains(userId)) {
            isFirst = false;
        } else {
            isFirst = true;
            userSet.add(userId);
            // The whole set is written back, and only when it grew.
            SharedPreferencesUtil.keepShared(KEY_HAS_LOGIN, JSONHelper.toJson(userSet));
        }
        return isFirst;
    }

}
