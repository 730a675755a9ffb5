/*
 * Presenter and view pair for the user's list of house certifications. The presenter loads the
 * list and cancels or leaves a certification. The view receives the sorted list, a Result for each
 * action, the two no-certification states and failures with a code and message.
 */
package cn.aldevia.mine.house.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.mine.house.model.HouseIdentify;

import java.util.List;

public interface HouseIdentifyListContract {
    interface View extends BaseContract.BaseView {
        void showHouseIdentifySortList(List<HouseIdentify> list, List<List<HouseIdentify>> lists);

        void showCancelHouseIdentifyResult(Result<Boolean> result);

        void showExitHouseIdentifyResult(Result<Boolean> result);

        void showUnIdentifyHouse();

        void showUnIdentify();

        void onFail(int code, String msg);

    }

    interface Presenter extends BaseContract.BasePresenter {
        void getHouseIdentifyList();

        void cancelHouseIdentify(String certificateId);

        void exitHouseIdentify(String houseId, String phone);
    }
}
