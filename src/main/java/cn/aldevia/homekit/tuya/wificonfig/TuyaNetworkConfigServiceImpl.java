/*
 * Runs Wi-Fi provisioning of a Tuya device for an INetworkConfigService caller. initConfig stores
 * the listener. startConfig reads parameters from a map, fetches an activator token for the Tuya
 * home linked to the given homeId, then starts a Tuya activator and reports success or failure to
 * the listener. The activator and the Rx subscription are kept in fields so that destroy can stop
 * a run in progress, and each new activation stops the previous activator first.
 */
package cn.aldevia.homekit.tuya.wificonfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.component.network_config.INetworkConfigService;
import cn.aldevia.component.network_config.OnNetworkConfigListener;
import cn.aldevia.estate.api.bridge.home.DeviceApiRepository;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.models.tuyaapi.response.ResponseGetTuyaHomeIDs;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class TuyaNetworkConfigServiceImpl implements INetworkConfigService {
    /**
     * Set by initConfig and cleared by destroy. The success and failure callbacks check it for
     * null, so results that arrive after destroy are dropped.
     */
    OnNetworkConfigListener networkConfigListener;
    /**
     * Stored from onSubscribe, so disposing it cancels the token fetch, the activation and the
     * timeout together.
     */
    Disposable disposable;
    /**
     * Only the most recent activator is held; it is replaced on each activation and released by
     * releaseTuyaActivator.
     */
    ITuyaActivator tuyaActivator;


    @SuppressLint("CheckResult")
    @Override
    public void startConfig(Map<String, Object> map) {
        String ssid = (String) map.get("KEY_WIFI_SSID");
        String password = (String) map.get("KEY_PASSWORD");
        final Context context = (Context) map.get("KEY_CONTEXT");
        // 0 selects EZ activation below; any other value selects AP mode.
        int mode = (int) map.get("KEY_WIFI_CONFIG_MODE");
        final String productId = (String) map.get("KEY_DEVICE_PRODUCT");
        // Milliseconds, applied by the timeout operator to the whole chain, from the token request
        // to the activation result.
        long timeout = (Long) map.get("KEY_TIMEOUT");

        // Read under the literal key "homeId"; createGetTuyaToken maps this home id to a Tuya home
        // id on the backend.
        String homeId = (String) map.get("homeId");
        // A missing home id, product id, context, SSID or password ends the call with a fixed
        // error code before any request is made. The check runs only when a listener has been set.
        if((TextUtils.isEmpty(homeId) ||TextUtils.isEmpty(productId) || context == null ||
                TextUtils.isEmpty(ssid) || TextUtils.isEmpty(password))&& networkConfigListener != null){
            cn.aldevia.api.model.common.Error error = new cn.aldevia.api.model.common.Error(-7001994);
            networkConfigListener.onFailed(error.getErrorCode(), error.getErrorDescStr());
            return;
        }


            // Reports progress 0 before the token request starts.
            networkConfigListener.onConfiguring(0);

            createGetTuyaToken(homeId)
                    .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends String>>() {
                        @Override
                        public ObservableSource<? extends String> apply(Throwable throwable) throws Exception {
                            // A TimeoutException is passed on unchanged. Any other error from the
                            // first token fetch starts one fresh fetch, and if that fetch also
                            // fails, its error goes downstream to onFail.
                            if (throwable instanceof TimeoutException) {
                                throw (TimeoutException) throwable;
                            }
                            return createGetTuyaToken(homeId);
                        }
                    })
                    .flatMap(new Function<String, ObservableSource<DeviceBean>>() {
                        @Override
                        public ObservableSource<DeviceBean> apply(final String token) throws Exception {

                            // Wraps the callback-based activator in an Observable that emits a
                            // single matching device or an error.
                            return Observable.create(new ObservableOnSubscribe<DeviceBean>() {
                                @Override
                                public void subscribe(final ObservableEmitter<DeviceBean> emitter) throws Exception {

                                    // Stops and destroys any activator left from an earlier run,
                                    // so this service holds only one running activator.
                                    releaseTuyaActivator();
                                    ActivatorBuilder builder = new ActivatorBuilder()
                                            .setSsid(ssid)
                                            .setContext(context)
                                            .setPassword(password)
                                            .setActivatorModel(mode == 0 ? ActivatorModelEnum.TY_EZ : ActivatorModelEnum.TY_AP)
                                            .setToken(token)
                                            .setListener(new ITuyaSmartActivatorListener() {
                                                @Override
                                                public void onError(String errorCode, String errorMsg) {
                                                    // The SDK's error code and message are wrapped in
                                                    // the project's Error type, which fails the chain
                                                    // and reaches onFail.
                                                    emitter.onError(new cn.aldevia.api.model.common.Error(errorCode, errorMsg));
                                                }

                                                @Override
                                                public void onActiveSuccess(DeviceBean deviceBean) {
                                                    // Only a device whose product id equals the
                                                    // requested one, ignoring case, completes the run;
                                                    // for example, a request for "ab12" accepts "AB12".
                                                    // Any other product is ignored, and the run keeps
                                                    // waiting for another activation or the timeout.
                                                    if (deviceBean.getProductId().equalsIgnoreCase(productId)) {
                                                        emitter.onNext(deviceBean);
                                                        emitter.onComplete();
                                                    }
                                                }

                                                // Intermediate activation steps are not reported to
                                                // the listener.
                                                @Override
                                                public void onStep(String step, Object data) {
                                                }
                                            });
                                    // The activator is built from the builder and kept in the
                                    // field so that releaseTuyaActivator can stop it later.
                                    tuyaActivator = TuyaHomeSdk.getActivatorInstance().newMultiActivator(
                                            builder);
                                    tuyaActivator.start();
                                }
                            });
                        }
                    })
                    .timeout(timeout, TimeUnit.MILLISECONDS)
                    .subscribe(new DefaultApiObserver<DeviceBean>() {
                        @Override
                        public void onSuccess(DeviceBean data) {
                            if (networkConfigListener != null) {
                                // The listener receives "devId" and "uuid" of the activated
                                // device, or an empty map when data is null.
                                Map<String,String> map = new HashMap<>();
                                if (data != null){
                                    map.put("devId",data.getDevId());
                                    map.put("uuid",data.getUuid());
                                }
                                networkConfigListener.onSuccess(map);
                            }
                        }

                        @Override
                        public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                            // Logs the throwable's message, then forwards the error's code and
                            // description.
                            LogUtil.d("TuyaNetworkConfigServiceImpl", "tuya 配网失败-->" + throwable.getMessage());
                            if (networkConfigListener != null) {
                                networkConfigListener.onFailed(error.getErrorCode(), error.getErrorDescStr());
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }
                    });
    }

    /**
     * Stops the activator, then disposes the chain, then drops the listener. Callbacks that still
     * fire afterwards find the listener null and do nothing.
     */
    @Override
    public void destroy() {
        releaseTuyaActivator();
        releaseDispose();
        networkConfigListener = null;
    }

    /**
     * Nulling the field after dispose makes a second call a no-op.
     */
    private void releaseDispose() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Calls stop before onDestroy, then nulls the field so that repeated calls do nothing.
     */
    private void releaseTuyaActivator() {
        if (tuyaActivator != null) {
            tuyaActivator.stop();
            tuyaActivator.onDestroy();
            tuyaActivator = null;
        }
    }

    /**
     * Must be called before startConfig for any result to be reported.
     */
    @Override
    public void initConfig(OnNetworkConfigListener startListener) {
        this.networkConfigListener = startListener;
    }

    /**
     * Asks the backend for the Tuya home id of homeId, passed as a one-element list, then requests
     * an activator token for it from the Tuya SDK. Emits the token once and completes; an SDK
     * failure becomes the project's Error.
     */
    private Observable<String> createGetTuyaToken(String homeId) {
        return DeviceApiRepository.getInstance()
                .getTuyaHomeID(Arrays.asList(homeId))
                .flatMap(new Function<ResponseGetTuyaHomeIDs, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(final ResponseGetTuyaHomeIDs responseGetTuyaHomeIDs) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                                // Only the first entry of homeList is used. Its tyHomeId string is
                                // parsed as a long, so a non-numeric value throws inside
                                // subscribe, and RxJava delivers that throw as an error of this
                                // Observable.
                                TuyaHomeSdk.getActivatorInstance().getActivatorToken(Long.parseLong(responseGetTuyaHomeIDs.data.homeList.get(0).tyHomeId), new ITuyaActivatorGetToken() {
                                    @Override
                                    public void onSuccess(String token) {
                                        emitter.onNext(token);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onFailure(String errorCode, String errorMsg) {
                                        emitter.onError(new cn.aldevia.api.model.common.Error(errorCode, errorMsg));
                                    }
                                });
                            }
                        });
                    }
                });
    }
}
