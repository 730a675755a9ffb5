/*
 * Declares the contract for the installer device-point screen. The presenter loads, installs,
 * uninstalls and deletes device points for a house. Each request is answered through the matching
 * View callback, which receives a Result. Callers should note that uninstallDeviceFromDevicePoint
 * takes roomId before houseId, the reverse of installDevice2DevicePoint.
 */
package cn.aldevia.smarthome_v2_android.ui.assistant.contact;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;

import java.util.List;

public interface AssistantDevicePointInstallContact {
    interface Presenter extends BaseContract.BasePresenter {
        void getDevicePoints(String houseId, String homeId);

        void installDevice2DevicePoint(String houseId, String roomId, String devicePointId);

        void uninstallDeviceFromDevicePoint(String roomId, String houseId, String devicePointId);

        void deleteDevicePoint(String houseId, String devicePointId);
    }

    interface View extends BaseContract.BaseView {
        void installDevice2DevicePointResult(Result<SHBaseDevice> result);

        void uninstallDeviceFromDevicePointResult(Result<Boolean> result);

        void getDevicePointsResult(Result<List<SHBaseDevice>> result);

        void deleteDevicePointResult(Result<String> result);
    }

    /**
     * Every callback has an empty body, so a subclass overrides only the results it handles. The
     * constructor passes the given base view through to BaseViewImpl.
     */
    class ViewImpl extends BaseContract.BaseViewImpl implements View {

        public ViewImpl(BaseContract.BaseView view) {
            super(view);
        }

        @Override
        public void installDevice2DevicePointResult(Result<SHBaseDevice> result) {

        }

        @Override
        public void uninstallDeviceFromDevicePointResult(Result<Boolean> result) {

        }

        @Override
        public void getDevicePointsResult(Result<List<SHBaseDevice>> result) {

        }

        @Override
        public void deleteDevicePointResult(Result<String> result) {

        }
    }
}
