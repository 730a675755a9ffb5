/*
 * Declares the contract for network setup through the Tuya service, using ssid-based pairing and
 * gateway setup. The two View callbacks receive a Result of String, and every Presenter method
 * returns void.
 */
package cn.aldevia.smarthome_v2_android.ui.device.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;

public interface TuyaDeviceContract {
    interface View extends BaseContract.BaseView {

        /**
         * The parameter is named productKey but is typed Result<String>, so the String must be
         * read out of the Result.
         */
        void subscribeQrCodeDeviceResult(Result<String> productKey);

        void subscribeLineDeviceResult(Result<String> productKey);
    }

    class ViewImpl extends BaseContract.BaseViewImpl implements View {
        public ViewImpl(BaseContract.BaseView view) {
            super(view);
        }

        @Override
        public void subscribeQrCodeDeviceResult(Result<String> productKey) {}

        @Override
        public void subscribeLineDeviceResult(Result<String> productKey) {}
    }

    interface Presenter {
        void subscribeQrCodeDevice(String ssid, int type);

        void stopSetNetwork();
        void getConfigToken(String ssid);
        void setGatewayNetWork(String ssid);

        void stopGetUserDevListAutoRefresh();
    }
}
