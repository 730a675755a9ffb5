/*
 * Declares the view–presenter contract for finding, adding, naming, placing, sharing, updating and
 * removing smart-home devices, including devices reached through a gateway. A screen implements
 * View, often by extending ViewImpl, and calls into an object implementing Presenter. Every
 * Presenter method returns void, so outcomes can reach the screen only through View callbacks.
 * Those callbacks carry either plain values such as uuids, names and lists, or a Result wrapper.
 * The failure callbacks each take an int code plus a message.
 */
package cn.aldevia.smarthome_v2_android.ui.device.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.smarthome_v2_android.entity.family.HomeUser;
import cn.aldevia.smarthome_v2_android.ui.device.model.LocalDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.member.model.SHDeviceAuthority;

import java.util.List;
import java.util.Map;

/**
 * 设备相关
 */

public interface DeviceContract {

    /**
     * Screen-side callbacks. Three of them, addDeviceFailed, scanDeviceFailed and onFailed, share
     * the same (errorCode, errorMessage) shape, so a screen can route them to one error display if
     * it likes.
     */
    interface View extends BaseContract.BaseView {
        void addDevice(SHBaseDevice device);
        void addDeviceBySn(SHBaseDevice device);
        /**
         * Delivers one device per call, while scanChildDevice below hands over a whole list at
         * once. A screen showing scan results must therefore collect onScanResult calls itself.
         * The separate scanDevicesFinished callback carries no data.
         */
        void onScanResult(SHBaseDevice device);
        void scanDevicesFinished();
        void addDeviceFinished(String uuid);
        void addDeviceFailed(int errorCode, String errorMessage);
        /**
         * The gateway uuid travels with the list, so a receiver showing several gateways can tell
         * which one the sub-devices belong to.
         */
        void getSubDevicesByGateway(String gatewayUuid, List<SHBaseDevice> subDevices);
        void addChildDevice(SHBaseDevice device);
        void scanChildDevice(List<SHBaseDevice> devices);
        void scanDeviceFailed(int errorCode, String errorMessage);
        void editDeviceName(String name);
        void updateDeviceRoom(String roomUUID);
        void addDeviceToRoom(String roomUUID, String deviceUUID);
        void deleteDevice(String deviceUUID);
        void getDeviceMembers(List<HomeUser> members);
        void shareDevice4MultiUsers(String deviceUUID);
        void checkOTAVersionResult(Result<Map<String, Object>> result);
        void startOTAResult(Result<Boolean> result);
        void getDeviceExternalProperties(Result<Map<String, Object>> mapResult);
        void setDeviceExternalPropertiesResult();
        void resetFactorySettingResult(Result<Boolean> resetFactorySettingResult);
        void scanNetworkResult(Result<Boolean> resultResult);
        void sendSubDeviceExitNetworkResult(Result<Boolean> resultResult);
        void addDeviceListToHomeResult(Result<Boolean> resultResult);
        void filterLocalDevice(List<LocalDevice> localDevices);
        void modifyDeviceAuthorities(String deviceUuid);
        void onFailed(int errorCode, String errorMessage);
        void addDeviceByGateway(String gatewayUuid);

    }

    /**
     * Gives every View callback an empty body, so a subclass overrides only the callbacks it needs
     * and the rest are ignored. Because this is a concrete class, any method added to View must
     * also get an override here, or this class stops compiling.
     */
    class ViewImpl extends BaseContract.BaseViewImpl implements View {
        /**
         * The wrapped BaseView is handed straight to BaseContract.BaseViewImpl; this class keeps
         * no field of its own.
         */
        public ViewImpl(BaseContract.BaseView view) {
            super(view);
        }

        @Override
        public void addDevice(SHBaseDevice device) {}

        @Override
        public void addDeviceBySn(SHBaseDevice device) {}

        @Override
        public void onScanResult(SHBaseDevice device) {}

        @Override
        public void scanDevicesFinished() {}

        @Override
        public void addDeviceFinished(String uuid) {}

        @Override
        public void addDeviceFailed(int errorCode, String errorMessage) {}

        @Override
        public void getSubDevicesByGateway(String gatewayUuid, List<SHBaseDevice> subDevices) {}

        @Override
        public void addChildDevice(SHBaseDevice device) {}

        @Override
        public void scanChildDevice(List<SHBaseDevice> devices) {}

