/*
 * Wraps the estate API calls for monitors behind one shared instance. It reports results through
 * OnResponseCallback. getMonitors maps device records into Monitor objects. The video methods call
 * one thing service, "stream_start" to obtain a MonitorVideo with the play address and
 * "stream_touch" to keep a stream open. Both video calls share createVideoThingService, which
 * builds the request from the app's corp id, the project id and the device id. Failures from the
 * API go through BaseModel.onCommonError, so callers see only onSuccess or onFailed.
 */
package cn.aldevia.service.monitor.model;

import android.annotation.SuppressLint;

import cn.aldevia.api.model.common.Error;
import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.model.BaseModel;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.models.monitorapi.MonitorDevice;
import cn.aldevia.estate.api.models.monitorapi.MonitorVideo;
import cn.aldevia.estate.api.models.monitorapi.request.RequestMonitorVideoThingService;
import cn.aldevia.estate.api.models.monitorapi.response.ResponseMonitorGetMonitors;
import cn.aldevia.estate.api.models.monitorapi.response.ResponseMonitorVideoThingService;
import cn.aldevia.estate.api.modules.estate.EstateApiRepository;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MonitorModel extends BaseModel {

    private MonitorModel() {
    }

    /**
     * The JVM initialises the holder class on the first getInstance call, so the single instance
     * is created lazily and exactly once without explicit locking.
     */
    private static class Holder {
        private static final MonitorModel sInstance = new MonitorModel();
    }

    public static MonitorModel getInstance() {
        return Holder.sInstance;
    }

    public void getMonitors(final OnResponseCallback<List<Monitor>> callback) {
        // The app id comes from the logged-in SDK user, and the arguments 0 and 100 are fixed, so
        // a single request is made and no further pages are fetched.
        EstateApiRepository.getInstance().getMonitorGetMonitors(String.valueOf(XLinkSDK.getUserManager().getAppId()), 0, 100)
                .subscribe(new DefaultApiObserver<ResponseMonitorGetMonitors>() {
                    @Override
                    public void onSuccess(ResponseMonitorGetMonitors responseMonitorGetMonitors) {
                        List<Monitor> monitors = new ArrayList<>();
                        // A response with no data or no list is still reported as success, with an
                        // empty list, so callers must handle an empty result rather than expect a
                        // failure.
                        if (responseMonitorGetMonitors.data != null && responseMonitorGetMonitors.data.list != null) {
                            for (MonitorDevice device : responseMonitorGetMonitors.data.list) {
                                Monitor monitor = new Monitor();
                                monitor.setId(device.id);
                                monitor.setMac(device.mac);
                                monitor.setName(device.name);
                                monitor.setOnline(device.isOnline);
                                monitors.add(monitor);
                            }
                        }
                        callback.onSuccess(monitors);
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        // This callback reads the error's code and msg fields directly, while the
                        // video calls below use getErrorCode and getErrorDescStr.
                        onCommonError(error.code, error.msg, callback);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void getVideoUrl(String accessToken, String projectId, final int deviceId, final OnResponseCallback<MonitorVideo> callback){
        // Success requires both output and output.data. Otherwise onFailed is called with code 0
        // and a fixed message, so a reply without a play address never reaches onSuccess.
        createVideoThingService(accessToken, projectId, deviceId, "stream_start").
                subscribe(new DefaultApiObserver<ResponseMonitorVideoThingService>() {
                    @Override
                    public void onSuccess(ResponseMonitorVideoThingService responseMonitorVideoThingService) {
                        if (responseMonitorVideoThingService.output != null && responseMonitorVideoThingService.output.data != null) {
                            callback.onSuccess(responseMonitorVideoThingService.output.data);
                        }else {
                            callback.onFailed(0, "未获取到播放地址");
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        onCommonError(error.getErrorCode(), error.getErrorDescStr(), callback);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void keepVideoAlive(String accessToken, String projectId, int deviceId, final OnResponseCallback<String> callback){
        // The keep-alive reply only needs a non-null output, and onSuccess always receives the
        // literal "success" instead of any payload.
        createVideoThingService(accessToken, projectId, deviceId, "stream_touch")
                .subscribe(new DefaultApiObserver<ResponseMonitorVideoThingService>() {
                    @Override
                    public void onSuccess(ResponseMonitorVideoThingService responseMonitorVideoThingService) {
                        if (responseMonitorVideoThingService.output != null) {
                            callback.onSuccess("success");
                        }else{
                            callback.onFailed(0, "未获取到播放地址");
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        onCommonError(error.getErrorCode(), error.getErrorDescStr(), callback);
                    }
                });

    }

    /**
     * Builds the thing-service request. For example, corp id "c1", project "p9", device 42 and
     * service "stream_touch" give xnms "xlink/corp/c1/project/p9/video_surveillance", thingId "p9"
     * and inputs {device_id: "42"}. The access token is passed separately to the repository and is
     * not part of the request body.
     */
    private Observable<ResponseMonitorVideoThingService> createVideoThingService(String accessToken, String projectId, int deviceId, String service) {
        String corpId = BaseApplication.getInstance().getAppConfig().getCorpId();
        RequestMonitorVideoThingService requestModel = new RequestMonitorVideoThingService();
        requestModel.xnms = String.format("xlink/corp/%s/project/%s/video_surveillance", corpId, projectId);
        requestModel.service = service;
        requestModel.thingId = projectId;

        requestModel.inputs = new HashMap<>();
        requestModel.inputs.put("device_id", String.valueOf(deviceId));

        return EstateApiRepository.getInstance().postMonitorVideoThingService(accessToken, requestModel);
    }

}
