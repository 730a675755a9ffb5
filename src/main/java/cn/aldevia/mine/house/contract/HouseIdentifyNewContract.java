/*
 * Minimal presenter and view pair that submits a house certification with an app id, code, user
 * name and phone, and reports back a success flag with a message.
 */
package cn.aldevia.mine.house.contract;

import cn.aldevia.base.contract.BaseContract;

public interface HouseIdentifyNewContract {
    interface HouseIdentifyView extends BaseContract.BaseView {
        void submitHouseIdentifyResult(boolean success, String message);
    }

    interface HouseIdentifyPresenter extends BaseContract.BasePresenter {
        void submitHouseIdentify(String appId, String code, String userName, String phone);

    }
}
