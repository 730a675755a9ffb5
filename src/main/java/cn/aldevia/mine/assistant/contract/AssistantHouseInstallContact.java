/*
 * Contract for changing one house's installer status: the presenter takes a house id and a status
 * code, and the view receives a Result<Boolean>.
 */
package cn.aldevia.mine.assistant.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;

public interface AssistantHouseInstallContact {
    interface View extends BaseContract.BaseView {
        void changeInstallerHouseStatusResult(Result<Boolean> result);
    }

    interface Presenter extends BaseContract.BasePresenter {
        void changeInstallerHouseStatus(String houseId, int status);
    }
}
