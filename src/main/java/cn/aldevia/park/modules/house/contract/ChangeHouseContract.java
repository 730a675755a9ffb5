/*
 * Pairs the presenter and view roles for switching houses: the presenter receives the chosen
 * house, and the view receives a list to display.
 */
package cn.aldevia.park.modules.house.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.house.HouseBean;

import java.util.List;

public interface ChangeHouseContract {

    interface ChangeHousePresenter extends BaseContract.BasePresenter {

        void changeHouse(HouseBean houseBean);

    }

    interface ChangeHouseView extends BaseContract.BaseView {

        void showHouseList(List<HouseBean> houseBeanList);

    }
}
