/*
 * Defines the contract between screens and the presenter for the cloud device and third-party
 * account features. The Presenter interface names the requests a screen can start, and the View
 * interface names the callbacks that report each outcome back. ViewImpl gives empty bodies for
 * every View callback and for showTipMsg, showLoading and hideLoading, and passes the wrapped
 * BaseView to its base class. A screen can therefore subclass it and override only the callbacks
 * it needs.
 */
package cn.aldevia.smarthome_v2_android.ali.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.homekit.base.model.HKDeviceAttribute;

import java.util.List;

/**
 * description ： 与阿里相关的界面均使用这个
 */
public interface AliContract {

    /**
     * Integer status codes for devices. The values are not contiguous (0, 1, 3 and 8), so compare
     * against these constants rather than treating them as a range or an index.
     */
    int ALI_DEVICE_STATUS_INACTIVATED = 0;
    int ALI_DEVICE_STATUS_ONLINE = 1;
    int ALI_DEVICE_STATUS_OFFLINE = 3;
    int ALI_DEVICE_STATUS_DISABLE = 8;

    class ViewImpl extends BaseContract.BaseViewImpl implements View{
        public ViewImpl(BaseContract.BaseView baseView) {
            super(baseView);
        }
        @Override
        public void getAliDevicesInfoResult(boolean success, String result, String msg) {

        }

        @Override
        public void controlAliDeviceResult(boolean success, String msg) {

        }

        @Override
        public void checkTaoBaoAccountBoundResult(boolean accountBound, boolean result, String msg) {

        }

        @Override
        public void bindTaoBaoAccountResult(boolean accountBound, String result, String msg) {

        }

        @Override
        public void unbindTaoBaoAccountResult(boolean success, boolean result) {

        }

        @Override
        public void showTipMsg(String msg) {

        }

        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }
    }

    interface View extends BaseContract.BaseView {
        void getAliDevicesInfoResult(boolean success, String result, String msg);

        void controlAliDeviceResult(boolean success, String msg);

        void checkTaoBaoAccountBoundResult(boolean accountBound, boolean result, String msg);

        void bindTaoBaoAccountResult(boolean accountBound, String result, String msg);

        void unbindTaoBaoAccountResult(boolean success, boolean result);
    }

    interface Presenter extends BaseContract.BasePresenter {
        /**
         * 获取第三方设备的设备详情
         *
         */
        void getExtDevicesInfo(List<String> ids);

        void controlAliDevice(String iotId, List<? extends HKDeviceAttribute> deviceAttributes);

        void checkTaoBaoAccountBound();

        /**
         * 绑定淘宝账号
         * @param authCode
         */
        void bindTaoBaoAccount(String authCode);

        /**
         * 解绑淘宝账号
         */
        void unbindTaoBaoAccount();
    }
}
