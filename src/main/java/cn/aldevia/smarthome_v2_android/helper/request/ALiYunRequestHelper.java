/*
 * Wraps the IoT API client's callback-based send in RxJava streams and builds requests that share
 * one auth type and API version. The helper is a single instance created through a holder class.
 * It lazily creates one IoTAPIClient that every send reuses. A caller gets a builder from
 * getIoTRequestBuilder, builds the request from it and passes that to createObservableRequest,
 * which turns a non-200 status or a transport failure into an Error. The deprecated request method
 * performs the same send but reports through AliYunCallback instead of a stream.
 */
package cn.aldevia.smarthome_v2_android.helper.request;

import android.text.TextUtils;

import cn.aldevia.estate.api.component.RxSchedulers;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ALiYunRequestHelper {

    /**
     * Every builder from getIoTRequestBuilder carries this auth type and the API version below, so
     * changing either affects all requests made here.
     */
    private static final String AUTH_TYPE = "iotAuth";//APP鉴权
    private static final String API_VERSION = "1.0.1";//API版本号
    /**
     * Only status 200 counts as success; any other status, even 201 or 204, is treated as a
     * failure.
     */
    private static final int SUCCEED_CODE = 200;
    private static final int AUTH_ERROR_CODE = 401;

    private ALiYunRequestHelper() {
    }

    public static ALiYunRequestHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The nested class is initialised only on the first getInstance call, so the instance is
     * created then, once, under the JVM's class initialisation.
     */
    private static class SingletonHolder {
        private static final ALiYunRequestHelper INSTANCE = new ALiYunRequestHelper();
    }

    /**
     * Null until getIoTAPIClient first runs; read it only through that method so the client
     * exists.
     */
    private IoTAPIClient mIoTAPIClient;


    public IoTAPIClient getIoTAPIClient() {
        if (mIoTAPIClient == null) {
            // Created on the first call and returned unchanged on every later one.
            mIoTAPIClient = new IoTAPIClientFactory().getClient();
        }
        return mIoTAPIClient;
    }

    public IoTRequestBuilder getIoTRequestBuilder(String path, Map<String, Object> params) {
        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setAuthType(AUTH_TYPE)
                .setPath(path)
                .setApiVersion(API_VERSION);
        // A null or empty map leaves the builder's parameters unset instead of setting an empty
        // map.
        if (params != null && params.size() > 0) {
            builder.setParams(params);
        }
        return builder;
    }


    public Observable<IoTResponse> createObservableRequest(final IoTRequest request) {
        // Nothing is sent until subscription, and each subscription sends the request again, so
        // subscribing twice makes two network calls.
        return Observable.create(new ObservableOnSubscribe<IoTResponse>() {
            @Override
            public void subscribe(final ObservableEmitter<IoTResponse> emitter) throws Exception {
                getIoTAPIClient().send(request, new IoTCallback() {
                    @Override
                    public void onFailure(IoTRequest ioTRequest, Exception e) {
                        if (e != null) {
                            //相应失败
                            String localizedMsg = e.getLocalizedMessage();
                            // Prefers the localized message and falls back to getMessage when it
                            // is null or empty.
                            String msg = TextUtils.isEmpty(localizedMsg) ? e.getMessage() : localizedMsg;
                            // Transport failures carry code 0, since no HTTP status exists for
                            // them.
                            emitter.onError(new cn.aldevia.api.model.common.Error(msg,0));
                        } else {
                            // A failure with no exception gets this fixed code and no message.
                            emitter.onError(new cn.aldevia.api.model.common.Error(-7001999));
                        }
                    }

                    @Override
                    public void onResponse(IoTRequest ioTRequest, IoTResponse response) {
                        //判断HTTP状态码
                        if (SUCCEED_CODE != response.getCode()) {
                            //请求失败
                            String localizedMsg = response.getLocalizedMsg();
                            String msg = TextUtils.isEmpty(localizedMsg) ? response.getMessage() : localizedMsg;
                            // The HTTP status becomes the error code, so a 401 response surfaces
                            // as an Error with code 401.
                            emitter.onError(new cn.aldevia.api.model.common.Error(msg, response.getCode()));
                        } else {
                            // A success emits exactly one item and then completes.
                            emitter.onNext(response);
                            emitter.onComplete();
                        }
                    }
                });
            }
        }).compose(RxSchedulers.<IoTResponse>applySchedulers());
    }



    /**
     * Receives the outcome of request: onSuccess for status 200, or onFailure with the HTTP status
     * or with 0 for a transport failure.
     */
    public interface AliYunCallback {
        void onSuccess(IoTResponse response);

        void onFailure(int code, String msg);
    }

    /**
     * Subscribes internally, sends on the io scheduler and calls back on the Android main thread;
     * no Disposable is returned, so the caller cannot cancel the call.
     */
    @Deprecated
    public void request(final IoTRequest request, final AliYunCallback callback) {

        Observable.create(new ObservableOnSubscribe<IoTResponse>() {
            @Override
            public void subscribe(final ObservableEmitter<IoTResponse> emitter) throws Exception {

                getIoTAPIClient().send(request, new IoTCallback() {
                    @Override
                    public void onFailure(IoTRequest ioTRequest, Exception e) {
                        // With a null exception nothing is emitted, so the callback receives no
                        // call for that failure.
                        if (e == null) {
                            return;
                        }
                        emitter.onError(e);
                    }

                    @Override
                    public void onResponse(IoTRequest ioTRequest, IoTResponse response) {
                        // The status check happens in the subscriber below; this stream emits the
                        // raw response and is not completed here.
                        emitter.onNext(response);
                    }
                });
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IoTResponse>() {
                    @Override
                    public void accept(IoTResponse response) throws Exception {
                        if (SUCCEED_CODE != response.getCode()) {
                            //请求失败
                            String localizedMsg = response.getLocalizedMsg();
                            String msg = TextUtils.isEmpty(localizedMsg) ? response.getMessage() : localizedMsg;
                            callback.onFailure(response.getCode(), msg);
                        } else {
                            callback.onSuccess(response);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //相应失败
                        String localizedMsg = throwable.getLocalizedMessage();
                        String msg = TextUtils.isEmpty(localizedMsg) ? throwable.getMessage() : localizedMsg;
                        callback.onFailure(0, msg);
                    }
                });
    }
}
