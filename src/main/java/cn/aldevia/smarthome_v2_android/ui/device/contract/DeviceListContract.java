/*
 * Declares the contract between a device-list screen and its presenter: loading a home's devices,
 * reading properties, assigning rooms, saving order, sending control attributes, resetting a
 * device and loading tml data. Presenter methods return void, and the screen hears back only
 * through View callbacks.
 */
package cn.aldevia.smarthome_v2_android.ui.device.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.homekit.base.model.HKDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;

import java.util.List;

/**
 * 设备列表相关
 */

public interface DeviceListContract {

    interface View extends BaseContract.BaseView {
        void onFailed(int errorCode, String errorMessage);
        void getDeviceList(List<SHBaseDevice> deviceList);
        void getDeviceProperty(String deviceToken);
        void addDeviceToRoom(String roomToken);
        void addDeviceToRoomFailed(int errorCode, String errorMsg);
        void controlDevice(Result<String> result);
        /**
         * Reports a success flag with a message, whereas getAllDeviceTmlResult carries no data at
         * all.
         */
        void getDeviceTmlResult(boolean result, String msg);
        void getAllDeviceTmlResult();

        void resetIotDeviceSuccess();
    }

    /**
     * Every View callback here has an empty body, so a subclass overrides only what it uses. New
     * View methods need an override added here too.
     */
    class ViewImpl extends BaseContract.BaseViewImpl implements View {
        public ViewImpl(BaseContract.BaseView view) {
            super(view);
        }

        @Override
        public void onFailed(int errorCode, String errorMessage) {}

        @Override
        public void getDeviceList(List<SHBaseDevice> deviceList) {}

        @Override
        public void getDeviceProperty(String deviceToken) {}

        @Override
        public void addDeviceToRoom(String roomToken) {}

        @Override
        public void addDeviceToRoomFailed(int errorCode, String errorMsg) {}

        @Override
        public void controlDevice(Result<String> result) {}

        @Override
        public void getDeviceTmlResult(boolean result, String msg) {}

        @Override
        public void getAllDeviceTmlResult() {}

        @Override
        public void resetIotDeviceSuccess() {}
    }

    interface Presenter {
        void getHomeDeviceList(String homeUuid);
        void getDeviceProperty(String deviceUuid);
        void addDeviceToHome(String productKey, String deviceUuid, String roomUuid);
        void saveDeviceListOrder(List<String> list);
        /**
         * The wildcard lets callers pass a list of any HKDeviceAttribute subtype. Code receiving
         * it can read elements as HKDeviceAttribute but cannot add to the list, except null.
         */
        void controlDevice(String uuid, List<? extends HKDeviceAttribute> list);
        void resetIotDevice(String deviceUuid);
        void getDeviceTml(String tml);

        void getAllDeviceTml();
    }
}
