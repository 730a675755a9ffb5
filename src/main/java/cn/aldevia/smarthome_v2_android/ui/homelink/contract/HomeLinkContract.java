/*
 * Contract for linking external devices: each request method on HomeLinkPresenter has a view
 * callback with the same name plus "Result", which receives the outcome. Most callbacks get a
 * success flag with a JSON detail string and/or an error message.
 * addExtGatewaySubDevices2HomeResult instead gets a single Result<Boolean>. ViewImpl gives empty
 * bodies for all of them, so a screen extends it and overrides only the results it handles.
 */
package cn.aldevia.smarthome_v2_android.ui.homelink.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.smarthome_v2_android.ui.device.model.Device;

import java.util.List;

public interface HomeLinkContract {
    interface HomeLinkView extends BaseContract.BaseView {
        /**
         * 外部产品信息查询结果
         *
         * @param isSuccess
         * @param detailsJson 产品信息
         */
        void getExtProductInfoResult(boolean isSuccess, String detailsJson);

        /**
         * 绑定外部设备到外部平台的结果
         *
         * @param isSuccess
         * @param detailsJson
         * @param errorMsg
         */
        void bindExtDevice2ExtPlatformResult(boolean isSuccess, String detailsJson, String errorMsg);

        /**
         * 绑定外部设备到Xlink平台的结果
         *
         * @param isSuccess
         * @param detailsJson
         * @param errorMsg
         */
        void bindExtDevice2XlinkPlatformResult(boolean isSuccess, String detailsJson, String errorMsg);

        /**
         * 添加外部设备到Xlink平台的结果
         *
         * @param isSuccess
         * @param detailsJson
         * @param errorMsg
         */
        void addExtDevice2XlinkPlatformResult(boolean isSuccess, String detailsJson, String errorMsg);

        /**
         * 添加外部网关的子设备到Xlink平台的结果
         *
         * @param isSuccess
         * @param deviceId
         * @param errorMsg
         */
        @Deprecated
        void addExtGatewaySubDevices2XlinkPlatformResult(boolean isSuccess, String deviceId, String errorMsg);


        /**
         * 添加外部网关子设备到家的结果
         *
         * @param result
         */
        void addExtGatewaySubDevices2HomeResult(Result<Boolean> result);

        /**
         * 授权阿里设备的结果
         *
         * @param isSuccess
         * @param errorMsg
         */
        void authAliDeviceResult(boolean isSuccess, String errorMsg);
    }

    /**
     * Every callback is a no-op, so a result nobody overrides is silently dropped. The constructor
     * hands the wrapped base view to BaseViewImpl, which provides the shared BaseView behaviour.
     */
    class ViewImpl extends BaseContract.BaseViewImpl implements HomeLinkView {
        public ViewImpl(BaseContract.BaseView baseView) {
            super(baseView);
        }

        @Override
        public void getExtProductInfoResult(boolean isSuccess, String detailsJson) {
        }

        @Override
        public void bindExtDevice2ExtPlatformResult(boolean isSuccess, String detailsJson, String errorMsg) {
        }

        @Override
        public void bindExtDevice2XlinkPlatformResult(boolean isSuccess, String detailsJson, String errorMsg) {
        }

        @Override
        public void addExtDevice2XlinkPlatformResult(boolean isSuccess, String detailsJson, String errorMsg) {
        }

        @Override
        public void addExtGatewaySubDevices2XlinkPlatformResult(boolean isSuccess, String deviceId, String errorMsg) {
        }

        @Override
        public void addExtGatewaySubDevices2HomeResult(Result<Boolean> result) {
        }

        /**
         * The same error text that the interface calls errorMsg. Only the parameter name differs.
         */
        @Override
        public void authAliDeviceResult(boolean isSuccess, String message) {
        }
    }

    interface HomeLinkPresenter extends BaseContract.BasePresenter {

        void getExtProductInfo(Device device);

        void bindExtDevice2ExtPlatform(Device device);

        void bindExtDevice2XlinkPlatform(List<String> macs, String productId, int platformId);

        void addExtDevice2XlinkPlatform(String venderId, String deviceName, String productKey);

        /**
         * Kept next to addExtGatewaySubDevices2Home, whose callback reports through a single
         * Result<Boolean> instead of a flag plus message.
         */
        @Deprecated
        void addExtGatewaySubDevices2XlinkPlatform(String venderId, String deviceName, String productKey);

        /**
         * Takes home and gateway identifiers instead of the vendor/device/product triple used by
         * the deprecated variant above.
         */
        void addExtGatewaySubDevices2Home(String homeId, String gatewayId, boolean isAddedTogether);


        void authAliDevice(String pid, List<String> macIds, int channel);
    }

}
