/*
 * Declares the contract for the installer home screen. The presenter loads a house's installer
 * device points and changes the house status by number. Both requests report back through Boolean
 * Result callbacks on View.
 */
package cn.aldevia.smarthome_v2_android.ui.assistant.contact;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;

public interface AssistantHomeInstallContact {
    interface Presenter extends BaseContract.BasePresenter {
        void getInstallerDevicePoints(String houseId);

        void changeInstallerHouseStatus(String houseId, int houseStatus);
    }

    interface View extends BaseContract.BaseView {
        void changeInstallerHouseStatusResult(Result<Boolean> result);

        void getInstallerDevicePointsResult(Result<Boolean> result);
    }

    /**
     * The callbacks do nothing here, so subclasses override only the ones they need.
     */
    class ViewImpl extends BaseContract.BaseViewImpl implements View {

        public ViewImpl(BaseContract.BaseView view) {
            super(view);
        }

        @Override
        public void changeInstallerHouseStatusResult(Result<Boolean> result) {
        }

        @Override
        public void getInstallerDevicePointsResult(Result<Boolean> result) {
        }
    }
}
