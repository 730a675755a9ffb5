/*
 * Declares what the screen shown after a successful ID card check and its presenter must offer
 * each other to load and display the user's houses.
 */
package cn.aldevia.mine.identity.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.house.HouseBean;

import java.util.List;

public interface IdCardSuccessContract {
    interface Presenter extends BaseContract.BasePresenter {
        void getHouseList();
    }

    interface View extends BaseContract.BaseView {
        void showHouseList(List<HouseBean> houseBeans);
    }
}
