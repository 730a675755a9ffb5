// Stand-in for the Tuya home SDK (not served): no Tuya cloud here, so every cloud call reports failure through its callback.
package com.tuya.smart.home.sdk;

import android.app.Application;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaGwActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaGwSubDevActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaQRCodeActivatorBuilder;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;
import java.util.Map;

public final class TuyaHomeSdk {

    public static final String NOT_AVAILABLE = "NOT_AVAILABLE";
    public static final String NOT_AVAILABLE_MSG = "Tuya cloud not available";

    private static Application application;
    private static boolean debugMode;

    private TuyaHomeSdk() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void onDestroy() {
        application = null;
    }

    public static UserInstance getUserInstance() {
        return new UserInstance();
    }

    public static ActivatorInstance getActivatorInstance() {
        return new ActivatorInstance();
    }

    public static RequestInstance getRequestInstance() {
        return new RequestInstance();
    }

    public static DataInstance getDataInstance() {
        return new DataInstance();
    }

    public static HomeInstance newHomeInstance(long homeId) {
        return new HomeInstance();
    }

    public static GatewayInstance newGatewayInstance(String devId) {
        return new GatewayInstance();
    }

    public static ITuyaOta newOTAInstance(String devId) {
        return new Ota();
    }

    public static ITuyaDevice newDeviceInstance(String devId) {
        return new Device();
    }

    /**
     * isLogin is always false and loginWithUid always fails with NOT_AVAILABLE, unlike the Tuya
     * SDK, which signs in through the Tuya cloud.
     */
    public static final class UserInstance {
        public boolean isLogin() {
            return false;
        }

        public void loginWithUid(String countryCode, String uid, String passwd, ILoginCallback callback) {
            callback.onError(NOT_AVAILABLE, NOT_AVAILABLE_MSG);
        }
    }

    public static final class ActivatorInstance {
        public ITuyaActivator newMultiActivator(ActivatorBuilder builder) {
            return new Activator(builder.getListener());
        }

        public ITuyaActivator newGwActivator(TuyaGwActivatorBuilder builder) {
            return new Activator(builder.getListener());
        }

        public ITuyaActivator newGwSubDevActivator(TuyaGwSubDevActivatorBuilder builder) {
            return new Activator(builder.getListener());
        }

        public ITuyaActivator newQRCodeDevActivator(TuyaQRCodeActivatorBuilder builder) {
            return new Activator(builder.getListener());
        }

        public void getActivatorToken(long homeId, ITuyaActivatorGetToken callback) {
            callback.onFailure(NOT_AVAILABLE, NOT_AVAILABLE_MSG);
        }
    }

    public static final class RequestInstance {
        public <T> void requestWithApiNameWithoutSession(String apiName, String version, Map<String, Object> params,
                Class<T> type, ITuyaDataCallback<T> callback) {
            callback.onError(NOT_AVAILABLE, NOT_AVAILABLE_MSG);
        }
    }

    /** The SDK's local cache; it is filled only from cloud answers, so it stays empty here. */
    public static final class DataInstance {
        public HomeBean getHomeBean(long homeId) {
            return null;
        }

        public DeviceBean getDeviceBean(String devId) {
            return null;
        }
    }

    public static final class HomeInstance {
        public void getHomeDetail(ITuyaHomeResultCallback callback) {
            callback.onError(NOT_AVAILABLE, NOT_AVAILABLE_MSG);
        }
    }

    public static final class GatewayInstance {
        public void getSubDevList(ITuyaDataCallback<List<DeviceBean>> callback) {
            callback.onError(NOT_AVAILABLE, NOT_AVAILABLE_MSG);
        }
    }

    private static final class Activator implements ITuyaActivator {
        private ITuyaSmartActivatorListener listener;

        Activator(ITuyaSmartActivatorListener listener) {
            this.listener = listener;
        }

        /**
         * Reports NOT_AVAILABLE to the builder's listener at once and never activates a device,
         * unlike the Tuya SDK, which provisions the device and reports it once it joins.
         */
        @Override
        public void start() {
            if (listener != null) {
                listener.onError(NOT_AVAILABLE, NOT_AVAILABLE_MSG);
            }
        }

        @Override
        public void stop() {
        }

        @Override
        public void onDestroy() {
            listener = null;
        }
    }

    private static final class Ota implements ITuyaOta {
        private IOtaListener listener;

        @Override
        public void getOtaInfo(IGetOtaInfoCallback callback) {
            callback.onFailure(NOT_AVAILABLE, NOT_AVAILABLE_MSG);
        }

        @Override
        public void setOtaListener(IOtaListener listener) {
            this.listener = listener;
        }

        /**
         * Only reports a TYPE_MAIN failure to a listener set beforehand, unlike the Tuya SDK,
         * which installs the firmware and reports progress.
         */
        @Override
        public void startOta() {
            if (listener != null) {
                listener.onFailure(UpgradeInfoBean.TYPE_MAIN, NOT_AVAILABLE, NOT_AVAILABLE_MSG);
            }
        }

        @Override
        public void onDestroy() {
            listener = null;
        }
    }

    private static final class Device implements ITuyaDevice {
        /**
         * Always fails with NOT_AVAILABLE, unlike the Tuya SDK, which sends the reset to the
         * device.
         */
        @Override
        public void resetFactory(IResultCallback callback) {
            callback.onError(NOT_AVAILABLE, NOT_AVAILABLE_MSG);
        }

        @Override
        public void onDestroy() {
        }
    }
}