        @Override
        public void scanDeviceFailed(int errorCode, String errorMessage) {}

        @Override
        public void editDeviceName(String name) {}

        @Override
        public void updateDeviceRoom(String roomUUID) {}

        @Override
        public void addDeviceToRoom(String roomUUID, String deviceUUID) {}

        @Override
        public void deleteDevice(String deviceUUID) {}

        @Override
        public void getDeviceMembers(List<HomeUser> members) {}

        @Override
        public void shareDevice4MultiUsers(String deviceUUID) {}

        @Override
        public void checkOTAVersionResult(Result<Map<String, Object>> result) {}

        @Override
        public void startOTAResult(Result<Boolean> result) {}

        @Override
        public void getDeviceExternalProperties(Result<Map<String, Object>> mapResult) {}

        @Override
        public void setDeviceExternalPropertiesResult() {}

        @Override
        public void resetFactorySettingResult(Result<Boolean> resetFactorySettingResult) {}

        @Override
        public void scanNetworkResult(Result<Boolean> resultResult) {}

        @Override
        public void sendSubDeviceExitNetworkResult(Result<Boolean> resultResult) {}

        @Override
        public void addDeviceListToHomeResult(Result<Boolean> resultResult) {}

        @Override
        public void filterLocalDevice(List<LocalDevice> localDevices) {}

        @Override
        public void modifyDeviceAuthorities(String deviceUuid) {}

        @Override
        public void onFailed(int errorCode, String errorMessage) {}

        @Override
        public void addDeviceByGateway(String gatewayUuid) {}
    }

    /**
     * Unlike the presenters in InfraredControlContract and SmartLockContract, this one does not
     * extend BaseContract.BasePresenter. It therefore picks up none of that interface's methods.
     */
    interface Presenter {
        void init();
        void addDevices(List<LocalDevice> upLocalDevices);
        void addDeviceToHome(String deviceUUID, String deviceProductKey, String roomUUID);
        /**
         * The device uuids arrive as a single String, while the product keys arrive as a List.
         * Callers must build deviceUUIDList in whatever form the implementation reads.
         */
        void addDeviceListToHome(String deviceUUIDList, List<String> productKeyList);
        void scanDevice(String productKey);
        void scanChildDevice(String deviceId, SHBaseDevice subOrigin);
        void stopScanDevice();
        void stopScanChildDevice();
        /**
         * addDevice and addChildDevice take the same three arguments: a product key, the target
         * device and a subOrigin device.
         */
        void addDevice(String productKey, SHBaseDevice device, SHBaseDevice subOrigin);
        void addDeviceBySn(String productKey, String roomUUID, String sn, String tradePwd);
        void addDeviceByGateway(String productKey, String devId);
        void addChildDevice(String productKey, SHBaseDevice device, SHBaseDevice subOrigin);
        void deleteDevice(String productKey, String deviceUUID);
        void editDeviceName(SHBaseDevice device, String alias);
        void getDeviceMembers(String productKey, String deviceUUID, String deviceName);
        void updateDeviceRoom(String productKey, String uuid, String roomUUID);
        void addDeviceToRoom(String productKey, String roomUUID, String deviceUUID);
        void modifyDeviceAuthorities(String productKey, String deviceUuid, SHDeviceAuthority targetDeviceAuthority);
        /**
         * Takes two separate user-id lists, assignedUserIdList and degradeIdList, so both kinds of
         * change for one device travel in one call.
         */
        void shareDevice4MultiUsers(String productKey, String deviceUuid, List<String> assignedUserIdList,
                                    List<String> degradeIdList);
        void startOTA(String uuid, Map<String, Object> paramsMap);
        void checkOTAVersion(String uuid);
        void getDeviceExternalProperties(String uuid, String key);
        void setDeviceExternalProperties(String uuid, String key, String value);
        void resetFactorySetting(String uuid);
        void scanNetwork(SHBaseDevice device);
        void sendSubDeviceExitNetwork(SHBaseDevice originDevice, SHBaseDevice subDevice);
        /**
         * The timeout is a long that is passed through as given.
         */
        void scanChildDeviceFromTuya(String subProductKey, long timeout);
        void stopScanChildDeviceFromTuya();
        void getSubDevicesByGateway(String subProductKey, String gatewayUuid, String pvId);
    }
}
