/*
 * Declares the view and presenter interfaces of the user's mine page, pairing presenter loading
 * methods with view display methods for user info, identity, certified houses and houses with a
 * special certification status.
 */
package cn.aldevia.mine.minepage.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.house.HouseBean;
import cn.aldevia.mine.house.model.HouseIdentify;
import cn.aldevia.mine.identity.model.Identity;
import cn.aldevia.user.UserInfo;

import java.util.List;

public interface MineContract {

    /**
     * Display side: each method receives data the presenter has loaded, with user info and the
     * special-status house ids wrapped in Result.
     */
    interface MineView extends BaseContract.BaseView {
        /**
         * 显示用户基本信息
         *
         * @param userInfoResult 用户基本信息
         */
        void showUserInfo(Result<UserInfo> userInfoResult);

        /**
         * 显示用户的身份信息
         * @param identity 用户的身份信息
         */
        void showIdentity(Identity identity);
        /**
         * 显示用户的当前认证下的的房间信息
         * @param houseIdentifyList 用户的房间信息
         */
        void showHouseIdentify(List<HouseIdentify> houseIdentifyList);

        /**
         * 获取新的房间信息后处理新旧房间信息变化
         * @param houseBeanList 新的房间信息
         */
        void showHouseIdentifyState(List<HouseBean> houseBeanList);

        /**
         * 获得认证状态特殊的房间
         *
         * @param newHouseID 房间id列表
         */
        void getOwnerNewHouseListResult(Result<List<String>> newHouseID);
    }

    /**
     * Every loading method returns void, so results are expected to come back through MineView;
     * only isFirstTimeLogin answers synchronously.
     */
    interface MinePresenter extends BaseContract.BasePresenter {

        /**
         * 获取用户数据
         */
        void getUserInfo();

        /**
         * 获取房间信息
         */
        void getHouseIdentify();

        /**
         * 获取业主身份、管理员身份
         */
        void getIdentity();

        /**
         * 获取房间信息与红点
         */
        void getOwnerHouseList();

        /**
         * 获得认证状态特殊的房间
         */
        void getOwnerNewHouseList();

        /**
         * 是否首次登录
         */
        boolean isFirstTimeLogin();
    }
}
